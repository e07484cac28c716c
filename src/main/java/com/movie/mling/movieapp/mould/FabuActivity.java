/*
 * Lets a user compose and publish a post made of text of up to 150 characters, either up to nine
 * pictures or one video, and an item picked from a list loaded over the network. Selected media
 * are held in list and shown by a three-column grid adapter. PictureSelector is opened with
 * request code 188, and its result comes back in onActivityResult, where a video is checked for
 * length and size and then re-encoded at half its bitrate on a background thread. Publishing
 * validates the input, hands list to the upload helper and waits for an EventBus event with a
 * non-empty string, which is stored as pics or videourl before the presenter sends the post.
 * EventBus registration in titleBarSet is paired with unregistration in onDestroy.
 */
package com.movie.mling.movieapp.mould;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import com.hw.videoprocessor.VideoProcessor;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FabuActorListAdapter;
import com.movie.mling.movieapp.adapter.FabuPhotoListAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.FabuView;
import com.movie.mling.movieapp.mode.bean.ActorSelectBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.EventBusUp;
import com.movie.mling.movieapp.mode.bean.FabutBean;
import com.movie.mling.movieapp.presenter.FabuFragmentPresenter;
import com.movie.mling.movieapp.utils.FileSizeUtil;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FabuView and is passed to FabuFragmentPresenter in titleBarSet, so the parameter
 * getters and excute callbacks below are its side of that exchange; it also handles clicks from
 * the popup buttons and the tv_toast row.
 */
public class FabuActivity extends BaseCompatActivity implements FabuView, View.OnClickListener {


    private TextView tv_right, tv_left;
    private TextInputLayout mEditText;

    /**
     * Holds the text last read from the input; it is copied to saytext only after it passes the
     * checks in addContent.
     */
    private String inputContent = "";
    private String islast = "3";
    private String mUrl_Star;
    private String mUrl_Push;
    /**
     * Upper limit for the picture picker; the video picker uses 1 instead.
     */
    private int maxSize = 9;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private String uuid, token, sid;
    private FabuPhotoListAdapter mAdapter;
    /**
     * The current selection, shared by the grid adapter, the preview calls and the upload helper;
     * onActivityResult replaces the whole list, so the adapter must be given it again through
     * onReference after each change.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * 1 for picture mode and 2 for video mode.
     */
    private int type = 1;
    private FabuFragmentPresenter mFabuFragmentPresenter;

    private RecyclerView mRecyclerViewAdd, mRecyclerViewActor;
    private GridLayoutManager mFavLayoutManager;
    private FabuActorListAdapter mFabuActorListAdapter;

    private LinearLayout tv_toast;
    private LinearLayout ll_fabuview;

    /**
     * saytext, pics and videourl are read by getFabuParamenters; pics and videourl are filled from
     * the EventBus event, and videourl is also set to the compressed file's path.
     */
    private String saytext;
    private String pics;
    private String videourl;

    @Override
    protected void onCreateViewContent(View contentView) {
        // The popup content is inflated once here and reused by every PopupWindow that initPop
        // creates; its three buttons are routed to onClick.
        pickpic = getLayoutInflater().inflate(R.layout.register_pick_pic2, null);
        pickpic.findViewById(R.id.pic_zhaopian).setOnClickListener(this);
        pickpic.findViewById(R.id.pic_shipin).setOnClickListener(this);
        pickpic.findViewById(R.id.pic_cancel).setOnClickListener(this);

        tv_left = (TextView) contentView.findViewById(R.id.tv_left);
        tv_right = (TextView) contentView.findViewById(R.id.tv_right);
        mEditText = (TextInputLayout) contentView.findViewById(R.id.editText);
        tv_toast = (LinearLayout) contentView.findViewById(R.id.tv_toast);

        mRecyclerViewAdd = (RecyclerView) contentView.findViewById(R.id.recycler_add);
        mRecyclerViewActor = (RecyclerView) contentView.findViewById(R.id.recycler_actor);

        ll_fabuview = (LinearLayout) contentView.findViewById(R.id.ll_fabuview);

        // The chooser grid starts visible with tv_toast hidden, until excuteSuccessCallBack
        // decides from the loaded data which of the two to show.
        mRecyclerViewActor.setVisibility(View.VISIBLE);
        tv_toast.setVisibility(View.GONE);
        tv_toast.setOnClickListener(this);


//*****************添加*********************************
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_add);
        mAdapter = new FabuPhotoListAdapter(FabuActivity.this);
        mGridLayoutManager = new GridLayoutManager(FabuActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Adds 20px of spacing on the left, right and bottom of each cell.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener<String>() {
            @Override
            public void clickItem(View view, int position, int status, int action, String item) {

                // Action 0 is a tap and action 1 is a removal, as handled below; any other action
                // is ignored.
                switch (action) {
                    case 0:
                        //点击
                        if (0 == position && list.size() == 0) {
                            initPop();
                        } else {

                            if (position >= list.size()) {
                                // This always opens picture mode, and selectionMedia passes the
                                // current list in so earlier picks stay ticked.
                                initSelectPhoto(1);
                            } else {
                                if (type == 1) {
                                    PictureSelector.create(FabuActivity.this).externalPicturePreview(position, list);
                                } else {
                                    PictureSelector.create(FabuActivity.this).externalPictureVideo(list.get(position).getPath());
                                }

                            }
                        }
                        break;
                    case 1:
                        // Picture mode removes only the tapped entry; video mode holds a single
                        // item, so the whole list is cleared.
                        if (type == 1) {
                            list.remove(position);
                            mAdapter.onReference(list);
                        } else {
                            list.clear();
                            mAdapter.onReference(list);
                        }

                        // Once nothing is left, the upload helper is reset with the same init call
                        // made in titleBarSet.
                        if (list.isEmpty()) {
                            mFabuUploadUitls.init();
                        }
                        Log.e("FabuUploadUitls", list.size() + "");
                        break;
                    default:
                        break;
                }
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing goes ahead only when the stored "status" preference equals "1"; in
                // every other case a toast is shown and addContent is not called.
                if (TextUtils.equals("1", SharePreferenceUtil.getString(FabuActivity.this, "status", ""))) {
                    addContent();
                } else {
                    MDialog.getInstance(FabuActivity.this).showToast("只有认证的用户才能发布动态");
                }
            }
        });
        // A second three-column grid for the chooser list, with 15px spacing.
        mFavLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mFavLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerViewActor.addItemDecoration(new SpacesItemDecoration(15));
        mRecyclerViewActor.setLayoutManager(mFavLayoutManager);
        mFabuActorListAdapter = new FabuActorListAdapter(this);
        mFabuActorListAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener<String>() {
            @Override
            public void clickItem(View view, int position, int status, int action, String item) {
                // The tapped position is passed to the adapter's changeState, and its item string
                // becomes sid, which getFabuParamenters sends; if no item is ever tapped, sid
                // stays null.
                mFabuActorListAdapter.changeState(position);
                sid = item;
            }
        });

        mRecyclerViewActor.setAdapter(mFabuActorListAdapter);


    }


    @Override
    protected void titleBarSet(TitleBar bar) {
        bar.setVisibility(View.GONE);
        // eventMessage receives events only while registered; the matching unregister call is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // mUrl_Star is used to load the chooser list, and mUrl_Push to publish the post.
        mUrl_Star = "service/feedStar";
        mUrl_Push = "feed/create";
        token = SharePreferenceUtil.getString(FabuActivity.this, "token", "");
        uuid = AppMethod.getDeviceIMEIOnley(this);
        mFabuFragmentPresenter = new FabuFragmentPresenter(this);
        // Created here, before any tap or publish can reach it.
        mFabuUploadUitls=new FabuUploadUitls();
        mFabuUploadUitls.init();
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_fabu;
    }

    private void initSelectPhoto(int modele) {
        // type and the adapter type are set before the picker opens, so onActivityResult reads the
        // mode the picker was opened in; both branches use request code 188.
        type = modele;
        mAdapter.setType(modele);
        // Picture mode allows multiple picks up to maxSize without cropping; the video branch
        // allows a single pick and enables cropping.
        if (modele == 1) {
            PictureSelector.create(FabuActivity.this)
                    .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)
                    .selectionMode(PictureConfig.MULTIPLE) // 单选 or 多选
                    .isCamera(true) // 是否显示拍照按钮
                    .maxSelectNum(maxSize) //最大图片选择数量
                    .minSelectNum(1)
                    .imageSpanCount(4) // 每行显示个数
                    .openClickSound(false) // 是否开启点击声音
                    .selectionMedia(list) //是否传入已选图片
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .previewImage(true) // 是否可预览图片
                    .previewVideo(true) // 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .enableCrop(false)// 是否裁剪
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .hideBottomControls(true) // 是否显示uCrop工具栏，默认不显示
                    .compress(true)// 是否压缩
                    .videoQuality(1)// 视频录制质量 0 or 1
                    .forResult(188); //结果回调onActivityResult code
        } else {
            PictureSelector.create(FabuActivity.this)
                    .openGallery(PictureMimeType.ofVideo()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)
                    .selectionMode(PictureConfig.SINGLE) // 单选 or 多选
                    .isCamera(true) // 是否显示拍照按钮
                    .maxSelectNum(1) //最大图片选择数量
                    .minSelectNum(1)
                    .imageSpanCount(4) // 每行显示个数
                    .openClickSound(false) // 是否开启点击声音
                    .selectionMedia(list) //是否传入已选图片
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .previewImage(true) // 是否可预览图片
                    .previewVideo(true) // 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .enableCrop(true)// 是否裁剪
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .hideBottomControls(true) // 是否显示uCrop工具栏，默认不显示
                    .compress(true)// 是否压缩
                    .videoQuality(1)// 视频录制质量 0 or 1
                    .forResult(188); //结果回调onActivityResult code
        }

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 188 with RESULT_OK are handled; a cancelled picker leaves list
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            list = PictureSelector.obtainMultipleResult(data);
            if (type == 2) {
                // Duration is in whole seconds: a 200 s clip is over 180 and is rejected, and the
                // selection is cleared. A failed read returns 0, which passes this check.
                int second = getLocalVideoDuration(list.get(0).getPath());
                if (second > 3 * 60) {
                    ToastUtil.getInstance()._short(mContext, "视频时长最长3分钟，请裁剪后再上传");
                    mAdapter.setType(type);
                    list.clear();
                    mAdapter.onReference(list);
                    return;
                }
                // Size is in megabytes; anything above 500 is rejected in the same way as an
                // overlong clip.
                double siz = FileSizeUtil.getFileOrFilesSize(list.get(0).getPath(), FileSizeUtil.SIZETYPE_MB);
                if (siz > 500) {
                    ToastUtil.getInstance()._short(mContext, "视频文件过大，请裁剪后再上传");
                    mAdapter.setType(type);
                    list.clear();
                    mAdapter.onReference(list);
                    return;
                } else {
                    // Compression runs on its own thread, so the lines below at once show the
                    // original path; list entry 0 is swapped for the compressed file later.
                    compressVideo(list.get(0).getPath());
                }
            }
            mAdapter.setType(type);
            mAdapter.onReference(list);
        }
    }

    /**
     * Absolute path of the compressed output, chosen on the UI thread before the worker starts.
     */
    private String videoOutCompressPath;

    private void compressVideo(String path) {
        showProgress();
        // Picks the first free name: speed_video.mp4, then speed_video1.mp4, speed_video2.mp4 and
        // so on, so earlier outputs in the cache folder are never overwritten.
        final String name = "speed_video";
        final File tempDir = getTempMovieDir();
        int num = 0;
        File file = new File(tempDir, name + ".mp4");
        while (file.exists()) {
            num++;
            file = new File(tempDir, name + num + ".mp4");
        }

        videoOutCompressPath = file.getAbsolutePath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // result stays false if any step throws, for example when a metadata value is
                // missing and parseInt fails; postError then runs on the UI thread.
                boolean result = false;
                try {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    retr.setDataSource(path);
                    int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));   //宽
                    int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)); //高
                    int bitrate = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    retr.release();
                    Log.e("FabuUploadUitls111", "originWidth=" + width + " originHeight==" + height + " bitrate==" + bitrate);

                    // The output bitrate is half the source's, so 4,000,000 becomes 2,000,000;
                    // width and height are only logged.
                    VideoProcessor.processor(getApplicationContext())
                            .input(path)
                            .output(videoOutCompressPath)
                            .bitrate(bitrate / 2)
                            .process();
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> postError());
                }
                // On success, videourl and list entry 0 both point to the compressed file; these
                // assignments run on the worker thread.
                if (result) {
                    videourl = videoOutCompressPath;
                    // The compressed file is the one to upload.
                    list.set(0, new LocalMedia(videoOutCompressPath, PictureConfig.TYPE_VIDEO));
                    MediaMetadataRetriever retr2 = new MediaMetadataRetriever();
                    retr2.setDataSource(videourl);
                    String width = retr2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);   //宽
                    String height = retr2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); //高
                    String bitrate = retr2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    Log.e("FabuUploadUitls222", "originWidth=" + width + " originHeight==" + height + " bitrate==" + bitrate);
                }
                // Closes the progress dialog on the UI thread whether compression succeeded or
                // failed.
                runOnUiThread(() -> closeProgress());
            }
        }).start();
    }


    private void postError() {
        MDialog.getInstance(this).showToast(rootView, "压缩失败，请重新选择视频");
    }

    private File getTempMovieDir() {
        // Output goes to a "movie" folder under the app cache; mkdirs does nothing if the folder
        // already exists.
        final File parentFile = new File(getCacheDir(), "movie");
        parentFile.mkdirs();
        return parentFile;
    }


    /**
     * 获取时间
     */
    public static int getLocalVideoDuration(String videoPath) {
        // The duration in milliseconds is cut to whole seconds by integer division, so 179,999 ms
        // gives 179; any exception leaves the result at 0.
        int second = 0;
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoPath);
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); //时长
            second = Integer.parseInt(duration) / 1000;
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);   //宽
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); //高
            retr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return second;
    }


    /**
     * Checks run in order: empty text, more than 150 characters (counted as UTF-16 units by
     * String.length), then no media. The first failing check shows a toast and stops; otherwise
     * the progress dialog opens and the upload starts.
     */
    private void addContent() {

        inputContent = mEditText.getEditText().getText().toString();

        if (TextUtils.isEmpty(inputContent)) {
            MDialog.getInstance(this).showToast(rootView, "内容不能为空");
        } else if (inputContent.length() > 150) {
            MDialog.getInstance(this).showToast(rootView, "最多150字");
        } else if (list.isEmpty()) {
            MDialog.getInstance(this).showToast(rootView, "请选择图片或者视频");
        } else {
            saytext = inputContent;
            showProgress();
            mFabuUploadUitls.formUpload(list);
        }
    }


    @Override
    protected void fromNotMsgReference() {
    }

    @Override
    protected void fromNetGetData() {
        // Loads the chooser list from mUrl_Star, using the parameters built by getParamenters.
        mFabuFragmentPresenter.getList(mUrl_Star);
    }

    @Override
    public void excuteSuccessCallBack(ActorSelectBean bean) {
        // A null bean, null data, a null list or an empty list all hide the grid and show tv_toast
        // instead.
        if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            tv_toast.setVisibility(View.GONE);
            mRecyclerViewActor.setVisibility(View.VISIBLE);

            ActorSelectBean.DataBean.ListBean mListBean = new ActorSelectBean.DataBean.ListBean();
            // An empty ListBean is appended to the server list, so the adapter always gets one
            // more item than the server returned.
            bean.getData().getList().add(mListBean);

            mFabuActorListAdapter.onReference(bean.getData().getList());
        } else {
            tv_toast.setVisibility(View.VISIBLE);
            mRecyclerViewActor.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void excuteSuccessCallBack(ActorSelectBean bean, String getDate) {

    }


    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            // Only left, right and bottom get the spacing; every child other than the one at
            // layout position 0 has its top set to 0.
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.top = 0;
        }
    }

    @Override
    public RequestParams getFabuParamenters() {
        // Exactly one of pics or videourl is sent, depending on type; sid is sent as it stands,
        // even when it is null.
        RequestParams map = AppMethod.getMapParams(mUrl_Push);
        map.put("token", token);
        map.put("version", "1");
        map.put("os", "android");
        map.put("saytext", saytext);
        map.put("sid", sid);
        if (type == 1)
            map.put("pics", pics);
        else
            map.put("videourl", videourl);
        Log.e("FabuUploadUitls", "sid--" + sid + "-----" + "saytext" + saytext + "-----" + "pics" + pics + "----" + "videourl" + videourl);
        return map;
    }

    @Override
    public void excuteSuccessFabuCallBack(FabutBean bean) {
        // Only a message equal to "success" shows the toast and closes the screen; any other
        // message leaves it open.
        if (bean != null && bean.getMessage().equals("success")) {
            MDialog.getInstance(this).showToast(rootView, "发布成功");
            finish();
        }
    }

    @Override
    public RequestParams getParamenters() {
        // Parameters for loading the chooser list: token, version and os only.
        RequestParams map = AppMethod.getMapParams(mUrl_Star);
        map.put("token", token);
        map.put("version", "1");
        map.put("os", "android");
        return map;
    }

    @Override
    public void showProgress() {
        //显示 进度条
        MDialog.getInstance(this).showProgressDialog(false);
    }

    @Override
    public void closeProgress() {
        //关闭 进度条
        MDialog.getInstance(this).closeProgressDialog();
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        // The failure message from the callback is shown as it is.
        MDialog.getInstance(this).showToast(rootView, vo.getMessage());
    }

    private View pickpic;
    private PopupWindow popupWindow;

    @Override
    public void onClick(View v) {
        // Both media buttons dismiss the popup first and then open the picker in mode 1 or 2;
        // cancel only dismisses it; the tv_toast row opens the dialer.
        switch (v.getId()) {
            case R.id.pic_zhaopian:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                initSelectPhoto(1);
                break;
            case R.id.pic_shipin:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                initSelectPhoto(2);
                break;
            case R.id.pic_cancel:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_toast:
                callPhone("00000000000");
                break;
        }
    }

    /**
     * 显示popupWindow选择框
     */
    public void initPop() {
        // A new PopupWindow is built on each call around the shared pickpic view, and it is
        // focusable so it takes input while shown.
        popupWindow = new PopupWindow(pickpic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new poponDismissListener());
        // The background drawable, together with setOutsideTouchable, lets a tap outside close the
        // popup, which fires poponDismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the window to half opacity while the popup is shown; any dismissal restores it to 1
        // through poponDismissListener.
        backgroundAlpha(0.5f);

        popupWindow.setAnimationStyle(R.style.Animations_BottomPush);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which ranges from 0.0 to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private FabuUploadUitls mFabuUploadUitls;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventBusUp up) {
        // A non-empty string is stored in pics or videourl according to type, and only then is the
        // post sent, so getFabuParamenters sees the new value. An empty string closes the progress
        // dialog and shows a failure toast.
        if (!(up.getType().isEmpty())) {
            if (type == 1)
                pics = up.getType();
            else
                videourl = up.getType();
            mFabuFragmentPresenter.publish(mUrl_Push);
        } else {
            closeProgress();
            MDialog.getInstance(this).showToast(rootView, "上传失败");
        }
    }

}
