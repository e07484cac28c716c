/*
 * Shows a searchable, filterable grid of staff profiles. The search box and a header of type,
 * area, subject and year filters each set one field and then call search(), which restarts paging
 * at page 0. getParamenters turns those fields into the staff/staffList request. The success and
 * failure callbacks then either replace the grid (intHandler 101) or append a page (102), and
 * tapping a cell opens an actor detail screen. Scrolling to the bottom raises the page counter and
 * asks for the next page, and a failed load takes the counter back.
 */
package com.movie.mling.movieapp.mould;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ActorElectListAdapater1;
import com.movie.mling.movieapp.adapter.TextAdapterLeixing;
import com.movie.mling.movieapp.adapter.TextAdapterNianfen;
import com.movie.mling.movieapp.adapter.TextAdapterTicai;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.ScreenActivityView1;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StaffListBean;
import com.movie.mling.movieapp.mode.bean.TopItemBean;
import com.movie.mling.movieapp.presenter.ScreenActivityPresenter1;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.ClearEditText;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.utils.widget.YRecycleview;
import com.movie.mling.movieapp.view.FlowRadioGroup;
import com.movie.mling.movieapp.view.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the ScreenActivityView1 handed to ScreenActivityPresenter1. All filter and paging
 * state lives in the fields below and is read back when the request is built.
 */
public class Screen1Activity extends BaseCompatActivity implements View.OnClickListener, ScreenActivityView1 {

    private YRecycleview recycler_view;
    private ActorElectListAdapater1 mElectAdapter;
    private GridLayoutManager mRandomLayoutManager;
    private ScreenActivityPresenter1 mPresenter;
    /**
     * Filter values sent as request fields, where an empty string means no constraint. keyword is
     * copied from the search box only inside search().
     */
    private String keyword = "";
    private String ticai = "";
    private String ryear = "";
    private String rarea = "";
    private int ftype = 0; //影片分类
    /**
     * 101 marks a first-page request whose result replaces the grid, and 102 a load-more whose
     * result is appended. The callbacks branch on whatever value this holds when the response
     * arrives.
     */
    private int intHandler = 101;
    /**
     * Zero-based page number sent as "page". search() resets it to 0, and load-more raises it
     * before the request.
     */
    private int intNumberPage = 0;
    /**
     * Read in titleBarSet, but getParamenters reads the token from preferences again rather than
     * using this field.
     */
    private String token;
    private String uuid;
    private ClearEditText title_bar1_edt;
    private TextView title_bar_back;
    private TextView title_bar_right;
    private SmartRefreshLayout srl_layout;
    private RecyclerView rv_leixing;
    /**
     * Source lists for the header filter adapters, filled in titleBarSet. Each list starts with a
     * 全部 entry marked chosen.
     */
    private List<TopItemBean> leixingList = new ArrayList<>();
    private List<TopItemBean> nianfenList = new ArrayList<>();
    private List<TopItemBean> ticaiList = new ArrayList<>();
    private RecyclerView rv_nianfen;
    private RecyclerView rv_ticai;
    private FlowRadioGroup rg_diqu;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_sreen1;
    }

    @Override
    protected void onCreateViewContent(View view) {
        recycler_view = view.findViewById(R.id.recycler_view);
        title_bar1_edt =  view.findViewById(R.id.title_bar1_edt);
        title_bar_back = view.findViewById(R.id.title_bar_back);
        title_bar_right = view.findViewById(R.id.title_bar_right);
        title_bar_back.setOnClickListener(this);
        title_bar_right.setOnClickListener(this);
        srl_layout = view.findViewById(R.id.srl_layout);
        // Pull-to-refresh is off and only load-more is on, while the YRecycleview's own refresh
        // and load-more are switched off. This leaves the outer layout's load-more listener as the
        // only paging trigger.
        srl_layout.setEnableLoadMore(true);
        srl_layout.setEnableRefresh(false);
        recycler_view.setReFreshEnabled(false);
        recycler_view.setLoadMoreEnabled(false);
        title_bar1_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is handled on key-down only, so one press runs one search. Returning false
                // lets the edit text still process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    hideInput();
                    search();
                }
                return false;
            }
        });
        title_bar1_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the list without a keyword. For example, deleting the
                // last character reloads page 0 with keyword "". Other typing starts no request
                // until Enter or the right title button.
                if (TextUtils.isEmpty(title_bar1_edt.getText().toString())) {
                    search();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request so getParamenters sends the next page.
                // For example, after page 0 has loaded, the first load-more asks for page 1.
                intHandler = 102;
                intNumberPage++;
                mPresenter.getLableList();
            }
        });
        // Created before the first getLableList call below. The listeners attached above also call
        // into it, but only on later user input.
        mPresenter = new ScreenActivityPresenter1(this);
        mElectAdapter = new ActorElectListAdapater1(this);
        mRandomLayoutManager = new GridLayoutManager(this,3);
        mRandomLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Gives a 15 px gap on the sides and bottom of each cell, as worked out in
        // SpacesItemDecoration.
        recycler_view.addItemDecoration(new SpacesItemDecoration(15));
        recycler_view.setLayoutManager(mRandomLayoutManager);
        recycler_view.setAdapter(mElectAdapter);
        mElectAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int id, int position, int pisition, String title) {
                Map<String, String> map = new HashMap<>();
                map.put("keyid", title);
                map.put("actorID", title);
                ActivityAnim.intentActivity(Screen1Activity.this, MovieInfoStarActivity1.class, map);
            }
        });
        // Initial load: the same state as search() but without reading the keyword, which is still
        // empty at this point.
        intHandler = 101;
        intNumberPage = 0;
        mPresenter.getLableList();

        // The filter rows live in a header view added to the grid. Their adapters wrap the same
        // list objects that titleBarSet fills.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_sreen_top, null);
        recycler_view.addHeadView(headerView);
        rv_leixing = headerView.findViewById(R.id.rv_leixing);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_leixing.setLayoutManager(manager1);
        TextAdapterLeixing adapter1 = new TextAdapterLeixing(leixingList, false);
        rv_leixing.setAdapter(adapter1);
        adapter1.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int id, int position, int pisition, String title) {
                // ftype takes the adapter's fourth callback argument as it is, then the list is
                // reloaded from page 0.
                ftype = pisition;
                search();
            }
        });

        // 地区
        rg_diqu = headerView.findViewById(R.id.rg_diqu);
        rg_diqu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each area button sets rarea to its label text, and the 全部 button clears it. An
                // id not listed here changes nothing and starts no search.
                switch (i) {
                    case R.id.rb_all:
                        rarea = "";
                        search();
                        break;
                    case R.id.rb_neidi:
                        rarea = "内地";
                        search();
                        break;
                    case R.id.rb_gangaotai:
                        rarea = "港澳台";
                        search();
                        break;
                    case R.id.rb_haiwai:
                        rarea = "海外";
                        search();
                        break;
                }
            }
        });

        // 题材
        rv_ticai = headerView.findViewById(R.id.rv_ticai);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_ticai.setLayoutManager(manager2);
        TextAdapterTicai adapter2 = new TextAdapterTicai(ticaiList, true);
        rv_ticai.setAdapter(adapter2);
        adapter2.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int id, int position, int pisition, String title) {
                // The subject filter is multi-select: the names of every entry whose isChoose flag
                // is set, as the adapter leaves them, are joined in list order. For example,
                // choosing 古装 and then 都市 gives "都市,古装". An id of 0 clears the filter.
                ticai = "";
                if (id == 0) {
                    ticai = "";
                } else {
                    for (int i = 0; i < ticaiList.size(); i++) {
                        if (ticaiList.get(i).isChoose()) {
                            if (ticai.length() == 0) {
                                ticai = ticaiList.get(i).getText();
                            } else {
                                ticai += "," + ticaiList.get(i).getText();
                            }
                        }
                    }
                }
                search();
            }
        });

        // 年份
        rv_nianfen = headerView.findViewById(R.id.rv_nianfen);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_nianfen.setLayoutManager(manager3);
        TextAdapterNianfen adapter3 = new TextAdapterNianfen(nianfenList, false);
        rv_nianfen.setAdapter(adapter3);
        adapter3.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int id, int position, int pisition, String title) {
                // The year filter is the label text of the clicked entry, for example "2018". The
                // "全部" entry at 0 clears it, which sends no year constraint.
                ryear = id == 0 ? "" : title;
                search();
            }
        });
    }

    /**
     * 按当前筛选条件重新拉取第一页
     */
    private void search() {
        // The keyword is read from the box at search time, so every filter change also applies the
        // text currently typed.
        keyword = title_bar1_edt.getText().toString();

        Logger.d("madao1", keyword + "--" + ftype + "--leibie--" + rarea + "--" + ryear + "--" + ticai);
        // Switches back to a first-page request so that the success callback replaces the grid
        // rather than appending to it.
        intHandler = 101;
        intNumberPage = 0;
        mPresenter.getLableList();
    }

    @Override
    public void onClick(View view) {
        // The right title button behaves like pressing Enter in the search box.
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_right:
                hideInput();
                search();
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        ((InputMethodManager) title_bar1_edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void titleBarSet(TitleBar title) {
        // The base title bar is hidden, because the layout carries its own title row with the back
        // button, search box and right button.
        title.setVisibility(View.GONE);
        token = SharePreferenceUtil.getString(this, "token", "");
        uuid = AppMethod.getDeviceIMEIOnley(this);
        // 类别
        leixingList.add(new TopItemBean(0, "全部", true));
        // The first argument is each entry's id, which does not follow list order: 院线电影 has id 2
        // but comes after 网剧 with id 3.
        leixingList.add(new TopItemBean(1, "电视剧", false));
        leixingList.add(new TopItemBean(3, "网剧", false));
        leixingList.add(new TopItemBean(2, "院线电影", false));
        leixingList.add(new TopItemBean(5, "网络电影", false));
        leixingList.add(new TopItemBean(6, "数字电影", false));
        leixingList.add(new TopItemBean(9, "短片", false));
        leixingList.add(new TopItemBean(8, "短剧", false));
        leixingList.add(new TopItemBean(11, "纪录片", false));

        // 年份
        nianfenList.add(new TopItemBean(0, "全部", true));
        // Sixteen year entries counting down from 2020, so the texts run 2020, 2019 and so on down
        // to 2005.
        for (int i = 0; i < 16; i++) {
            nianfenList.add(new TopItemBean(i, (2020 - i) + "", false));
        }

        // 题材
        ticaiList.add(new TopItemBean(0, "全部", true));
        // Subject entries carry ids 1 to 21 in list order. Their texts are what gets comma-joined
        // into ticai.
        ticaiList.add(new TopItemBean(1, "都市", false));
        ticaiList.add(new TopItemBean(2, "爱情", false));
        ticaiList.add(new TopItemBean(3, "情感", false));
        ticaiList.add(new TopItemBean(4, "职场", false));
        ticaiList.add(new TopItemBean(5, "古装", false));
        ticaiList.add(new TopItemBean(6, "武侠", false));
        ticaiList.add(new TopItemBean(7, "甜宠", false));
        ticaiList.add(new TopItemBean(8, "玄幻", false));
        ticaiList.add(new TopItemBean(9, "神话", false));
        ticaiList.add(new TopItemBean(10, "喜剧", false));
        ticaiList.add(new TopItemBean(11, "偶像", false));
        ticaiList.add(new TopItemBean(12, "警匪", false));
        ticaiList.add(new TopItemBean(13, "悬疑", false));
        ticaiList.add(new TopItemBean(14, "科幻", false));
        ticaiList.add(new TopItemBean(15, "农村", false));
        ticaiList.add(new TopItemBean(16, "家庭", false));
        ticaiList.add(new TopItemBean(17, "犯罪", false));
        ticaiList.add(new TopItemBean(18, "谍战", false));
        ticaiList.add(new TopItemBean(19, "历史", false));
        ticaiList.add(new TopItemBean(20, "文艺", false));
        ticaiList.add(new TopItemBean(21, "军旅", false));
    }

    /**
     * The remaining base-class hooks are empty. Setup and the first request both happen in
     * onCreateViewContent.
     */
    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        // Every filter is always sent, empty when unset. A first load, for example, sends keyword
        // "", ryear "", ticai "", rarea "", ftype 0 and page 0, along with the token from
        // preferences.
        RequestParams params = AppMethod.getMapParams("staff/staffList");
        params.put("token", SharePreferenceUtil.getString(this, "token", ""));
        params.put("keyword", keyword);
        params.put("ryear", ryear);
        params.put("ticai", ticai);
        params.put("rarea", rarea);
        params.put("ftype", ftype);
        params.put("page", intNumberPage);
        return params;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        // Only the indicator for the current request kind is closed. A failed load-more takes the
        // page counter back, so the next load-more asks for the same page again.
        switch (intHandler) {
            case 101:
                srl_layout.finishRefresh();
                break;
            case 102:
                intNumberPage--;
                srl_layout.finishLoadMore();
                break;
        }
        // The server message is shown for either kind of failure.
        MDialog.getInstance(this).showToast(vo.getMessage());
    }

    @Override
    public void excuteSuccessCallBack(StaffListBean bean) {
        switch (intHandler) {
            case 101:
                // A first-page result replaces the whole grid content.
                mElectAdapter.onReference(bean.getData().getList());
                break;
            case 102:
                // An empty page adds nothing but still closes the footer. intNumberPage stays
                // raised, so a further load-more asks for the page after it.
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    mElectAdapter.addOnReference(bean.getData().getList());
                }
                srl_layout.finishLoadMore();
                recycler_view.setloadMoreComplete();
                break;
        }
    }

    /**
     * The progress hooks are empty, so no loading dialog is shown for any request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    /**
     * Pads every grid cell by a fixed number of pixels. Neighbouring cells each add their own side
     * space, so with the value 15 used here two columns end up 15 + 15 = 30 px apart.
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

            // 除第一个外，其余格子不留上边距
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0;
            }
        }
    }
}
