package com.movie.mling.movieapp.mould;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FansFocusOnListAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.FansFocusonView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.EventBusFocusOn;
import com.movie.mling.movieapp.mode.bean.FansFocusonListBean;
import com.movie.mling.movieapp.mode.bean.FollowBean;
import com.movie.mling.movieapp.presenter.FansAndFocusonActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.ClearEditText;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansAndFocusonActivity extends BaseCompatActivity implements FansFocusonView {


    RecyclerView recycle_view;

    private FansFocusOnListAdapter adapter;

    private int intHandler = 101;
    private int intNumberPage = 0;

    private int focuson = 1;

    private String uid = "";

    private String id = "";

    private String type = "1";

    private int pos;

    private TextView title_bar_back;
    private TextView tv_title;

    private ClearEditText tv_qh_login;

    SmartRefreshLayout srl_layout;

    private FansAndFocusonActivityPresenter mPresenter;


    @Override
    protected int onCreateViewId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_fansandfocuson;
    }

    @Override
    protected void titleBarSet(TitleBar mTitleBar) {
        mTitleBar.setVisibility(View.GONE);
        setColor(FansAndFocusonActivity.this, Color.parseColor("#f9f9f9"));
        type = getIntent().getStringExtra("type");
        uid = getIntent().getStringExtra("uid");
        if (TextUtils.equals(SharePreferenceUtil.getString(FansAndFocusonActivity.this, "user_id", ""), uid)) {
            if (type.equals("2")) {
                tv_title.setText("我的粉丝");
            } else {
                tv_title.setText("我的关注");
            }

        } else {
            if (type.equals("2")) {
                tv_title.setText("Ta的粉丝");
            } else {
                tv_title.setText("Ta的关注");
            }
        }

        mPresenter = new FansAndFocusonActivityPresenter(FansAndFocusonActivity.this);
        mPresenter.getList();
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View mView) {
        ButterKnife.bind(FansAndFocusonActivity.this);
        tv_qh_login = (ClearEditText) mView.findViewById(R.id.title_bar1_edt);
        title_bar_back = (TextView) mView.findViewById(R.id.title_bar_back);
        tv_title = (TextView) mView.findViewById(R.id.tv_title);
        title_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansAndFocusonActivity.this.finish();
            }
        });
        tv_qh_login = (ClearEditText) mView.findViewById(R.id.title_bar1_edt);
        tv_qh_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tv_qh_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_qh_login.setCursorVisible(true);
            }
        });
        adapter = new FansFocusOnListAdapter(FansAndFocusonActivity.this);
        recycle_view.setLayoutManager(new LinearLayoutManager(FansAndFocusonActivity.this, LinearLayoutManager.VERTICAL, false));
        recycle_view.setAdapter(adapter);
        srl_layout.setEnableLoadMore(true);
        srl_layout.setEnableRefresh(true);
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                intHandler = 101;
                intNumberPage = 0;
                mPresenter.getList();
            }
        });
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                intHandler = 102;
                intNumberPage++;
                mPresenter.getList();
            }
        });
        adapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int pos_item, int arr_size, int flag, String _id) {
                pos = pos_item;

                // flag 0 opens the user's profile, any other value toggles following
                if (flag == 0) {

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("user_uid", _id);
                    ActivityAnim.intentActivity(FansAndFocusonActivity.this, UserInfoActivity.class, map);
                } else {
                    id = _id;
                    focuson = flag;
                    mPresenter.focuOn();
                }

            }
        });
    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void setListener() {
    }


    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        return null;
    }


    @Override
    public RequestParams getParamentersList() {
        RequestParams mParams = AppMethod.getMapParams("sns/sns");
        mParams.put("token", SharePreferenceUtil.getString(FansAndFocusonActivity.this, "token", ""));
        mParams.put("version", "1");
        mParams.put("os", "android");
        mParams.put("type", type);
        mParams.put("uid", uid);
        mParams.put("page", intNumberPage);

        return mParams;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteSuccessListCallBack(FansFocusonListBean successVo) {

        switch (intHandler) {
            case 101:
                if (successVo != null) {
                    if (successVo.getData() != null) {
                        if (successVo.getData().getList().size() > 0) {
                            adapter.onReference(successVo.getData().getList());

                        } else {
                            adapter.onReference(null);
                        }
                    }
                }


                srl_layout.finishRefresh();
                break;

            case 102:
                if (successVo != null && successVo.getData() != null && successVo.getData().getList() != null) {
                    if (successVo.getData().getList().size() > 0) {
                        adapter.addOnReference(successVo.getData().getList());
                    }
                }

                srl_layout.finishLoadMore();
                break;
        }

    }

    @Override
    public void excuteFailedCallBack(CallBackVo errInfo) {
        MDialog.getInstance(mContext).showToast(errInfo.getMessage());
        // A failed load-more asks for the same page again next time.
        if (srl_layout.isLoading()) {
            intNumberPage--;
        }
        srl_layout.finishRefresh();
        srl_layout.finishLoadMore();
    }

    @Override
    public RequestParams getGuanzhuParams() {
        RequestParams mParams = AppMethod.getMapParams("feed/follow");
        mParams.put("token", SharePreferenceUtil.getString(mContext, "token", ""));
        mParams.put("version", "1");
        mParams.put("os", "android");
        mParams.put("fid", id);
        return mParams;
    }


    @Override
    public void excuteSuccessGuanzhuCallBack(FollowBean successVo) {

        if (focuson == 1) {
            adapter.getList().get(pos).setFollow(1);
        } else {
            adapter.getList().get(pos).setFollow(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventMessage(EventBusFocusOn event) {
        if (!event.getFollow().isEmpty()) {

            adapter.getList().get(pos).setFollow(Integer.parseInt(event.getFollow()));
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
