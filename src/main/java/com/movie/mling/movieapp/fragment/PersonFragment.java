/*
 * Shows a two-column grid of news entries loaded from service/newsList through
 * PersonFragmentPresenter, with pull-to-refresh and pull-up load-more on the SmartRefreshLayout.
 * Before each request, the mode in intHandler and the page in intNumberPage are set, and the
 * success and failure callbacks branch on that mode. A refresh replaces the list and a load-more
 * appends to it. Each path then closes the matching indicator. getParamenters turns the current
 * page into the "page" request parameter. Tapping a cell opens WebviewActivity with the clicked
 * item's URL, title and title picture.
 */
package com.movie.mling.movieapp.fragment;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.PersonYingListAdapater;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.PersonFragmentIU;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.PersonYingBean;
import com.movie.mling.movieapp.mould.WebviewActivity;
import com.movie.mling.movieapp.presenter.PersonFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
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

public class PersonFragment extends BaseFragment implements PersonFragmentIU {

    private RecyclerView yrecycle_view;
    private SmartRefreshLayout srl_layout;
    private PersonFragmentPresenter mPersonFragmentPresenter;
    private PersonYingListAdapater mAdapter;
    /**
     * Request mode: 101 means refresh (replace the list, finish the refresh) and 102 means
     * load-more (append, finish load-more); both callbacks ignore any other value.
     */
    private int intHandler = 101;
    /**
     * Zero-based page number sent as "page"; reset to 0 on refresh, incremented on load-more and
     * stepped back when a load-more fails.
     */
    private int intNumberPage = 0;
    /**
     * Items currently shown, kept so a click position can be mapped back to that item's title and
     * picture.
     */
    private List<PersonYingBean.DataBean.ListBean> list = new ArrayList<>();


    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // The presenter is created here, so this hook must run before fromNetGetData, either
        // refresh listener or fromNotMsgReference calls getList.
        mPersonFragmentPresenter = new PersonFragmentPresenter(this);
        titleBar.setTitleName("影圈人物");
        titleBar.setLeftView(0, "");
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void onCreateViewContent(View view) {
        yrecycle_view = (RecyclerView) view.findViewById(R.id.yrecycle_view);
        srl_layout = (SmartRefreshLayout) view.findViewById(R.id.srl_layout);
        srl_layout.setEnableLoadMore(true);
        srl_layout.setEnableRefresh(true);

    }

    @Override
    protected void fromNetGetData() {
        mPersonFragmentPresenter.getList("service/newsList");
    }

    @Override
    protected void setListener() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);//上下滑
        manager.setOrientation(OrientationHelper.VERTICAL);
        yrecycle_view.setLayoutManager(manager);
        // With a space of 20, every cell gets 20 px on its left, right and bottom, so the two
        // columns end up 40 px apart.
        yrecycle_view.addItemDecoration(new SpacesItemDecoration(20));
        mAdapter = new PersonYingListAdapater(getActivity());
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int index, int type, String html) {
                Map<String, String> map = new HashMap<>();
                map.put("loadUrl", html);
                // position indexes the same list that was last handed to the adapter; the html
                // argument becomes the page URL.
                map.put("title", list.get(position).getTitle());
                map.put("titlepic", list.get(position).getTitlepic());
                ActivityAnim.intentActivity(getActivity(), WebviewActivity.class, map);
            }
        });
        yrecycle_view.setAdapter(mAdapter);

        /*下拉刷新*/
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The mode and page are set before getList, because the callbacks read intHandler
                // to decide between replacing and appending.
                intHandler = 101;
                intNumberPage = 0;
                mPersonFragmentPresenter.getList("service/newsList");
            }
        });

        /*上拉加载*/
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                intHandler = 102;
                // Starting from page 0, the first load-more requests page 1, the second page 2,
                // and so on.
                intNumberPage++;
                mPersonFragmentPresenter.getList("service/newsList");
            }
        });

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteSuccessCallBack(PersonYingBean result) {
        switch (intHandler) {
            case 101:
                // If the data is missing or empty, the current list stays on screen, but the
                // refresh indicator is still closed.
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    // The old items are cleared and the field then points at the response's list,
                    // which the adapter receives whole.
                    list.clear();
                    list = result.getData().getList();
                    mAdapter.onReference(list);
                }
                srl_layout.finishRefresh();
                break;
            case 102:
                // An empty page appends nothing and keeps the incremented counter, so the next
                // load-more asks for the page after it.
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                    list.addAll(result.getData().getList());
                    mAdapter.addOnReference(result.getData().getList());
                }
                srl_layout.finishLoadMore();
                break;
        }
    }

    @Override
    protected void fromNotMsgReference() {
        // Resets to the first page in refresh mode, the same way the pull-down listener does.
        intHandler = 101;
        intNumberPage = 0;
        mPersonFragmentPresenter.getList("service/newsList");
    }

    /**
     * Item spacing: left, right and bottom insets equal to space, in pixels.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Only items after the first get their top set to 0; position 0 keeps whatever top
            // value the incoming rect holds.
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0;
            }
        }
    }

    @Override
    public RequestParams getParamenters() {
        RequestParams requestParams = AppMethod.getMapParams("service/newsList");
        requestParams.put("version", "1");
        requestParams.put("os", "android");
        requestParams.put("cid", "11");
        // Sends the current counter, so after two load-mores this is 2.
        requestParams.put("page", intNumberPage);
        return requestParams;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        switch (intHandler) {
            case 101:
                srl_layout.finishRefresh();
                break;
            case 102:
                // Rolls back the increment so a retry asks for the same page: if page 3 fails, the
                // counter returns to 2 and the next load-more requests 3 again.
                intNumberPage--;
                srl_layout.finishLoadMore();
                break;
        }
        // The server message is toasted in both modes after the indicator has been closed.
        MDialog.getInstance(getActivity()).showToast(callBackVo.getMessage());
    }

}
