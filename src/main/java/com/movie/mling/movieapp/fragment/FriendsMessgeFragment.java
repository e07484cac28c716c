/*
 * Shows the signed-in user's message list from the "sns/talkList" endpoint, with pull-to-refresh,
 * load-more paging and a refresh that a Handler repeats every 20 seconds. Every fetch goes through
 * FriendsMessagePresenter.getMessageList, and getParamenters supplies the token and the current
 * page. Two fields link a request to its reply: intHandler tells the callbacks whether to replace
 * the list (101) or append to it (102), and intNumberPage holds the zero-based page. mList is kept
 * in step with the adapter so that an item click can look up the sender's nickname, and each fetch
 * path first checks the "isLoginUser" preference.
 */
package com.movie.mling.movieapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FriendsMessageAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.FriendsMessageFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.EventBusMsgCount;
import com.movie.mling.movieapp.mode.bean.MessageListBean;
import com.movie.mling.movieapp.mould.TalkDetailActivity;
import com.movie.mling.movieapp.presenter.FriendsMessagePresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.NetWorkUtils;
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

import org.greenrobot.eventbus.EventBus;

public class FriendsMessgeFragment extends BaseFragment implements FriendsMessageFragmentView {


    private String url;
    private String keytype;
    private String uid;
    private String isgood;
    private String orderby;
    private String bannerKeytype;
    private FriendsMessagePresenter mFriendsMessagePresenter;
    /**
     * Request mode read by both callbacks: 101 for a first-page reload that replaces the list, 102
     * for a load-more that appends one page.
     */
    private int intHandler = 101;
    public RecyclerView yrecycle_view;
    private FriendsMessageAdapter mAdapter;
    /**
     * Zero-based page number that getParamenters sends as "page"; a load-more advances it and a
     * failed load-more steps it back.
     */
    private int intNumberPage = 0;
    private SmartRefreshLayout srl_layout;
    private LinearLayout llnodata;


    //创建发送数据的handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick refetches only for a logged-in user, resetting to page 0 so the reply
            // replaces the list, and posts EventBusMsgCount; the next tick is queued either way,
            // so polling keeps running while logged out.
            if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
                intHandler = 101;
                intNumberPage = 0;
                mFriendsMessagePresenter.getMessageList(url);
                EventBus.getDefault().post(new EventBusMsgCount());
            }
            // onDestroy drops the queued tick and clears this field, so the 20 s rescheduling below
            // stops once the fragment is destroyed.
            if (handler == null) {
                return;
            }
            // Each tick queues the next one, so once the first tick from titleBarSet fires, the
            // list reloads at 20 s, 40 s, 60 s and so on.
            handler.sendEmptyMessageDelayed(0, 20 * 1000);//每次隔20s
        }
    };

    /**
     * Packs the six values into the arguments bundle so they survive fragment re-creation;
     * titleBarSet reads them back.
     */
    public static FriendsMessgeFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("keytype", keytype);
        args.putString("bannerKeytype", bannerKeytype);
        args.putString("uid", uid);
        args.putString("isgood", isgood);
        args.putString("orderby", orderby);
        FriendsMessgeFragment fragment = new FriendsMessgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void titleBarSet(TitleBar tbDetailTitleBar) {
        // Creates the presenter that every request path and the handler tick call, then reads back
        // the arguments and hides the shared title bar.
        mFriendsMessagePresenter = new FriendsMessagePresenter(this);
        url = getArguments().getString("url");
        keytype = getArguments().getString("keytype");
        bannerKeytype = getArguments().getString("bannerKeytype");
        uid = getArguments().getString("uid");
        isgood = getArguments().getString("isgood");
        orderby = getArguments().getString("orderby");
        tbDetailTitleBar.setVisibility(View.GONE);
        // The endpoint is fixed here and replaces the "url" argument read above, so every fetch
        // and getParamenters use "sns/talkList".
        url = "sns/talkList";
        // Starts the polling chain; handleMessage queues every later tick itself.
        handler.sendEmptyMessageDelayed(0, 20 * 1000);//创建空消息，延时20s，这样就可以定时更新了
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_friends_message;
    }


    @Override
    protected void onCreateViewContent(View mCreateView) {
        yrecycle_view = mCreateView.findViewById(R.id.yrecycle_view);
        srl_layout = mCreateView.findViewById(R.id.srl_layout);
        llnodata = mCreateView.findViewById(R.id.ll_nodata);

        // Logged-out users get neither gesture, so the refresh and load-more listeners below
        // cannot fire for them.
        if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
            srl_layout.setEnableLoadMore(true);
            srl_layout.setEnableRefresh(true);
        } else {
            srl_layout.setEnableLoadMore(false);
            srl_layout.setEnableRefresh(false);
        }
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected void fromNetGetData() {
        // Initial load of page 0, with intHandler still at its starting value 101, so the reply
        // fills the list rather than appending.
        if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
            mFriendsMessagePresenter.getMessageList(url);
        }
    }

    @Override
    protected void setListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//列表垂直滑动
        yrecycle_view.setLayoutManager(layoutManager);
        mAdapter = new FriendsMessageAdapter(getActivity());

        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int index, int type, String value) {
                Map<String, String> Maps = new HashMap<String, String>();
                Maps.put("uid", value);
                // Looks the nickname up in mList by adapter position, which relies on mList
                // holding the same items in the same order as the adapter.
                Maps.put("name", mList.get(position).getFrom().getNickname());
                ActivityAnim.intentActivity(getActivity(), TalkDetailActivity.class, Maps);
            }
        });
        yrecycle_view.setAdapter(mAdapter);


        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Mode and page are set before the request because the success or failure callback
                // reads them when the reply arrives.
                intHandler = 101;
                intNumberPage = 0;
                if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
                    mFriendsMessagePresenter.getMessageList(url);
                    EventBus.getDefault().post(new EventBusMsgCount());
                }
            }
        });
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                intHandler = 102;
                // For example, two load-mores move the page 0 → 1 → 2, and a pull-to-refresh puts
                // it back to 0.
                intNumberPage = intNumberPage + 1;
                if (SharePreferenceUtil.getBoolean(getActivity(), "isLoginUser", false)) {
                    mFriendsMessagePresenter.getMessageList(url);
                    EventBus.getDefault().post(new EventBusMsgCount());
                }
            }
        });
    }

    @Override
    public RequestParams getParamenters() {
        // Starts from the shared parameters for the endpoint, then adds the stored token (an empty
        // string if none is stored) and the page as it stands at call time.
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
        // Ends whichever gesture started the request; a failed poll or initial load also takes the
        // 101 path.
        switch (intHandler) {
            case 101:
                srl_layout.finishRefresh();
                break;
            case 102:
                // The failed page is asked for again by the next load-more.
                intNumberPage = intNumberPage - 1;
                srl_layout.finishLoadMore();
                break;
        }
        // The server message is shown only while a network is connected; otherwise the failure is
        // silent.
        if (NetWorkUtils.isConnected(mContext)) {
            MDialog.getInstance(getActivity()).showToast(mBack.getMessage());
        }
    }

    /**
     * mList mirrors everything shown in the adapter, while mListItem holds only the page being
     * appended.
     */
    private List<MessageListBean.DataBean.ListBean> mList = new ArrayList<>();
    private List<MessageListBean.DataBean.ListBean> mListItem = new ArrayList<>();

    @Override
    public void excuteSuccessDataCallBack(MessageListBean mBack) {
        switch (intHandler) {
            case 101:
                mList.clear();
                // A reply with no data or an empty list switches to the no-data view; a null reply
                // changes neither view but still clears the adapter through the emptied mList.
                if (mBack != null && (mBack.getData() == null || mBack.getData().getList().size() == 0)) {
                    llnodata.setVisibility(View.VISIBLE);
                    srl_layout.setVisibility(View.GONE);
                }
                if (mBack != null && mBack.getData() != null) {
                    if (mBack.getData() != null && mBack.getData().getList().size() > 0) {
                        llnodata.setVisibility(View.GONE);
                        srl_layout.setVisibility(View.VISIBLE);
                        mList.addAll(mBack.getData().getList());
                    }
                }
                // The adapter always receives the full replacement list, which is empty unless the
                // reply had items.
                mAdapter.onReference(mList);

                srl_layout.finishRefresh();
                break;
            case 102:
                // An empty or data-less page appends nothing, yet the load-more spinner still
                // finishes.
                mListItem.clear();
                if (mBack.getData() != null && mBack.getData().getList().size() > 0) {
                    mListItem.addAll(mBack.getData().getList());
                    mAdapter.addOnReference(mListItem);
                    // Adding the same page to mList keeps the click lookup aligned with the
                    // adapter's positions.
                    mList.addAll(mListItem);
                }
                srl_layout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued callback and message from this Handler.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
