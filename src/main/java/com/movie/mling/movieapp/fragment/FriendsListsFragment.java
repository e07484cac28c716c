/*
 * Shows the friend list in a vertical RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh, paged load-more and a dismissible tip that leads to the contacts screen. The
 * first fetch, pull and load-more all go through FriendsListFragmentPresenter.getFriendList, and
 * only when the isLoginUser preference is true. intHandler (101 for refresh, 102 for load more)
 * and intNumberPage are shared state. The listeners set them before each request, getParamenters
 * reads the page, and the success and failure callbacks use intHandler to decide between replacing
 * the list and appending to it. mList mirrors the adapter's rows, so a tap can look up a nickname
 * by position.
 */
package com.movie.mling.movieapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FriendsListAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.FriendsListFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FriendsListBean;
import com.movie.mling.movieapp.mould.ContactsPersonActivity;
import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.mould.TalkDetailActivity;
import com.movie.mling.movieapp.presenter.FriendsListFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsListsFragment extends BaseFragment implements FriendsListFragmentView {
    public RecyclerView yrecycle_view;
    private String url;
    private String keytype;
    private String uid;
    private String isgood;
    private String orderby;
    private String bannerKeytype;
    private FriendsListAdapter mAdapter;
    /**
     * Zero-based page sent as the page parameter. Refresh resets it to 0, and each load more adds
     * 1.
     */
    private int intNumberPage = 0;
    private FriendsListFragmentPresenter mFriendsListFragmentPresenter;
    /**
     * Holds every row currently shown, in adapter order. mListItem below is a scratch list for a
     * single load-more page.
     */
    private List<FriendsListBean.DataBean.ListBean> mList = new ArrayList();
    private List<FriendsListBean.DataBean.ListBean> mListItem = new ArrayList<>();
    // 101: refresh, 102: load more
    private int intHandler = 101;
    private SmartRefreshLayout srl_layout;
    private LinearLayout llnodata;
    /**
     * Packs the six strings into the fragment arguments, which titleBarSet reads back later.
     */
    public static FriendsListsFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("keytype", keytype);
        bundle.putString("bannerKeytype", bannerKeytype);
        bundle.putString("uid", uid);
        bundle.putString("isgood", isgood);
        bundle.putString("orderby", orderby);
        FriendsListsFragment fragment = new FriendsListsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    protected void onCreateViewContent(View view) {
        yrecycle_view = (RecyclerView) view.findViewById(R.id.yrecycle_view);
        // setTipShow must run after ll_pop is looked up, because it changes that view's
        // visibility.
        srl_layout = (SmartRefreshLayout) view.findViewById(R.id.srl_layout);        ll_pop = (RelativeLayout) view.findViewById(R.id.ll_pop);        setTipShow();        llnodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        llnodata.setVisibility(View.GONE);
        // Pull and load-more gestures are enabled only for a logged-in user. The flag is read only
        // here, so logging in later does not enable them until this view is built again.
        if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
            srl_layout.setEnableLoadMore(true);
            srl_layout.setEnableRefresh(true);
        } else {
            srl_layout.setEnableLoadMore(false);
            srl_layout.setEnableRefresh(false);
        }        ll_left = (LinearLayout) ll_pop.findViewById(R.id.ll_left);
        iv_close = (ImageView) ll_pop.findViewById(R.id.iv_close);
        // Closing only hides the tip on screen. open_contact is not written, so onResume shows the
        // tip again while that preference is still 0.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {            ll_pop.setVisibility(View.GONE);
            }
        });
        // A guest is sent to LoginActivity; a logged-in user goes to ContactsPersonActivity.
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
                    ActivityAnim.intentActivity(getActivity(), LoginActivity.class, null);
                } else {
                    ActivityAnim.intentActivity(getActivity(), ContactsPersonActivity.class, null);
                }            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-reads open_contact on each resume, so a value saved by another screen takes effect on
        // return.
        setTipShow();
    }    public RelativeLayout ll_pop;
    public ImageView iv_close;
    public LinearLayout ll_left;    private void setTipShow(){
        // The tip shows when open_contact is 0, which is also the default when the key was never
        // stored; any other value hides it.
        int pop = SharePreferenceUtil.getInt(getContext() , "open_contact" , 0);
        if(pop == 0){
            ll_pop.setVisibility(View.VISIBLE);
        }else{
            ll_pop.setVisibility(View.GONE);
        }
    }
    @Override
    protected void fromNetGetData() {
        // The first load keeps intHandler at its initial 101 and intNumberPage at 0, so its result
        // takes the refresh branch and replaces the list.
        if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
            mFriendsListFragmentPresenter.getFriendList(url);
        }
    }
    @Override
    protected void fromNotMsgReference() {
    }
    @Override
    protected void setListener() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yrecycle_view.setLayoutManager(mLayoutManager);
        mAdapter = new FriendsListAdapter(getActivity());
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int intPos, int actionType, String uid) {
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("uid", uid);
                // The nickname comes from mList at the tapped position, so mList must hold rows in
                // the same order as the adapter. Both success branches keep the two in step.
                maps.put("name", mList.get(position).getNickname());
                ActivityAnim.intentActivity(getActivity(), TalkDetailActivity.class, maps);
            }
        });
        yrecycle_view.setAdapter(mAdapter);
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging: it requests page 0 and takes the 101 branch, which
                // clears mList before filling it.
                intHandler = 101;
                intNumberPage = 0;
                if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
                    mFriendsListFragmentPresenter.getFriendList(url);
                }
            }
        });
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                intHandler = 102;
                // The page is bumped before the request because getParamenters reads intNumberPage
                // when the request is built. For example, after pages 0 and 1 have loaded, this
                // asks for page 2.
                intNumberPage = intNumberPage + 1;
                if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
                    mFriendsListFragmentPresenter.getFriendList(url);
                }
            }
        });
    }
    @Override
    protected int onCreateViewId() {
        return R.layout.activity_friends_lists;
    }
    @Override
    protected void titleBarSet(TitleBar thisTitleBar) {
        mFriendsListFragmentPresenter = new FriendsListFragmentPresenter(this);
        // Arguments are read here, after the presenter exists. url is then set to sns/friendList,
        // so requests use that path whatever url was passed in.
        url = getArguments().getString("url");
        keytype = getArguments().getString("keytype");
        bannerKeytype = getArguments().getString("bannerKeytype");
        uid = getArguments().getString("uid");
        isgood = getArguments().getString("isgood");
        orderby = getArguments().getString("orderby");
        thisTitleBar.setVisibility(View.GONE);
        url = "sns/friendList";
    }
    @Override
    public RequestParams getParamenters() {
        // The token is read from preferences on every request, and page carries intNumberPage as
        // the listener just set it.
        RequestParams params = AppMethod.getMapParams(url);
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("page", intNumberPage);
        return params;
    }    @Override
    public void showProgress() {
    }
    @Override
    public void closeProgress() {
    }
    @Override
    public void excuteFailedCallBack(CallBackVo call) {
        // Ends whichever gesture was running, as told by intHandler, so its spinner stops; a toast
        // then shows the message from the failed call.
        switch (intHandler) {
            case 101:
                srl_layout.finishRefresh();
                break;
            case 102:
                // The failed page is asked for again by the next load more.
                intNumberPage = intNumberPage - 1;
                srl_layout.finishLoadMore();
                break;
        }
        MDialog.getInstance(getActivity()).showToast(call.getMessage());
    }
    @Override
    public void excuteSuccessDataCallBack(FriendsListBean response) {
        switch (intHandler) {
            case 101:
                // Example for refresh: a response with 5 friends clears mList, fills it with those
                // 5 and hands mList to the adapter. If data is null or its list is empty,
                // srl_layout is hidden and the no-data view is shown, and srl_layout stays hidden
                // until a later refresh returns items.
                mList.clear();
                if (response != null && (response.getData() == null || response.getData().getList().size() == 0)) {
                    srl_layout.setVisibility(View.GONE);
                    llnodata.setVisibility(View.VISIBLE);
                }
                if (response != null && response.getData() != null && response.getData() != null) {
                    if (response.getData().getList().size() > 0) {
                        srl_layout.setVisibility(View.VISIBLE);
                        llnodata.setVisibility(View.GONE);
                        mList.addAll(response.getData().getList());
                    }
                }                mAdapter.onReference(mList);
                srl_layout.finishRefresh();
                break;
            case 102:
                // Load more appends the page to the adapter through addOnReference and to mList,
                // so positions stay aligned. An empty page adds nothing and intNumberPage keeps
                // its increment, so the next load more asks for the page after it.
                mListItem.clear();
                if (response.getData() != null && response.getData().getList().size() > 0) {
                    mListItem.addAll(response.getData().getList());
                    mAdapter.addOnReference(mListItem);
                    mList.addAll(mListItem);
                }
                srl_layout.finishLoadMore();
                break;
        }
    }
}
