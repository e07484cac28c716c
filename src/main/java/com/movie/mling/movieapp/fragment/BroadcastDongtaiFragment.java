/*
 * Shows one user's feed list and turns taps on its rows into image or video viewers, profile
 * screens, likes, comments and deletes. The feed presenter builds its request from getFeed and
 * answers through the FeedMessageBean callbacks, which fill the adapter or show an empty-state
 * view. Each row action first stores its inputs in fields (fid, saytext, reply_uid, keyid, pos)
 * and then calls FeedListDoPersenter, whose parameter callbacks read those fields back. A like, a
 * comment, a generic success or onResume reloads the list from page 0, while a successful delete
 * only removes the row locally. The banner callbacks are empty here, and the notice callback only
 * fills the text banner.
 */
package com.movie.mling.movieapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FeedListAdapaterDongtai;
import com.movie.mling.movieapp.adapter.ViewpagerAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.BannerView;
import com.movie.mling.movieapp.iactivityview.FeedListDoView;
import com.movie.mling.movieapp.iactivityview.FeedListView;
import com.movie.mling.movieapp.iactivityview.NoticeFragmentView;
import com.movie.mling.movieapp.mode.bean.ActorBannerBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedDelItemBean;
import com.movie.mling.movieapp.mode.bean.FeedDigBean;
import com.movie.mling.movieapp.mode.bean.FeedMessageBean;
import com.movie.mling.movieapp.mode.bean.FeedMsgBean;
import com.movie.mling.movieapp.mode.bean.MsgNoticeBean;
import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.mould.PlayVideoActivity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.presenter.BannderPresenter;
import com.movie.mling.movieapp.presenter.FeedListDoPersenter;
import com.movie.mling.movieapp.presenter.FeedMessagePresenter;
import com.movie.mling.movieapp.presenter.NoticeFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener3;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener6;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.CustomButtonDialog;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.utils.widget.YRecycleview;
import com.movie.mling.movieapp.view.FeedZanBottomDialog;
import com.movie.mling.movieapp.view.InputTextMsgDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four presenter view interfaces at once, so a single fragment supplies the request
 * parameters and receives the results for the feed list, row actions, banners and notices.
 */
public class BroadcastDongtaiFragment extends BaseFragment implements FeedListView, BannerView, NoticeFragmentView, FeedListDoView {

    private SmartRefreshLayout srl_layout;
    private YRecycleview recycle_view;
    private ViewpagerAdapter mPagerAdapter;
    private BannerViewPager mViewPager;
    private ImageView addfabu;
    private ArrayList<String> items = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private BannderPresenter mBannderPresenter;
    private String mUrl_Banner;
    private List<ActorBannerBean.DataBean.ListBean> photoList;
    private String url;
    private NoticeFragmentPresenter mNoticeFragmentPresenter;
    private List<String> lists = new ArrayList<>();
    private TextBannerView tvBanner;
    private List<MsgNoticeBean.DataBean.ListBean> mListBeans = new ArrayList<>();
    /**
     * Selects how a feed response is applied: 101 replaces the list and 102 appends to it. Every
     * reload in this class sets 101 before requesting.
     */
    private int intHandler = 101;
    /**
     * Page number sent by getFeed. Each reload resets it to 0 before requesting.
     */
    private int intNumberPage = 0;
    private FeedListAdapaterDongtai mFeedListAdapater;
    private View mView;
    private FeedMessagePresenter mFeedMessagePresenter;
    private View mView1;
    private String keyType;
    private FeedListDoPersenter mFeedListDoPersenter;
    /**
     * Feed id for the next like or comment. Click handlers set it, and getParamentersDig and
     * getParamentersMsg read it back when the request is built.
     */
    private String fid;
    private String saytext;
    private String reply_uid;
    /**
     * Adapter row index of the pending delete, which excuteSuccessCallBackDel checks against keyid
     * before removing the row.
     */
    private int pos;
    /**
     * Id of the feed item to delete. It is sent by getParamentersDel and compared with the row at
     * pos when the delete succeeds.
     */
    private String keyid;
    /**
     * Owner whose feed is listed, copied from the arguments in titleBarSet and sent as uid in
     * every feed request.
     */
    private String user_uid;

    /**
     * Packs every parameter into the argument bundle, but the code shown here only reads back
     * user_uid. The other keys stay in the bundle for whoever reads them.
     */
    public static BroadcastDongtaiFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype, String user_uid) {
        BroadcastDongtaiFragment fragment = new BroadcastDongtaiFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("keytype", keytype);
        args.putString("bannerKeytype", bannerKeytype);
        args.putString("uid", uid);
        args.putString("isgood", isgood);
        args.putString("orderby", orderby);
        // user_uid is stored through putSerializable, yet titleBarSet reads it with getString.
        // This works because the value is a String.
        args.putSerializable("user_uid", user_uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_broadcast_dongtai;
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
        // Read here because the feed request on the next lines needs it. A missing key yields
        // null, which is then sent as uid.
        user_uid = getArguments().getString("user_uid");
        mUrl_Banner = "service/banner";

        mBannderPresenter = new BannderPresenter(this);
        mNoticeFragmentPresenter = new NoticeFragmentPresenter(this);

        mFeedMessagePresenter = new FeedMessagePresenter(this);
        // The first feed request starts here. Its response handler touches mView, srl_layout and
        // mFeedListAdapater, so those must exist by the time the response arrives.
        mFeedMessagePresenter.getFeedList("feed/list");
        mFeedListDoPersenter = new FeedListDoPersenter(this);
    }

    @Override
    protected void onCreateViewContent(View v) {

        recycle_view = (YRecycleview) v.findViewById(R.id.recycle_view);

        srl_layout = (SmartRefreshLayout) v.findViewById(R.id.srl_layout);
        mView = v.findViewById(R.id.view);
        // Empty-state view, hidden until a feed response comes back with no rows.
        mView.setVisibility(View.GONE);

        // Pull-to-refresh and load-more are both disabled on the layout and the list. Reloads
        // therefore come only from code: onResume and the success callbacks.
        srl_layout.setEnableLoadMore(false);
        srl_layout.setEnableRefresh(false);//是否启用下拉刷新功能
        recycle_view.setRefresh(false);
        recycle_view.setReFreshEnabled(false);
        recycle_view.setLoadMoreEnabled(false);
    }

    @Override
    protected void setListener() {


        // The adapter is created here rather than in onCreateViewContent, and the feed callbacks
        // call it, so a response handled before this runs would find it null.
        mFeedListAdapater = new FeedListAdapaterDongtai(getActivity());
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycle_view.setAdapter(mFeedListAdapater);


        //item 点击事件
        mFeedListAdapater.setOnItemOnclickListener(new ConstmOnItemOnclickListener3() {

            //点击动态里面的图片和视频
            @Override
            public void clickItem(View v, int position, int index, int type, String pic) {
                // The type code tells what was tapped, and pic carries the matching payload: 11
                // image URL, 12 video URL, 13 user id, 14 and 15 feed id, 16 id of the item to
                // delete.
                switch (type) {
                    case 11:
                        //imageview
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.clear();
                        imageList.add(pic);
                        // Opens the viewer on a one-element list at index 0, so only the tapped
                        // image is shown.
                        PictureConfig pictureConfig = new PictureConfig.Builder()
                                //设置图片数据
                                .setListData(imageList)
                                //设置图片下标（即点击第几个图片，就从第几个图片开始浏览 从0开始）
                                .setPosition(0)
                                //图片保存文件路径
                                .setDownloadPath("pictureviewer")
                                //是否显示数字下标
                                .setIsShowNumber(true)
                                //是否需要开启下载图片功能
                                .needDownload(true)
                                //图片加载出来前的占位图
                                .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                .build();
                        ImagePagerActivity.startActivity(getActivity(), pictureConfig);
                        break;
                    case 12:
                        //video
                        Map<String, String> videoMap = new HashMap<>();
                        // PlayVideoActivity receives the URL under loadUrl along with an empty
                        // title.
                        videoMap.put("loadUrl", pic);
                        videoMap.put("title", "");
                        ActivityAnim.intentActivity(getActivity(), PlayVideoActivity.class, videoMap);
                        break;
                    case 13:
                        //点击用户头像
                        Map<String, String> maptouxiang = new HashMap<>();
                        // The tapped avatar's user id is passed under user_uid, the same key used
                        // for profile taps in the second listener.
                        maptouxiang.put("user_uid", pic);
                        ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, maptouxiang);
                        break;
                    case 14:
                        //点击点赞
                        if (!SharePreferenceUtil.getBoolean(getContext(), "isLoginUser", false)) {
                            //去登陆
                            ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                        } else {
                            // Guests are sent to login instead. For a logged-in user fid is set
                            // before feedDig, because getParamentersDig reads it when the request
                            // is built.
                            fid = pic;
                            mFeedListDoPersenter.feedDig();
                        }
                        break;
                    case 15:
                        //点击回复
                        if (!SharePreferenceUtil.getBoolean(getContext(), "isLoginUser", false)) {
                            //去登陆
                            ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                        } else {
                            //发表评论对话框
                            InputTextMsgDialog inputTextMsgDialogb = new InputTextMsgDialog(mContext, R.style.dialog_center);
                            // The fields are written only when the text is sent, not when the
                            // dialog opens, so an earlier pending action cannot overwrite this
                            // comment's target.
                            inputTextMsgDialogb.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                                @Override
                                public void onTextSend(String msg) {
                                    fid = pic;
                                    saytext = msg.trim();
                                    // Cleared so a reply target left over from an earlier comment
                                    // reply is not sent with this comment.
                                    reply_uid = "";
                                    mFeedListDoPersenter.feedMsg();
                                }
                            });
                            inputTextMsgDialogb.setHint("想说点什么");
                            inputTextMsgDialogb.show();
                        }


                        break;
                    case 16:
                        //删除动态
                        CustomButtonDialog dialog = new CustomButtonDialog(getContext());
                        // The left button confirms and the right one only cancels, so nothing is
                        // sent unless the left button is pressed.
                        dialog.setText("删除条该动态");
                        dialog.setLeftButtonText("确定");
                        dialog.setLeftButtonTextColor(R.color.colorAccent);
                        dialog.setRightButtonText("取消");
                        dialog.setRightButtonTextColor(R.color.colorAccent);
                        dialog.setButtonListener(new CustomButtonDialog.OnButtonListener() {
                            @Override
                            public void onLeftButtonClick(CustomButtonDialog buttonDialog) {
                                // pos and keyid are both kept so that excuteSuccessCallBackDel can
                                // confirm the same row is still at pos before removing it.
                                pos = position;
                                keyid = pic;
                                mFeedListDoPersenter.delItem();
                                dialog.cancel();
                            }

                            @Override
                            public void onRightButtonClick(CustomButtonDialog buttonDialog) {
                                dialog.cancel();
                            }
                        });

                        break;
                }
            }

            //查看图片
            @Override
            public void clickItem(View v, int position, int index, int type, List<String> pic) {
                // Only types 2 and 3 open the viewer here. The raw cast assumes the adapter passes
                // an ArrayList, and the viewer starts at the tapped index.
                if (type == 2 || type == 3) {

                    //查看多张图片
                    PictureConfig pictureConfig = new PictureConfig.Builder()
                            //设置图片数据
                            .setListData((ArrayList) pic)
                            //设置图片下标（即点击第几个图片，就从第几个图片开始浏览 从0开始）
                            .setPosition(index)
                            //图片保存文件路径
                            .setDownloadPath("pictureviewer")
                            //是否显示数字下标
                            .setIsShowNumber(true)
                            //是否需要开启下载图片功能
                            .needDownload(true)
                            //图片加载出来前的占位图
                            .setPlacrHolder(R.mipmap.icon_alum_default_image)
                            .build();
                    ImagePagerActivity.startActivity(getActivity(), pictureConfig);

                }
            }
        });


        //feed list 里面的点击事件
        mFeedListAdapater.setOnItemOnclickListener2(new ConstmOnItemOnclickListener6() {
            @Override
            public void clickItem(View v, int position, int pos, int type, String uid, String name, String fuid) {
                // Types 0 and 1 both reply to a comment, 3 opens the like list and 4 opens a
                // profile. uid, name and fuid hold the comment author, the display name and the
                // feed id.
                switch (type) {
                    // For a reply, fid takes the feed id fuid and reply_uid takes the comment
                    // author uid. getParamentersMsg then sends both with the trimmed text.
                    case 0:
                        //回复评论
                        InputTextMsgDialog inputTextMsgDialogb = new InputTextMsgDialog(mContext, R.style.dialog_center);
                        inputTextMsgDialogb.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg) {
                                fid = fuid;
                                saytext = msg.trim();
                                reply_uid = uid;
                                mFeedListDoPersenter.feedMsg();
                            }
                        });
                        inputTextMsgDialogb.setHint("对" + name + "回复：");
                        inputTextMsgDialogb.show();
                        break;
                    // Same handling as case 0: a reply dialog that sends fuid as the feed id and
                    // uid as the reply target.
                    case 1:
                        InputTextMsgDialog inputTextMsgDialogd = new InputTextMsgDialog(mContext, R.style.dialog_center);
                        inputTextMsgDialogd.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg) {
                                fid = fuid;
                                saytext = msg.trim();
                                reply_uid = uid;
                                mFeedListDoPersenter.feedMsg();
                            }
                        });
                        inputTextMsgDialogd.setHint("对" + name + "回复：");
                        inputTextMsgDialogd.show();
                        break;
                    case 3:
                        // The bottom sheet is built from uid and kept in mDialog so onDestroy can
                        // drop it. Showing it assumes mContext is an AppCompatActivity.
                        mDialog = new FeedZanBottomDialog(uid);
                        mDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "dongtai");
                        break;
                    case 4:
                        //点击用户头像
                        Map<String, String> maptouxiang = new HashMap<>();
                        maptouxiang.put("user_uid", uid);
                        ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, maptouxiang);
                        break;
                }
            }
        });
    }


    //每次回到页面时刷新动态列表
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to mode 101 and page 0 makes the response replace the list, so changes made on
        // other screens (login, profile, video) appear when the user comes back.
        intHandler = 101;
        intNumberPage = 0;

        mFeedMessagePresenter.getFeedList("feed/list");
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    public RequestParams getBannerParamenters() {
        // Banner request for keytype 2. None of the banner callbacks in this class use its result.
        RequestParams params = AppMethod.getMapParams("service/banner");
        params.put("version", "1");
        params.put("os", "android");
        params.put("keytype", "2");
        return params;
    }


    @Override
    public void excuteSuccessCallBackDig(FeedDigBean bean) {
        // A like does not change the row in place. The whole list is reloaded from page 0 so the
        // like counts come from the server.
        intHandler = 101;
        intNumberPage = 0;

        mFeedMessagePresenter.getFeedList("feed/list");
    }


    @Override
    public void excuteSuccessCallBackMsg(FeedMsgBean bean) {
        // After a comment posts, the list is reloaded from page 0 so the new comment shows inside
        // its row.
        intHandler = 101;
        intNumberPage = 0;

        mFeedMessagePresenter.getFeedList("feed/list");
    }

    @Override
    public void excuteSuccessCallBackDel(FeedDelItemBean bean) {
        // The deleted row is removed locally without a reload, while row pos still holds it (a
        // reload in between may have moved it). notifyDataSetChanged redraws the whole list.
        if (pos >= 0 && pos < mFeedListAdapater.getList().size() && keyid.equals(mFeedListAdapater.getList().get(pos).getId())) {
            mFeedListAdapater.getList().remove(pos);
            mFeedListAdapater.notifyDataSetChanged();
        }
    }

    @Override
    public RequestParams getParamentersDig() {
        // The fid stored by the case 14 click is sent as the item to like, together with the saved
        // login token (empty if none is saved).
        RequestParams params = AppMethod.getMapParams("feed/dig");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("fid", fid);
        return params;
    }

    @Override
    public RequestParams getParamentersMsg() {
        // Sends the three values stored by whichever comment or reply dialog last sent text.
        // reply_uid is empty for a plain comment.
        RequestParams params = AppMethod.getMapParams("feed/msgCreate");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("fid", fid);
        params.put("reply_uid", reply_uid);
        params.put("saytext", saytext);
        return params;
    }

    @Override
    public RequestParams getParamentersDel() {
        // keyid was stored by the delete dialog's confirm button just before delItem was called.
        RequestParams params = AppMethod.getMapParams("feed/del");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("keyid", keyid);
        return params;
    }

    @Override
    public RequestParams getParamenters() {
        // Notice request: an empty token, keytype a and the first page, all fixed.
        RequestParams params = AppMethod.getMapParams("service/msg");
        params.put("token", "");
        params.put("keytype", "a");
        params.put("page", "0");
        return params;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        // Shows the server message from any failed request that reports through this callback.
        MDialog.getInstance(getActivity()).showToast(vo.getMessage());
    }

    @Override
    public void excuteSuccessCallBack(MsgNoticeBean bean) {
        // Every level is checked for null, and an empty list leaves the text banner as it was.
        if (bean != null) {
            if (bean.getData() != null) {
                if (bean.getData().getList() != null) {
                    if (bean.getData().getList().size() > 0) {
                        mListBeans = bean.getData().getList();
                        for (int i = 0; i < mListBeans.size(); i++) {
                            // Appends each notice text to lists without clearing it first, so a
                            // second response adds to the entries already there. For example, two
                            // responses of 3 notices each leave 6 entries.
                            lists.add(mListBeans.get(i).getKeytext());
                        }
                        tvBanner.setDatas(lists);

                    }
                }
            }
        }
    }


    @Override
    public void excuteSuccessBannerDigCallBack(ActorBannerBean bean) {

    }

    @Override
    public void excuteSuccessBannerPaoCallBack(ActorBannerBean bean) {

    }

    @Override
    public void excuteSuccessBannerFavCallBack(ActorBannerBean bean) {

    }

    @Override
    public void excuteBannerSuccessCallBack(ActorBannerBean bean) {

    }

    @Override
    public void excuteSuccessDoCallBack(CallBackVo vo) {
        // Any generic action success resets to refresh mode and page 0 and reloads the list.
        intHandler = 101;
        intNumberPage = 0;
        mFeedMessagePresenter.getFeedList("feed/list");
    }

    @Override
    public RequestParams getFeed() {
        // intNumberPage is sent as page. In this class it is always 0 when a request goes out.
        RequestParams params = AppMethod.getMapParams("feed/list");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("uid", user_uid);
        params.put("page", intNumberPage);
        return params;
    }

    @Override
    public void excuteSuccessCallBack(FeedMessageBean bean) {
        // The mode must be set before the request is sent, because the response is applied
        // according to intHandler when it arrives.
        switch (intHandler) {
            case 101:
                //下拉刷新
                if (bean != null) {
                    if (bean.getData() != null) {
                        if (bean.getData().getList() != null) {
                            // The list is replaced only by a non-empty response. An empty or
                            // missing list just shows the empty-state view and leaves the
                            // adapter's old rows in place.
                            if (bean.getData().getList().size() > 0) {
                                mView.setVisibility(View.GONE);
                                mFeedListAdapater.onReference(bean.getData().getList());
                            } else {
                                mView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mView.setVisibility(View.VISIBLE);
                }
                // Called on every refresh path, including the empty ones, so the layout never
                // stays in its refreshing state.
                srl_layout.finishRefresh();
                break;
            case 102:
                //上拉加载
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    mFeedListAdapater.addOnReference(bean.getData().getList());
                }
                srl_layout.finishLoadMore();
                break;
        }

    }

    @Override
    public void excuteFailedCallBack(FeedMessageBean bean) {
        // The refresh or load-more state matching the current mode is closed before the toast, so
        // a failure does not leave the layout spinning.
        switch (intHandler) {
            case 101:
                srl_layout.finishRefresh();
                break;
            case 102:
                srl_layout.finishLoadMore();
                break;
        }
        MDialog.getInstance(getActivity()).showToast(bean.getMessage());
    }

    @Override
    protected void fromNotMsgReference() {
    }

    /**
     * A what of 0 hides the new-message bar and shrinks it to zero size. A what of 1 shows it at
     * full width with the messagesize count.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                layoutParams = ll_tishi.getLayoutParams();
                ll_tishi.setVisibility(View.GONE);
                // Zero width and height, together with GONE, make the bar take no space even where
                // its parent ignores visibility.
                layoutParams.height = 0;
                layoutParams.width = 0;
                ll_tishi.setLayoutParams(layoutParams);
            } else if (msg.what == 1) {
                layoutParams = ll_tishi.getLayoutParams();
                ll_tishi.setVisibility(View.VISIBLE);
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // messagesize is read when the message is handled, so the count shown is whatever
                // value the field holds at that moment.
                tv_message.setText(messagesize + "条新消息");
                ll_tishi.setLayoutParams(layoutParams);
            }
        }
    };
    private LinearLayout ll_tishi;
    private TextView tv_message;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Unread count shown in the bar, for example 3 gives "3条新消息".
     */
    private int messagesize = 0;
    private TextView tv_title_text;
    /**
     * Like-list bottom sheet from the second listener's type 3. It is kept here so onDestroy can
     * release it.
     */
    private FeedZanBottomDialog mDialog;
    private View mView2;
    private View mView3;


    //轮播图条目
    public class BannerViewHolder implements ViewHolder<String> {
        /**
         * Holds the image from the most recent createView, and the next onBind loads into it.
         */
        private ImageView mImageView;

        @Override
        public View createView(ViewGroup container, Context context, int viewType) {
            // Inflated with a null parent, so layout parameters in the item's root XML are not
            // applied at this point.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item3, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Loads items.get(position) instead of data, so items must have an entry for every bound
         * position. The corners are rounded with GlideRoundTransform using 15, and failed loads
         * show the default album image.
         */
        @Override
        public void onBind(Context context, String data, int position, int size) {
            // 数据绑定
            Glide.with(context).load(items.get(position))
                    .bitmapTransform(new GlideUtils.GlideRoundTransform(context, 15))
                    .error(R.mipmap.icon_alum_default_image)
                    .into(mImageView);
        }
    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last like-list sheet so it does not outlive the fragment.
        mDialog = null;

    }

    @Override
    public RequestParams getParamentersDo() {
        return null;
    }
}
