/*
 * Shows a user's profile: a header with avatar, a certification badge, a follow and chat bar, a
 * horizontal photo strip, a photo grid of one to four cells, info labels, job tags and four tabbed
 * pages. titleBarSet chooses whose profile to show by comparing the stored user_id with the
 * user_uid argument. fromNetGetData then fetches that profile through UserInfoActivityPresenter,
 * and excuteSuccessCallBack fills the views from the returned UserVo and posts it on EventBus.
 * Follow, phone or WeChat exchange and certification reset go through three presenters, which read
 * their request parameters back from this fragment. A successful follow toggle refetches the whole
 * profile instead of patching the view.
 */
package com.movie.mling.movieapp.mould;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ImageHUserInfoAdapter;
import com.movie.mling.movieapp.adapter.MyFragmentAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.fragment.BroadcastDongtaiFragment;
import com.movie.mling.movieapp.fragment.UserInfoPersonFragment;
import com.movie.mling.movieapp.fragment.UserInfoPhotoFragment;
import com.movie.mling.movieapp.fragment.UserInfoZuoPinFragment;
import com.movie.mling.movieapp.iactivityview.GuanzhuView;
import com.movie.mling.movieapp.iactivityview.MineFragmentView1;
import com.movie.mling.movieapp.iactivityview.UserInfoActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.EventBusFocusOn;
import com.movie.mling.movieapp.mode.bean.EventBusUserInfo;
import com.movie.mling.movieapp.mode.bean.FollowBean;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.presenter.GuanzhuPersenter;
import com.movie.mling.movieapp.presenter.MineFragmentPersenter1;
import com.movie.mling.movieapp.presenter.UserInfoActivityPresenter;
import com.movie.mling.movieapp.utils.GlideCircleWithBorder;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.CustomButtonDialog;
import com.movie.mling.movieapp.utils.widget.ScrollByViewpager;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.view.TagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile screen with a header, a photo strip, a photo grid, tags and four tabbed pages. The url,
 * keytype and authUrl fields act as shared request state. The presenters read them back through
 * getParamenters and getParams_2, so every request must set them first.
 */
public class UserInfoFragment extends BaseFragment implements UserInfoActivityView, MineFragmentView1, View.OnClickListener, GuanzhuView {


    private RecyclerView recycler_view;
    private ImageHUserInfoAdapter mAdapter;
    private MineFragmentPersenter1 mMineFragmentPersenter;
    /**
     * iv_bg and iv_icon sit over the fourth grid cell and are shown only when there are more than
     * four photos.
     */
    private ImageView image_bg_view, image_view_header, iv_bg, iv_icon;
    private LabelsView mLabelsView;
    /**
     * Flow layout for job tags; its children are rebuilt from the comma-separated zhiye string
     * when a loaded profile has a non-empty zhiye.
     */
    private TagLayout ll_zhiyebiaoqian;
    private RadioGroup radioGroup;
    /**
     * The four buttons map in order to pages 0 to 3 of viewPager; the two listeners in setListener
     * keep buttons and pages in step.
     */
    private RadioButton radiobutton1, radiobutton2, radiobutton3, radiobutton4;
    private ScrollByViewpager viewPager;
    private MyFragmentAdapter myFragmentAdapter;
    private TextView tv_edit,
            tv_genrendangan, tv_wodexiangce, tv_jibenxinxi;
    private LinearLayout ll_gaunzhu, ll_siliao, ll_gerendangan, ll_wodexiangce, ll_jibenxinxi;
    private LinearLayout ll_wodeshoucang;
    private TextView tv_setting;
    /**
     * The four page fragments in tab order, built once in setListener with the user_uid, keytype
     * and mUserVo values held at that moment.
     */
    private ArrayList<Fragment> fragmentList;
    private ImageView image_renzheng;
    private ImageView image_renzhengV;
    private TextView tv_title_text, tv_fans, tv_follow,
            tv_user_phone, tv_hh_phone, tv_hh_weixin, tv_user_name, tv_user_content, tv_user_height, tv_user_sanwei, tv_user_sex, tv_user_weight, tv_user_age, tv_user_minzu, tv_info;
    private LinearLayout line_biaoqian;
    private String authUrl, url, keytype;
    private UserInfoActivityPresenter mUserInfoActivityPresenter;

    /**
     * Job names split from zhiye, cleared and refilled just before the tag views are redrawn.
     */
    private ArrayList<String> zyList = new ArrayList<>();
    /**
     * Label texts for mLabelsView, cleared and rebuilt on each profile load that returns data.
     */
    private ArrayList<String> infolist = new ArrayList<>();
    /**
     * Certification status from the last profile load; the image_renzheng click acts on "0" and
     * "2" and returns early when it is empty. Set to "0" after a successful certification reset.
     */
    private String mStatus;
    private LinearLayout ll_talk;
    /**
     * Whose profile is shown. It starts as the signed-in user_id and may be replaced by the
     * user_uid argument. It is sent as user_id in profile and exchange requests and as fid in
     * follow requests.
     */
    private String user_uid;
    /**
     * Last loaded profile data; null until the first successful load, and passed as it stands to
     * every screen opened with a "user_info" extra.
     */
    private UserVo.DataBean mUserVo;
    /**
     * Gender code from the profile; "1" picks the pronoun 他 in the exchange prompts and any other
     * value, null included, picks 她.
     */
    private String xingbie;
    private GuanzhuPersenter mGuanzhuPersenter;
    /**
     * Follow flag from the server, with 1 meaning already followed; read again when the follow
     * event is posted after a toggle.
     */
    private int isFollow;
    private ImageView iv_guanzhu;
    private TextView tv_guanzhu;
    /**
     * Photos behind both the strip and the grid. It is replaced only when a response carries at
     * least one photo, so a response without photos leaves the previous photos and grid in place.
     */
    private List<UserVo.PhotoBean> photolist = new ArrayList<>();
    /**
     * One container per grid shape: linear01 for one photo, linear02 for two, linear03 for three
     * and linear04 for four or more. After a load with photos exactly one of them is visible.
     */
    private LinearLayout linear01, linear02, linear03, linear04;
    private ImageView image0101, image0201, image0202, image0301, image0302, image0303, image0401, image0402, image0403, image0404;

    /**
     * Creates the fragment without arguments, so titleBarSet keeps the stored user_id and the
     * screen shows the signed-in user's own profile.
     */
    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }


    /**
     * Chooses whose profile is shown and creates the profile and follow presenters, then hides the
     * base title bar and lets ImmersionBar give it a status-bar top margin with dark status and
     * navigation icons. It changes the visibility of fields bound in onCreateViewContent, so those
     * must already be set when it runs.
     */
    @Override
    protected void titleBarSet(TitleBar mTitleBar) {
        // Default is the signed-in user's own id, read from preferences with an empty fallback.
        user_uid = SharePreferenceUtil.getString(getActivity(), "user_id", "");
        // UserInfoActivity shows another user's profile: its uid comes as the argument user_uid,
        // and the follow and chat bar shows. What acts on or edits the signed-in user's own
        // account does not.
        if (getArguments() != null && !TextUtils.equals(user_uid, getArguments().getString("user_uid"))) {
            user_uid = getArguments().getString("user_uid");
            ll_talk.setVisibility(View.VISIBLE);
            ll_wodeshoucang.setVisibility(View.GONE);
            ll_gerendangan.setVisibility(View.GONE);
            ll_jibenxinxi.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            tv_setting.setVisibility(View.GONE);
            // Detaching the listener makes a tap on the intro line do nothing on another user's
            // profile, as long as nothing registers it again later.
            tv_info.setOnClickListener(null);
        }
        mUserInfoActivityPresenter = new UserInfoActivityPresenter(this);
        mGuanzhuPersenter = new GuanzhuPersenter(this);
        mTitleBar.setVisibility(View.GONE);

        ImmersionBar.with(this)
                .titleBarMarginTop(mTitleBar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Binds the views and wires their clicks; most clicks go to onClick, while each photo-grid
     * cell gets its own listener. When it returns, the header texts, the edit link and the
     * certification icon are visible and the follow and chat bar is invisible.
     */
    @Override
    protected void onCreateViewContent(View mContentView) {
        mMineFragmentPersenter = new MineFragmentPersenter1(this);
        recycler_view = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        image_bg_view = (ImageView) mContentView.findViewById(R.id.image_bg_view);
        image_view_header = (ImageView) mContentView.findViewById(R.id.image_view_header);
        mLabelsView = (LabelsView) mContentView.findViewById(R.id.lablelayout);
        ll_zhiyebiaoqian = (TagLayout) mContentView.findViewById(R.id.ll_zhiyebiaoqian);
        radioGroup = (RadioGroup) mContentView.findViewById(R.id.radiogroup_full);
        viewPager = (ScrollByViewpager) mContentView.findViewById(R.id.viewPager);
        // A limit of 5 is above the four pages, so every tab fragment stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(5);
        ll_talk = (LinearLayout) mContentView.findViewById(R.id.ll_talk);
        ll_siliao = (LinearLayout) mContentView.findViewById(R.id.ll_siliao);
        ll_gaunzhu = (LinearLayout) mContentView.findViewById(R.id.ll_gaunzhu);
        tv_fans = (TextView) mContentView.findViewById(R.id.tv_fans);
        tv_follow = (TextView) mContentView.findViewById(R.id.tv_follow);
        iv_guanzhu = (ImageView) mContentView.findViewById(R.id.iv_guanzhu);
        tv_guanzhu = (TextView) mContentView.findViewById(R.id.tv_guanzhu);
        // INVISIBLE rather than GONE keeps the space of the follow and chat bar in the layout
        // while it is hidden.
        ll_talk.setVisibility(View.INVISIBLE);
        ll_siliao.setOnClickListener(this);
        ll_gaunzhu.setOnClickListener(this);
        tv_fans.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        radiobutton4 = (RadioButton) mContentView.findViewById(R.id.radiobutton4);
        radiobutton1 = (RadioButton) mContentView.findViewById(R.id.radiobutton1);
        radiobutton2 = (RadioButton) mContentView.findViewById(R.id.radiobutton2);
        radiobutton3 = (RadioButton) mContentView.findViewById(R.id.radiobutton3);
        // Page 0 is the initial ViewPager item, so the first tab starts checked to match it.
        radiobutton1.setChecked(true);
        // Placeholder background until excuteSuccessCallBack loads the profile's avatar into the
        // same view.
        Glide.with(this).load(R.mipmap.icon_user_default_image).into(image_bg_view);
        image_renzheng = (ImageView) mContentView.findViewById(R.id.image_renzheng);
        image_renzhengV = (ImageView) mContentView.findViewById(R.id.image_renzhengV);
        tv_title_text = (TextView) mContentView.findViewById(R.id.tv_title_text);
        image_renzheng.setOnClickListener(this);
        tv_user_phone = (TextView) mContentView.findViewById(R.id.tv_user_phone);

        tv_hh_phone = (TextView) mContentView.findViewById(R.id.tv_hh_phone);
        tv_edit = (TextView) mContentView.findViewById(R.id.tv_edit);

        tv_hh_weixin = (TextView) mContentView.findViewById(R.id.tv_hh_weixin);

        tv_user_name = (TextView) mContentView.findViewById(R.id.tv_user_name);
        tv_user_content = (TextView) mContentView.findViewById(R.id.tv_user_content);
        tv_user_height = (TextView) mContentView.findViewById(R.id.tv_user_height);
        tv_user_sanwei = (TextView) mContentView.findViewById(R.id.tv_user_sanwei);
        tv_user_sex = (TextView) mContentView.findViewById(R.id.tv_user_sex);
        tv_user_weight = (TextView) mContentView.findViewById(R.id.tv_user_weight);
        tv_user_age = (TextView) mContentView.findViewById(R.id.tv_user_age);
        tv_user_minzu = (TextView) mContentView.findViewById(R.id.tv_user_minzu);


        tv_info = (TextView) mContentView.findViewById(R.id.tv_info);
        line_biaoqian = (LinearLayout) mContentView.findViewById(R.id.line_biaoqian);
        tv_edit.setOnClickListener(this);

        ///////////////photo///////////////
        linear01 = (LinearLayout) mContentView.findViewById(R.id.linear01);
        linear02 = (LinearLayout) mContentView.findViewById(R.id.linear02);
        linear03 = (LinearLayout) mContentView.findViewById(R.id.linear03);
        linear04 = (LinearLayout) mContentView.findViewById(R.id.linear04);
        image0101 = (ImageView) mContentView.findViewById(R.id.image0101);
        image0201 = (ImageView) mContentView.findViewById(R.id.image0201);
        image0202 = (ImageView) mContentView.findViewById(R.id.image0202);
        image0301 = (ImageView) mContentView.findViewById(R.id.image0301);
        image0302 = (ImageView) mContentView.findViewById(R.id.image0302);
        image0303 = (ImageView) mContentView.findViewById(R.id.image0303);
        image0401 = (ImageView) mContentView.findViewById(R.id.image0401);
        image0402 = (ImageView) mContentView.findViewById(R.id.image0402);
        image0403 = (ImageView) mContentView.findViewById(R.id.image0403);
        image0404 = (ImageView) mContentView.findViewById(R.id.image0404);
        iv_bg = (ImageView) mContentView.findViewById(R.id.iv_bg);
        iv_icon = (ImageView) mContentView.findViewById(R.id.iv_icon);

        // Each grid cell opens ImageInfoActivity for the photo at its index in photolist, sending
        // its id, its title and a count. With three photos, a tap on image0303 sends
        // photolist.get(2) and the count "3张". The index depends on the visible layout, so
        // image0101, image0201, image0301 and image0401 all use index 0.
        image0101.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(0).getId());
                map.put("name", photolist.get(0).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0201.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(0).getId());
                map.put("name", photolist.get(0).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0202.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(1).getId());
                map.put("name", photolist.get(1).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0301.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(0).getId());
                map.put("name", photolist.get(0).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0302.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(1).getId());
                map.put("name", photolist.get(1).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0303.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(2).getId());
                map.put("name", photolist.get(2).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0401.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(0).getId());
                map.put("name", photolist.get(0).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0402.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(1).getId());
                map.put("name", photolist.get(1).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        image0403.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("pic_id", photolist.get(2).getId());
                map.put("name", photolist.get(2).getTitle());
                map.put("number", photolist.size() + "张");
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        // The fourth cell of the four-or-more layout opens the whole album with the full profile
        // instead of a single photo; when there are more photos than cells, the overlay iv_bg and
        // iv_icon covers this cell.
        image0404.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UserPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user_info", mUserVo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        tv_genrendangan = (TextView) mContentView.findViewById(R.id.tv_genrendangan);
        tv_wodexiangce = (TextView) mContentView.findViewById(R.id.tv_wodexiangce);
        tv_jibenxinxi = (TextView) mContentView.findViewById(R.id.tv_jibenxinxi);

        mContentView.findViewById(R.id.title_bar_back).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_setting).setOnClickListener(this);

        mContentView.findViewById(R.id.add_xiaoxi).setOnClickListener(this);

        tv_genrendangan.setVisibility(View.GONE);
        tv_wodexiangce.setVisibility(View.GONE);
        tv_jibenxinxi.setVisibility(View.GONE);
        mContentView.findViewById(R.id.ll_jibenxinxi).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_wodexiangce).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_gerendangan).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_info).setOnClickListener(this);
        // These four fields are bound here, after their click listeners were set through direct
        // lookups, because titleBarSet hides them by field when the profile belongs to another
        // user.
        ll_wodeshoucang = (LinearLayout) mContentView.findViewById(R.id.ll_wodeshoucang);
        ll_wodeshoucang.setOnClickListener(this);
        ll_gerendangan = (LinearLayout) mContentView.findViewById(R.id.ll_gerendangan);
        ll_jibenxinxi = (LinearLayout) mContentView.findViewById(R.id.ll_jibenxinxi);
        tv_setting = (TextView) mContentView.findViewById(R.id.tv_setting);

        tv_genrendangan.setVisibility(View.VISIBLE);
        tv_wodexiangce.setVisibility(View.VISIBLE);
        tv_jibenxinxi.setVisibility(View.VISIBLE);
        tv_edit.setVisibility(View.VISIBLE);
        image_renzheng.setVisibility(View.VISIBLE);

        ll_talk.setVisibility(View.INVISIBLE);
    }


    /**
     * Sets up the horizontal photo strip, the two-way link between tabs and pages, and the four
     * page fragments. The fragments receive user_uid, keytype and mUserVo as they stand when this
     * runs; later reassignments of these fields do not reach them.
     */
    @Override
    protected void setListener() {
        image_view_header.setOnClickListener(this);
        tv_hh_phone.setOnClickListener(this);
        tv_hh_weixin.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(manager);
        // Each strip photo gets 18 px on its left, right and bottom, so neighbours in the strip
        // sit 36 px apart.
        recycler_view.addItemDecoration(new SpacesItemDecoration(18));
        mAdapter = new ImageHUserInfoAdapter(getContext());
        // A tap opens the pager viewer over the URLs of all photos, starting at the tapped
        // position. This works because the adapter and photolist are both filled from the same
        // getPhoto list in the same order in excuteSuccessCallBack.
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View mView, int mPosition, int mObj, int countType, String mType) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < photolist.size(); i++) {
                    list.add(photolist.get(i).getTitlepic());
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(list)//大图的数据集
                        .setPosition(mPosition)
                        .setDownloadPath("pictureviewer")//设置文件的下载路径
                        .setIsShowNumber(true)//显示页码
                        .needDownload(true)//需要下载功能
                        .setPlacrHolder(R.mipmap.app_logo_new)//设置占位图
                        .build();
                ImagePagerActivity.startActivity(getActivity(), config);
            }
        });
        recycler_view.setAdapter(mAdapter);

        // Checking a button moves viewPager to the page with the same index and passes that index
        // to resetHeight. When a swipe selects a page, onPageSelected checks the matching button,
        // which fires this listener and sets the same page again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobutton1:
                        viewPager.setCurrentItem(0);
                        viewPager.resetHeight(0);
                        break;
                    case R.id.radiobutton2:
                        viewPager.setCurrentItem(1);
                        viewPager.resetHeight(1);
                        break;
                    case R.id.radiobutton3:
                        viewPager.setCurrentItem(2);
                        viewPager.resetHeight(2);
                        break;
                    case R.id.radiobutton4:
                        viewPager.setCurrentItem(3);
                        viewPager.resetHeight(3);
                        break;

                }
            }
        });
        //将这些要显示的页面加入集合
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(myFragmentAdapter);
        //监听页面滑动，改变上面tab
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        radiobutton1.setChecked(true);
                        viewPager.resetHeight(0);
                        break;
                    case 1:
                        radiobutton2.setChecked(true);
                        viewPager.resetHeight(1);
                        break;
                    case 2:
                        radiobutton3.setChecked(true);
                        viewPager.resetHeight(2);
                        break;
                    case 3:
                        radiobutton4.setChecked(true);
                        viewPager.resetHeight(3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The order must match page indices 0 to 3 and the radio buttons: UserInfoZuoPinFragment
        // at 0 through UserInfoPhotoFragment at 3.
        fragmentList = new ArrayList<>();
        fragmentList.add(UserInfoZuoPinFragment.newInstance("service/zjAll", keytype, user_uid, "0", "1", "1"));
        fragmentList.add(BroadcastDongtaiFragment.newInstance("service/zjAll", keytype, "", "0", "1", "1", user_uid));
        fragmentList.add(UserInfoPersonFragment.newInstance("service/zjAll", keytype, "", "", "1", "1", user_uid));
        fragmentList.add(UserInfoPhotoFragment.newInstance("service/zjAll", keytype, "", "", "1", "1", mUserVo, user_uid));
        myFragmentAdapter.setList(fragmentList);
    }


    @Override
    protected void fromNetGetData() {

        // url is set before the call because the presenter builds the request from getParamenters,
        // which reads url. keytype is not reset here and carries whatever the last exchange set.
        url = "service/userInfo";
        mUserInfoActivityPresenter.getUserInfo();
    }


    /**
     * Dispatches by view id. Follow and chat first need the stored isLoginUser flag and otherwise
     * open LoginActivity. Phone and WeChat exchange refuse the user's own profile with a toast.
     * The certification icon acts on mStatus.
     */
    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.ll_gerendangan:
                // The profile screens receive mUserVo as a Serializable extra under "user_info";
                // before the first successful load it is null.
                Intent intent9 = new Intent(getActivity(), UserInfossActivity.class);
                Bundle bundle9 = new Bundle();
                bundle9.putSerializable("user_info", mUserVo);
                intent9.putExtras(bundle9);
                startActivity(intent9);
                break;
            case R.id.ll_wodexiangce:
                Intent intent1 = new Intent(getActivity(), UserPhotoActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("user_info", mUserVo);
                intent1.putExtras(bundle1);
                startActivity(intent1);

                break;
            case R.id.ll_jibenxinxi:
            case R.id.tv_info:
                Intent intent2 = new Intent(getActivity(), UserInfoJibenActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("user_info", mUserVo);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.title_bar_back:
                ActivityAnim.endActivity(getActivity());
                break;
            case R.id.ll_gaunzhu:
                // When the user is not logged in, LoginActivity opens and the method returns
                // without sending a follow request.
                boolean isLoginUser = SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false);
                if (!isLoginUser) {
                    ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                    return;
                }
                // The presenter builds the request from getGuanzhuParams, with fid set to the
                // shown user; the result arrives in excuteSuccessGuanzhuCallBack.
                mGuanzhuPersenter.focuOn();
                break;
            case R.id.ll_siliao:
                boolean isLoginUser1 = SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false);
                if (!isLoginUser1) {
                    ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The chat screen gets the shown user's id and whatever name tv_user_name shows at
                // the time of the tap.
                map.put("uid", user_uid);
                map.put("name", tv_user_name.getText().toString());
                ActivityAnim.intentActivity(getActivity(), TalkDetailActivity.class, map);
                break;
            case R.id.tv_edit:
                // Same target and extra as the ll_gerendangan entry.
                Intent intent5 = new Intent(getActivity(), UserInfossActivity.class);
                Bundle bundle45 = new Bundle();
                bundle45.putSerializable("user_info", mUserVo);
                intent5.putExtras(bundle45);
                startActivity(intent5);
                break;
            case R.id.tv_setting:
                ActivityAnim.intentActivity(getActivity(), SettingActivity.class, null);
                break;
            case R.id.ll_wodeshoucang:
                ActivityAnim.intentActivity(getActivity(), CollectActivity.class, null);
                break;
            case R.id.tv_hh_phone:
                // Comparing the stored id with user_uid stops an exchange with oneself before any
                // dialog is built.
                String user_id1 = SharePreferenceUtil.getString(getActivity(), "user_id", "");
                if (TextUtils.equals(user_id1, user_uid)) {
                    MDialog.getInstance(getActivity()).showToast("不能与自己互换微信或电话");
                    return;
                }
                final CustomButtonDialog dialog = new CustomButtonDialog(getActivity());
                // The prompt uses 他 when xingbie is "1" and 她 for any other value, including a
                // profile that has not loaded.
                dialog.setText("是否与" + (TextUtils.equals("1", xingbie) ? "他" : "她") + "互换电话？");
                dialog.setLeftButtonText("取消");
                dialog.setLeftButtonTextColor(R.color.colorAccent);
                dialog.setRightButtonText("确定");
                dialog.setRightButtonTextColor(R.color.colorAccent);
                dialog.setButtonListener(new CustomButtonDialog.OnButtonListener() {
                    @Override
                    public void onLeftButtonClick(CustomButtonDialog d) {
                        dialog.cancel();
                    }

                    @Override
                    public void onRightButtonClick(CustomButtonDialog d) {
                        dialog.cancel();
                        // keytype and url are set before the call because getParamenters reads
                        // both; "2" marks a phone exchange here and "1" a WeChat exchange below.
                        // The fields keep these values after the request ends.
                        keytype = "2";
                        url = "service/msgApply";
                        mUserInfoActivityPresenter.getUserMsgApply();
                    }
                });

                break;
            case R.id.tv_hh_weixin:
                String user_id2 = SharePreferenceUtil.getString(getActivity(), "user_id", "");
                if (TextUtils.equals(user_id2, user_uid)) {
                    MDialog.getInstance(getActivity()).showToast("不能与自己互换微信或电话");
                    return;
                }
                final CustomButtonDialog dialog1 = new CustomButtonDialog(getActivity());
                dialog1.setText("是否与" + (TextUtils.equals("1", xingbie) ? "他" : "她") + "互换微信？");
                dialog1.setLeftButtonText("取消");
                dialog1.setLeftButtonTextColor(R.color.colorAccent);
                dialog1.setRightButtonText("确定");
                dialog1.setRightButtonTextColor(R.color.colorAccent);
                dialog1.setButtonListener(new CustomButtonDialog.OnButtonListener() {
                    @Override
                    public void onLeftButtonClick(CustomButtonDialog d) {
                        dialog1.cancel();
                    }

                    @Override
                    public void onRightButtonClick(CustomButtonDialog d) {
                        dialog1.cancel();
                        url = "service/msgApply";
                        keytype = "1";
                        mUserInfoActivityPresenter.getUserMsgApply();
                    }
                });
                break;

            // With status "0" the icon opens UserRenzhengActivity with the profile, and with "2"
            // it offers to reset certification; other values do nothing. Status "1" hides the icon
            // in excuteSuccessCallBack.
            case R.id.image_renzheng:
                if (TextUtils.isEmpty(mStatus)) {
                    return;
                }
                if (mStatus.equals("0")) {
                    Intent intent = new Intent(getActivity(), UserRenzhengActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_info", mUserVo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (mStatus.equals("2")) {
                    final CustomButtonDialog dialog2 = new CustomButtonDialog(getActivity());
                    dialog2.setText("确定要取消认证？");
                    // Here the left button does the confirmed action and the right button only
                    // closes, the reverse of the exchange dialogs.
                    dialog2.setLeftButtonText("取消认证");
                    dialog2.setLeftButtonTextColor(R.color.colorAccent);
                    dialog2.setRightButtonText("取消");
                    dialog2.setRightButtonTextColor(R.color.colorAccent);
                    dialog2.setButtonListener(new CustomButtonDialog.OnButtonListener() {
                        @Override
                        public void onLeftButtonClick(CustomButtonDialog d) {
                            dialog2.cancel();
                            // authUrl must be set first because getParams_2 builds the request
                            // from it; success arrives in excuteSuccessAgainCallBack1.
                            authUrl = "service/userAuthReset";
                            mMineFragmentPersenter.getAgainAuth();
                        }

                        @Override
                        public void onRightButtonClick(CustomButtonDialog d) {
                            dialog2.cancel();
                        }
                    });
                }
                break;
            case R.id.add_xiaoxi:
                ActivityAnim.intentActivity(getActivity(), LookWorkActivity.class, null);
                break;
            // The counts open the lists of the user's fans (type "2") and of those followed.
            case R.id.tv_fans:
            case R.id.tv_follow:
                Map<String, String> mapFans = new HashMap<>();
                mapFans.put("type", mView.getId() == R.id.tv_fans ? "2" : "1");
                mapFans.put("uid", user_uid);
                ActivityAnim.intentActivity(getActivity(), FansAndFocusonActivity.class, mapFans);
                break;
            default:
                break;
        }
    }


    /**
     * Serves both the profile fetch and the exchange request, sending the same four keys each
     * time, with the endpoint and keytype taken from the shared fields. A WeChat exchange with
     * user 42 sends the path service/msgApply, user_id 42 and keytype 1.
     */
    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams(url);
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("user_id", user_uid);
        params.put("keytype", keytype);
        return params;
    }

    /**
     * Left empty, so this fragment shows no progress indicator while the presenters' requests run.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void closeProgress() {
    }

    /**
     * Does nothing on a null response or null data. Otherwise it stores the profile, posts it on
     * EventBus, then updates follow state and counts, the photos, the avatar, the certification
     * area, the text fields, the labels and the job tags, in that order.
     */
    @Override
    public void excuteSuccessCallBack(UserVo t) {
        if (t != null) {
            if (t.getData() != null) {
                mUserVo = t.getData();
                EventBus.getDefault().post(new EventBusUserInfo(mUserVo));
                mStatus = t.getData().getStatus();
                isFollow = t.getData().getIsfollow();
                setFollow(isFollow);
                tv_fans.setText(mUserVo.getFans());
                tv_follow.setText(mUserVo.getFollow());
                // The signed-in user's own certification status is also stored in preferences under
                // "status", so it can be read outside this screen.
                boolean mine = TextUtils.equals(user_uid, SharePreferenceUtil.getString(getActivity(), "user_id", ""));
                if (mine) {
                    SharePreferenceUtil.setValue(getActivity(), "status", mStatus);
                }
                // The adapter and photolist are updated together and only when photos exist, so
                // strip positions and grid indices keep pointing at the same photos.
                if (t.getData().getPhoto() != null && t.getData().getPhoto().size() > 0) {
                    mAdapter.onReference(t.getData().getPhoto());
                    photolist.clear();
                    photolist.addAll(t.getData().getPhoto());
                }
                // Picks the grid by count: one to three photos use the container of that size, and
                // four or more use linear04 with the first four photos. Six photos show image0401
                // to image0404 with the overlay; exactly four hide it.
                if (!photolist.isEmpty()) {
                    if (photolist.size() == 1) {
                        linear01.setVisibility(View.VISIBLE);
                        linear02.setVisibility(View.GONE);
                        linear03.setVisibility(View.GONE);
                        linear04.setVisibility(View.GONE);
                        // Each cell gets a rounded center crop of radius 10 and falls back to the
                        // album default image when the load fails.
                        Glide.with(mContext)
                                .load(photolist.get(0).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0101);
                    } else if (photolist.size() == 2) {
                        linear01.setVisibility(View.GONE);
                        linear02.setVisibility(View.VISIBLE);
                        linear03.setVisibility(View.GONE);
                        linear04.setVisibility(View.GONE);
                        Glide.with(mContext)
                                .load(photolist.get(0).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0201);
                        Glide.with(mContext)
                                .load(photolist.get(1).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0202);
                    } else if (photolist.size() == 3) {
                        linear01.setVisibility(View.GONE);
                        linear02.setVisibility(View.GONE);
                        linear03.setVisibility(View.VISIBLE);
                        linear04.setVisibility(View.GONE);
                        Glide.with(mContext)
                                .load(photolist.get(0).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0301);
                        Glide.with(mContext)
                                .load(photolist.get(1).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0302);
                        Glide.with(mContext)
                                .load(photolist.get(2).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0303);
                    } else {
                        linear01.setVisibility(View.GONE);
                        linear02.setVisibility(View.GONE);
                        linear03.setVisibility(View.GONE);
                        linear04.setVisibility(View.VISIBLE);
                        if (photolist.size() == 4) {
                            iv_bg.setVisibility(View.GONE);
                            iv_icon.setVisibility(View.GONE);
                        } else {
                            iv_bg.setVisibility(View.VISIBLE);
                            iv_icon.setVisibility(View.VISIBLE);
                        }
                        Glide.with(mContext)
                                .load(photolist.get(0).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0401);
                        Glide.with(mContext)
                                .load(photolist.get(1).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0402);
                        Glide.with(mContext)
                                .load(photolist.get(2).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0403);
                        Glide.with(mContext)
                                .load(photolist.get(3).getTitlepic())
                                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10))
                                .error(R.mipmap.icon_alum_default_image)
                                .into(image0404);
                    }
                }
                // The avatar fills the background as it comes and the header as a circle with a
                // 2-wide white border, using the user default image as placeholder and error
                // image, with the source kept in the disk cache.
                Glide.with(this).load(mUserVo.getAvatar()).into(image_bg_view);
                Glide.with(this).load(mUserVo.getAvatar())
                        .placeholder(R.mipmap.icon_user_default_image)
                        .error(R.mipmap.icon_user_default_image)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .bitmapTransform(new GlideCircleWithBorder(mContext, 2, Color.parseColor("#ffffff")))
                        .into(image_view_header);
                // Status "1" shows the V badge and the certification text and hides the icon; "2"
                // shows the pending icon; any other value, empty included, hides badge and text
                // and shows the prompt icon. The "2" branch leaves the badge and text as they
                // were.
                if (TextUtils.equals("1", t.getData().getStatus())) {
                    image_renzhengV.setVisibility(View.VISIBLE);
                    tv_title_text.setVisibility(View.VISIBLE);
                    image_renzheng.setVisibility(View.GONE);
                    tv_title_text.setText("朋影圈认证：" + t.getData().getAuth_text());
                    tv_title_text.setTextColor(Color.parseColor("#666666"));
                } else if (TextUtils.equals("2", t.getData().getStatus())) {
                    image_renzheng.setVisibility(View.VISIBLE);
                    image_renzheng.setImageResource(R.mipmap.icon_renzhengzhonging);
                } else {
                    image_renzhengV.setVisibility(View.GONE);
                    tv_title_text.setVisibility(View.GONE);
                    image_renzheng.setVisibility(View.VISIBLE);
                    image_renzheng.setImageResource(R.mipmap.icon_renzhengtishiyu);
                }
                // The certification icon acts on the signed-in account, so another user's profile
                // does not show it.
                if (!mine) {
                    image_renzheng.setVisibility(View.GONE);
                }
                tv_user_name.setText(t.getData().getNickname());
                tv_user_content.setText(t.getData().getAuth_text());
                // Shows the nickname, or the username when the nickname is empty.
                tv_user_phone.setText(TextUtils.isEmpty(t.getData().getNickname()) ? t.getData().getUsername() : t.getData().getNickname());
                infolist.clear();
                // "CM" is appended only when a height exists, so "170" shows as "170CM"; an empty
                // value leaves the previous text.
                if (!TextUtils.isEmpty(t.getData().getShengao())) {
                    tv_user_height.setText(t.getData().getShengao() + "CM");
                }
                // Gender "1" shows 男, "2" shows 女, and anything else clears the field.
                xingbie = t.getData().getGender();
                if (TextUtils.equals("1", xingbie)) {
                    tv_user_sex.setText("男");
                } else if (TextUtils.equals("2", xingbie)) {
                    tv_user_sex.setText("女");
                } else {
                    tv_user_sex.setText("");
                }
                tv_user_age.setText(t.getData().getShengri_age());
                if (!TextUtils.isEmpty(t.getData().getTizhong())) {
                    // Weight follows the height rule: "55" shows as "55KG", and an empty value
                    // leaves the previous text.
                    tv_user_weight.setText(t.getData().getTizhong() + "KG");
                }
                tv_user_sanwei.setText(t.getData().getSanwei());
                tv_user_minzu.setText(t.getData().getMinzu());
                tv_info.setText("个人简介：" + t.getData().getIntro());

                ////////////标签栏
                infolist.add(tv_user_sex.getText().toString()+" "+tv_user_age.getText().toString());
                if (!TextUtils.isEmpty(t.getData().getShengao())) {
                    infolist.add(t.getData().getShengao() + "CM");
                }
                if (!TextUtils.isEmpty(t.getData().getTizhong())) {
                    infolist.add(t.getData().getTizhong() + "KG");
                }
                if (!TextUtils.isEmpty(t.getData().getCity())) {
                    infolist.add("" + t.getData().getCity());
                }
                if (!TextUtils.isEmpty(t.getData().getMinzu())) {
                    infolist.add("" + t.getData().getMinzu());
                }
                mLabelsView.setLabels(infolist);

                // Tags are rebuilt only for a non-empty zhiye, so an empty value keeps the
                // previous tags. "a,b,c" produces three tags.
                if (!TextUtils.isEmpty(t.getData().getZhiye())) {
                    List<String> jobs = Arrays.asList(t.getData().getZhiye().split(","));
                    zyList.clear();
                    zyList.addAll(jobs);
                    ll_zhiyebiaoqian.removeAllViews();
                    for (int i = 0; i < zyList.size(); i++) {
                        View tagView = LayoutInflater.from(mContext).inflate(R.layout.xml_text_view_biaoqian1, null);
                        //设置标签的外边距
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        // Each tag gets 10 px of space on its right and bottom, which separates
                        // tags across and between rows.
                        params.setMargins(0, 0, 10, 10);
                        tagView.setLayoutParams(params);
                        TextView tv_title = (TextView) tagView.findViewById(R.id.tv_title);
                        tv_title.setText(zyList.get(i));
                        // Backgrounds follow the index: 0 gets lablelayout1, 1 lablelayout3, 2
                        // lablelayout2, 3 lablelayout4, and every later tag lablelayout1 again.
                        if (i == 0) {
                            tv_title.setBackground(getResources().getDrawable(R.drawable.lablelayout1));
                        } else if (i == 1) {
                            tv_title.setBackground(getResources().getDrawable(R.drawable.lablelayout3));
                        } else if (i == 2) {
                            tv_title.setBackground(getResources().getDrawable(R.drawable.lablelayout2));
                        } else if (i == 3) {
                            tv_title.setBackground(getResources().getDrawable(R.drawable.lablelayout4));
                        } else {
                            tv_title.setBackground(getResources().getDrawable(R.drawable.lablelayout1));
                        }

                        ll_zhiyebiaoqian.addView(tv_title);
                    }

                }
            }

        }
    }


    @Override
    public void excuteFailedCallBack(CallBackVo t) {
        // Shows the server's message from the failed call as a toast.
        MDialog.getInstance(getActivity()).showToast(t.getMessage());
    }

    @Override
    public void excuteSuccessCallBack1(CallBackVo t) {

    }

    /**
     * After a successful reset, both the stored status and mStatus become "0", so the next tap on
     * the icon opens UserRenzhengActivity, and the icon switches to the prompt image.
     */
    @Override
    public void excuteSuccessAgainCallBack1(CallBackVo t) {
        MDialog.getInstance(getActivity()).showToast("操作成功");
        SharePreferenceUtil.setValue(getActivity(), "status", "0");
        image_renzheng.setImageResource(R.mipmap.icon_renzhengtishiyu);
        mStatus = "0";
    }

    @Override
    public void excuteSuccessHHCallBack(CallBackVo t) {
        // Only confirms with a toast; the profile is not fetched again here.
        MDialog.getInstance(getActivity()).showToast("互换成功");


    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_user_info_fragment;
    }


    /**
     * authUrl is the endpoint path; the login token is read from preferences on the next line.
     * authUrl is set to service/userAuthReset just before getAgainAuth is called.
     */
    @Override
    public RequestParams getParams_2() {
        // authUrl must be set before the presenter calls this, since the request path comes from
        // it.
        RequestParams params = AppMethod.getMapParams(authUrl);
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        return params;
    }

    @Override
    public RequestParams getGuanzhuParams() {
        // No follow or unfollow flag is sent; the same parameters serve both directions, and fid
        // names the shown user.
        RequestParams params = AppMethod.getMapParams("feed/follow");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("version", "1");
        params.put("os", "android");
        params.put("fid", user_uid);
        return params;
    }

    @Override
    public void excuteSuccessGuanzhuCallBack(FollowBean t) {
        // url is reset because a confirmed exchange may have left it at service/msgApply. Follow
        // state is not flipped locally; the whole profile is fetched again and setFollow runs from
        // the server's isfollow value. The follow was toggled, so the list this profile was opened
        // from gets the new state.
        EventBus.getDefault().post(new EventBusFocusOn(isFollow == 1 ? "0" : "1"));
        url = "service/userInfo";
        mUserInfoActivityPresenter.getUserInfo();
    }

    /**
     * isFollow 1 shows 取消关注 without the icon; any other value shows 关注 with the icon.
     */
    private void setFollow(int isFollow) {
        if (isFollow == 1) {
            tv_guanzhu.setText("取消关注");
            iv_guanzhu.setVisibility(View.GONE);
        } else {
            tv_guanzhu.setText("关注");
            iv_guanzhu.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void excuteSuccessPDFCallBack(String str) {
        // Logs the returned string under the tag putOK.
        LogUtil.i("putOK", "" + str);
    }

    /**
     * Spaces items of the photo strip. RecyclerView clears outRect before each call, so the top
     * offset stays 0 for every item, including the first, while left, right and bottom get the
     * given space.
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
    public void onDestroyView() {
        // Clears the job tags that excuteSuccessCallBack added; the next profile load adds them
        // again.
        super.onDestroyView();
        ll_zhiyebiaoqian.removeAllViews();
    }

}
