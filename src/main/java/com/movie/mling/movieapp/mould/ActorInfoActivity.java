/*
 * Shows one actor's profile page. getExras reads the actor's id and title from the Intent,
 * onCreateViewContent builds a four-column grid and the presenter, and fromNetGetData asks the
 * presenter to load service/starInfo, whose parameters come from getParamenters. On success the
 * name and round avatar are shown and the adapter gets one key per part that has content. A tap on
 * an entry then opens the picture viewer, the video list or a web page. Failures show only the
 * server's message as a toast, and the other callbacks of the view interface have empty or null
 * bodies here.
 */
package com.movie.mling.movieapp.mould;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ActorInfoThreeListAdapater;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.ActorInfoActivityView;
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StarByBean;
import com.movie.mling.movieapp.mode.bean.StarPhoneBean;
import com.movie.mling.movieapp.presenter.ActorInfoActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 演员资料 (extras actorID, actortitle): the actor's name and avatar, and one menu entry for each
 * part of the profile that has something (album, videos, Baike, Weibo), each opening that part.
 */
public class ActorInfoActivity extends BaseCompatActivity implements ActorInfoActivityView {
    private ImageView iv_header;
    private TextView tv_name;
    private RecyclerView rv_info;
    private ActorInfoThreeListAdapater mAdapter;
    private String actorID;
    private String actortitle;
    private ActorInfoActivityPresenter mActorInfoActivityPresenter;
    /**
     * Set only in excuteSuccessCallBack, before the adapter receives its keys; the click handler
     * reads the album, video and url fields from it.
     */
    private ActorInfoBean.DataBean mData;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_info_actor;
    }

    @Override
    protected void getExras() {
        actorID = getIntent().getStringExtra("actorID");
        actortitle = getIntent().getStringExtra("actortitle");
    }

    @Override
    protected void onCreateViewContent(View view) {
        iv_header = view.findViewById(R.id.iv_header);
        tv_name = view.findViewById(R.id.tv_name);
        rv_info = view.findViewById(R.id.rv_info);
        // Four columns fit all four possible entries on one row.
        rv_info.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ActorInfoThreeListAdapater(this);
        rv_info.setAdapter(mAdapter);
        mActorInfoActivityPresenter = new ActorInfoActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName(actortitle);
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                // Id 1 is the left view set above; any other id is ignored.
                if (id == 1) {
                    ActivityAnim.endActivity(ActorInfoActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int index, int position, int classPosithon, String key) {
                // The adapter reports the tapped entry's label as key. 相册 and 视频 are matched
                // first, and every other key opens a web page.
                if ("相册".equals(key)) {
                    // The url list keeps album order, so position 0 below opens the viewer at the
                    // first album picture.
                    ArrayList<String> list = new ArrayList<>();
                    for (ActorInfoBean.DataBean.AlbumBean album : mData.getAlbumlist()) {
                        list.add(album.getPicurl());
                    }
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData(list)
                            .setPosition(0)
                            .setDownloadPath("pictureviewer")
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(R.mipmap.icon_alum_default_image)
                            .build();
                    ImagePagerActivity.startActivity(ActorInfoActivity.this, config);
                } else if ("视频".equals(key)) {
                    Intent intent = new Intent(ActorInfoActivity.this, VideoListActivity.class);
                    intent.putExtra("videoname", mData.getXingming());
                    // Sent as parcelable extras, so getVideolist must return an ArrayList of
                    // Parcelable items.
                    intent.putParcelableArrayListExtra("videoList", mData.getVideolist());
                    ActivityAnim.intentActivity(ActorInfoActivity.this, intent);
                } else {
                    Map<String, String> data = new HashMap<>();
                    // 百科 picks the Baike url; any other key reaching this branch, such as the
                    // Weibo entry, falls back to the Weibo url.
                    data.put("loadUrl", "百科".equals(key) ? mData.getBaikeurl() : mData.getWeibourl());
                    data.put("title", "");
                    ActivityAnim.intentActivity(ActorInfoActivity.this, WebviewDefulitActivity.class, data);
                }
            }
        });
    }

    @Override
    protected void fromNetGetData() {
        mActorInfoActivityPresenter.getInfo("service/starInfo");
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams mapParams = AppMethod.getMapParams("service/starInfo");
        // An empty token is sent when none has been stored.
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        // The actor id is sent under both keyid and pid.
        mapParams.put("keyid", actorID);
        mapParams.put("pid", actorID);
        return mapParams;
    }

    @Override
    public void excuteSuccessCallBack(ActorInfoBean mBean) {
        mData = mBean.getData();
        tv_name.setText(mData.getXingming());
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mData.getAvatar(), iv_header, R.mipmap.icon_alum_default_image);
        // Keys are added in a fixed order (album, videos, Baike, Weibo) and only for parts with
        // content. For example, an actor with no album, two videos, a Baike url and an empty Weibo
        // url gives [videolist, baikeurl], so the grid shows two entries.
        List<String> keys = new ArrayList<>();
        // Null and empty lists both count as no content, as TextUtils.isEmpty does for null or
        // empty urls.
        if (mData.getAlbumlist() != null && !mData.getAlbumlist().isEmpty()) {
            keys.add("albumlist");
        }
        if (mData.getVideolist() != null && !mData.getVideolist().isEmpty()) {
            keys.add("videolist");
        }
        if (!TextUtils.isEmpty(mData.getBaikeurl())) {
            keys.add("baikeurl");
        }
        if (!TextUtils.isEmpty(mData.getWeibourl())) {
            keys.add("weibourl");
        }
        mAdapter.onReference(keys);
    }

    @Override
    public void excuteFailedCallBack(CallBackVo mCallBackVo) {
        // Only the server's message is shown; the page keeps whatever it showed before.
        MDialog.getInstance(this).showToast(mCallBackVo.getMessage());
    }

    /**
     * This screen supplies no parameters for the feedback, star-by and star-phone requests and
     * ignores their results.
     */
    @Override
    public RequestParams getParamentersFeedback() {
        return null;
    }

    @Override
    public RequestParams getParamentersStarBy() {
        return null;
    }

    @Override
    public RequestParams getParamentersStarPhone() {
        return null;
    }

    @Override
    public void excuteSuccessFavCallBack(CallBackVo vo) {

    }

    @Override
    public void excuteSuccessFeedbackCallBack(CallBackVo vo) {

    }

    @Override
    public void excuteSuccessStarPhoneCallBack(StarPhoneBean vo) {

    }

    @Override
    public void excuteSuccessStarByCallBack(StarByBean vo) {

    }

    /**
     * No progress indicator is shown while the profile loads.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
