/*
 * Shows the results of a keyword search in two vertical lists: matching people at the top, and a
 * second group in a bottom panel that is visible only when the response has entries for it.
 * getExras reads the keywords and type from the launching intent. setListener wires both adapters
 * and asks the presenter to load the "staff/find" endpoint, and getParamenters builds that
 * request's query from the same fields. Results arrive in excuteSuccessDataCallBack and errors in
 * excuteFailedCallBack. A tap on a top item opens the user detail screen, and a tap on a bottom
 * item opens the star detail screen.
 */
package com.movie.mling.movieapp.mould;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.SearchResultAdapter;
import com.movie.mling.movieapp.adapter.SearchResultBottomAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.SearchResultFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.SearchResultBean;
import com.movie.mling.movieapp.presenter.SearchResultPresenter;
import com.movie.mling.movieapp.presenter.SearchResultTestPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultsActivity extends BaseCompatActivity implements SearchResultFragmentView {

    /**
     * Created in titleBarSet; setListener relies on it already existing when it starts the search.
     */
    private SearchResultPresenter mSearchResultPresenter;

    private SearchResultTestPresenter mSearchResultPresenterTest;

    /**
     * Panel that wraps the second list; its visibility follows whether the latest response had
     * entries for that list.
     */
    private LinearLayout ll_bottom;

    public RecyclerView yrecycle_view_tuijian;

    public RecyclerView yrecycle_view;

    private int intNumberPage = 0;

    private String keywords;

    /**
     * Endpoint path, used both to start the request and to seed the parameter set in
     * getParamenters.
     */
    private String url = "staff/find";

    /**
     * Each successful response replaces this list; results are not appended.
     */
    private List<SearchResultBean.DataBean.ListBean> mList = new ArrayList<>();

    private List<SearchResultBean.DataBean.YiboBean> mYiBoList = new ArrayList<>();

    private SearchResultAdapter mAdapter;

    private SearchResultBottomAdapter mAdapterTuijian;

    /**
     * Search category sent as keytype; getExras replaces the "2" default with the intent extra.
     */
    private String type = "2";


    @Override
    protected void titleBarSet(TitleBar titleBar) {
        mSearchResultPresenter = new SearchResultPresenter(this);
        titleBar.setBackGroudGray();
        setColor(this, Color.parseColor("#f9f9f9"));
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("搜索结果");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int titleBarid) {
                // Only click id 1 closes the screen, using the app's exit animation; other ids do
                // nothing.
                if (titleBarid == 1) {
                    ActivityAnim.endActivity(SearchResultsActivity.this);
                }
            }
        });
    }



    @Override
    protected void onCreateViewContent(View view) {
        yrecycle_view = (RecyclerView) view.findViewById(R.id.yrecycle_view);
        yrecycle_view_tuijian = (RecyclerView) view.findViewById(R.id.yrecycle_tuijian);

        // Turns off nested scrolling on both lists so neither takes part in nested scrolling with
        // its parent.
        yrecycle_view.setNestedScrollingEnabled(false);
        yrecycle_view_tuijian.setNestedScrollingEnabled(false);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.GONE);

        // Sets the panel's first state from the type extra: "1" shows it and anything else hides
        // it. excuteSuccessDataCallBack overrides this once data arrives.
        if (type.equals("1")) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }

    }

    @Override
    protected void getExras() {
        keywords = getIntent().getStringExtra("keywords");
        type = getIntent().getStringExtra("type");
    }


    @Override
    protected void setListener() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        yrecycle_view.setLayoutManager(mLayoutManager);

        mAdapter = new SearchResultAdapter(this);

        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int row, int column, String tag) {
                //根据头像进入用户详情
                Map<String, String> map = new HashMap<>();
                // The tag string from the adapter is forwarded as user_uid.
                map.put("user_uid", tag);
                ActivityAnim.intentActivity(SearchResultsActivity.this, UserInfoActivity.class, map);
            }
        });

        yrecycle_view.setAdapter(mAdapter);


        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);

        mLayoutManager1.setOrientation(OrientationHelper.VERTICAL);

        yrecycle_view_tuijian.setLayoutManager(mLayoutManager1);

        mAdapterTuijian = new SearchResultBottomAdapter(this);

        mAdapterTuijian.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int row, int column, String tag) {
                //根据明星
                Map<String, String> map = new HashMap<>();
                map.put("keyid", tag);
                // keyid carries the tapped item's tag and actorID the stored user_id, or an empty
                // string when none is saved.
                map.put("actorID", SharePreferenceUtil.getString(SearchResultsActivity.this, "user_id", ""));
                ActivityAnim.intentActivity(SearchResultsActivity.this, MovieInfoStarActivity1.class, map);
            }
        });

        yrecycle_view_tuijian.setAdapter(mAdapterTuijian);


        // Runs only after both adapters exist, because the success callback writes straight into
        // them.
        mSearchResultPresenter.getSearchResult(url);
    }


    @Override
    public RequestParams getParamenters() {

        // Starts from the shared parameter set for this endpoint and adds the search fields;
        // keytext is the raw keywords extra.
        RequestParams mRequestParams = AppMethod.getMapParams(url);
        mRequestParams.put("keytype", type);
        mRequestParams.put("keytext", keywords);
        mRequestParams.put("os", "android");
        mRequestParams.put("version", "1");
        return mRequestParams;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        // Shows the failure message from the callback as a toast.
        MDialog.getInstance(SearchResultsActivity.this).showToast(callBackVo.getMessage());
    }


    @Override
    public void excuteSuccessDataCallBack(SearchResultBean searchResultBean) {
        if (searchResultBean != null) {
            if (searchResultBean.getData() != null) {
                // clear() empties the list instance the adapter was last given before the field is
                // pointed at the list from the response.
                mList.clear();
                mList = searchResultBean.getData().getList();
                mAdapter.onReference(mList);

                mYiBoList.clear();
                mYiBoList = searchResultBean.getData().getYibo();
                mAdapterTuijian.onReference(mYiBoList);
            }
        }
        // Runs even when the bean or its data is null; the panel then keeps the state from the
        // previous response. For example, a null or empty second list hides the panel, while one
        // entry shows it.
        if (mYiBoList == null || mYiBoList.isEmpty()) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_success_found_result;
    }


}
