package com.movie.mling.movieapp.mould;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FriendsMessageListAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.FriendsMessageListView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.NoReadBean;
import com.movie.mling.movieapp.presenter.FriendsMessageListPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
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

public class FriendsMessageActivity extends BaseCompatActivity implements FriendsMessageListView {

    private TextView title_bar_back;

    public RecyclerView yrecycle_view;

    private LinearLayout llnodata;


    private FriendsMessageListAdapter mAdapter;

    private FriendsMessageListPresenter mFriendsMessageListPresenter;

    private SmartRefreshLayout srl_layout;

    private String url="feed/noreadList";

    private List<NoReadBean.DataBean.ListBean> mList=new ArrayList<>();

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_friends_message_list;
    }

    @Override
    protected void titleBarSet(TitleBar mTitleBar) {
        mTitleBar.setVisibility(View.GONE);
        mFriendsMessageListPresenter = new FriendsMessageListPresenter(FriendsMessageActivity.this);
        setColor(FriendsMessageActivity.this, Color.parseColor("#f9f9f9"));
        mFriendsMessageListPresenter.getNoReadList(url);

    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View mView) {
        title_bar_back = (TextView) mView.findViewById(R.id.title_bar_back);
        title_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendsMessageActivity.this.finish();
            }
        });
        yrecycle_view = (RecyclerView) mView.findViewById(R.id.yrecycle_view);
        srl_layout = (SmartRefreshLayout) mView.findViewById(R.id.srl_layout);
        llnodata=(LinearLayout)mView.findViewById(R.id.ll_nodata);
        srl_layout.setEnableLoadMore(false);
        srl_layout.setEnableRefresh(true);
    }


    @Override
    protected void fromNetGetData() {
    }

    @Override
    protected void setListener() {
        LinearLayoutManager manager = new LinearLayoutManager(FriendsMessageActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        yrecycle_view.setLayoutManager(manager);
        mAdapter = new FriendsMessageListAdapter(FriendsMessageActivity.this);
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int pos, int arr_size, int flag, String id) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("fid", id);
                ActivityAnim.intentActivity(FriendsMessageActivity.this, FriendsMessageDetailActivity.class, map);
                // the opened message counts as read, so drop it from the unread list
                if (!mList.isEmpty()){
                    mList.remove(pos);
                    mAdapter.onReference(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        yrecycle_view.setAdapter(mAdapter);
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mFriendsMessageListPresenter.getNoReadList(url);
            }
        });
    }

    @Override
    protected void fromNotMsgReference() {

    }

    private void showDialog(String content) {
        CustomButtonDialog custom = new CustomButtonDialog(mContext);
        custom.setText("提示信息\n是否继续执行当前操作");
        custom.setLeftButtonText("取消");
        custom.setLeftButtonTextColor(R.color.colorAccent);
        custom.setRightButtonText("确定");
        custom.setRightButtonTextColor(R.color.colorAccent);
        custom.setButtonListener(new CustomButtonDialog.OnButtonListener() {
            @Override
            public void onLeftButtonClick(CustomButtonDialog dialog) {
                custom.cancel();

            }

            @Override
            public void onRightButtonClick(CustomButtonDialog dialog) {
                custom.cancel();

            }
        });

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams mParams = AppMethod.getMapParams(url);
        mParams.put("token", SharePreferenceUtil.getString(FriendsMessageActivity.this, "token", ""));
        return mParams;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo errInfo) {
        srl_layout.finishRefresh();
        MDialog.getInstance(this).showToast(errInfo.getMessage());
    }

    @Override
    public void excuteSuccessCallBack(NoReadBean successVo) {
        mList.clear();
        if (successVo != null) {
            if (successVo.getData() == null || successVo.getData().getList().size() == 0) {
                llnodata.setVisibility(View.VISIBLE);
                srl_layout.setVisibility(View.GONE);
            }
        }
        if (successVo != null) {
            if (successVo.getData() != null) {
                if (successVo.getData() != null) {
                    if (successVo.getData().getList().size() > 0) {
                        llnodata.setVisibility(View.GONE);
                        srl_layout.setVisibility(View.VISIBLE);
                        mList=successVo.getData().getList();
                        mAdapter.onReference(mList);
                    }
                }
            }
        }

        srl_layout.finishRefresh();
    }
}
