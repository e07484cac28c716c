/*
 * Shows a list of recommended users from "sns/randUser" together with a search box for people. The
 * one fetch starts in titleBarSet through LookPersonPresenter, and getParamenters adds the token
 * and a page that nothing moves from 0. Submitting a non-empty search opens SearchResultsActivity
 * with type "1", and tapping a user opens UserInfoActivity for that uid. The success callback
 * replaces the list only when the reply has items.
 */
package com.movie.mling.movieapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.LookPersonAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.LookPersonFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.PersonListBean;
import com.movie.mling.movieapp.mould.SearchResultsActivity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.presenter.LookPersonPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.ClearEditText;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookPersonFragment extends BaseFragment implements LookPersonFragmentView {

    private String url;
    private String keytype;
    private String uid;
    private String isgood;
    private String orderby;
    private String bannerKeytype;
    private LookPersonPresenter mLookPersonPresenter;
    private int intHandler = 101;
    public RecyclerView yrecycle_view;
    private LookPersonAdapter mAdapter;
    private int intNumberPage = 0;
    private ClearEditText title_bar1_edt;

    /**
     * Packs the six values into the arguments bundle for titleBarSet to read back.
     */
    public static LookPersonFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("keytype", keytype);
        args.putString("bannerKeytype", bannerKeytype);
        args.putString("uid", uid);
        args.putString("isgood", isgood);
        args.putString("orderby", orderby);
        LookPersonFragment fragment = new LookPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void titleBarSet(TitleBar tbDetailTitleBar) {
        mLookPersonPresenter = new LookPersonPresenter(this);
        url = getArguments().getString("url");
        keytype = getArguments().getString("keytype");
        bannerKeytype = getArguments().getString("bannerKeytype");
        uid = getArguments().getString("uid");
        isgood = getArguments().getString("isgood");
        orderby = getArguments().getString("orderby");
        tbDetailTitleBar.setVisibility(View.GONE);
        // The endpoint is fixed here and replaces the "url" argument read above.
        url = "sns/randUser";
        // The only request this fragment makes; excuteSuccessDataCallBack handles its reply using
        // mAdapter, which setListener creates, so the reply must arrive after setListener has run.
        mLookPersonPresenter.getRecommended(url);
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_friends_look_person;
    }


    @Override
    protected void onCreateViewContent(View mCreateView) {
        title_bar1_edt = mCreateView.findViewById(R.id.title_bar1_edt);
        yrecycle_view = mCreateView.findViewById(R.id.rv_person);
        // With nested scrolling off, the list does not hand its scrolling to a nested-scrolling
        // parent.
        yrecycle_view.setNestedScrollingEnabled(false);

    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected void fromNetGetData() {
    }

    @Override
    protected void setListener() {
        title_bar1_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; an empty query is
                // consumed without opening anything, and other actions return false so default
                // handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(textView.getText().toString())) {
                    } else {
                        Map<String, String> Maps = new HashMap<String, String>();
                        // The keyword is read from the edit field, which is the same view that
                        // raised the action.
                        Maps.put("keywords", title_bar1_edt.getText().toString());
                        Maps.put("type", "1");//1、人员，2、词条
                        ActivityAnim.intentActivity(getActivity(), SearchResultsActivity.class, Maps);
                    }
                    return true;
                }
                return false;
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//列表垂直滑动
        yrecycle_view.setLayoutManager(layoutManager);
        mAdapter = new LookPersonAdapter(getActivity());

        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            // The adapter's string argument is the clicked user's uid, passed on as "user_uid".
            @Override
            public void clickItem(View view, int position, int index, int type, String uid) {
                Map<String, String> Maps = new HashMap<String, String>();
                Maps.put("user_uid", uid);
                ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, Maps);
            }
        });

        yrecycle_view.setAdapter(mAdapter);
    }

    @Override
    public RequestParams getParamenters() {
        // Starts from the shared parameters for the endpoint, then adds the stored token (an empty
        // string if none is stored) and the page, which stays 0 here.
        RequestParams params = AppMethod.getMapParams(url);
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("page", intNumberPage + "");
        return params;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo mBack) {
        // Every failure shows the server message as a toast, whatever the network state.
        MDialog.getInstance(getActivity()).showToast(mBack.getMessage());
    }

    /**
     * Holds the users last shown; it is cleared and refilled on each non-empty reply.
     */
    private List<PersonListBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    public void excuteSuccessDataCallBack(PersonListBean mBack) {
        // A null, data-less or empty reply leaves the previous list on screen instead of clearing
        // it.
        if (mBack != null && mBack.getData() != null) {
            if (mBack.getData() != null && mBack.getData().getList().size() > 0) {
                mList.clear();
                mList.addAll(mBack.getData().getList());
                mAdapter.onReference(mList);
            }
        }
    }
}
