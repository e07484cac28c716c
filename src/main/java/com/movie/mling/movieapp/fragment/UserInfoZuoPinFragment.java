/*
 * Shows one user's list of staff or works entries, filled not by its own request but by
 * EventBusUserInfo events on the main thread whose data bean uid matches the uid argument.
 * newInstance packs six strings into the arguments, titleBarSet reads them back, and
 * getParamenters and getParamentersBanner turn them into request parameters along with the stored
 * token. When the profile shown belongs to the logged-in user (the "user_id" preference), a notice
 * giving the count of works awaiting linking replaces the spacer view. Tapping that notice or the
 * banner opens RelevanceActivity for the profile. Tapping a row opens MovieInfoStarActivity1 with
 * the row id and the profile's uid and nickname.
 */
package com.movie.mling.movieapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.UserInfoZuopinListAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.UserInfoZuopinFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.EventBusUserInfo;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.mould.MovieInfoStarActivity1;
import com.movie.mling.movieapp.mould.RelevanceActivity;
import com.movie.mling.movieapp.presenter.UserInfoZuopinFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoZuoPinFragment extends BaseFragment implements UserInfoZuopinFragmentView {
    private int intHandler = 101;
    private String url;
    private String keytype;
    private String bannerKeytype;
    private String uid;
    private String isgood;
    private String orderby;
    /**
     * Sent as the page parameter by getParamenters; it starts at 0, so a first request asks for
     * page "0".
     */
    private int intNumberPage = 0;
    public RecyclerView yrecycle_view;
    private SmartRefreshLayout srl_layout;
    private LinearLayout llnodata;
    private UserInfoZuopinListAdapter mAdapter;
    private List<String> lists = new ArrayList<>();
    /**
     * Holds the staff list most recently handed to the adapter; eventMessage replaces it for each
     * accepted event.
     */
    private List<UserVo.DataBean.StaffBean> mList = new ArrayList<>();
    private List<UserVo.DataBean.StaffBean> mListItem = new ArrayList<>();
    private TextView tv_banner;
    private View mView;
    private LinearLayout ll_xiaoxitishi;
    private UserInfoZuopinFragmentPresenter mUserInfoZuopinFragmentPresenter;
    /**
     * The profile uid and nickname are copied from the last accepted event and are null until one
     * arrives; the row click and both RelevanceActivity clicks read them.
     */
    private String id;
    private String userName;
    private UserVo.DataBean mDataBean;

    /**
     * The six strings are stored under fixed keys that titleBarSet reads back by the same names,
     * so renaming a key here means changing it there too. The signature puts bannerKeytype last,
     * after orderby.
     */
    public static UserInfoZuoPinFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putString("keytype", keytype);
        mBundle.putString("bannerKeytype", bannerKeytype);
        mBundle.putString("uid", uid);
        mBundle.putString("isgood", isgood);
        mBundle.putString("orderby", orderby);
        UserInfoZuoPinFragment mUserInfoZuoPinFragment = new UserInfoZuoPinFragment();
        mUserInfoZuoPinFragment.setArguments(mBundle);
        return mUserInfoZuoPinFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void setListener() {
        // yrecycle_view is looked up in onCreateViewContent, so this has to run after that method
        // or setLayoutManager is called on null.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yrecycle_view.setLayoutManager(layoutManager);
        // eventMessage pushes each accepted staff list into this adapter through onReference.
        mAdapter = new UserInfoZuopinListAdapter(getActivity());
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int index, int type, String itemid) {
                // Only itemid is used from the click, and position, index and type are ignored;
                // actorID and name are the profile's uid and nickname from the last accepted
                // event.
                Map<String, String> mMap = new HashMap<>();
                mMap.put("keyid", itemid);
                mMap.put("actorID", id);
                mMap.put("name", userName);
                ActivityAnim.intentActivity(getActivity(), MovieInfoStarActivity1.class, mMap);
            }
        });
        yrecycle_view.setAdapter(mAdapter);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        this.mUserInfoZuopinFragmentPresenter = new UserInfoZuopinFragmentPresenter(this);
        // Reads back the values newInstance stored, under the same keys; a key that is missing
        // yields null.
        Bundle mBundle = getArguments();
        url = mBundle.getString("url");
        keytype = mBundle.getString("keytype");
        bannerKeytype = mBundle.getString("bannerKeytype");
        uid = mBundle.getString("uid");
        isgood = mBundle.getString("isgood");
        orderby = mBundle.getString("orderby");
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int onCreateViewId() {
        // EventBus registration happens here and is undone in onDestroy; while registered,
        // EventBus calls the @Subscribe method eventMessage.
        EventBus.getDefault().register(this);
        return R.layout.activity_movie_userinfo_zuopin;
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void onCreateViewContent(View rootView) {
        yrecycle_view = (RecyclerView) rootView.findViewById(R.id.yrecycle_view);
        srl_layout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_layout);
        llnodata = (LinearLayout) rootView.findViewById(R.id.ll_nodata);
        ll_xiaoxitishi = (LinearLayout) rootView.findViewById(R.id.ll_xiaoxitishi);
        // The link notice starts hidden and the spacer view shown; eventMessage swaps them only
        // for the logged-in user's own profile.
        ll_xiaoxitishi.setVisibility(View.GONE);
        this.mView = rootView.findViewById(R.id.view);
        this.mView.setVisibility(View.VISIBLE);
        tv_banner = (TextView) rootView.findViewById(R.id.tv_banner);
        // Pull-to-refresh and load-more are both off, so the list changes only when eventMessage
        // delivers a new staff list.
        srl_layout.setEnableLoadMore(false);
        srl_layout.setEnableRefresh(false);
        // The banner text and the notice both open RelevanceActivity with the profile uid in the
        // "id" extra; id stays null until an event has been accepted.
        tv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), RelevanceActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
            }
        });
        ll_xiaoxitishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getActivity(), RelevanceActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public RequestParams getParamentersBanner() {
        // Uses the fixed path service/banner, unlike getParamenters, which uses the url argument.
        // The token comes from preferences and is "" when absent. Appending "" turns a null
        // bannerKeytype into the text "null".
        RequestParams mRequestParams = AppMethod.getMapParams("service/banner");
        mRequestParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        mRequestParams.put("keytype", bannerKeytype + "");
        return mRequestParams;
    }

    @Override
    public void excuteSuccessCallBackBanner(UserVo mUserVo) {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void excuteSuccessCallBack(UserVo.DataBean.StaffBean actorBean, MovieBean movieBean) {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo callbackMsg) {
        // Shows the message from the failed call as a toast and changes no other state.
        MDialog.getInstance(getActivity()).showToast(callbackMsg.getMessage());
    }

    @Override
    public RequestParams getParamenters() {
        // Builds parameters on the url argument, and each value is concatenated with "". For
        // example, isgood "1", orderby null and page 0 go out as "1", "null" and "0".
        RequestParams mRequestParams = AppMethod.getMapParams(url);
        mRequestParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        mRequestParams.put("keytype", keytype + "");
        mRequestParams.put("isgood", isgood + "");
        mRequestParams.put("orderby", orderby + "");
        mRequestParams.put("page", intNumberPage + "");
        return mRequestParams;
    }


    @Override
    public void excuteSuccessDataCallBack(UserVo.DataBean.StaffBean actorBean, UserVo mUserVo) {

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which this method needs because it
     * touches views; every posted EventBusUserInfo arrives here while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventBusUserInfo mEventBusUserInfo) {
        // Events without a data bean, or of another profile than this page's uid, are ignored and
        // the previous list stays.
        if (mEventBusUserInfo.getDataBean() != null && TextUtils.equals(uid, mEventBusUserInfo.getDataBean().getUid())) {
            // Because the uid check passed, id equals uid here; both may be null, since
            // TextUtils.equals treats two nulls as equal.
            mDataBean = mEventBusUserInfo.getDataBean();
            id = mDataBean.getUid();
            userName = mDataBean.getNickname();
            // Only the logged-in user's own page shows the pending-link notice
            if (TextUtils.equals(SharePreferenceUtil.getString(getActivity(), "user_id", ""), id)) {
                ll_xiaoxitishi.setVisibility(View.VISIBLE);
                mView.setVisibility(View.GONE);
                // getDai holds the pending count as text. "0" shows that nothing awaits linking;
                // any other value, say "3", shows "您有3部，新的影视作品待关联" (3 new works awaiting linking).
                if (mDataBean.getDai().equals("0")) {
                    tv_banner.setText("暂无需要关联的影视作品");
                } else {
                    tv_banner.setText("您有" + mDataBean.getDai() + "部，新的影视作品待关联");
                }

            }
            // clear empties the list from the previous event, or at first the empty list from the
            // field initializer. The field then points at whatever getStaff returns, and the
            // adapter receives that list through onReference.
            mList.clear();
            mList = mEventBusUserInfo.getDataBean().getStaff();
            mAdapter.onReference(mList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this fragment once it is
        // destroyed; it pairs with the register call in onCreateViewId.
        EventBus.getDefault().unregister(this);
    }
}
