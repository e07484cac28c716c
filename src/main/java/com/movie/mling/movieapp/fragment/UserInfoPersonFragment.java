/*
 * Embedded tab with its title bar hidden that lists the "relevant" entries from a service/userInfo
 * response for one user. newInstance packs the arguments, and titleBarSet creates the presenter
 * and copies those arguments into fields. fromNetGetData requests the user info, and
 * onHiddenChanged requests it again each time the tab is shown. getParamenterInfo builds that
 * request, adding "uid" only when the profile shown is not the stored user's own. The whole
 * relevant list then replaces the adapter's contents. Tapping a row opens either an actor page or
 * a user profile, chosen by the row's flag.
 */
package com.movie.mling.movieapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.UserInfoPersonListAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.UserInfoPersonFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.mould.ActorInfoActivity1;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.presenter.UserInfoPersonFragmentPresenter;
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

public class UserInfoPersonFragment extends BaseFragment implements UserInfoPersonFragmentView {
    /**
     * Public so code holding the fragment can reach the list view directly.
     */
    public RecyclerView yrecycle_view;
    private UserInfoPersonFragmentPresenter mInfoPersonFragmentPresenter;
    private UserInfoPersonListAdapter mAdapter;
    private int intHandler = 101;
    /**
     * Sent as "page" by getParamenters; no code in this class changes it from 0.
     */
    private int intNumberPage = 0;
    private String url;
    private String keytype;
    private String bannerKeytype;
    private String uid;
    private String isgood;
    private String orderby;
    private SmartRefreshLayout srl_layout;
    private LinearLayout llnodata;
    private List<UserVo.DataBean.RelevantBean> mList = new ArrayList<>();
    private String user_uid;

    /**
     * All seven values go into the Bundle; user_uid is stored with putSerializable, and because it
     * is a String, getString in titleBarSet reads it back.
     */
    public static UserInfoPersonFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype, String user_uid) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("keytype", keytype);
        args.putString("bannerKeytype", bannerKeytype);
        args.putString("uid", uid);
        args.putString("isgood", isgood);
        args.putString("orderby", orderby);
        args.putSerializable("user_uid", user_uid);
        UserInfoPersonFragment fagment = new UserInfoPersonFragment();
        fagment.setArguments(args);
        return fagment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches each time the tab becomes visible again, so edits made on other screens show
        // up; the presenter must already exist from titleBarSet.
        if (!hidden) {
            mInfoPersonFragmentPresenter.getUserInfo();
        }
    }


    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // Creating the presenter and copying the arguments here must happen before fromNetGetData
        // or onHiddenChanged, which both use the presenter and the copied user_uid.
        mInfoPersonFragmentPresenter = new UserInfoPersonFragmentPresenter(this);
        url = getArguments().getString("url");
        keytype = getArguments().getString("keytype");
        bannerKeytype = getArguments().getString("bannerKeytype");
        uid = getArguments().getString("uid");
        isgood = getArguments().getString("isgood");
        orderby = getArguments().getString("orderby");
        user_uid = getArguments().getString("user_uid");
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_movie_userinfo_person;
    }

    @Override
    protected void onCreateViewContent(View view) {
        yrecycle_view = (RecyclerView) view.findViewById(R.id.yrecycle_view);
        llnodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
    }

    @Override
    protected void fromNetGetData() {
        // The first load goes through the user-info request, not through getParamenters.
        mInfoPersonFragmentPresenter.getUserInfo();
    }

    @Override
    protected void setListener() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        yrecycle_view.setLayoutManager(manager);
        mAdapter = new UserInfoPersonListAdapter(getActivity());
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int flag, int uid, String id) {
                // The adapter hands the row's position, its v flag (0 for an actor) and its uid.
                if (uid == 0) {
                    // A row with uid 0 opens nothing.
                    return;
                } else if (flag == 0) {
                    // Here uid is the click parameter, which hides the field of the same name, so
                    // the clicked row's value fills both actorID and actortitle, together with
                    // type "1".
                    Map<String, String> map = new HashMap<>();
                    map.put("actorID", "" + uid);
                    map.put("actortitle", "" + uid);
                    map.put("type", "1");
                    ActivityAnim.intentActivity(getActivity(), ActorInfoActivity1.class, map);
                } else {
                    // Any non-zero flag opens a user profile keyed by that row's uid.
                    Map<String, String> map = new HashMap<>();
                    map.put("user_uid", "" + uid);
                    ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, map);
                }

            }
        });
        yrecycle_view.setAdapter(mAdapter);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public RequestParams getParamenters() {
        // Request for the url argument; values are concatenated with "" so nulls are sent as the
        // text "null", not dropped.
        RequestParams requestParams = AppMethod.getMapParams(url);
        // Uses the saved token, or an empty string when none is stored.
        requestParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        requestParams.put("keytype", "" + keytype);
        requestParams.put("isgood", "" + isgood);
        requestParams.put("orderby", "" + orderby);
        requestParams.put("page", "" + intNumberPage);
        return requestParams;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        MDialog.getInstance(getActivity()).showToast(callBackVo.getMessage());
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenterInfo() {
        RequestParams requestParams = AppMethod.getMapParams("service/userInfo");
        requestParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
            // If the stored user_id is "5" and user_uid is "5", no uid is sent and the server gets
            // only user_id; if user_uid is "7", uid=7 is added.
            if (!TextUtils.equals(SharePreferenceUtil.getString(getActivity(), "user_id", ""), user_uid)) {
                requestParams.put("uid", user_uid);
            }
        requestParams.put("user_id", SharePreferenceUtil.getString(getActivity(), "user_id", ""));
        requestParams.put("keytype", keytype);
        return requestParams;
    }

    @Override
    public void excuteSuccessCallBack(UserVo userVo) {
        if (userVo != null && userVo.getData() != null) {
            // The whole relevant list replaces the adapter's contents, with no paging or append; a
            // null response or null data leaves the list as it was.
            mList = userVo.getData().getRelevant();
            mAdapter.onReference(mList);
        }
    }


}
