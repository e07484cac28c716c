/*
 * Shows the actor home screen inside a pull-to-refresh ScrollView: a banner carousel, a horizontal
 * featured list, a three-column random batch, a hot-staff grid and, for users with a stored token,
 * a favourites grid. Each section is loaded by a presenter, and the result comes back through one
 * of the view-interface callbacks this class implements, which then fills the matching adapter.
 * The featured, random and favourites requests share one presenter, so the field islast is set
 * before every getList call; getParamenters reads it to build the request and the failure callback
 * reads it too. A QR scan result also passes through islast, as "111", to look up an actor by the
 * scanned code. Taps on list items, banner pages and buttons open other screens, each with a
 * string map handed to ActivityAnim.
 */
package com.movie.mling.movieapp.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ActorElectListAdapater;
import com.movie.mling.movieapp.adapter.ActorListAdapater;
import com.movie.mling.movieapp.adapter.ActorListFavAdapater;
import com.movie.mling.movieapp.adapter.ActorReboListAdapater;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.ActorFragmentView;
import com.movie.mling.movieapp.iactivityview.BannerView;
import com.movie.mling.movieapp.iactivityview.QRCodeUI;
import com.movie.mling.movieapp.iactivityview.ReboFragmentView;
import com.movie.mling.movieapp.mode.bean.ActorBannerBean;
import com.movie.mling.movieapp.mode.bean.ActorBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.HotStaffBean;
import com.movie.mling.movieapp.mode.bean.QRActorBean;
import com.movie.mling.movieapp.mould.ActorInfoActivity1;
import com.movie.mling.movieapp.mould.ChangeLabelActivity;
import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.mould.MovieInfoStarActivity;
import com.movie.mling.movieapp.mould.MovieInfoStarActivity1;
import com.movie.mling.movieapp.mould.ReboListActivity;
import com.movie.mling.movieapp.mould.RequestMessageActivity;
import com.movie.mling.movieapp.mould.Screen1Activity;
import com.movie.mling.movieapp.mould.Screen2Activity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.mould.WebviewActivity;
import com.movie.mling.movieapp.presenter.ActorFragmentPresenter;
import com.movie.mling.movieapp.presenter.ActorReboFragmentPresenter;
import com.movie.mling.movieapp.presenter.BannderPresenter;
import com.movie.mling.movieapp.presenter.QRCodeActorPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.view.AutoPollRecyclerView;
import com.movie.mling.movieapp.view.MarqueTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four view interfaces, so every presenter created in titleBarSet calls back into this
 * one fragment for actor lists, banners, QR lookups and hot staff.
 */
public class YanyuanFragment extends BaseFragment implements ActorFragmentView,BannerView ,
        QRCodeUI, ReboFragmentView, View.OnClickListener {

    private ActorFragmentPresenter mActorFragmentPresenter;
    private BannderPresenter mBannderPresenter;
    private RecyclerView mRandomRecyclerView;
    private AutoPollRecyclerView mElectRecyclerView;
    private GridLayoutManager mRandomLayoutManager;
    private LinearLayoutManager mElectLayoutManager;
    private ActorElectListAdapater mElectAdapter;
    private ActorListAdapater mRandomAdapter;
    private ImageView iv_scanning;
    private TextView tv_refresh, tv_add_user, tv_search_user;
    private MarqueTextView tv_title_text;
    private BannerViewPager mViewPager;
    private ActorReboListAdapater mReboAdapter;
    /**
     * Image addresses of the current banners, kept at the same index as titles and photoList;
     * BannerViewHolder and the image viewer both read from it.
     */
    private ArrayList<String> items = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private GridLayoutManager mReboLayoutManager;
    private RecyclerView mReboRecyclerView;
    private ActorReboFragmentPresenter mReboFragmentPresenter;
    private TextView tv_search_user2, tv_search_user1;
    private ImageView tv_rebo;
    private TextView tv_actor_ruku, tv_actor_huhuan, tv_actor_shaixuan;
    /**
     * Relative endpoint paths set in titleBarSet; getParamenters hands them to
     * AppMethod.getMapParams.
     */
    private String mUrl_Elect, mUrl_Random, mUrl_Rebo, mUrl_Banner, mUrl_Fav;
    private static final int TYPE_ELECT = 11111;
    private static final int TYPE_RANDOM = 12222;
    private static final int TYPE_COLLECT = 13333;

    private RelativeLayout rl_fav;

    private RecyclerView mFavRecyclerView;
    private GridLayoutManager mFavLayoutManager;
    private ActorListFavAdapater mActorListFavAdapater;

    private SmartRefreshLayout srl_layout;
    private ScrollView scl;
    /**
     * token comes from shared preferences and uuid from a device identifier; both go with every
     * featured, random and favourites request.
     */
    private String token, uuid;

    private String islast = "";//1是精选，2是随机，3是收藏,111扫一扫
    /**
     * Stays true until a non-empty random or favourites result arrives; fromNetGetData fetches the
     * random batch only while it is true.
     */
    private boolean isFirst = true;

    public static YanyuanFragment newInstance() {
        return new YanyuanFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_yanyuan;
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // The presenters take this fragment as their view and must exist before fromNetGetData,
        // refresh or any click handler calls them.
        mActorFragmentPresenter = new ActorFragmentPresenter(this);
        mReboFragmentPresenter = new ActorReboFragmentPresenter(this);
        mQRCodeActorPresenter = new QRCodeActorPresenter(this);
        titleBar.setVisibility(View.GONE);
        mUrl_Elect = "service/starList";
        mUrl_Random = "service/starRand";
        mUrl_Rebo = "staff/hotstaff";
        mUrl_Banner = "service/banner";
        mUrl_Fav = "service/starFavList";
        token = SharePreferenceUtil.getString(getContext(), "token", "");
        // Device identifier sent as uuid; a QR lookup uses the scanned uuid2 instead.
        uuid = AppMethod.getDeviceIMEIOnley(getContext());

        // The favourites header and grid appear only when a token was stored; with the default ""
        // they stay hidden. rl_fav and mFavRecyclerView are looked up in onCreateViewContent, so
        // that method must run before this one.
        if (token.equals("") || token == null) {
            rl_fav.setVisibility(View.GONE);
            mFavRecyclerView.setVisibility(View.GONE);
        } else {
            rl_fav.setVisibility(View.VISIBLE);
            mFavRecyclerView.setVisibility(View.VISIBLE);
        }

        mBannderPresenter = new BannderPresenter(this);


    }

    @Override
    protected void onCreateViewContent(View mView) {
        //精选
        mRandomRecyclerView = (RecyclerView) mView.findViewById(R.id.yrecycle_view_random);
        mElectRecyclerView = (AutoPollRecyclerView) mView.findViewById(R.id.yrecycle_view_elect);
        mFavRecyclerView = (RecyclerView) mView.findViewById(R.id.yrecycle_view_shoucang);
        // Starts the featured list's own polling before its adapter and layout manager are
        // attached in setListener.
        mElectRecyclerView.start();
        //换一批
        tv_refresh = (TextView) mView.findViewById(R.id.tv_refresh);
        tv_add_user = (TextView) mView.findViewById(R.id.tv_add_user);
        tv_title_text = (MarqueTextView) mView.findViewById(R.id.tv_title_text);//banner 标题
        mViewPager = (BannerViewPager) mView.findViewById(R.id.view_pager);//banner
        iv_scanning = (ImageView) mView.findViewById(R.id.iv_scanning);//扫描二维码
        tv_search_user1 = (TextView) mView.findViewById(R.id.tv_search_user1);//搜索
        tv_search_user2 = (TextView) mView.findViewById(R.id.tv_search_user2);//搜索

        tv_rebo = (ImageView) mView.findViewById(R.id.tv_rebo);//热播一览

        //热播
        mReboRecyclerView = (RecyclerView) mView.findViewById(R.id.yrecycle_view_rebo);

        tv_search_user = (TextView) mView.findViewById(R.id.tv_search_user);//搜索
        tv_actor_ruku = (TextView) mView.findViewById(R.id.tv_actor_ruku);//演员入库
        tv_actor_huhuan = (TextView) mView.findViewById(R.id.tv_actor_huhuan);//纠正信息
        tv_actor_shaixuan = (TextView) mView.findViewById(R.id.tv_actor_shaixuan);//筛选

        rl_fav = (RelativeLayout) mView.findViewById(R.id.rl_fav);
        // Hidden by default; titleBarSet shows the favourites header and grid once a token is
        // found.
        rl_fav.setVisibility(View.GONE);
        mFavRecyclerView.setVisibility(View.GONE);
        scl = (ScrollView) mView.findViewById(R.id.scl);//滑动
        srl_layout = (SmartRefreshLayout) mView.findViewById(R.id.srl_layout);
        // Only pull-down refresh is enabled; the listener set in setListener calls refresh().
        srl_layout.setEnableLoadMore(false);
        srl_layout.setEnableRefresh(true);

        //当发现scrollview滚动到顶部时，下拉刷新才能被触发
        scl.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // Because the refresh layout is on only at scrollY 0, a downward drag while the
                // content is scrolled moves the ScrollView instead of refreshing; e.g. scrollY 240
                // turns the layout off, and scrolling back to 0 turns it on.
                srl_layout.setEnabled(scl.getScrollY() == 0);
            }
        });

    }

    @Override
    protected void fromNetGetData() {
        // Each islast assignment has to come directly before its getList call, because
        // getParamenters reads the field to pick the endpoint and parameters for that request.
        islast = "1";
        mActorFragmentPresenter.getList(mUrl_Elect, islast);

        // Later calls leave the current random batch on screen; refresh and fromNotMsgReference
        // always fetch a new one.
        if (isFirst) {
            islast = "2";
            mActorFragmentPresenter.getList(mUrl_Random, islast);
        }
        // Banner and hot-staff requests have their own presenters and parameter methods, so they
        // don't use islast.
        mBannderPresenter.getBannder(mUrl_Banner);
        islast = "3";
        mActorFragmentPresenter.getList(mUrl_Fav, islast);
        mReboFragmentPresenter.getList(mUrl_Rebo);


    }

    /**
     * Reloads all five sections every time, including a new random batch; the actor-list callbacks
     * call finishRefresh, which ends the pull-to-refresh spinner.
     */
    public void refresh() {
        islast = "1";
        mActorFragmentPresenter.getList(mUrl_Elect, islast);

        islast = "2";
        mActorFragmentPresenter.getList(mUrl_Random, islast);
        mBannderPresenter.getBannder(mUrl_Banner);
        islast = "3";
        mActorFragmentPresenter.getList(mUrl_Fav, islast);
        mReboFragmentPresenter.getList(mUrl_Rebo);
    }

    @Override
    protected void fromNotMsgReference() {
        islast = "1";
        mActorFragmentPresenter.getList(mUrl_Elect, islast);

        islast = "2";
        mActorFragmentPresenter.getList(mUrl_Random, islast);
        mBannderPresenter.getBannder(mUrl_Banner);
        islast = "3";
        mActorFragmentPresenter.getList(mUrl_Fav, islast);
        mReboFragmentPresenter.getList(mUrl_Rebo);
    }

    @Override
    protected void setListener() {
        // Every button routes to onClick below, which switches on the view id.
        tv_refresh.setOnClickListener(this);

        tv_actor_ruku.setOnClickListener(this);
        tv_actor_huhuan.setOnClickListener(this);
        tv_actor_shaixuan.setOnClickListener(this);

        tv_search_user.setOnClickListener(this);
        tv_add_user.setOnClickListener(this);
        iv_scanning.setOnClickListener(this);
        tv_search_user1.setOnClickListener(this);
        tv_search_user2.setOnClickListener(this);
        tv_rebo.setOnClickListener(this);


        //精选
        mElectLayoutManager = new LinearLayoutManager(getActivity());
        mElectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mElectRecyclerView.addItemDecoration(new SpacesItemDecoration(18));
        mElectRecyclerView.setLayoutManager(mElectLayoutManager);
        mElectAdapter = new ActorElectListAdapater(getActivity());
        mElectAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int index, int type, String id) {
                Map<String, String> map = new HashMap<>();
                // The adapter hands over the actor id as id. The display name is read from
                // the adapter's list at the clicked position.
                map.put("actorID", id);
                map.put("actortitle", mElectAdapter.getList().get(position).getXingming());
                map.put("type", "1");
                ActivityAnim.intentActivity(getActivity(), ActorInfoActivity1.class, map);
            }
        });
        mElectRecyclerView.setAdapter(mElectAdapter);

        //随机
        mRandomLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRandomLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRandomRecyclerView.addItemDecoration(new SpacesItemDecoration(15));
        mRandomRecyclerView.setLayoutManager(mRandomLayoutManager);
        mRandomAdapter = new ActorListAdapater(getActivity());
        mRandomAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int index, int type, String id) {
                // type 1 asks for a new random batch instead of opening an actor.
                if (type == 1) {
                    islast = "2";
                    mActorFragmentPresenter.getList(mUrl_Random, islast);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("actorID", id);
                    // The name comes from the adapter's current list at the clicked position, so
                    // it matches the batch being shown.
                    map.put("actortitle", mRandomAdapter.getList().get(position).getXingming());
                    map.put("type", "1");
                    ActivityAnim.intentActivity(getActivity(), ActorInfoActivity1.class, map);
                }
            }
        });
        mRandomRecyclerView.setAdapter(mRandomAdapter);

        //热播
        mRandomLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRandomLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Hot-staff items open MovieInfoStarActivity1 rather than the actor page used by the other
        // lists.
        mReboAdapter = new ActorReboListAdapater(getActivity());
        mReboAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int index, int type, String id) {
                Map<String, String> map = new HashMap<>();
                // The same id is passed as both keyid and actorID.
                map.put("keyid", id);
                map.put("actorID", id);
                // name is sent empty; the detail screen gets only the id.
                map.put("name", "");
                ActivityAnim.intentActivity(getActivity(), MovieInfoStarActivity1.class, map);
            }
        });
        mReboRecyclerView.setAdapter(mReboAdapter);

        // This grid is the layout manager attached to the hot list, with 15 px spacing and
        // vertical scrolling off.
        mReboLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mReboLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mReboRecyclerView.addItemDecoration(new SpacesItemDecoration(15));
        mReboRecyclerView.setLayoutManager(mReboLayoutManager);


        //收藏加关注
        mFavLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mFavLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mFavRecyclerView.addItemDecoration(new SpacesItemDecoration(15));
        mFavRecyclerView.setLayoutManager(mFavLayoutManager);
        mActorListFavAdapater = new ActorListFavAdapater(getActivity());
        mActorListFavAdapater.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int index, int type, String id) {
                Map<String, String> map = new HashMap<>();
                map.put("actorID", id);
                map.put("actortitle", mActorListFavAdapater.getList().get(position).getXingming());
                map.put("type", "1");
                ActivityAnim.intentActivity(getActivity(), ActorInfoActivity1.class, map);
            }
        });
        mFavRecyclerView.setAdapter(mActorListFavAdapater);

        //下拉刷新
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    /**
     * The progress hooks are empty, so no dialog appears while lists load; the refresh layout's
     * spinner is the only loading feedback.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    /**
     * This overload does nothing; list results are handled by the overload that also receives an
     * index.
     */
    @Override
    public void excuteSuccessCallBack(ActorBean actorBean) {

    }


    @Override
    public RequestParams getReboParamenters() {
        // Hot staff is requested with the endpoint alone, without token or uuid.
        return AppMethod.getMapParams("staff/hotstaff");
    }

    @Override
    public void excuteSuccessReboCallBack(HotStaffBean hotStaffBean, String flag) {
        // A null bean, null data or an empty list keeps the adapter's previous items; flag is not
        // consulted.
        if (hotStaffBean != null && hotStaffBean.getData() != null) {
            if (hotStaffBean.getData().getList() != null)
                if (hotStaffBean.getData().getList().size() > 0) {
                    mReboAdapter.onReference(hotStaffBean.getData().getList());
                }
        }
    }

    @Override
    public RequestParams getParamenters() {
        // Returns null when islast holds none of the four handled values, e.g. its initial empty
        // string.
        RequestParams params = null;
        if (islast == "1") {
            params = AppMethod.getMapParams(mUrl_Elect);
            params.put("token", token);
            params.put("uuid", uuid);
            params.put("islast", islast);
        } else if (islast == "2") {
            params = AppMethod.getMapParams(mUrl_Random);
            params.put("token", token);
            params.put("uuid", uuid);
            params.put("islast", islast);
        } else if (islast == "3") {
            params = AppMethod.getMapParams(mUrl_Fav);
            params.put("token", token);
            params.put("uuid", uuid);
            params.put("islast", islast);
            // The favourites request alone adds type "3" on top of the shared token, uuid and
            // islast.
            params.put("type", "3");
        } else if (islast == "111") {
            // The QR lookup sends the scanned text uuid2 in place of the device uuid, with no
            // token.
            params = AppMethod.getMapParams("service/staruuid");
            params.put("uuid", uuid2);
            params.put("version", "1");
            params.put("os", "android");
        }

        return params;
    }

    @Override
    public void excuteSuccessCallBack(ActorBean actorBean, String index) {
        // index picks the target adapter and is compared with equals, so it must not be null; for
        // an index other than "1", "2" or "3", only finishRefresh runs.
        if (index.equals("1")) {
            if (actorBean != null && actorBean.getData() != null) {
                if (actorBean.getData().getList() != null)
                    if (actorBean.getData().getList().size() > 0) {
                        // An empty ListBean is appended to the response list before it reaches the
                        // adapter, so 8 featured actors become 9 entries; the response's own list
                        // object is changed in place.
                        ActorBean.DataBean.ListBean bean = new ActorBean.DataBean.ListBean();
                        actorBean.getData().getList().add(bean);
                        mElectAdapter.onReference(actorBean.getData().getList());
                    }
            }
        } else if (index.equals("2")) {
            if (actorBean != null && actorBean.getData() != null) {
                if (actorBean.getData().getList() != null)
                    if (actorBean.getData().getList().size() > 0) {
                        // The random list gets the same trailing empty entry, and a non-empty
                        // batch clears isFirst so fromNetGetData stops asking for new random
                        // batches.
                        ActorBean.DataBean.ListBean bean = new ActorBean.DataBean.ListBean();
                        actorBean.getData().getList().add(bean);
                        mRandomAdapter.onReference(actorBean.getData().getList());
                        isFirst = false;
                    }
            }
        } else if (index.equals("3")) {
            if (actorBean != null && actorBean.getData() != null) {
                if (actorBean.getData().getList() != null)
                    if (actorBean.getData().getList().size() > 0) {
                        ActorBean.DataBean.ListBean bean = new ActorBean.DataBean.ListBean();
                        actorBean.getData().getList().add(bean);
                        mActorListFavAdapater.onReference(actorBean.getData().getList());
                        // A non-empty favourites list also clears isFirst, which likewise stops
                        // fromNetGetData from fetching the random batch.
                        isFirst = false;
                    }
            }
        }
        // Runs for every index and also for empty results, so the spinner stops when the first
        // actor-list answer arrives.
        srl_layout.finishRefresh();
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBack) {
        // A failed list ends the pull-to-refresh animation too, as a result does.
        srl_layout.finishRefresh();
        // When islast is "3", the server message is not toasted, so favourites failures make no
        // message.
        if (islast == "3") {
            return;
        } else {
            MDialog.getInstance(getActivity()).showToast(callBack.getMessage());
        }
    }

    /**
     * Created in titleBarSet and used only after a successful scan in onActivityResult.
     */
    private QRCodeActorPresenter mQRCodeActorPresenter;
    /**
     * Scanned text, set in onActivityResult and read by getParamenters when islast is "111".
     */
    private String uuid2 = "";

    @Override
    public void excuteSuccessCallBack(QRActorBean qrActorBean) {
        // Opens the actor page for the scanned code; a null bean or null data does nothing and
        // shows no message.
        if (qrActorBean != null && qrActorBean.getData() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("actorID", qrActorBean.getData().getId());
            map.put("actortitle", qrActorBean.getData().getXingming());
            map.put("type", "1");
            ActivityAnim.intentActivity(getActivity(), ActorInfoActivity1.class, map);
        }
    }

    /**
     * Used as the request code for the scanner in onClick, so onActivityResult handles a result as
     * a scan only when it carries this code.
     */
    private static final int REQUEST_CODE = 10000;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {

                // A result without extras is ignored, as is a missing data intent above.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = 解析成功, 2 = 解析失败
                if (bundle.getInt("result_type") == 1) {
                    // The scanned text is kept in uuid2 and islast is set to "111" before getList,
                    // so getParamenters builds the service/staruuid request that carries it.
                    uuid2 = bundle.getString("result_string");
                    islast = "111";
                    mQRCodeActorPresenter.getList("service/staruuid");
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败，请稍后再试", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scanning:
                //动态申请权限
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},1);
                    Toast.makeText(getActivity(), "请开启应用拍照权限才能扫描二维码", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getActivity(),
                            CaptureActivity.class);
                    startActivityForResult(intent,
                            REQUEST_CODE);
                }
                break;
            case R.id.tv_search_user1:
                ActivityAnim.intentActivity(getActivity(), Screen1Activity.class, null);
                break;
            case R.id.tv_refresh://换一批
                // Same request as the random grid's type 1 tap: islast is set to "2" before
                // getList.
                islast = "2";
                mActorFragmentPresenter.getList(mUrl_Random, islast);
                break;
            case R.id.tv_search_user://搜索
                ActivityAnim.intentActivity(getActivity(), Screen2Activity.class, null);
                break;
            case R.id.tv_search_user2://搜索
                ActivityAnim.intentActivity(getActivity(), Screen1Activity.class, null);
                break;
            case R.id.tv_actor_ruku://演员入库
                Map<String, String> map0 = new HashMap<>();
                map0.put("title", "演员入库");
                map0.put("flag", "102");
                map0.put("loadUrl", "https://app.example/index/feedback1");
                ActivityAnim.intentActivity(getActivity(), WebviewActivity.class, map0);
                break;
            case R.id.tv_actor_huhuan://纠正信息
                // Correcting actor info requires the stored isLoginUser flag; without it the login
                // screen opens instead.
                if (!SharePreferenceUtil.getBoolean(getContext(), "isLoginUser", false)) {
                    ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                } else {
                    ActivityAnim.intentActivity(getActivity(), RequestMessageActivity.class, null);
                }
                break;
            case R.id.tv_actor_shaixuan://筛选
                ActivityAnim.intentActivity(getActivity(), ChangeLabelActivity.class, null);
                break;
            case R.id.tv_rebo://热播一览
                // Uses the Intent overload of ActivityAnim.intentActivity rather than a parameter
                // map.
                Intent intent = new Intent(getActivity(), ReboListActivity.class);
                ActivityAnim.intentActivity(getActivity(), intent);
                break;
            case R.id.tv_add_user:
                // Opens the web view with the same title and flag as the actor-entry button, but a
                // different page.
                Map<String, String> map = new HashMap<>();
                map.put("title", "演员入库");
                map.put("flag", "102");
                map.put("loadUrl", "https://app.example/news/info?id=30");
                ActivityAnim.intentActivity(getActivity(), WebviewActivity.class, map);

                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates to super; a grant result does not start the scanner.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public RequestParams getBannerParamenters() {
        // Banner requests carry version, os and keytype "3"; keytype picks the banner set for this
        // screen.
        RequestParams requestParams = AppMethod.getMapParams("service/banner");
        requestParams.put("version", "1");
        requestParams.put("os", "android");
        requestParams.put("keytype", "3");
        return requestParams;
    }

    /**
     * Kept from the latest banner response so the page-click handler can read linkstype and links
     * for the clicked position.
     */
    private List<ActorBannerBean.DataBean.ListBean> photoList;

    @Override
    public void excuteBannerSuccessCallBack(ActorBannerBean actorBannerBean) {
        if (actorBannerBean != null && actorBannerBean.getData() != null) {
            if (actorBannerBean.getData().getList() != null && actorBannerBean.getData().getList().size() > 0) {
                // photoList, items and titles are filled from one list in the same order, so index
                // i in each refers to the same banner; items and titles are cleared first, so a
                // reload replaces the banners instead of adding to them.
                photoList = actorBannerBean.getData().getList();
                items.clear();
                titles.clear();
                for (int i = 0; i < actorBannerBean.getData().getList().size(); i++) {
                    items.add(actorBannerBean.getData().getList().get(i).getPic());
                    titles.add(actorBannerBean.getData().getList().get(i).getTitle());
                }
                LogUtil.i("items", "" + items.size());
                LogUtil.i("titles", "" + titles);
                // The list was checked as non-empty above, so titles has an element 0 to show
                // before any page-selected event.
                tv_title_text.setText(titles.get(0));
                // Pages turn every 3000 ms with a 1000 ms scroll, looping and auto-playing;
                // create(items) at the end builds the pages from the image addresses.
                mViewPager.showIndicator(true)
                        .setInterval(3000)
                        .setCanLoop(true)
                        .setAutoPlay(true)
                        .setRoundCorner(15)
                        .setIndicatorStyle(0)
                        .setIndicatorSlideMode(1)
                        .setPageStyle(0)
                        .setIndicatorRadius(7)
                        .setIndicatorColor(Color.parseColor("#dce3e6"), Color.parseColor("#ffffff"))
                        .setScrollDuration(1000)
                        .setHolderCreator(() -> new BannerViewHolder())
                        .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // position indexes titles the same way it indexes items, so the
                                // caption follows the visible page.
                                tv_title_text.setText(titles.get(position));
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(int position) {
                                // Each branch passes links under a different key; for a web page
                                // the title comes from tv_title_text, which onPageSelected keeps
                                // on the current banner.
                                if (photoList.get(position).getLinkstype() == 1) {//网页
                                    Map<String, String> map = new HashMap<>();
                                    map.put("loadUrl", photoList.get(position).getLinks());
                                    map.put("title", tv_title_text.getText().toString());
                                    ActivityAnim.intentActivity(getActivity(), WebviewActivity.class, map);
                                } else if (photoList.get(position).getLinkstype() == 2) {//电影
                                    Map<String, String> map = new HashMap<>();
                                    map.put("movieID", photoList.get(position).getLinks());
                                    ActivityAnim.intentActivity(getActivity(), MovieInfoStarActivity.class, map);
                                } else if (photoList.get(position).getLinkstype() == 3) {//演员
                                    Map<String, String> map = new HashMap<>();
                                    map.put("actorID", photoList.get(position).getLinks());
                                    map.put("actortitle", photoList.get(position).getTitle());
                                    map.put("type", "1");
                                    ActivityAnim.intentActivity(getActivity(), ActorInfoActivity1.class, map);
                                } else if (photoList.get(position).getLinkstype() == 4) {//用户
                                    Map<String, String> map = new HashMap<>();
                                    map.put("user_uid", photoList.get(position).getLinks());
                                    ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, map);
                                } else if (photoList.get(position).getLinkstype() == 5) {
                                    // Type 5 sends links as keyid with an empty actorID and name,
                                    // the same keys a hot-staff tap sends.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("keyid", photoList.get(position).getLinks());
                                    map.put("actorID", "");
                                    map.put("name", "");
                                    ActivityAnim.intentActivity(getActivity(), MovieInfoStarActivity1.class, map);
                                } else {//查看大图
                                    // The viewer gets every banner image and opens at the clicked
                                    // one, e.g. position 2 shows the third image first, with a
                                    // counter and downloads into a pictureviewer path.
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
    }

    /**
     * This screen uses none of the other BannerView callbacks, so they do nothing.
     */
    @Override
    public void excuteSuccessBannerPaoCallBack(ActorBannerBean actorBannerBean) {

    }

    @Override
    public void excuteSuccessBannerFavCallBack(ActorBannerBean actorBannerBean) {

    }

    @Override
    public void excuteSuccessBannerDigCallBack(ActorBannerBean actorBannerBean) {

    }

    /**
     * Adds space px to the left, right and bottom of every item; e.g. with 15, neighbouring grid
     * cells sit 30 px apart and each row has 15 px below it.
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
            // Items after the first get no top offset
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.top = 0;
        }
    }

    /**
     * Builds one banner page: createView inflates the item layout and keeps its ImageView, and
     * onBind loads the picture for that position into it.
     */
    public class BannerViewHolder implements ViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(ViewGroup container, Context context, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item2, container, false);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, String data, int position, int size) {
            // The image is read from items by position rather than from data, drawn through
            // GlideRoundTransform with 15, and replaced by a default image if loading fails.
            Glide.with(context).load(items.get(position)).
                            bitmapTransform(new GlideUtils.GlideRoundTransform(context, 15)).
                            error(R.mipmap.icon_alum_default_image).into(mImageView);
        }

    }

}
