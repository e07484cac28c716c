/*
 * Shows an actor's profile screen: onCreateViewContent binds the views, lists and click handlers,
 * then setListener asks ActorInfoActivityPresenter for the profile, and excuteSuccessCallBack
 * fills in the name, avatar, album, videos, two works lists and the booked days on the calendar.
 * The field url holds the endpoint path that getParamenters and getParamentersFeedback read, so
 * the profile, favourite and feedback flows each set url before calling the presenter. The mLevel
 * value from the response sets calendar visibility and zuopintype, and zuopintype decides whether
 * tapping a recent work opens its detail page or offers a dial prompt. onClick routes taps on
 * favourite, feedback, contact, links and calendar arrows, and the presenter's success callbacks
 * flip the favourite icon or show the contact dialog.
 */
package com.movie.mling.movieapp.mould;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ActorElectListAdapater2;
import com.movie.mling.movieapp.adapter.ActorElectListAdapater3;
import com.movie.mling.movieapp.adapter.MovieList1Adapter;
import com.movie.mling.movieapp.adapter.MovieList2Adapter;
import com.movie.mling.movieapp.adapter.MyFragmentAdapter;
import com.movie.mling.movieapp.adapter.PersonYingListAdapater2;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.ActorInfoActivityView;
import com.movie.mling.movieapp.iactivityview.MovieNewListFragmentView1;
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.mode.bean.MovieNewBean;
import com.movie.mling.movieapp.mode.bean.StarByBean;
import com.movie.mling.movieapp.mode.bean.StarPhoneBean;
import com.movie.mling.movieapp.presenter.ActorInfoActivityPresenter;
import com.movie.mling.movieapp.presenter.MovieNewListFragmentPresenter1;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.CustomSingoButtonFeedbackDialog;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 演员的个人信息详情
 */

public class ActorInfoActivity1 extends BaseCompatActivity implements ActorInfoActivityView, View.OnClickListener,MovieNewListFragmentView1 {
    //头像，头像的背景，收藏，名字，身高，体重，详细信息，档期
    private ImageView iv_header, iv_header_bg, image_collect, iv_left, iv_right;
    /**
     * Bound to the layout's title_bar_back view; onClick finishes the activity when it is tapped.
     */
    private RelativeLayout back;
    /**
     * Placeholders shown in place of the schedule and works areas; both register this class as
     * listener, but onClick has no case for them, so taps land in default.
     */
    private LinearLayout ll_dangqi_meiyouquanxian, ll_zuopin_meiyouquanxian;
    /**
     * Visible only when the profile response carries level "1"; otherwise hidden behind
     * ll_dangqi_meiyouquanxian.
     */
    private CalendarLayout calendarlayout;
    /**
     * Calendar header row with tv_day and the left/right arrows, shown and hidden together with
     * calendarlayout.
     */
    private RelativeLayout rl_rilitou;

    /**
     * tv_see stays INVISIBLE until the response has a non-empty pdf value; tapping it opens
     * ActorInfoActivity with the same actorID and actortitle.
     */
    private TextView tv_name, tv_shengao, tv_tizhong, tv_baidu, tv_weibo, tv_see, tv_actor_phone, tv_actor_fankui;
    /**
     * chakanshouji starts the contact-number flow in onClick; yijianfankui opens the feedback
     * dialog.
     */
    private ImageView chakanshouji, yijianfankui;
    /**
     * line_action is only touched by showPopupWindow, which hides it while the popup is open and
     * shows it again on close.
     */
    private LinearLayout ll_baidu, ll_weibo, line_action;

    /**
     * Both start GONE in onCreateViewContent; image_play opens VideoListActivity and image_md
     * opens the mdVideo address in a web view.
     */
    private ImageView image_play, image_md;
    private RecyclerView rv_xiangce, rv_shipin;

    /**
     * Horizontal album strip; item taps open the full-screen picture pager starting at the tapped
     * index.
     */
    private ActorElectListAdapater2 mElectAdapter;
    private LinearLayoutManager mElectLayoutManager;

    /**
     * Two-column video grid adapter; item taps pass the item's key to WebviewActivity as loadUrl.
     */
    private PersonYingListAdapater2 mAdapter;

    /**
     * Read from the launching intent in getExras; actorID is sent as keyid in every request this
     * class builds.
     */
    private String actorID, actortitle;
    private String id;
    /**
     * Created in setListener; onClick handlers call it for feedback, favourite and contact
     * requests.
     */
    private ActorInfoActivityPresenter mActorInfoActivityPresenter;
    /**
     * Endpoint path shared by getParamenters and getParamentersFeedback, so it must hold the right
     * path before the presenter call that reads it.
     */
    private String url;
    /**
     * Filled from the response; read by the album click handler to build the picture list and
     * passed whole to VideoListActivity.
     */
    private ArrayList<ActorInfoBean.DataBean.AlbumBean> albumlist;
    private ArrayList<ActorInfoBean.DataBean.VideoBean> videolist;
    private boolean flag = false;
    private String zhuye;
    /**
     * Empty or null values hide the matching link row; non-empty values are opened in
     * WebviewDefulitActivity.
     */
    private String baikeurl;
    /**
     * keytext carries the feedback text the user typed and is read by getParamentersFeedback.
     */
    private String weibourl, keytext;
    private TitleBar mTitleBar;


    //日历
    private CalendarView calendarView;
    // 档期，最近参加的作品
    private RecyclerView rv_jinqizuopin, rv_yibo, rv_weibo;
    private ActorElectListAdapater3 mElectAdapter3;
    private LinearLayoutManager mElectLayoutManager3;
    private RadioGroup radioGroup;
    private RadioButton radiobutton1, radiobutton2;
    private LinearLayoutManager layoutManager12;
    /**
     * tv_day shows the calendar's current date at setup and the selected date after each
     * selection.
     */
    private TextView tv_xiangce, tv_shipin, tv_zuopin, tv_day;
    /**
     * "1" means favourited; excuteSuccessFavCallBack flips it between "1" and "0" after each
     * successful favourite request.
     */
    private String startFav;

    /**
     * Starts as "" so a works tap before the profile arrives sends an empty name.
     */
    private String userName = "";
    private String loadUrl;
    private MyFragmentAdapter myFragmentAdapter;

    private ArrayList<Fragment> fragmentList;

    /**
     * Lists from the profile response: works for the second tab, booked ranges for the calendar,
     * photos, and the first tab's entries.
     */
    private ArrayList<ActorInfoBean.DataBean.ZuopinBean> zuopinlist;
    private ArrayList<ActorInfoBean.DataBean.DangqiBean> dangqilist;
    private List<ActorInfoBean.DataBean.PhotosBean> photolist;
    private ArrayList<ActorInfoBean.DataBean.Yibo> yibolist;

    /**
     * Builders kept as fields for the contact-check, not-certified, contact-result and no-access
     * dial dialogs.
     */
    private AlertDialog.Builder mAlertDialog;
    private AlertDialog.Builder mAlertDialog1;
    private AlertDialog.Builder mAlertDialog2;
    private AlertDialog.Builder mAlertDialog3;
    /*弹出的popwindow*/
    private PopupWindow popupWindow;

    /**
     * Popup overlay images and texts; setMohu shows them and clearMohu hides them.
     */
    private ImageView mImage1;
    private ImageView mImage2;
    private TextView mText1;
    private TextView mText2;

    /**
     * Feeds rv_yibo, the first tab; item taps open MovieInfoStarActivity1 with keyid, actorID and
     * name.
     */
    private MovieList1Adapter mAdapter1;

    /**
     * Feeds rv_weibo, the second tab; item taps open MovieInfoStarActivity with movieID and
     * actorID.
     */
    private MovieList2Adapter mAdapter2;

    private MovieNewListFragmentPresenter1 mListPresenter;
    /**
     * Defaults to "0" so, until the response arrives, the screen behaves as if the calendar and
     * works detail are not available.
     */
    private String mLevel = "0";

    /**
     * Both come from the response; mdVideo is the address opened when image_md is tapped.
     */
    private String mdImg;
    private String mdVideo;

    /**
     * Initialised empty so they are never null even though no code here fills them.
     */
    private List<MovieNewBean.DataBean.ListBean> mList1 = new ArrayList<>();
    private List<MovieNewBean.DataBean.ListBean> mList2 = new ArrayList<>();

    /**
     * Supplies the layout this screen is built from.
     */
    @Override
    protected int onCreateViewId() {
        return R.layout.activity_info_actor1;
    }


    /**
     * Hides the base title bar, since the layout has its own back view, and sets dark status and
     * navigation icons through ImmersionBar anchored to the title bar.
     */
    @Override
    protected void titleBarSet(TitleBar titleBar) {
        mTitleBar = titleBar;
        mTitleBar.setVisibility(View.GONE);
        titleBar.setShowIcon(true, true, false);
        titleBar.setRightEdit(0, "");
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int type) {
                // Type 1 is the back icon; it ends the activity through ActivityAnim rather than a
                // plain finish.
                if (type == 1) {
                    ActivityAnim.endActivity(ActorInfoActivity1.this);
                }

            }
        });
    }

    /**
     * Toggles the two works lists: 1 shows rv_yibo and hides rv_weibo, and any other value does
     * the reverse.
     */
    private void showView(int select) {
        if (select == 1) {
            rv_yibo.setVisibility(View.VISIBLE);
            rv_weibo.setVisibility(View.GONE);
        } else {
            rv_yibo.setVisibility(View.GONE);
            rv_weibo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds every view, sets the starting visibility of each section and wires adapters and click
     * handlers; none of the data exists yet, so sections start hidden.
     */
    @Override
    protected void onCreateViewContent(View rootView) {

        tv_see = rootView.findViewById(R.id.tv_see);
        // INVISIBLE rather than GONE, so the space stays reserved until the response shows whether
        // a pdf exists.
        tv_see.setVisibility(View.INVISIBLE);

        back = rootView.findViewById(R.id.title_bar_back);
        image_play = rootView.findViewById(R.id.image_play);
        image_md = rootView.findViewById(R.id.image_md);
        iv_header_bg = rootView.findViewById(R.id.iv_header_bg);
        iv_header = rootView.findViewById(R.id.iv_header);
        image_collect = rootView.findViewById(R.id.image_collect);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_shengao = rootView.findViewById(R.id.tv_shengao);
        tv_tizhong = rootView.findViewById(R.id.tv_tizhong);
        //点击跳转百科
        ll_baidu = rootView.findViewById(R.id.ll_baidu);
        //点击跳转微博
        ll_weibo = rootView.findViewById(R.id.ll_weibo);
        //百科的文字
        tv_baidu = rootView.findViewById(R.id.tv_baidu);
        //微博的文字
        tv_weibo = rootView.findViewById(R.id.tv_weibo);
        chakanshouji = rootView.findViewById(R.id.chakanshouji);
        yijianfankui = rootView.findViewById(R.id.yijianfankui);


        ll_dangqi_meiyouquanxian = rootView.findViewById(R.id.ll_dangqi_meiyouquanxian);
        ll_zuopin_meiyouquanxian = rootView.findViewById(R.id.ll_zuopin_meiyouquanxian);
        //档期
        calendarView = (CalendarView) rootView.findViewById(R.id.calendarView);
        calendarlayout = (CalendarLayout) rootView.findViewById(R.id.calendarlayout);
        rl_rilitou = rootView.findViewById(R.id.rl_rilitou);
        // The schedule starts hidden with the no-access placeholder shown; excuteSuccessCallBack
        // switches this when level is "1".
        rl_rilitou.setVisibility(View.GONE);
        calendarlayout.setVisibility(View.GONE);
        ll_dangqi_meiyouquanxian.setVisibility(View.VISIBLE);
        tv_day = rootView.findViewById(R.id.tv_day);
        iv_left = rootView.findViewById(R.id.iv_left);
        iv_right = rootView.findViewById(R.id.iv_right);

        //最近参加的作品
        radioGroup = rootView.findViewById(R.id.radiogroup_full);
        radiobutton1 = rootView.findViewById(R.id.radiobutton1);
        radiobutton2 = rootView.findViewById(R.id.radiobutton2);
        rv_yibo = rootView.findViewById(R.id.rv_yibo);
        rv_weibo = rootView.findViewById(R.id.rv_weibo);
        // The first tab starts selected with the larger text size, matching what the radio
        // listener applies on a later switch back.
        showView(1);
        radiobutton1.setChecked(true);
        radiobutton1.setTextSize(18);
        radiobutton2.setTextSize(15);

        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);


        // Date text is year + "年" + month + "月" + day + "日", the same format the select listeners
        // use later.
        tv_day.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        image_collect.setOnClickListener(this);

        ll_baidu.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);

        chakanshouji.setOnClickListener(this);
        yijianfankui.setOnClickListener(this);

        image_play.setOnClickListener(this);
        // image_play and image_md start hidden, so their click cases can only run if something
        // shows them first.
        image_play.setVisibility(View.GONE);

        image_md.setOnClickListener(this);
        image_md.setVisibility(View.GONE);

        back.setOnClickListener(this);

        ll_zuopin_meiyouquanxian.setOnClickListener(this);
        ll_dangqi_meiyouquanxian.setOnClickListener(this);


        //把下面文字添加横线的处理
        tv_baidu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ///设置抗锯齿
        tv_baidu.getPaint().setAntiAlias(true);
        tv_weibo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ///设置抗锯齿
        tv_weibo.getPaint().setAntiAlias(true);


        //演员的相册，视频，作品
        rv_xiangce = rootView.findViewById(R.id.rv_xiangce);
        rv_shipin = rootView.findViewById(R.id.rv_shipin);
        rv_jinqizuopin = rootView.findViewById(R.id.rv_jinqizuopin);
        tv_day = rootView.findViewById(R.id.tv_day);
        tv_xiangce = rootView.findViewById(R.id.tv_xiangce);
        tv_shipin = rootView.findViewById(R.id.tv_shipin);
        tv_zuopin = rootView.findViewById(R.id.tv_zuopin);


        // Album, video and works sections start hidden; excuteSuccessCallBack shows album and
        // video only when their lists are non-empty.
        tv_xiangce.setVisibility(View.GONE);
        tv_shipin.setVisibility(View.GONE);
        tv_zuopin.setVisibility(View.GONE);
        rv_xiangce.setVisibility(View.GONE);
        rv_shipin.setVisibility(View.GONE);
        rv_jinqizuopin.setVisibility(View.GONE);
        //相册集合
        mElectLayoutManager = new LinearLayoutManager(this);
        //设置为线性布局
        mElectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 18 px on the left, right and bottom of each album item, via the inner
        // SpacesItemDecoration.
        rv_xiangce.addItemDecoration(new SpacesItemDecoration(18));
        rv_xiangce.setLayoutManager(mElectLayoutManager);
        mElectAdapter = new ActorElectListAdapater2(this);
        mElectAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int index, int position, int classPosithon, String key) {
                /*跳转到全屏的界面*/

                ArrayList<String> list = new ArrayList<>();
                // Rebuilds the picture URL list from albumlist on every tap, so it always matches
                // what the adapter was filled with; index is the tapped position.
                for (int i = 0; i < albumlist.size(); i++) {
                    list.add(albumlist.get(i).getPicurl());
                }
                PictureConfig config = new PictureConfig.Builder()
                        /*传入集合*/
                        .setListData(list)
                        /* 当前选择图片的位置*/
                        .setPosition(index)
                        /*图片本地存储路径的文件夹名称*/
                        .setDownloadPath("pictureviewer")
                        /* 是否显示查看当前第几条*/
                        .setIsShowNumber(true)
                        /*设置是否支持下载*/
                        .needDownload(true)
                        /* 占位图资源*/
                        .setPlacrHolder(R.mipmap.icon_alum_default_image)
                        .build();
                ImagePagerActivity.startActivity(ActorInfoActivity1.this, config);

            }
        });
        rv_xiangce.setAdapter(mElectAdapter);
        //视频
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //设置为竖直方向
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_shipin.setLayoutManager(gridLayoutManager);
        // Two columns with 20 px spacing; nested scrolling is off so the grid scrolls with the
        // page rather than on its own.
        rv_shipin.addItemDecoration(new SpacesItemDecoration(20));
        rv_shipin.setNestedScrollingEnabled(false);
        mAdapter = new PersonYingListAdapater2(this);
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {

            @Override
            public void clickItem(View view, int index, int position, int classPosithon, String key) {
                Map<String, String> data = new HashMap<>();
                // The adapter's key is used directly as the web page address.
                data.put("loadUrl", key);
                data.put("title", "");
                ActivityAnim.intentActivity(ActorInfoActivity1.this, WebviewActivity.class, data);
            }
        });
        rv_shipin.setAdapter(mAdapter);

        //最近参加的作品
        mElectLayoutManager3 = new LinearLayoutManager(this);
        //设置为线性布局
        mElectLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jinqizuopin.addItemDecoration(new SpacesItemDecoration(18));
        rv_jinqizuopin.setLayoutManager(mElectLayoutManager3);
        mElectAdapter3 = new ActorElectListAdapater3(this);
        mElectAdapter3.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int index, int position, int classPosithon, String key) {

                // Not logged in goes to LoginActivity whatever zuopintype is.
                if (!SharePreferenceUtil.getBoolean(ActorInfoActivity1.this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(ActorInfoActivity1.this, LoginActivity.class, null);
                } else{


                    // zuopintype is 1 only when the profile's level was "1"; otherwise the user
                    // gets a prompt that offers to dial a fixed number.
                    if(1==zuopintype){
                        Map<String, String> data = new HashMap<>();
                        data.put("movieID",key);
                        data.put("sid", actorID);
                        ActivityAnim.intentActivity(ActorInfoActivity1.this, MovieInfoStarActivity.class, data);
                    }else {

                        mAlertDialog3 = new AlertDialog.Builder(ActorInfoActivity1.this);
                        mAlertDialog3.setTitle("是否拨打电话");
                        mAlertDialog3.setMessage("对不起您的账号还没有开通权限\n" + "请联系：12345678900 同微信");
                        mAlertDialog3.setCancelable(true);
                        mAlertDialog3.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still has to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678900"));
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }

                }
            }
        });
        rv_jinqizuopin.setAdapter(mElectAdapter3);


        // Keeps the checked tab at text size 18 with the content colour and the other at 15 with
        // the title colour, and shows the matching list.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobutton1: {
                        showView(1);
                        radiobutton1.setChecked(true);
                        radiobutton1.setTextSize(18);
                        radiobutton1.setTextColor(getResources().getColor(R.color.home_tab_content));

                        radiobutton2.setTextSize(15);
                        radiobutton2.setTextColor(getResources().getColor(R.color.home_tab_title));
                    }
                    break;
                    case R.id.radiobutton2: {
                        showView(2);
                        radiobutton2.setChecked(true);
                        radiobutton2.setTextSize(18);
                        radiobutton2.setTextColor(getResources().getColor(R.color.home_tab_content));

                        radiobutton1.setTextSize(15);
                        radiobutton1.setTextColor(getResources().getColor(R.color.home_tab_title));

                    }
                    break;
                }
            }
        });

        // Vertical scrolling is turned off so the list scrolls with the outer page instead of
        // inside itself.
        rv_yibo.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter1 = new MovieList1Adapter(this);
        mAdapter1.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int index, int position, int classPosithon, String key) {
                Map<String, String> data = new HashMap<>();
                // key is the adapter's id for the entry; actorID and userName go along so the
                // detail page knows whose work it is.
                data.put("keyid", key);
                data.put("actorID", actorID);
                data.put("name", userName);
                ActivityAnim.intentActivity(ActorInfoActivity1.this, MovieInfoStarActivity1.class, data);
            }
        });
        rv_yibo.setAdapter(mAdapter1);


        // Same non-scrolling layout as rv_yibo, so switching tabs keeps the page's single scroll.
        rv_weibo.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter2 = new MovieList2Adapter(this);
        mAdapter2.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int index, int position, int classPosithon, String key) {


                Map<String, String> data = new HashMap<>();
                data.put("movieID", key);
                data.put("actorID", actorID);
                ActivityAnim.intentActivity(ActorInfoActivity1.this, MovieInfoStarActivity.class, data);

            }
        });
        rv_weibo.setAdapter(mAdapter2);


        // Built here with this activity as its view, so getParamentersList1 and
        // getParamentersList2 supply its parameters.
        mListPresenter = new MovieNewListFragmentPresenter1(this);

    }

    /**
     * 0 until the profile response; set to 1 only when level is "1", and read by the recent-works
     * click handler.
     */
    private int zuopintype = 0;

    @Override
    protected void getExras() {
        actorID = getIntent().getStringExtra("actorID");
        actortitle = getIntent().getStringExtra("actortitle");

        type = getIntent().getStringExtra("type");
    }

    private String type;

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void setListener() {
        mActorInfoActivityPresenter = new ActorInfoActivityPresenter(this);
        // url must be set before getInfo, because the presenter builds the request through
        // getParamenters, which reads url.
        url = "service/starInfo";
        mActorInfoActivityPresenter.getInfo(url);
        // Opens the other actor detail screen for the same actor; the link is only visible when
        // the response has a pdf.
        tv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> data = new HashMap<>();
                data.put("actorID", actorID);
                data.put("actortitle", actortitle);
                ActivityAnim.intentActivity(ActorInfoActivity1.this, ActorInfoActivity.class, data);
            }
        });
    }

    @Override
    public RequestParams getParamentersFeedback() {
        RequestParams mapParams = AppMethod.getMapParams(url);
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("keyid", actorID);
        mapParams.put("keytext", keytext);
        return mapParams;

    }

    @Override
    public void excuteSuccessCallBack(ActorInfoBean mBean) {
        userName = mBean.getData().getXingming();
        tv_name.setText(userName);
        zhuye = mBean.getData().getZhuye();
        tv_shengao.setText(mBean.getData().getShengao() + "CM");
        tv_tizhong.setText(mBean.getData().getTizhong() + "KG");

        startFav = mBean.getData().getIsfav();
        albumlist = mBean.getData().getAlbumlist();
        videolist = mBean.getData().getVideolist();
        weibourl = mBean.getData().getWeibourl();
        baikeurl = mBean.getData().getBaikeurl();
        zuopinlist = mBean.getData().getZuopinlist();
        dangqilist = mBean.getData().getDangqilist();
        photolist = mBean.getData().getPhotos();
        yibolist = mBean.getData().getYibo();


        // Both works lists go to their adapters without an emptiness check, unlike album and video
        // below.
        mAdapter1.onReference(yibolist);
        mAdapter2.onReference(zuopinlist);


        // The same avatar is loaded twice: as a plain bitmap for the background and as a circle
        // for the header.
        GlideUtils.getInstance().LoadContextBitmap(mContext, mBean.getData().getAvatar(), iv_header_bg, R.mipmap.icon_alum_default_image, GlideUtils.LOAD_BITMAP);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mBean.getData().getAvatar(), iv_header, R.mipmap.icon_alum_default_image);
        /*mdVideo*/
        mdVideo = mBean.getData().getMd_video();
        mdImg = mBean.getData().getMd_img();

        mLevel = mBean.getData().getLevel();
        // isEmpty is called directly, so the response must always include an album list, possibly
        // empty; the same holds for videolist below.
        if (!albumlist.isEmpty()) {
            mElectAdapter.onReference(albumlist);

            tv_xiangce.setVisibility(View.VISIBLE);
            rv_xiangce.setVisibility(View.VISIBLE);
        } else {
            tv_xiangce.setVisibility(View.GONE);
            rv_xiangce.setVisibility(View.GONE);
        }

        if (!videolist.isEmpty()) {
            mAdapter.onReference(videolist);
            tv_shipin.setVisibility(View.VISIBLE);
            rv_shipin.setVisibility(View.VISIBLE);
        } else {
            tv_shipin.setVisibility(View.GONE);
            rv_shipin.setVisibility(View.GONE);
        }


        // Level "1" shows the calendar and sets zuopintype to 1; any other value, null or "" hides
        // it, shows the placeholder and sets zuopintype to 0.
        if (!TextUtils.isEmpty(mLevel)) {
            if (mLevel.equals("1")) {
                zuopintype = 1;
                calendarlayout.setVisibility(View.VISIBLE);
                ll_dangqi_meiyouquanxian.setVisibility(View.GONE);
                rl_rilitou.setVisibility(View.VISIBLE);

            } else {
                zuopintype = 0;
                calendarlayout.setVisibility(View.GONE);
                ll_dangqi_meiyouquanxian.setVisibility(View.VISIBLE);
                rl_rilitou.setVisibility(View.GONE);
            }
        } else {
            zuopintype = 0;
            calendarlayout.setVisibility(View.GONE);
            ll_dangqi_meiyouquanxian.setVisibility(View.VISIBLE);
            rl_rilitou.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(baikeurl)) {
            ll_baidu.setVisibility(View.VISIBLE);
        } else {
            ll_baidu.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(weibourl)) {
            ll_weibo.setVisibility(View.VISIBLE);
        } else {
            ll_weibo.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mBean.getData().getPdf())) {
            tv_see.setVisibility(View.INVISIBLE);
        } else {
            tv_see.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" counts as favourited; "0", "" or null all show the empty icon.
        if (!TextUtils.isEmpty(startFav) && TextUtils.equals("1", startFav)) {
            image_collect.setImageResource(R.mipmap.icon_actor_shoucang);
        } else {
            image_collect.setImageResource(R.mipmap.icon_actor_shoucang_un);
        }


        // Selecting a day only updates the date text; no data is fetched for it.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tv_day.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            }
        });


        // Long-press on the main calendar checks for an unmarked day but takes no action.
        calendarView.setOnCalendarLongClickListener(new CalendarView.OnCalendarLongClickListener() {
            @Override
            public void onCalendarLongClickOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarLongClick(Calendar calendar) {
                if (calendar != null && calendar.getScheme() == null) {
                }
            }
        });

        // Dates from the server must be "yyyy-MM-dd"; parse throws ParseException for other forms,
        // which is caught per range so one bad range skips only itself.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (!(dangqilist == null || dangqilist.isEmpty())) {
            for (int i = 0; i < dangqilist.size(); i++) {
                final String stime = dangqilist.get(i).getStime();
                final String etime = dangqilist.get(i).getEtime();
                // These parses run before the try, so a start time without three numeric parts
                // separated by "-" throws out of this method instead of being caught; month and
                // year are then overwritten inside the loop.
                String[] split = stime.split("-");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);

                try {
                    //开始时间转为时间戳
                    long startMillis = dateFormat.parse(stime).getTime();
                    //结束时间与开始时间作减法--->算出来时间差--->转化为天数（时间控件中的Day）
                    int dayNumber = (int) ((dateFormat.parse(etime).getTime() - startMillis) / (1000 * 60 * 60 * 24));

                    // Each range is marked day by day, with both ends included. For a start day of
                    // 10 and an end day of 12, dayNumber is 2, so j runs 0, 1 and 2 and marks days
                    // 10, 11 and 12. Each day is the start date plus j days, so a range past a
                    // month's end goes on into the next month.
                    for (int j = 0; j <= dayNumber; j++) {
                        // A fresh java.util.Calendar per day, reset to the start and moved by j,
                        // so days never accumulate from one pass to the next.
                        java.util.Calendar date = java.util.Calendar.getInstance();
                        date.setTime(dateFormat.parse(stime));
                        date.add(java.util.Calendar.DAY_OF_MONTH, j);
                        year = date.get(java.util.Calendar.YEAR);
                        // java.util.Calendar months run 0 to 11, while the calendar view expects 1
                        // to 12, hence the + 1.
                        month = date.get(java.util.Calendar.MONTH) + 1;
                        Calendar calendar = new Calendar();
                        calendar.setYear(year);
                        calendar.setMonth(month);
                        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
                        calendar.setScheme("档期");
                        // Each day is registered twice: once with the "档期" text scheme, and once
                        // through a one-entry map whose value comes from getSchemeCalendar with
                        // colour 0xFF40DB25 and text "档", keyed by that calendar's toString.
                        calendarView.addSchemeDate(calendar);
                        Map<String, Calendar> schemeMap = new HashMap<>();
                        schemeMap.put(getSchemeCalendar(year, month, calendar.getDay(), 0xFF40DB25, "档").toString(), getSchemeCalendar(year, month, calendar.getDay(), 0xFF40DB25, "档"));
                        calendarView.addSchemeDate(schemeMap);

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }


    }


    /**
     * 显示popupWindow
     */
    private void showPopupWindow() {
        // Hides line_action and line_message, inflates activity_actor_popup with its own calendar
        // and date text, and wires them; nothing in this method creates or shows popupWindow
        // itself.
        line_action.setVisibility(View.GONE);
        line_message.setVisibility(View.GONE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_actor_popup, null);
        CalendarView calendarView = contentView.findViewById(R.id.calendarView);

        TextView tv_day = contentView.findViewById(R.id.tv_day);
        tv_day.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        mImage1 = contentView.findViewById(R.id.image1);
        mText1 = contentView.findViewById(R.id.text1);
        mText2 = contentView.findViewById(R.id.text2);
        mImage2 = contentView.findViewById(R.id.image2);
        // Same level rule as the main screen: "1" hides the overlay images and texts via
        // clearMohu, and any other value or empty shows them via setMohu.
        if (!TextUtils.isEmpty(mLevel)) {
            if (mLevel.equals("1")) {
                clearMohu();
            } else {
                setMohu();
            }
        } else {
            setMohu();
        }

        // Both overlay texts lead to call(), which checks login before dialing.
        mText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call();
            }
        });

        mText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call();
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tv_day.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            }
        });


        calendarView.setOnCalendarLongClickListener(new CalendarView.OnCalendarLongClickListener() {
            @Override
            public void onCalendarLongClickOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarLongClick(Calendar calendar) {
                // getScheme is called without a null check; when it contains "档期" the dialog lists
                // every range in dangqilist, not just the one that was pressed.
                if (calendar.getScheme().contains("档期")) {
                    String str = "";
                    for (int i = 0; i < dangqilist.size(); i++) {
                        // Each range adds "start日至end日：", its intro and a blank line, so two
                        // ranges give two blocks one after another.
                        str += dangqilist.get(i).getStime() + "日至" + dangqilist.get(i).getEtime() + "日" + "：\n" + dangqilist.get(i).getIntro() + "\n\n";
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(ActorInfoActivity1.this);
                    builder.setTitle("档期");
                    builder.setMessage(str);
                    builder.setCancelable(true);
                    builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }

            }
        });


        // Same parsing and day count as in excuteSuccessCallBack; here the per-day loop does
        // nothing, so the popup calendar gets no marks from this code.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (!(dangqilist == null || dangqilist.isEmpty())) {
            for (int i = 0; i < dangqilist.size(); i++) {
                final String stime = dangqilist.get(i).getStime();
                final String etime = dangqilist.get(i).getEtime();
                String[] split = stime.split("-");
                Integer.valueOf(Integer.parseInt(split[0]));
                Integer.valueOf(Integer.parseInt(split[1]));
                Integer.valueOf(Integer.parseInt(split[2]));

                try {
                    //开始时间转为时间戳
                    long startMillis = dateFormat.parse(stime).getTime();
                    //结束时间与开始时间作减法--->算出来时间差--->转化为天数（时间控件中的Day）
                    int dayNumber = (int) ((dateFormat.parse(etime).getTime() - startMillis) / (1000 * 60 * 60 * 24));

                    for (int j = 0; j <= dayNumber; j++) {
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }


        ImageView image_close = contentView.findViewById(R.id.image_close);

        // Dismisses only when popupWindow exists and is showing, and only then restores the two
        // rows hidden at the start of showPopupWindow.
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != popupWindow) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        //恢复显示被隐藏的布局
                        line_action.setVisibility(View.VISIBLE);
                        line_message.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }

    /**
     * Builds a marked day for the calendar view; the colour applies to this day alone, overriding
     * the view's default scheme colour.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * Gives every item left, right and bottom space; top is set to 0 for items after the first,
     * while the first keeps whatever top the RecyclerView passed in.
     */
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

            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0;
            }
        }

    }

    @Override
    public void excuteSuccessFavCallBack(CallBackVo mCallBackVo) {

        if (TextUtils.equals("1", startFav)) {
            image_collect.setImageResource(R.mipmap.icon_actor_shoucang_un);
            startFav = "0";
        } else {
            image_collect.setImageResource(R.mipmap.icon_actor_shoucang);
            startFav = "1";
        }
    }

    @Override
    public void excuteSuccessFeedbackCallBack(CallBackVo mCallBackVo) {
        // Reports success as soon as the feedback request returns; the dialog was already closed
        // when the request was sent.
        MDialog.getInstance(this).showToast("提交成功");

    }

    @Override
    public RequestParams getParamentersStarBy() {
        RequestParams mapParams = AppMethod.getMapParams("service/starBuy");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("keyid", actorID);
        return mapParams;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams mapParams = AppMethod.getMapParams(url);
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("keyid", actorID);
        mapParams.put("pid", actorID);
        return mapParams;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo mCallBackVo) {
        MDialog.getInstance(this).showToast(mCallBackVo.getMessage());

    }


    @Override
    public void closeProgress() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_md:
                Map<String, String> data3 = new HashMap<>();
                data3.put("loadUrl", mdVideo);
                data3.put("title", "");
                ActivityAnim.intentActivity(ActorInfoActivity1.this, WebviewDefulitActivity.class, data3);
                break;
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.yijianfankui:

                // An empty entry leaves the dialog open and sends nothing; otherwise keytext and
                // url are set before the request because getParamentersFeedback reads both.
                new CustomSingoButtonFeedbackDialog(this).setButtonListener(new CustomSingoButtonFeedbackDialog.OnButtonListener() {
                    @Override
                    public void onLeftButtonClick(CustomSingoButtonFeedbackDialog dialog, String edit) {
                        if (!TextUtils.isEmpty(edit)) {
                            dialog.cancel();
                            keytext = edit;
                            url = "service/starFeedback";
                            mActorInfoActivityPresenter.getActorFeedback(url);
                        }

                    }
                });


                break;

            case R.id.image_collect:

                // Favouriting needs a logged-in user; the result arrives in
                // excuteSuccessFavCallBack, which flips the icon.
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(ActorInfoActivity1.this, LoginActivity.class, null);
                } else {
                    url = "service/starFav";
                    mActorInfoActivityPresenter.getActorFav(url);
                }
                break;

            case R.id.iv_left:
                // The arrows page the calendar back and forward by one month; the date text
                // changes only when a day is selected.
                calendarView.scrollToPre();
                break;

            case R.id.iv_right:
                calendarView.scrollToNext();
                break;
            case R.id.ll_baidu:
                // Passes the stored link as loadUrl; the row is only visible when that link is
                // non-empty.
                Map<String, String> data1 = new HashMap<>();
                data1.put("loadUrl", baikeurl);
                data1.put("title", "");
                ActivityAnim.intentActivity(ActorInfoActivity1.this, WebviewDefulitActivity.class, data1);
                break;
            case R.id.ll_weibo:
                Map<String, String> data2 = new HashMap<>();
                data2.put("loadUrl", weibourl);
                data2.put("title", "");
                ActivityAnim.intentActivity(ActorInfoActivity1.this, WebviewDefulitActivity.class, data2);
                break;
            case R.id.image_play:
                // videolist is sent as a parcelable list along with the actor's name.
                Intent intent = new Intent(ActorInfoActivity1.this, VideoListActivity.class);
                intent.putExtra("videoname", userName);
                intent.putParcelableArrayListExtra("videoList", videolist);
                ActivityAnim.intentActivity(ActorInfoActivity1.this, intent);
                break;
            case R.id.chakanshouji:
                // Three checks in order: the user confirms, must be logged in, and must have saved
                // status "1"; only then is the contact request sent, with the result handled in
                // excuteSuccessStarPhoneCallBack.
                mAlertDialog = new AlertDialog.Builder(ActorInfoActivity1.this);
                mAlertDialog.setTitle("是否继续");
                mAlertDialog.setMessage("此演员联系方式为电话\n\n1.认证用户才可查看\n2.并扣除您的积分(同个艺人仅扣除一次)");
                mAlertDialog.setCancelable(true);
                mAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (!SharePreferenceUtil.getBoolean(ActorInfoActivity1.this, "isLoginUser", false)) {
                            ActivityAnim.intentActivity(ActorInfoActivity1.this, LoginActivity.class, null);
                        } else {


                            if (TextUtils.equals("1", SharePreferenceUtil.getString(ActorInfoActivity1.this, "status", ""))) {
                                mActorInfoActivityPresenter.getStarPhone("service/starContact");
                            } else {

                                mAlertDialog1 = new AlertDialog.Builder(ActorInfoActivity1.this);
                                mAlertDialog1.setTitle("提示");
                                // Users whose saved status is not "1" get this notice instead of a
                                // request.
                                mAlertDialog1.setMessage("对不起无法查看联系方式\n\n您没有通过认证！\n\n免费获取积分\n关注微信公众号：示例公众号");
                                mAlertDialog1.setCancelable(true);
                                mAlertDialog1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();


                            }
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void excuteSuccessStarPhoneCallBack(StarPhoneBean mBean) {
        mAlertDialog2 = new AlertDialog.Builder(ActorInfoActivity1.this);
        mAlertDialog2.setTitle("是否拨打电话");
        if (!(mBean.getData().getContact().isEmpty())) {
            String username = mBean.getData().getContact().get(0).getUsername();
            final String phone = mBean.getData().getContact().get(0).getMobile();
            mAlertDialog2.setMessage(username + "\n" + phone);
            mAlertDialog2.setCancelable(true);
            mAlertDialog2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Dials the number from the response; ACTION_DIAL fills the dialer without
                    // placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }


    }

    @Override
    public void excuteSuccessStarByCallBack(StarByBean mBean) {
    }

    /**
     * Row hidden while the popup is open and shown again by the popup's close button.
     */
    private RelativeLayout line_message;

    /**
     * Shows the popup's overlay images and texts, used when level is not "1".
     */
    private void setMohu() {
        mImage1.setVisibility(View.VISIBLE);
        mImage2.setVisibility(View.VISIBLE);
        mText1.setVisibility(View.VISIBLE);
        mText2.setVisibility(View.VISIBLE);

    }

    /**
     * 清除
     */
    private void clearMohu() {
        mImage1.setVisibility(View.GONE);
        mImage2.setVisibility(View.GONE);
        mText1.setVisibility(View.GONE);
        mText2.setVisibility(View.GONE);
    }

    /**
     * Sends logged-out users to LoginActivity; logged-in users get the dialer filled with a fixed
     * number.
     */
    private void call() {
        if (!SharePreferenceUtil.getBoolean(ActorInfoActivity1.this, "isLoginUser", false)) {
            ActivityAnim.intentActivity(ActorInfoActivity1.this, LoginActivity.class, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678901"));
            startActivity(intent);
        }
    }


    /**
     * 改变屏幕透明度
     *
     * @param alpha getWindow().getAttributes().alpha float型 透明度 1.0f 正常 ，0.0f透明
     */
    private void showAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);

    }

    @Override
    public RequestParams getParamentersStarPhone() {
        RequestParams mapParams = AppMethod.getMapParams("service/starContact");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("keyid", actorID);
        return mapParams;
    }

    /**
     * The view must already be measured, since the overlay takes its width and height and a zero
     * size makes createBitmap throw.
     */
    public void blur(Bitmap bkg, View view) {
        float radius = 25;
        Bitmap overlay = Bitmap.createBitmap((view.getMeasuredWidth()), (view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);

        // Moving the canvas by the view's left and top draws the part of bkg behind the view at
        // the overlay's origin.
        canvas.translate(-view.getLeft(), -view.getTop());
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        RenderScript rs = RenderScript.create(this);
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);
        Allocation out = Allocation.createTyped(rs, overlayAlloc.getType());
        // 25 is the largest radius ScriptIntrinsicBlur accepts; the blurred pixels are copied back
        // into overlay and used as the view's background.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(radius);
        blur.setInput(overlayAlloc);
        blur.forEach(out);
        out.copyTo(overlay);
        view.setBackground(new BitmapDrawable(getResources(), overlay));
        // The RenderScript context is released after every call, so each blur creates its own.
        rs.destroy();


    }

    public Bitmap getImageViewBitmap(ImageView view) {
        view.setDrawingCacheEnabled(true);
        Bitmap drawingCache = view.getDrawingCache();
        // The copy is taken while the cache is on, because turning the cache off releases the
        // cached bitmap; the copy is mutable and stays valid afterwards.
        Bitmap bitmap = drawingCache.copy(drawingCache.getConfig(), true);

        view.setDrawingCacheEnabled(false);
        return bitmap;
    }


    @Override
    public RequestParams getParamentersList1() {
        RequestParams mapParams = AppMethod.getMapParams("service/zjAll");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("version", "1");
        mapParams.put("os", "android");
        mapParams.put("page", "0");
        return mapParams;
    }

    @Override
    public RequestParams getParamentersList2() {
        RequestParams mapParams = AppMethod.getMapParams("service/zjPao");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("version", "1");
        mapParams.put("os", "android");
        mapParams.put("page", "0");
        return mapParams;
    }

    @Override
    public void excuteSuccessCallBack1(MovieBean.DataBean.ListBean mListBackVo, MovieNewBean mList) {
    }

    @Override
    public void excuteSuccessCallBack2(MovieBean.DataBean.ListBean mListBackVo, MovieNewBean mList) {
    }


}
