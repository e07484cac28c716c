/*
 * Loads the hot-actor list and shows it. onCreateViewContent builds a three-column grid, its
 * adapter and the presenter. fromNetGetData asks the presenter for service/starHot, and the answer
 * arrives through excuteReboSuccessCallBack or excuteFailedCallBack. setListener uses the adapter
 * that onCreateViewContent creates, so the view content must be built first. The adapter's list is
 * shared: the success callback fills it, and the click handler reads the tapped actor's name from
 * it.
 */
package com.movie.mling.movieapp.mould;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ReboListAdapater;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.ReboListActivityView;
import com.movie.mling.movieapp.mode.bean.ActorBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.presenter.ReboActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * "热播一览": the hot actors in a grid; a tap opens the actor.
 */
public class ReboListActivity extends BaseCompatActivity implements ReboListActivityView {
    private RecyclerView recycler_view;
    private ReboListAdapater mAdapter;
    private ReboActivityPresenter mPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_rebo_list;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        recycler_view = view.findViewById(R.id.recycler_view);
        // Three columns, so items fill row by row and the fourth actor starts the second row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ReboListAdapater(this);
        recycler_view.setAdapter(mAdapter);
        mPresenter = new ReboActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("热播一览");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                // Only title-bar click id 1 closes the page; any other id is ignored.
                if (id == 1) {
                    ActivityAnim.endActivity(ReboListActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int index, int type, String value) {
                // The value the adapter passes is sent as actorID, and the name is read from the
                // adapter's own list at position, so position must be inside that list or get
                // throws. The type is always "1".
                Map<String, String> map = new HashMap<>();
                map.put("actorID", value);
                map.put("actortitle", mAdapter.getList().get(position).getXingming());
                map.put("type", "1");
                ActivityAnim.intentActivity(ReboListActivity.this, ActorInfoActivity1.class, map);
            }
        });
    }

    @Override
    protected void fromNetGetData() {
        // The same path string is also given to AppMethod.getMapParams in getParamenters.
        mPresenter.getSearchList("service/starHot");
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams("service/starHot");
        // The stored token, or an empty string when none is stored, so a signed-out user still
        // sends a token field.
        params.put("token", SharePreferenceUtil.getString(this, "token", ""));
        return params;
    }

    @Override
    public void excuteReboSuccessCallBack(ActorBean actorBean) {
        // Hands the answer's list to the adapter. A null data in the answer would throw here.
        mAdapter.onReference(actorBean.getData().getList());
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        // Shows the failure's message as a toast; the grid keeps whatever list it already shows.
        MDialog.getInstance(this).showToast(callBackVo.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
