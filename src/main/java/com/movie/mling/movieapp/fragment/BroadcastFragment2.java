/*
 * Runs a feed screen built on a YRecycleview list with three header views above the feed posts: an
 * image banner with a title line, a scrolling text banner of notices, and an unread-messages bar.
 * titleBarSet creates the four presenters and requests the first feed page. fromNetGetData and
 * fromNotMsgReference each request the banner and the notice list, and onResume reloads the first
 * feed page. The presenters read their request parameters back through the get* methods and report
 * answers to the excute* callbacks. So fields such as intHandler, intNumberPage, fid, saytext,
 * reply_uid, pos and keyid must be set before a request starts, because they are read when its
 * parameters are built or its answer arrives. Pull-to-refresh and load-more on the
 * SmartRefreshLayout use intHandler to decide whether new rows replace the list or are appended to
 * it.
 */
package com.movie.mling.movieapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.movie.mling.movieapp.adapter.FeedListAdapater;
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
import com.movie.mling.movieapp.mould.ActorInfoActivity1;
import com.movie.mling.movieapp.mould.FabuActivity;
import com.movie.mling.movieapp.mould.FriendsMessageActivity;
import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.mould.MovieInfoStarActivity;
import com.movie.mling.movieapp.mould.NoticeMessageActivity;
import com.movie.mling.movieapp.mould.PlayVideoActivity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.mould.WebviewActivity;
import com.movie.mling.movieapp.presenter.BannderPresenter;
import com.movie.mling.movieapp.presenter.FeedListDoPersenter;
import com.movie.mling.movieapp.presenter.FeedMessagePresenter;
import com.movie.mling.movieapp.presenter.NoticeFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener3;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener6;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.CustomButtonDialog;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.utils.widget.YRecycleview;
import com.movie.mling.movieapp.view.FeedZanBottomDialog;
import com.movie.mling.movieapp.view.InputTextMsgDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：Fragment2播报
 */

public class BroadcastFragment2 extends BaseFragment implements FeedListView ,BannerView,NoticeFragmentView, FeedListDoView{
    /**
     * Banner image URLs, index-aligned with titles and photoList; cleared and refilled on each
     * non-empty banner answer, and read by position in BannerViewHolder and the full-screen
     * viewer.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Banner titles, index-aligned with items; onPageSelected shows titles.get(position) under the
     * banner.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ViewpagerAdapter mPagerAdapter;
    private BannerViewPager mViewPager;
    private ImageView addfabu;
    private TextView tv_title_text;
    private String url;
    private TextView tv_message;
    private LinearLayout ll_tishi;
    /**
     * Reused by mHandler for the unread bar: it is read from the view, changed, and set back on
     * each message.
     */
    private ViewGroup.LayoutParams layoutParams;
    //文本轮播控件
    private TextBannerView tvBanner;
    /**
     * Notice texts handed to tvBanner, one per notice in the latest non-empty answer.
     */
    private List<String> lists = new ArrayList<>();
    private NoticeFragmentPresenter mNoticeFragmentPresenter;
    private List<MsgNoticeBean.DataBean.ListBean> mListBeans = new ArrayList<>();
    /**
     * Header views inflated in onCreateViewContent; setListener adds them to recycle_view in the
     * order 1, 2, 3, so the image banner sits on top.
     */
    private View mView1;
    private View mView2;
    private View mView3;
    private YRecycleview recycle_view;
    private SmartRefreshLayout srl_layout;
    private FeedListAdapater mFeedListAdapater;
    private FeedMessagePresenter mFeedMessagePresenter ;
    /**
     * Mode of the pending feed request: 101 reloads page 0 and replaces the rows, 102 loads the
     * next page and appends them. Both feed callbacks switch on it, so any other value would leave
     * the spinners running.
     */
    private int intHandler = 101;
    /**
     * Zero-based page sent as "page" by getFeed; every 101 request resets it to 0, and each
     * load-more adds one, so two load-mores after a refresh ask for page 2.
     */
    private int intNumberPage=0;
    /**
     * Unread count from the latest first-page answer, shown by mHandler message 1.
     */
    private int messagesize=0;
    private BannderPresenter mBannderPresenter;
    private String mUrl_Banner;
    private String keyType;
    /**
     * Banner entries from the last non-empty answer; page clicks read each entry's link type and
     * link by position.
     */
    private List<ActorBannerBean.DataBean.ListBean> photoList;
    // Like, comment and delete on a feed row, as BroadcastDongtaiFragment does them: the fields
    // carry the tapped row's values to the getParamenters* methods below.
    private FeedListDoPersenter mFeedListDoPersenter;
    private String fid;
    private String saytext;
    private String reply_uid;
    private int pos;
    private String keyid;

    /**
     * Message 0 hides the unread bar and also shrinks it to 0×0 so the header takes no space;
     * message 1 restores wrap-content height and full width and shows messagesize. Only the
     * first-page feed answer sends these messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                layoutParams = ll_tishi.getLayoutParams();//取控件当前的布局参数
                ll_tishi.setVisibility(View.GONE);
                layoutParams.height = 0;// 控件的高强制设成0
                layoutParams.width = 0;// 控件的宽强制设成0
                ll_tishi.setLayoutParams(layoutParams);
            } else if (msg.what == 1) {
                layoutParams = ll_tishi.getLayoutParams();//取控件当前的布局参数
                ll_tishi.setVisibility(View.VISIBLE);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                tv_message.setText(messagesize+"条新消息");
                ll_tishi.setLayoutParams(layoutParams);
            }
        }
    };

    @Override
    public void closeProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_broadcast;
    }

    /**
     * Every later request goes through these presenters, each built with this fragment as its
     * view. The first feed page is requested at once, with intHandler at its initial 101 and the
     * page at 0.
     */
    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
        mUrl_Banner = "service/banner";
        mBannderPresenter = new BannderPresenter(this);
        mNoticeFragmentPresenter = new NoticeFragmentPresenter(this);
        mFeedMessagePresenter = new FeedMessagePresenter(this);
        mFeedListDoPersenter = new FeedListDoPersenter(this);
        mFeedMessagePresenter.getFeedList("feed/list");//动态列表


    }

    /**
     * The headers are inflated against the root view for their layout params but not attached
     * (false); they only enter the list through addHeadView in setListener.
     */
    @Override
    protected void onCreateViewContent(View view) {

        mView1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_broadcast_item1, (ViewGroup) view, false);
        mView2 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_broadcast_item2, (ViewGroup) view, false);
        mView3 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_broadcast_item_tishi, (ViewGroup) view, false);

        tv_message = mView3.findViewById(R.id.tv_message);
        ll_tishi = mView3.findViewById(R.id.ll_tishi);
        // Hidden until a first-page feed answer reports unread messages; tapping it opens
        // FriendsMessageActivity.
        ll_tishi.setVisibility(View.GONE);
        ll_tishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FriendsMessageActivity.class);
                startActivity(intent);
            }
        });


        tvBanner = mView2.findViewById(R.id.tv_banner);

        tv_title_text = mView1.findViewById(R.id.tv_title_text);
        mViewPager = mView1.findViewById(R.id.view_pager);

        recycle_view = view.findViewById(R.id.recycle_view);
        srl_layout = view.findViewById(R.id.srl_layout);


        addfabu = view.findViewById(R.id.add_fabu);
        addfabu.setVisibility(View.VISIBLE);
        addfabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a logged-in user; anyone else is sent to LoginActivity and
                // FabuActivity is not opened.
                if(!SharePreferenceUtil.getBoolean(getContext(), "isLoginUser",false)){
                    ActivityAnim.intentActivity(getActivity(), LoginActivity.class,null);
                    return;
                }
                ActivityAnim.intentActivity(getActivity(), FabuActivity.class,null);
            }
        });

        // The outer SmartRefreshLayout drives refresh and load-more; its listeners in setListener
        // start the feed requests.
        srl_layout.setEnableLoadMore(true);
        srl_layout.setEnableRefresh(true);
        recycle_view.setRefresh(true);



    }




    @Override
    protected void fromNetGetData() {
        mBannderPresenter.getBannder(mUrl_Banner);
        mNoticeFragmentPresenter.getMsgList();//热点标题


    }

    @Override
    protected void fromNotMsgReference() {
        mBannderPresenter.getBannder(mUrl_Banner);
        mNoticeFragmentPresenter.getMsgList();//热点标题

    }

    @Override
    protected void setListener() {
        //热点标题点击
        tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {//position 数据在集合中的位置，data item文本内容
                ActivityAnim.intentActivity(getActivity(), NoticeMessageActivity.class,null);
            }
        });


        mPagerAdapter = new ViewpagerAdapter(getContext(), items);
        mFeedListAdapater = new FeedListAdapater(getActivity());
        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycle_view.setAdapter(mFeedListAdapater);
        recycle_view.addHeadView(mView1);
        recycle_view.addHeadView(mView2);
        recycle_view.addHeadView(mView3);

        // YRecycleview's own refresh and load-more end at once without a request; feed loading
        // happens only through srl_layout below.
        recycle_view.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                recycle_view.setloadMoreComplete();
                recycle_view.setReFreshComplete();
            }
            @Override
            public void onLoadMore() {
                recycle_view.setloadMoreComplete();
                recycle_view.setReFreshComplete();
            }
        });
        // A pull resets to page 0 in mode 101, so the answer replaces the rows.
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                intHandler = 101;
                intNumberPage=0;
                mFeedMessagePresenter.getFeedList("feed/list");//动态列表
            }
        });
        // Mode and page are set before the request, because getFeed and the answer callback read
        // them.
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                intHandler = 102;
                intNumberPage++;
                mFeedMessagePresenter.getFeedList("feed/list");//动态列表
            }
        });
        mFeedListAdapater.setOnItemOnclickListener(new ConstmOnItemOnclickListener3() {

            @Override
            public void clickItem(View parentView, int itemPostion,
                                  int imgPosition, int type,List<String> mlists) {
                // Types 2 and 3 open the viewer over the row's whole image list at the tapped
                // image; mlists must really be an ArrayList for the cast to succeed.
                if (type == 2 || type == 3) {
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData((ArrayList<String>) mlists)
                            .setPosition(imgPosition)
                            .setDownloadPath("pictureviewer")
                            .setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(R.mipmap.icon_alum_default_image)
                            .build();
                    ImagePagerActivity.startActivity(getActivity(), config);
                }
            }

            @Override
            public void clickItem(View parentView, int itemPostion,
                                  int imgPosition, int type,String value) {

                // The meaning of value depends on type: an image URL (11), a video URL (12), a
                // user id (13), a post id (14, 15, 16).
                switch (type) {
                    case 11: {//点击监听图片

                        // One image only, so the viewer opens at position 0.
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.clear();
                        imageList.add(value);
                        PictureConfig config = new PictureConfig.Builder()
                                .setListData(imageList)
                                .setPosition(0)
                                .setDownloadPath("pictureviewer")
                                .setIsShowNumber(true)
                                .needDownload(true)
                                .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                .build();
                        ImagePagerActivity.startActivity(getActivity(), config);
                        break;
                    }
                    case 12: {//点击播放视频
                        Map<String, String> map = new HashMap<>();
                        map.put("loadUrl", value);
                        map.put("title", "");
                        ActivityAnim.intentActivity(getActivity(), PlayVideoActivity.class, map);
                        break;
                    }
                    case 13: {//点击用户头像
                        Map<String, String> map = new HashMap<>();
                        map.put("user_uid", value);
                        ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, map);
                        break;
                    }
                    // Liking needs login. fid is set before feedDig because the presenter reads it
                    // back through getParamentersDig.
                    case 14://点击点赞
                        if (!SharePreferenceUtil.getBoolean(getContext(), "isLoginUser", false)) {
                            ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                        } else {
                            fid = value;
                            mFeedListDoPersenter.feedDig();
                        }
                        break;
                    case 15://点击回复
                        if (!SharePreferenceUtil.getBoolean(getContext(), "isLoginUser", false)) {
                            ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                        } else {
                            // An empty reply uid marks a comment on the post itself rather than an
                            // answer to a person.
                            reply(value, "", "想说点什么");
                        }
                        break;
                    case 16: {//删除动态
                        // The confirm and cancel buttons both close the dialog; only confirm
                        // starts the delete.
                        CustomButtonDialog dialog = new CustomButtonDialog(getContext());
                        dialog.setText("删除条该动态");
                        dialog.setLeftButtonText("确定");
                        dialog.setLeftButtonTextColor(R.color.colorAccent);
                        dialog.setRightButtonText("取消");
                        dialog.setRightButtonTextColor(R.color.colorAccent);
                        dialog.setButtonListener(new CustomButtonDialog.OnButtonListener() {
                            @Override
                            public void onLeftButtonClick(CustomButtonDialog buttonDialog) {
                                // pos and keyid are stored only on confirm, so cancelling keeps
                                // the previous values. getParamentersDel reads keyid, and
                                // excuteSuccessCallBackDel checks both.
                                pos = itemPostion;
                                keyid = value;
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
                    default:
                        break;

                }
            }

        });
        // The likers strip and the comments of a row: 0 and 1 reply to uid on post fuid, 3 lists
        // who liked post uid, 4 opens uid's profile.
        mFeedListAdapater.setOnItemOnclickListener2(new ConstmOnItemOnclickListener6() {
            @Override
            public void clickItem(View v, int position, int index, int type, String uid, String name, String fuid) {
                switch (type) {
                    case 0:
                    case 1:
                        // Types 0 and 1 both answer user uid under post fuid, with a hint that
                        // names the person.
                        reply(fuid, uid, "对" + name + "回复：");
                        break;
                    case 3:
                        // The cast requires the host context to be an AppCompatActivity, otherwise
                        // it throws ClassCastException.
                        new FeedZanBottomDialog(uid).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "dongtai");
                        break;
                    case 4:
                        Map<String, String> map = new HashMap<>();
                        map.put("user_uid", uid);
                        ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, map);
                        break;
                }
            }
        });

    }

    /**
     * Opens the comment box with the hint; the text sent goes to post feedId, replying to
     * replyUid ("" for a comment on the post itself).
     */
    private void reply(final String feedId, final String replyUid, String hint) {
        // A new dialog is made on every call, so each one carries its own feedId and replyUid
        // through the listener.
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The fields are filled only when text is sent, so a dialog that is dismissed
                // changes nothing. feedMsg reads them through getParamentersMsg.
                fid = feedId;
                saytext = msg.trim();
                reply_uid = replyUid;
                mFeedListDoPersenter.feedMsg();
            }
        });
        inputTextMsgDialog.setHint(hint);
        inputTextMsgDialog.show();
    }

    /**
     * The notice animation restarts here, and the first feed page is fetched each time the
     * fragment resumes, so the list shows the server state after any activity opened from here
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvBanner.startViewAnimator();
        intHandler = 101;
        intNumberPage=0;
        mFeedMessagePresenter.getFeedList("feed/list");//动态列表
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startViewAnimator in onResume, so the text banner only animates while the
        // fragment is visible.
        tvBanner.stopViewAnimator();
    }




    /**
     * Builds the pages of mViewPager; the holder creator makes a new holder per page, and each
     * holder keeps its own ImageView.
     */
    public class BannerViewHolder implements ViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(ViewGroup container, Context context, int viewType) {
            // Inflated without a parent; the banner library places the returned view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item3, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, String data, int position, int size) {
            // onBind ignores data and reads items by position, so items must be the same list that
            // was passed to create. The image is drawn with corner radius 15, and a placeholder is
            // shown if loading fails.
            Glide.with(context).load(items.get(position))
                    .bitmapTransform(new GlideUtils.GlideRoundTransform(context, 15))
                    .error(R.mipmap.icon_alum_default_image)
                    .into(mImageView);
        }
    }

    @Override
    public RequestParams getBannerParamenters() {
        RequestParams mRequestParams = AppMethod.getMapParams("service/banner");
        mRequestParams.put("version", "1");
        mRequestParams.put("os", "android");
        mRequestParams.put("keytype", "2");
        return mRequestParams;
    }

    @Override
    public void excuteBannerSuccessCallBack(ActorBannerBean bannerBean) {
        // A null, list-less or empty answer returns early, so the banner keeps whatever it showed
        // before; a null bannerBean is ignored without a message.
        if (bannerBean != null) {
            if (bannerBean.getData() == null) {
                return;
            }
            if (bannerBean.getData().getList() == null) {
                return;
            }
            if (bannerBean.getData().getList().size() <= 0) {
                return;
            }
            // Entry i gives items[i] (picture) and titles[i] (title), and stays in photoList for
            // click handling, so all three stay index-aligned.
            photoList = bannerBean.getData().getList();
            items.clear();
            titles.clear();
            for (int i = 0; i < bannerBean.getData().getList().size(); i++) {
                items.add(bannerBean.getData().getList().get(i).getPic());
                titles.add(bannerBean.getData().getList().get(i).getTitle());

            }
            LogUtil.i("items", "" + items.size());
            LogUtil.i("titles", "" + titles);
            // titles.get(0) is safe here because the list was checked non-empty above.
            mPagerAdapter.setImgs(items);//轮播位图片
            tv_title_text.setText(titles.get(0));
            // Pages change every 3000 ms with a 1000 ms scroll and loop. create(items) comes last,
            // after all settings, and builds one page per URL.
            mViewPager.showIndicator(true)
                    .setInterval(3000)
                    .setCanLoop(true)
                    .setAutoPlay(true)
                    .setRoundCorner(15)
                    .setIndicatorStyle(0)
                    .setIndicatorSlideMode(1)
                    .setPageStyle(0)
                    .setIndicatorRadius(7)
                    .setIndicatorColor(Color.parseColor("#dce3e6"),Color.parseColor("#ffffff"))
                    .setScrollDuration(1000)
                    .setHolderCreator(() -> new BannerViewHolder())
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            tv_title_text.setText(titles.get(position));
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    })
                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(int position) {
                            // Link type 1 opens the link as a web page with the current title line
                            // as its title; 2 passes the link as movieID; 3 passes it as actorID
                            // with the title and type "1". Any other type opens the viewer over
                            // all banner images at this page. For example, type 2 with link "42"
                            // opens MovieInfoStarActivity with movieID "42".
                            if (photoList.get(position).getLinkstype() == 1) {
                                Map<String, String> map = new HashMap<>();
                                map.put("loadUrl", photoList.get(position).getLinks());
                                map.put("title", tv_title_text.getText().toString());
                                ActivityAnim.intentActivity(getActivity(), WebviewActivity.class, map);
                            } else if (photoList.get(position).getLinkstype() == 2) {
                                Map<String, String> map = new HashMap<>();
                                map.put("movieID", photoList.get(position).getLinks());
                                ActivityAnim.intentActivity(getActivity(), MovieInfoStarActivity.class, map);
                            } else if (photoList.get(position).getLinkstype() == 3) {
                                Map<String, String> map = new HashMap<>();
                                map.put("actorID", photoList.get(position).getLinks());
                                map.put("actortitle", photoList.get(position).getTitle());
                                map.put("type", "1");
                                ActivityAnim.intentActivity(getActivity(), ActorInfoActivity1.class, map);
                            } else {
                                PictureConfig config = new PictureConfig.Builder()
                                        .setListData(items)
                                        .setPosition(position)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.mine_cer_icon)
                                        .build();
                                ImagePagerActivity.startActivity(getActivity(), config);
                            }
                        }
                    })
                    .create(items);
        }
    }



    @Override
    public RequestParams getParamenters() {
        RequestParams mapParams = AppMethod.getMapParams("service/msg");
        mapParams.put("token","");
        mapParams.put("keytype","a");
        mapParams.put("page","0");
        return mapParams;
    }

    @Override
    public void excuteSuccessCallBack(MsgNoticeBean msgNoticeBean) {
        // Same guard as the banner: on a null, list-less or empty answer, tvBanner keeps its
        // previous texts.
        if (msgNoticeBean != null) {
            if (msgNoticeBean.getData() == null) {
                return;
            }
            if (msgNoticeBean.getData().getList() == null) {
                return;
            }
            if (msgNoticeBean.getData().getList().size() <= 0) {
                return;
            }


            mListBeans = msgNoticeBean.getData().getList();
            // The texts are those of this answer alone, as the tab reloads them when shown again.
            lists.clear();
            for (int i = 0; i < mListBeans.size(); i++) {
                lists.add(mListBeans.get(i).getKeytext());
            }
            tvBanner.setDatas(lists);
        }
    }

    @Override
    public void excuteFailedCallBack(CallBackVo netBaseBean) {
        // FeedMessagePresenter reports a failed feed load here, so the spinners stop here too.
        srl_layout.finishRefresh();
        srl_layout.finishLoadMore();
        // The message comes from the server's failure answer.
        MDialog.getInstance(getActivity()).showToast(netBaseBean.getMessage());
    }

    @Override
    public RequestParams getFeed() {
        RequestParams mapParams = AppMethod.getMapParams("feed/list");
        mapParams.put("token",SharePreferenceUtil.getString(getActivity(),"token",""));
        mapParams.put("uid","");
        mapParams.put("page",intNumberPage);
        return mapParams;
    }

    @Override
    public void excuteSuccessCallBack(FeedMessageBean feedMessageBean) {
        // Mode 101 updates the unread bar and replaces the rows; mode 102 appends. For example,
        // noread 3 stores 3 in messagesize and sends message 1, which shows "3" plus the suffix;
        // noread 0 sends message 0, which hides the bar.
        switch (intHandler) {
            case 101:
                if (feedMessageBean != null) {
                    if (feedMessageBean.getData() != null) {
                        if(feedMessageBean.getData().getNoread()==0){
                            mHandler.sendEmptyMessage(0);
                        }else{
                            messagesize=feedMessageBean.getData().getNoread();
                            mHandler.sendEmptyMessage(1);
                        }


                    }
                    // An empty first page leaves the old rows in place instead of clearing them.
                    if (feedMessageBean.getData() != null
                            && feedMessageBean.getData().getList() != null
                            && feedMessageBean.getData().getList().size() > 0) {
                        mFeedListAdapater.onReference(feedMessageBean.getData().getList());
                    }

                }
                // Reached even for a null answer, so the refresh spinner always stops in mode 101.
                srl_layout.finishRefresh();
                break;
            case 102:
                if (feedMessageBean != null && feedMessageBean.getData() != null
                        && feedMessageBean.getData().getList() != null
                        && feedMessageBean.getData().getList().size() > 0) {
                    mFeedListAdapater.addOnReference(feedMessageBean.getData().getList());
                }
                // The load-more spinner stops whether or not rows were added.
                srl_layout.finishLoadMore();
                break;
        }
    }

    @Override
    public void excuteFailedCallBack(FeedMessageBean netBaseBean) {
        // Only the spinner of the current mode is stopped; intNumberPage keeps the value the
        // listener gave it.
        switch (intHandler) {
            case 101:
                srl_layout.finishRefresh();
                break;
            case 102:

                srl_layout.finishLoadMore();
                break;
        }

        MDialog.getInstance(getActivity()).showToast(netBaseBean.getMessage());
    }

    @Override
    public RequestParams getParamentersDig() {
        RequestParams params = AppMethod.getMapParams("feed/dig");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("fid", fid);
        return params;
    }

    @Override
    public RequestParams getParamentersMsg() {
        RequestParams params = AppMethod.getMapParams("feed/msgCreate");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("fid", fid);
        params.put("reply_uid", reply_uid);
        params.put("saytext", saytext);
        return params;
    }

    @Override
    public RequestParams getParamentersDel() {
        RequestParams params = AppMethod.getMapParams("feed/del");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("keyid", keyid);
        return params;
    }

    /**
     * After a like or a comment the first page is loaded again, so the counts come from the
     * server.
     */
    @Override
    public void excuteSuccessCallBackDig(FeedDigBean bean) {
        // Mode 101 and page 0 make the answer replace the rows, including any pages loaded
        // earlier.
        intHandler = 101;
        intNumberPage = 0;
        mFeedMessagePresenter.getFeedList("feed/list");
    }

    @Override
    public void excuteSuccessCallBackMsg(FeedMsgBean bean) {
        intHandler = 101;
        intNumberPage = 0;
        mFeedMessagePresenter.getFeedList("feed/list");
    }

    @Override
    public void excuteSuccessCallBackDel(FeedDelItemBean bean) {
        // Only while row pos still holds the deleted post: a reload in between may have moved it.
        if (pos < mFeedListAdapater.getList().size() && keyid.equals(mFeedListAdapater.getList().get(pos).getId())) {
            // The row is removed locally and the list is redrawn, without a new request.
            mFeedListAdapater.getList().remove(pos);
            mFeedListAdapater.notifyDataSetChanged();
        }
    }

    @Override
    public void excuteSuccessDoCallBack(CallBackVo netBaseBean) {

    }

    @Override
    public RequestParams getParamentersDo() {
        return null;
    }


    @Override
    public void excuteSuccessBannerFavCallBack(ActorBannerBean actorBannerBean) {

    }

    @Override
    public void excuteSuccessBannerPaoCallBack(ActorBannerBean actorBannerBean) {

    }

    @Override
    public void excuteSuccessBannerDigCallBack(ActorBannerBean actorBannerBean) {

    }
}
