/*
 * Shows the cast list and crew list of one production identified by keyid, with a blurred header,
 * a row of details, a search box that highlights matching entries, and an image pager. getExras
 * reads keyid, actorID and name from the intent, and titleBarSet creates the two presenters that
 * later calls depend on. fromNetGetData sets type and url so that getParamenters builds the staff
 * request, and excuteSuccessCallBack fills the header and replaces mList1 and mList2. chooseType
 * is shared by the tabs, the search box and the scroll-to-top button, and it decides whether
 * search or search1 runs. Scrolling either list collapses the header into a compact bar, and
 * reaching the top again restores it.
 */
package com.movie.mling.movieapp.mould;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ViewpagerAdapter;
import com.movie.mling.movieapp.adapter.YanyuanHeaderList1Adapater;
import com.movie.mling.movieapp.adapter.YanyuanHeaderList2Adapater;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.MovieInfoActivityView1;
import com.movie.mling.movieapp.iactivityview.MovieStarActivityView1;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieInfoBean;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;
import com.movie.mling.movieapp.presenter.MovieInfoActivityPresenter1;
import com.movie.mling.movieapp.presenter.MovieStarActivityPresenter1;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener2;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.ClearEditText;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import lib.util.open.rollviewpage.OnItemClickListener;
import lib.util.open.rollviewpage.RollPagerView;
import lib.util.open.rollviewpage.hintview.ColorPointHintView;

public class MovieInfoStarActivity1 extends BaseCompatActivity implements View.OnClickListener,
        MovieInfoActivityView1, MovieStarActivityView1 {
    private LinearLayout tv_recommend;//更多推荐
    private List<MovieInfoBean.DataBean.PhotoBean> photoList;
    private RollPagerView normal_view_pager;
    private TextView tv_view_type;
    private TextView tv_movie_name;
    private LinearLayout line_content, line_person;
    private TextView title_bar_back;
    private TextView tv_beizhu_content;//备注
    private ImageView iv_jiezhiriqi;
    private ImageView iv_backgroud;
    private ImageView iv_backgroud_hei;
    private ImageView image_movie_view;
    private int movieDig;
    private int movieFav;
    private int moviePao;
    private String intentTitle;
    private String intentTitlePic;
    private String intentLat;
    private String intentLng;
    private String intentLid;
    private String intentCity;
    private String intentMtitle;
    private String intentLname;
    private String intentMid;
    private String intentleixing;
    private String keytext;
    private TextView tv_view_type_new;
    private ImageView iv_sheng;
    private ClearEditText title_bar1_edt;
    private RelativeLayout title_bar_back1;
    private MovieInfoActivityPresenter1 mMovieInfoActivityPresenter;
    private MovieStarActivityPresenter1 mMovieStarActivityPresenter;
    /**
     * Request path handed to AppMethod.getMapParams while type is 1. fromNetGetData and the
     * onClick cases overwrite it just before each presenter call, because getParamenters reads
     * whatever value it holds at that moment.
     */
    private String url;//链接地址
    private String url2;//链接地址
    private ViewpagerAdapter mPagerAdapter;
    /**
     * Production id taken from the intent, sent with every type 1 request and passed on to the
     * remark screen.
     */
    private String keyid;
    /**
     * Intent extra. Any cast or crew item whose getId equals it gets setSee(true) when data
     * arrives and again when a search skips over it. A null value matches no item, because
     * getId().equals(null) is false.
     */
    private String actorID;
    /**
     * Image URLs shared by the rolling pager adapter and the full-screen picture viewer, so a
     * pager index also indexes this list.
     */
    private ArrayList<String> items = new ArrayList<>();
    private int type = 1;//1：请求时带上keyid；其他：请求url2
    //标记是什么列表
    private int chooseType = 1;//1:演职员表；2制作班底
    private RecyclerView rv_yanyuan;//演职员表
    private RecyclerView rv_zhiyuan;//制作班底
    private LinearLayoutManager mLayoutManager1;
    private LinearLayoutManager mLayoutManager2;
    private YanyuanHeaderList1Adapater mAdapter1;
    private YanyuanHeaderList2Adapater mAdapter2;
    /**
     * Groups of cast items, replaced by the server's starlist on each successful load. search
     * changes the choose and see flags on these items in place and then notifies the adapters.
     */
    private List<StaffInfoBean.DataBean.InfoBean.StarlistBean> mList1 = new ArrayList<>();
    private List<StaffInfoBean.DataBean.InfoBean.JoblistBean> mList2 = new ArrayList<>();
    private RadioGroup radioGroup;
    private RadioButton radiobutton1;
    private RadioButton radiobutton2;
    private boolean mShouldScroll;
    private int mToPosition;
    private LinearLayout ll_zhiyuan;//制作班底
    private LinearLayout ll_yanyuan;//演员表
    /**
     * Holds the most recent search-result toast, built fresh on each search.
     */
    private Toast toast;
    private RelativeLayout rl_header;
    /**
     * Actor name from the intent. When it is non-empty as the views are built, it triggers a
     * delayed initSearch. onDestroy resets it to an empty string.
     */
    private String name="";

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
        // Dark status bar text and dark navigation icons suit the light header. The title bar
        // margin keeps content below the status bar.
        ImmersionBar.with(this).titleBarMarginTop(titleBar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        // Both presenters take this activity as their view. They must exist before fromNetGetData
        // calls getMovieInfo.
        mMovieInfoActivityPresenter = new MovieInfoActivityPresenter1(this);
        mMovieStarActivityPresenter = new MovieStarActivityPresenter1(this);
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_movie_info_star1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        name="";
    }

    /**
     * Binds the views and starts in the expanded state: rl_header is shown, while the compact back
     * button and the scroll-to-top arrow are hidden until slidingUp shows them.
     */
    @Override
    protected void onCreateViewContent(View view) {
        rl_header = (RelativeLayout) view.findViewById(R.id.rl_header);
        iv_sheng = (ImageView) view.findViewById(R.id.iv_sheng);
        title_bar_back1 = (RelativeLayout) view.findViewById(R.id.title_bar_back1);
        title_bar_back1.setVisibility(View.GONE);
        iv_sheng.setVisibility(View.GONE);
        title_bar_back1.setOnClickListener(this);
        iv_sheng.setOnClickListener(this);
        rl_header.setVisibility(View.VISIBLE);
        normal_view_pager = (RollPagerView) view.findViewById(R.id.normal_view_pager);
        tv_view_type = (TextView) view.findViewById(R.id.tv_view_type);
        tv_movie_name = (TextView) view.findViewById(R.id.tv_movie_name);
        line_content = (LinearLayout) view.findViewById(R.id.line_content);
        title_bar_back = (TextView) view.findViewById(R.id.title_bar_back);
        tv_beizhu_content = (TextView) view.findViewById(R.id.tv_beizhu_content);
        line_person = (LinearLayout) view.findViewById(R.id.line_person);
        tv_recommend = (LinearLayout) view.findViewById(R.id.tv_recommend);
        iv_jiezhiriqi = (ImageView) view.findViewById(R.id.iv_jiezhiriqi);
        image_movie_view = (ImageView) view.findViewById(R.id.image_movie_view);
        image_movie_view.setOnClickListener(this);
        iv_backgroud = (ImageView) view.findViewById(R.id.iv_backgroud);
        iv_backgroud_hei = (ImageView) view.findViewById(R.id.iv_backgroud_hei);
        rv_yanyuan = (RecyclerView) view.findViewById(R.id.rv_yanyuan);
        rv_zhiyuan = (RecyclerView) view.findViewById(R.id.rv_zhiyuan);
        radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup_full);
        radiobutton1 = (RadioButton) view.findViewById(R.id.radiobutton1);
        radiobutton2 = (RadioButton) view.findViewById(R.id.radiobutton2);
        ll_zhiyuan = (LinearLayout) view.findViewById(R.id.ll_zhiyuan);
        ll_yanyuan = (LinearLayout) view.findViewById(R.id.ll_yanyuan);
        // showView takes 1 for crew and any other value for cast, the reverse of chooseType's
        // numbering. So passing 2 here selects the cast list.
        showView(2);//默认是显示演员表
        chooseType = 1;//默认是演员表
        radiobutton2 = (RadioButton) view.findViewById(R.id.radiobutton2);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radiobutton1 opens the cast list and radiobutton2 the crew list. Switching tabs
                // only changes visibility and chooseType, so the choose flags left by an earlier
                // search stay in place.
                switch (checkedId) {
                    case R.id.radiobutton1:
                        showView(2);
                        break;
                    case R.id.radiobutton2:
                        showView(1);
                        break;
                }
            }
        });
        tv_view_type_new = (TextView) view.findViewById(R.id.tv_view_type_new);//类型
        title_bar1_edt = (ClearEditText) view.findViewById(R.id.title_bar1_edt);//搜索框
        title_bar1_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    InputMethodManager imm = (InputMethodManager) title_bar1_edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//在软键盘的”搜索“按键点击后，隐藏键盘，做到即点即搜的效果

                    // onTextChanged has already run the matching search for this text, so the
                    // choose flags counted here reflect the current query.
                    int count = 0;
                    //1：演职员表；2制作班底
                    if (chooseType == 1) {
                        // Counts chosen items across all cast groups. For example, two groups with
                        // one and two chosen items show "共搜索到:3个结果". The toast also appears when
                        // the count is 0, unlike in initSearch.
                        for (int i = 0; i < mList1.size(); i++) {
                            for (int j = 0; j < mList1.get(i).getItem().size(); j++) {
                                if (mList1.get(i).getItem().get(j).isChoose()) {
                                    count++;
                                }
                            }
                        }
                        toast = Toast.makeText(getApplicationContext(), "共搜索到:" + count + "个结果", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        for (int i = 0; i < mList2.size(); i++) {
                            for (int j = 0; j < mList2.get(i).getItem().size(); j++) {
                                // In the crew list, an item counts if it is chosen or if its
                                // group's fname contains the typed text. So a group with a
                                // matching name adds all of its items to the count, even items
                                // that are not chosen. Empty text matches no group name.
                                if ((mList2.get(i).getItem().get(j).isChoose())
                                        || (view.getText().length() > 0 && mList2.get(i).getFname().contains(view.getText().toString()))) {
                                    count++;
                                }
                            }
                        }
                        toast = Toast.makeText(getApplicationContext(), "共搜索到:" + count + "个结果", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }


                    // Runs the search once more for the submitted text, on whichever list
                    // chooseType currently names.
                    if (chooseType == 1) {
                        search(view.getText().toString());
                    } else {
                        search1(view.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // Live search: every edit re-runs the active list's search. Clearing the box passes an
        // empty string, which resets all highlights in both lists.
        title_bar1_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (chooseType == 1) {
                    search(charSequence.toString());
                } else {
                    search1(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        title_bar1_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title_bar1_edt.setCursorVisible(true);

            }
        });
        // Vertical layout for the cast groups. Search scrolls this manager to the group index of
        // the first hit.
        mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_yanyuan.setLayoutManager(mLayoutManager1);
        mAdapter1 = new YanyuanHeaderList1Adapater(this);
        // Routes a cast click. The current user's own entry does nothing. A non-zero uid opens
        // that user's profile. Otherwise a non-empty star_id other than "0" opens the actor page
        // with id as the title and type "1".
        mAdapter1.setOnItemOnclickListener(new ConstmOnItemOnclickListener2() {
            @Override
            public void clickItem(View v, int position, String id, String star_id, String uid) {
                //就是自己
                if (TextUtils.equals(SharePreferenceUtil.getString(MovieInfoStarActivity1.this, "user_id", ""), uid)) {
                    return;
                } else {
                    // uid must be numeric text here, since Integer.parseInt throws
                    // NumberFormatException on anything else.
                    if (!TextUtils.isEmpty(uid) && Integer.parseInt(uid) != 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_uid", uid);
                        ActivityAnim.intentActivity(MovieInfoStarActivity1.this, UserInfoActivity.class, map);
                        return;
                    } else {
                        //不是用户，是演员
                        if (!TextUtils.isEmpty(star_id) && !"0".equals(star_id)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("actorID", star_id);
                            map.put("actortitle", id);
                            map.put("type", "1");
                            ActivityAnim.intentActivity(MovieInfoStarActivity1.this, ActorInfoActivity1.class, map);
                        }
                    }
                }

            }
        });
        rv_yanyuan.setAdapter(mAdapter1);
        mLayoutManager2 = new LinearLayoutManager(this);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_zhiyuan.setLayoutManager(mLayoutManager2);
        mAdapter2 = new YanyuanHeaderList2Adapater(this);
        // Crew clicks only lead to user profiles. An entry without a non-zero uid does nothing, as
        // there is no actor fallback.
        mAdapter2.setOnItemOnclickListener(new ConstmOnItemOnclickListener2() {
            @Override
            public void clickItem(View v, int position, String id, String star_id, String uid) {
                //就是自己
                if (TextUtils.equals(SharePreferenceUtil.getString(MovieInfoStarActivity1.this, "user_id", ""), uid)) {
                    return;
                } else {
                    if (!TextUtils.isEmpty(uid) && Integer.parseInt(uid) != 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_uid", uid);
                        ActivityAnim.intentActivity(MovieInfoStarActivity1.this, UserInfoActivity.class, map);
                        return;
                    }
                }

            }
        });
        rv_zhiyuan.setAdapter(mAdapter2);
        // Any scroll that moves content upward (dy > 0) collapses the header. slidingUp only sets
        // visibility, so repeated calls do no harm.
        rv_yanyuan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    slidingUp();//向上
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the two checks together mean the list rests at its very
                // top while still having content below it. Only then is the header restored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (rv_yanyuan.canScrollVertically(1)) {//可以向下滑动
                        if (!rv_yanyuan.canScrollVertically(-1)) {//不可以向上滑动
                            slidignDown();//回到顶部，显示头部
                        }
                    }
                }
            }
        });

        // Same collapse and restore rules as the cast list, applied to the crew list.
        rv_zhiyuan.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//                    首先判断滑动的方向
                if (dy > 0) {
                    //向上滑动
                    slidingUp();//向上
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (rv_zhiyuan.canScrollVertically(1)) {//可以向下滑动
                        if (!rv_zhiyuan.canScrollVertically(-1)) {//不可以向上滑动
                            slidignDown();//回到顶部，显示头部
                        }
                    }
                }
            }
        });
        // The 1500 ms delay gives the staff request time to fill mList1. If the data is still
        // missing, search returns at once on the empty list and initSearch shows no toast.
        if (!TextUtils.isEmpty(name)){
            //延迟执行
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    initSearch();
                }}, 1500);

        }

    }

    /**
     * Searches only the cast list, and only when it is the active tab. The toast is shown only
     * when at least one item matched.
     */
    private void initSearch() {
        if (chooseType==1){
            search(name);
            int count=0;
            for (int i = 0; i < mList1.size(); i++) {
                for (int j = 0; j <mList1.get(i).getItem().size(); j++) {
                    if (mList1.get(i).getItem().get(j).isChoose()){
                        count++;
                    }
                }
            }
            toast = Toast.makeText(getApplicationContext(), "共搜索到:" + count + "个结果", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (count>0){
                toast.show();
            }
        }
    }

    /**
     * Compact state: hides the header and shows the back button and the scroll-to-top arrow.
     */
    private void slidingUp() {
        rl_header.setVisibility(View.GONE);
        title_bar_back1.setVisibility(View.VISIBLE);
        iv_sheng.setVisibility(View.VISIBLE);
    }

    /**
     * Expanded state, the reverse of slidingUp. The iv_sheng click applies the same three
     * visibilities.
     */
    private void slidignDown() {
        rl_header.setVisibility(View.VISIBLE);
        title_bar_back1.setVisibility(View.GONE);
        iv_sheng.setVisibility(View.GONE);
    }

    /**
     * Count the hits within one search pass. The pass that raises a counter to 1 scrolls to that
     * group, so only the first hit moves the list.
     */
    private int isFirst = 0;
    private int isFirst2 = 0;

    /*
     *
     * 搜索演员表
     * */
    private void search(String s) {
        isFirst = 0;
        // With no cast data the method returns before the crew reset at the end, so empty text
        // then leaves the crew flags as they are.
        if (mList1.isEmpty()) {
            return;
        }
        for (int i = 0; i < mList1.size(); i++) {
            for (int j = 0; j < mList1.get(i).getItem().size(); j++) {
                // s must not be null, since isEmpty is called on it. Both adapters are notified
                // after each changed item rather than once per pass.
                if (s.isEmpty()) {//如果搜索框为空的话，显示默认头，把选中的给设置为false
                    mList1.get(i).getItem().get(j).setChoose(false);
                    mAdapter1.notifyDataSetChanged();
                    mAdapter1.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();

                } else if (mList1.get(i).getItem().get(j).getRolename().contains(s) || mList1.get(i).getItem().get(j).getUname().contains(s)) {
                    LogUtil.e("madao2222--", mList1.get(i).getItem().get(j).getRolename() + "-----" + mList1.get(i).getItem().get(j).getUname());
                    isFirst++;
                    mList1.get(i).getItem().get(j).setChoose(true);
                    mAdapter1.notifyDataSetChanged();
                    mAdapter1.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                    //滚动到第一个搜索结果
                    if (isFirst == 1) {
                        mLayoutManager1.scrollToPosition(i);
                    }
                } else {
                    // A non-matching item whose id equals actorID is marked as seen and loses
                    // the choose flag an earlier search set. Every other non-matching item is
                    // cleared.
                    if (mList1.get(i).getItem().get(j).getId().equals(actorID)) {
                        mList1.get(i).getItem().get(j).setSee(true);
                        mList1.get(i).getItem().get(j).setChoose(false);
                    } else {

                        mList1.get(i).getItem().get(j).setChoose(false);
                        mAdapter1.notifyDataSetChanged();
                        mAdapter1.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                    }

                }

            }

        }
        // Empty text also clears every crew flag, so clearing the box resets both lists whichever
        // tab is open. The crew item adapter can be null here, hence the check.
        if (TextUtils.isEmpty(s)) {
            for (int i = 0; i < mList2.size(); i++) {
                for (int j = 0; j < mList2.get(i).getItem().size(); j++) {
                    mList2.get(i).getItem().get(j).setChoose(false);
                    mAdapter2.notifyDataSetChanged();
                    if (mAdapter2.getYanyuanHeaderItemListAdapater() != null) {
                        mAdapter2.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                    }
                }

            }
        }
    }

    /*
     *
     * 搜索制作班底
     * */
    private void search1(String s) {
        isFirst2 = 0;
        if (mList2.isEmpty()) {
            return;
        }

        for (int i = 0; i < mList2.size(); i++) {
            for (int j = 0; j < mList2.get(i).getItem().size(); j++) {
                if (s.isEmpty()) {//如果搜索框为空的话，显示默认头，把选中的给设置为false
                    mList2.get(i).getItem().get(j).setChoose(false);
                    mAdapter2.notifyDataSetChanged();
                    mAdapter2.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                } else {
                    // This test sits inside the item loop, so a matching group raises isFirst2
                    // once per item. For example, a matching group of three items adds 3, plus one
                    // for each uname hit, and only the very first hit scrolls.
                    if (mList2.get(i).getFname().contains(s)) {
                        isFirst2++;
                        mAdapter2.notifyDataSetChanged();
                        mAdapter2.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                        if (isFirst2 == 1) {
                            mLayoutManager2.scrollToPosition(i);
                        }
                    }

                    if (mList2.get(i).getItem().get(j).getUname().contains(s)) {
                        LogUtil.e("madao2222--", mList2.get(i).getItem().get(j).getUname());
                        isFirst2++;
                        mList2.get(i).getItem().get(j).setChoose(true);
                        mAdapter2.notifyDataSetChanged();
                        mAdapter2.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                        if (isFirst2 == 1) {
                            mLayoutManager2.scrollToPosition(i);
                        }
                    } else {

                        // As in search(), the item whose id equals actorID gets setSee(true) and
                        // loses its choose flag.
                        if (mList2.get(i).getItem().get(j).getId().equals(actorID)) {
                            mList2.get(i).getItem().get(j).setSee(true);
                            mList2.get(i).getItem().get(j).setChoose(false);
                        } else {
                            mList2.get(i).getItem().get(j).setChoose(false);
                            mAdapter2.notifyDataSetChanged();
                            mAdapter2.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                        }

                    }

                }

            }

        }
        // Mirror of the reset in search: empty crew text also clears all cast flags, with a null
        // check on the cast item adapter.
        if (TextUtils.isEmpty(s)) {
            for (int i = 0; i < mList1.size(); i++) {
                for (int j = 0; j < mList1.get(i).getItem().size(); j++) {
                    mList1.get(i).getItem().get(j).setChoose(false);
                    mAdapter1.notifyDataSetChanged();
                    if (mAdapter1.getYanyuanHeaderItemListAdapater() != null) {
                        mAdapter1.getYanyuanHeaderItemListAdapater().notifyDataSetChanged();
                    }
                }

            }
        }
    }

    /**
     * Toggles which list container is visible and keeps chooseType in step. It changes no data.
     */
    private void showView(int curIndex) {
        if (curIndex == 1) {
            //显示制作班底
            chooseType = 2;//制作班底
            ll_zhiyuan.setVisibility(View.VISIBLE);
            ll_yanyuan.setVisibility(View.GONE);
        } else {
            //显示演员表
            chooseType = 1;//演员表
            ll_zhiyuan.setVisibility(View.GONE);
            ll_yanyuan.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Any missing extra comes back as null. name is later tested with TextUtils.isEmpty, which
     * treats null as empty, so a missing name skips the delayed search.
     */
    @Override
    protected void getExras() {
        keyid = getIntent().getStringExtra("keyid");
        actorID = getIntent().getStringExtra("actorID");
        name = getIntent().getStringExtra("name");
        LogUtil.e("madao11:----剧目id：" + keyid);
        LogUtil.e("madao22:----演员id：" + actorID);
        LogUtil.e("madao22:----演员名字：" + name);
    }

    @Override
    protected void setListener() {
        title_bar_back.setOnClickListener(this);
        // The pager shares items with the viewer and auto-advances every 2000 ms, with dot
        // indicators in the two given colors.
        mPagerAdapter = new ViewpagerAdapter(this, items, 1);
        normal_view_pager.setPlayDelay(2000);
        normal_view_pager.setAdapter(mPagerAdapter);
        normal_view_pager.setHintView(new ColorPointHintView(mContext, Color.parseColor("#5ac5b3"), Color.WHITE));
        normal_view_pager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // photoList must line up index by index with items. A "news" entry opens its
                // getFilmadid value as a web page titled with the production name, and any other
                // entry opens the picture viewer at the same index.
                if (TextUtils.equals("news", photoList.get(position).getFilmadtype())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("loadUrl", photoList.get(position).getFilmadid());
                    map.put("title", tv_movie_name.getText().toString());
                    ActivityAnim.intentActivity(MovieInfoStarActivity1.this, WebviewActivity.class, map);
                } else {
                    // The viewer shows a page number, allows downloads into the "pictureviewer"
                    // folder and uses the given placeholder while images load.
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData(items).setPosition(position)
                            .setDownloadPath("pictureviewer").setIsShowNumber(true)
                            .needDownload(true)
                            .setPlacrHolder(R.mipmap.mine_cer_icon)
                            .build();
                    ImagePagerActivity.startActivity(MovieInfoStarActivity1.this, config);
                }
            }
        });
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected void fromNetGetData() {
        // type 1 makes getParamenters add keyid, and url names the staff endpoint that the success
        // callback parses.
        type = 1;
        url = "service/staff";//影片演职员信息
        mMovieInfoActivityPresenter.getMovieInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_movie_view:
                ArrayList<String> strings = new ArrayList<>();
                // Previews the single cover image whose URL the success callback stored.
                strings.add(intentTitlePic);
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)//设置从第几张开始显示
                        .setImageList(strings)
                        .start();
                break;
            case R.id.iv_sheng:
                // Scrolls the active list back to its first row and restores the expanded header.
                // Once at the top, the idle check in the scroll listeners keeps it that way.
                if (chooseType==1){
                    rv_yanyuan.scrollToPosition(0);
                }else {
                    rv_zhiyuan.scrollToPosition(0);
                }
                rl_header.setVisibility(View.VISIBLE);
                title_bar_back1.setVisibility(View.GONE);
                iv_sheng.setVisibility(View.GONE);
                break;
            case R.id.title_bar_add:
                //反馈
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                    return;
                }
                Map<String, String> map2 = new HashMap<>();
                map2.put("keyid", intentMid);
                ActivityAnim.intentActivity(this, FeedBackActivity.class, map2);
                break;
            case R.id.title_bar_back:
            case R.id.title_bar_back1:
                ActivityAnim.endActivity(this);
                break;
            case R.id.tv_add_beizhu:
                //添加备注
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("keyid", keyid);
                map.put("keytext", keytext);
                ActivityAnim.intentActivity(this, InputUserMarkActivity.class, map);
                break;
            case R.id.title_bar_edt://关注
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                    return;
                }
                // url is set before the presenter call because getParamenters reads it. type stays
                // 1, so keyid goes with the request.
                url = "service/fav";//影片详情--关注
                mMovieInfoActivityPresenter.getMovieFavInfo();
                break;
            case R.id.title_bar_pao:
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                    return;
                }
                url = "service/pao";
                mMovieInfoActivityPresenter.getMoviePaoInfo();
                break;
            case R.id.title_bar_zan:
                //点赞
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                    return;
                }
                url = "service/dig";
                mMovieInfoActivityPresenter.getMovieDigInfo();
                break;
            case R.id.title_bar_set:
                //地图位置
                if ((TextUtils.isEmpty(intentLat) || TextUtils.isEmpty(intentLng))) {
                    MDialog.getInstance(this).showToast("没有设置位置信息");
                    return;
                }
                Intent intent1 = new Intent(MovieInfoStarActivity1.this, MapLocationActivity.class);
                intent1.putExtra("intentLng", intentLng);
                intent1.putExtra("intentLat", intentLat);
                intent1.putExtra("intentTitle", intentTitle);
                intent1.putExtra("intentLid", intentLid);
                intent1.putExtra("intentCity", intentCity);
                intent1.putExtra("intentLname", intentLname);
                intent1.putExtra("intentMtitle", intentMtitle);
                intent1.putExtra("intentMid", intentMid);
                intent1.putExtra("intentleixing", intentleixing);
                intent1.putExtra("intentFlag", 101);
                ActivityAnim.intentActivity(MovieInfoStarActivity1.this, intent1);
                break;
        }
    }

    /**
     * For type 1 the params are built from url plus token and keyid. For any other type they are
     * built from url2 plus token only. The token defaults to an empty string when none is stored.
     */
    @Override
    public RequestParams getParamenters() {
        if (type == 1) {
            RequestParams mapParams = AppMethod.getMapParams(url);
            mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
            mapParams.put("keyid", keyid);
            return mapParams;
        } else {
            RequestParams mapParams = AppMethod.getMapParams(url2);
            mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
            return mapParams;
        }
    }


    //获取成功的回调
    @Override
    public void excuteSuccessCallBack(StaffInfoBean staffInfoBean) {
        if (staffInfoBean != null) {
            if (staffInfoBean.getData() != null) {
                intentTitlePic = staffInfoBean.getData().getInfo().getThumb();
                // Loads the cover with rounded corners of radius 10.
                GlideUtils.getInstance().LoadContextRoundBitmap(mContext,
                        staffInfoBean.getData().getInfo().getThumb(),
                        image_movie_view, 10);
                // Glide blurs asynchronously with radius 25 and downsampling 4 into the image.
                Glide.with(this).load(intentTitlePic)
                        .crossFade(1000)
                        .bitmapTransform(new BlurTransformation(mContext, 25, 4))
                        .into(iv_backgroud);
                iv_backgroud_hei.setBackgroundColor(Color.parseColor("#50000000"));//半透明黑色遮罩
                tv_view_type.setText(staffInfoBean.getData().getInfo().getFtype_text());
                tv_movie_name.setText(staffInfoBean.getData().getInfo().getSname());
                //动态显示题材，地区/日期，电影：平台
                line_content.removeAllViews();
                // Always four detail rows. Rows 0 and 1 show the subject and date, and rows 2 and
                // 3 depend on getFtype_text. "网络电影" matches the exact-equality test before the
                // "电影" test, so it gets the platform followed by a blank row.
                for (int i = 0; i < 4; i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_text_view_2, null);
                    TextView tv_ticai = (TextView) view.findViewById(R.id.tv_ticai);
                    TextView tv_ticai_name = (TextView) view.findViewById(R.id.tv_ticai_name);
                    if (i == 0) {
                        tv_ticai.setText("题材：");
                        tv_ticai_name.setText(staffInfoBean.getData().getInfo().getAname());
                    } else if (i == 1) {
                        tv_ticai.setText("日期：");
                        tv_ticai_name.setText(staffInfoBean.getData().getInfo().getRdate());
                    } else if (i == 2) {
                        // Example: a type containing "剧" shows episodes, then platform. One
                        // containing "片", "电影" or "参奖作品" shows box office, then a blank "其他：" row.
                        // Any other type shows region, then "其他：". getFtype_text must be non-null.
                        if (staffInfoBean.getData().getInfo().getFtype_text().equals("网络电影")) {//展示平台
                            tv_ticai.setText("平台：");
                            tv_ticai_name.setText(staffInfoBean.getData().getInfo().getPingtai());
                        } else if (staffInfoBean.getData().getInfo().getFtype_text().contains("剧")) {
                            //展示集数
                            tv_ticai.setText("集数：");
                            tv_ticai_name.setText(staffInfoBean.getData().getInfo().getJishu());
                        } else if (staffInfoBean.getData().getInfo().getFtype_text().contains("片") ||
                                staffInfoBean.getData().getInfo().getFtype_text().contains("电影")
                                || staffInfoBean.getData().getInfo().getFtype_text().contains("参奖作品")) {
                            //展示票房
                            tv_ticai.setText("票房：");
                            tv_ticai_name.setText(staffInfoBean.getData().getInfo().getPiaofang());
                        } else {
                            tv_ticai.setText("地区：");
                            tv_ticai_name.setText(staffInfoBean.getData().getInfo().getRarea());
                        }
                    } else if (i == 3) {
                        if (staffInfoBean.getData().getInfo().getFtype_text().contains("剧")) {
                            //展示平台
                            tv_ticai.setText("平台：");
                            tv_ticai_name.setText(staffInfoBean.getData().getInfo().getPingtai());
                        } else if (staffInfoBean.getData().getInfo().getFtype_text().equals("网络电影")) {
                            tv_ticai.setText("");
                            tv_ticai_name.setText("");
                        } else {
                            tv_ticai.setText("其他：");
                            tv_ticai_name.setText("");
                        }
                    }
                    line_content.addView(view);
                }

                // The list field is pointed at the server's starlist, so searches afterwards work
                // on the newly delivered items.
                mList1.clear();
                mList1 = staffInfoBean.getData().getInfo().getStarlist();//演员表
                // Marks the entries whose id equals actorID as seen before the adapter receives
                // the list. Every getId must be non-null.
                for (int i = 0; i < mList1.size(); i++) {
                    for (int j = 0; j < mList1.get(i).getItem().size(); j++) {
                        if (mList1.get(i).getItem().get(j).getId().equals(actorID)) {
                            mList1.get(i).getItem().get(j).setSee(true);
                        }

                    }

                }
                // Hands the new groups to the cast adapter, whose views search refreshes with
                // notifyDataSetChanged after changing flags.
                mAdapter1.onReference(mList1);

                mList2.clear();
                // Same as for the cast list: the crew list is replaced, the actorID entries are
                // marked as seen, and the list is passed to the crew adapter.
                mList2 = staffInfoBean.getData().getInfo().getJoblist();
                for (int i = 0; i < mList2.size(); i++) {
                    for (int j = 0; j < mList2.get(i).getItem().size(); j++) {
                        if (mList2.get(i).getItem().get(j).getId().equals(actorID)) {
                            mList2.get(i).getItem().get(j).setSee(true);
                        }

                    }

                }
                mAdapter2.onReference(mList2);
            }
        }
    }


    /**
     * A failed load leaves the screen as it is, with no message.
     */
    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {

    }

    /**
     * The dig, fav, pao and star results, as well as the progress hooks below, cause no change on
     * this screen.
     */
    @Override
    public void excuteSuccessDigCallBack(StaffInfoBean staffInfoBean) {

    }

    @Override
    public void excuteSuccessFavCallBack(StaffInfoBean staffInfoBean) {

    }

    @Override
    public void excuteSuccessPaoCallBack(StaffInfoBean staffInfoBean) {

    }

    @Override
    public void excuteSuccessStarCallBack(StaffInfoBean staffInfoBean) {

    }

    @Override
    public void excuteFailStarCallBack(CallBackVo callBackVo) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    /**
     * 获取imageview当前显示内容的bitmap副本
     *
     * @param imageView
     */
    public Bitmap getImageViewBitmap(ImageView imageView) {
        imageView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = imageView.getDrawingCache();
        if (drawingCache == null) {
            return null;
        }
        Bitmap bitmap = drawingCache.copy(drawingCache.getConfig(), true);
        imageView.setDrawingCacheEnabled(false);
        return bitmap;

    }

    /**
     * 高斯模糊后设置为view背景
     *
     * @param bkg
     * @param view
     */
    public void blur(Bitmap bkg, View view) {
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        float radius = 25;

        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft(), -view.getTop());
        Paint paint = new Paint();
        // Bitmap filtering smooths the drawn image if it is scaled.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        RenderScript rs = RenderScript.create(this);
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);
        // The blur writes its result here, and it is then copied back into overlay.
        Allocation blurOutput = Allocation.createTyped(rs, overlayAlloc.getType());
        // U8_4 matches the four 8-bit channels of ARGB_8888.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(radius);
        blur.setInput(overlayAlloc);
        blur.forEach(blurOutput);
        blurOutput.copyTo(overlay);
        view.setBackground(new BitmapDrawable(getResources(), overlay));
        // The context is destroyed only after the result has been copied out of the Allocation.
        rs.destroy();
    }

    public void setView(TextView textView, int id) {
        setTextDrwName(textView, id);

    }

    //设置文字右侧图标
    private void setTextDrwName(TextView textView, int id) {
        Drawable drawableRight = null;
        if (id != 0) {
            drawableRight = getResources().getDrawable(id);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        }
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * Item spacing: left, right and bottom get space on every item, and the top offset is written
     * only for items after the first.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0;
            }
        }
    }




}
