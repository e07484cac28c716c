/*
 * Shows a pull-to-refresh list fetched from "staff/dailist" and lets the user answer each entry
 * with a "yes" (related) or "no" (unrelated) choice, which is sent to "staff/staffdo". The
 * adapter's click callback stores the chosen row's keytype, staff id, keyid and utype in fields,
 * then opens a confirmation dialog. Confirming calls the presenter's doStaff, and getParamentersDo
 * builds that request from those same fields. A successful choice reloads the list. A failure with
 * code 100 offers a route to the verification screen.
 */
package com.movie.mling.movieapp.mould;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.UserInfoZuopinItemAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.UserInfoZuopinItemFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.NotWorksBean;
import com.movie.mling.movieapp.mode.bean.NotWorksDoBean;
import com.movie.mling.movieapp.presenter.UserInfoZuopinItemFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener2;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.CustomButtonDialog;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelevanceActivity extends BaseCompatActivity implements UserInfoZuopinItemFragmentView {

    private UserInfoZuopinItemFragmentPresenter mMovieListFragmentPresenter;

    private TextView title_bar_back;
    /**
     * Endpoint for both the first load and every reload; getParamenters also builds its request
     * from it.
     */
    private String url = "staff/dailist";
    private String isgood = "0";
    private String orderby = "1";
    /**
     * Request mode: 101 means a fresh load, and both callbacks check it before touching the list
     * or finishing the refresh animation.
     */
    private int intHandler = 101;
    private int intNumberPage = 0;
    /**
     * Backing list for the adapter; click positions index into it, so it must hold the same rows
     * the adapter was last given.
     */
    private List<NotWorksBean.DataBean.ListBean> mList = new ArrayList<>();
    private List<NotWorksBean.DataBean.ListBean> mListItem = new ArrayList<>();
    private UserInfoZuopinItemAdapter mAdapter;
    private String bannerKeytype;
    private String staffid;
    private String keytype;
    private String keyid;
    private String utype;
    private String id;
    public RecyclerView yrecycle_view;
    private SmartRefreshLayout srl_layout;
    private LinearLayout llnodata;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_relevance;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {

        titleBar.setVisibility(View.GONE);
        // The presenter is created here, so any call to it before this hook runs would hit a null
        // field.
        mMovieListFragmentPresenter = new UserInfoZuopinItemFragmentPresenter(this);
    }

    @Override
    protected void onCreateViewContent(View view) {
        id = getIntent().getStringExtra("id");

        title_bar_back = (TextView) view.findViewById(R.id.title_bar_back);
        title_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yrecycle_view = (RecyclerView) view.findViewById(R.id.yrecycle_view);
        srl_layout = (SmartRefreshLayout) view.findViewById(R.id.srl_layout);
        llnodata = (LinearLayout) view.findViewById(R.id.ll_nodata);

        // Only pull-to-refresh is offered; the whole list comes back in one response, with no
        // paging.
        srl_layout.setEnableLoadMore(false);
        srl_layout.setEnableRefresh(true);
    }

    @Override
    protected void setListener() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        yrecycle_view.setLayoutManager(manager);

        mAdapter = new UserInfoZuopinItemAdapter(RelevanceActivity.this);
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener2() {
            @Override
            public void clickItem(View v, int itemposition, String type, String staffFlag, String staffId) {
                // staffFlag picks the action: "1" and "2" record a pending yes/no choice for the
                // row, and any other value opens a detail screen.
                if (staffFlag.equals("1")){ //相关按钮
                    keytype = "yes";
                    staffid = staffId;
                    // keyid comes from mList at the clicked position, which stays valid because
                    // the adapter was handed this same list in excuteSuccessDataCallBack.
                    keyid = mList.get(itemposition).getKeyid();
                    utype = type;
                    showDialog(keytype);
                }else if (staffFlag.equals("2")){ //无关按钮
                    keytype = "no";
                    keyid = mList.get(itemposition).getKeyid();
                    staffid = staffId;
                    utype = type;
                    showDialog(keytype);
                }else{  //item事件
                    // For a plain row tap, the callback's staffId travels as "keyid" and its type
                    // as "actorID".
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("keyid", staffId);
                    map.put("actorID", type);
                    ActivityAnim.intentActivity(RelevanceActivity.this, MovieInfoStarActivity1.class, map);
                }
            }
        });
        yrecycle_view.setAdapter(mAdapter);

        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets the mode and page before refetching, so the success callback treats the
                // result as a full replacement.
                intHandler = 101;
                intNumberPage = 0;
                mMovieListFragmentPresenter.getZuopinList(url);
            }
        });
    }

    /**
     * str is "yes" or "no". It chooses the warning text and the button labels, and it is passed
     * through to doStaff on confirm.
     */
    private void showDialog(String str) {
        final CustomButtonDialog dialog = new CustomButtonDialog(mContext);
        dialog.setText("特别提示\n" + (str.equals("yes")?"冒领Ta人作品，封号处理":"选择后不可修改"));

        String btnLeft = str.equals("yes") ? "取消关联" : "取消";
        String btnRight = str.equals("yes") ? "确定关联" : "确定重名";

        int colorLeft = str.equals("yes") ? R.color.colorAccent : R.color.colorAccent;
        int colorRight = str.equals("yes") ? R.color.gplus_color_3 : R.color.gplus_color_3;

        dialog.setLeftButtonText(btnLeft);
        dialog.setLeftButtonTextColor(colorLeft);
        dialog.setRightButtonText(btnRight);
        dialog.setRightButtonTextColor(colorRight);

        dialog.setButtonListener(new CustomButtonDialog.OnButtonListener() {
            @Override
            public void onLeftButtonClick(CustomButtonDialog clickedDialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(CustomButtonDialog clickedDialog) {
                // The fields that getParamentersDo reads were set just before this dialog was
                // built, so the confirmed request carries the clicked row's values.
                mMovieListFragmentPresenter.doStaff(str);
                dialog.cancel();
            }
        });
    }

    @Override
    protected void fromNetGetData() {
        mMovieListFragmentPresenter.getZuopinList(url);
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public RequestParams getParamentersDo() {
        // Request for the yes/no choice. A token missing from preferences is sent as an empty
        // string.
        RequestParams params = AppMethod.getMapParams("staff/staffdo");
        params.put("token", SharePreferenceUtil.getString(RelevanceActivity.this, "token", ""));
        params.put("keytype", keytype);
        params.put("staff_id", staffid);
        params.put("keyid", keyid);
        params.put("utype", utype);
        return params;
    }

    @Override
    public void excuteSuccessDataCallBack(NotWorksBean bean) {
        // The list is rebuilt only in fresh-load mode. Another mode leaves the list and the
        // refresh indicator untouched.
        if (intHandler == 101) {
            mList.clear();
            // If the response has no data or an empty list, the empty-state view replaces the
            // list. A null bean skips both visibility checks, so the adapter gets the just-cleared
            // list.
            if (bean != null && ((bean.getData() == null || bean.getData().getList().size() == 0))) {
                llnodata.setVisibility(View.VISIBLE);
                srl_layout.setVisibility(View.GONE);
            }
            if (bean != null && bean.getData() != null && bean.getData() != null && bean.getData().getList().size() > 0) {
                llnodata.setVisibility(View.GONE);
                srl_layout.setVisibility(View.VISIBLE);
                // mList now refers to the response's own list instead of a copy, so later clicks
                // index into exactly what the adapter shows.
                mList = bean.getData().getList();
            }
            mAdapter.onReference(mList);
            // Ends the refresh animation whether the result was empty or not.
            srl_layout.finishRefresh();
        }
    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteSuccessDataDoCallBack(NotWorksDoBean bean) {
        // A null result is ignored. A false data flag shows the server message, and a true one
        // reloads the list so the row's new state appears.
        if (bean != null) {
            if(bean.isData()){
                mMovieListFragmentPresenter.getZuopinList(url);
            }else{
                MDialog.getInstance(RelevanceActivity.this).showToast(bean.getMessage());
            }
        }
    }

    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams(url);
        params.put("token", SharePreferenceUtil.getString(RelevanceActivity.this, "token", ""));
        return params;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo bean) {
        // Stops whichever indicator matches the current mode before any dialog or toast appears.
        if (intHandler == 101) {
            srl_layout.finishRefresh();
        } else if (intHandler == 102) {
            srl_layout.finishLoadMore();
        }
        // Code 100 gets its own dialog. Every other failure just shows the server message as a
        // toast.
        if(bean.getCode() == 100){ //还没有通过认证
            final CustomButtonDialog dialog = new CustomButtonDialog(RelevanceActivity.this);
            dialog.setText("需要先认证才能认领作品");

            dialog.setLeftButtonText("去认证");
            dialog.setLeftButtonTextColor(R.color.colorAccent);
            dialog.setRightButtonText("取消");
            dialog.setRightButtonTextColor(R.color.colorAccent);

            dialog.setButtonListener(new CustomButtonDialog.OnButtonListener() {
                @Override
                public void onLeftButtonClick(CustomButtonDialog clickedDialog) {
                    // The dialog is closed before leaving, and this screen stays open under the
                    // verification screen.
                    dialog.cancel();
                    Intent intent = new Intent(RelevanceActivity.this, UserRenzhengActivity.class);
                    intent.putExtras(new Bundle());
                    startActivity(intent);
                }

                @Override
                public void onRightButtonClick(CustomButtonDialog clickedDialog) {
                    dialog.cancel();
                    // Declining verification closes this screen, since no choice can be made
                    // without it.
                    RelevanceActivity.this.finish();
                }
            });
        }else{
            MDialog.getInstance(RelevanceActivity.this).showToast(bean.getMessage());
        }
    }
}
