/*
 * Shows a movie list in a vertical recycler view, fetching pages through
 * MovieListFragmentPresenter and handing them to MovieListAdapter. The presenter asks this
 * fragment for request parameters through getParamenters and reports back through
 * excuteSuccessCallBack or excuteFailedCallBack. The fields intHandler and intNumberPage are
 * shared state. Refresh and load-more set them before each request, getParamenters reads the page,
 * and the callbacks branch on intHandler to replace or append items and end the matching
 * animation. Tapping an item opens MovieInfoStarActivity for that movie id.
 */
package com.movie.mling.movieapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.MovieListAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.MovieListFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.mould.MovieInfoStarActivity;
import com.movie.mling.movieapp.presenter.MovieListFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.DensityUtil;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.RecycleViewDivider;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.utils.widget.YRecycleview;

import java.util.HashMap;
import java.util.Map;

/**
 * description :  我的收藏
 */
public class CollectFragment extends BaseFragment implements MovieListFragmentView {

    private YRecycleview yrecycle;
    private MovieListFragmentPresenter mMovieListFragmentPresenter;
    private MovieListAdapter mAdapter;
    private String url;
    private String keytype;
    private String uid;
    private String isgood;

    /**
     * Which request is outstanding: 101 for a refresh and 102 for a load-more. 101 is also the
     * starting value, so the first fetch replaces the list.
     */
    private int intHandler = 101;
    /**
     * Page number sent as the page parameter. Refresh resets it to 0, and each load-more raises it
     * by one before the request is made.
     */
    private int intNumberPage = 0;//加载的页数

    /**
     * Packs the four strings into the arguments bundle under fixed keys. titleBarSet reads them
     * back by the same keys, so the fragment needs these arguments set before that call.
     */
    public static CollectFragment newInstance(String url, String keytype, String uid, String isgood) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("keytype", keytype);
        b.putString("uid", uid);
        b.putString("isgood", isgood);
        CollectFragment mCollectFragment = new CollectFragment();
        mCollectFragment.setArguments(b);
        return mCollectFragment;
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
        // The presenter is built here, before fromNetGetData or the refresh listeners can use it.
        // getArguments is dereferenced directly, so arguments must already be attached.
        mMovieListFragmentPresenter = new MovieListFragmentPresenter(this);
        url = getArguments().getString("url");
        keytype = getArguments().getString("keytype");
        uid = getArguments().getString("uid");
        isgood = getArguments().getString("isgood");
    }

    @Override
    protected void onCreateViewContent(View view) {
        yrecycle = (YRecycleview) view.findViewById(R.id.yrecycle_view);
    }

    @Override
    protected void fromNetGetData() {
        // The first load calls getMovieList, while refresh and load-more call getMovieCollectList.
        // Because intHandler still holds 101, this result goes through the refresh branch and
        // replaces the list.
        mMovieListFragmentPresenter.getMovieList(url);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    protected void setListener() {

        LinearLayoutManager mlayout = new LinearLayoutManager(getActivity());
        mlayout.setOrientation(LinearLayoutManager.VERTICAL);
        yrecycle.setLayoutManager(mlayout);
        // Divider line one dip thick, converted to pixels for the screen density and drawn in the
        // content background color.
        yrecycle.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(getActivity(), 1.0F),
                getResources().getColor(R.color.content_view_bg)));

        mAdapter = new MovieListAdapter(getActivity());
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int partPosition, int type, String movieId) {
                Map<String, String> map = new HashMap<String, String>();
                // MovieInfoStarActivity receives the id under the "movieID" key.
                map.put("movieID", movieId);
                ActivityAnim.intentActivity(getActivity(), MovieInfoStarActivity.class, map);
            }
        });
        yrecycle.setAdapter(mAdapter);

        //增加刷新和加载更多
        yrecycle.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                intHandler = 101;
                intNumberPage = 0;
                mMovieListFragmentPresenter.getMovieCollectList(url);
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 0 and 1 are shown, load-more sets the page to 2, and
                // getParamenters then sends "2".
                intHandler = 102;
                intNumberPage += 1;
                mMovieListFragmentPresenter.getMovieCollectList(url);
            }
        });

    }

    @Override
    public RequestParams getParamenters() {
        // Starts from the parameters AppMethod derives from url, then adds the saved token, or an
        // empty string when none is stored, and the current page as a string.
        RequestParams callback = AppMethod.getMapParams(url);
        callback.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        callback.put("page", "" + intNumberPage);
        return callback;
    }

    @Override
    public void excuteSuccessCallBack(MovieBean mMovieBean) {
        switch (intHandler) {
            case 101:
                // An empty list clears the items; a missing list leaves them in place. The refresh
                // animation is ended either way.
                if (mMovieBean != null
                        && mMovieBean.getData() != null
                        && mMovieBean.getData().getList() != null) {
                    mAdapter.onReference(mMovieBean.getData().getList());
                }
                yrecycle.setReFreshComplete();  //结束刷新动画
                break;
            // An empty or missing page appends nothing, and the page counter keeps the value
            // load-more raised it to.
            case 102:
                if (mMovieBean != null && mMovieBean.getData() != null
                        && mMovieBean.getData().getList() != null && mMovieBean.getData().getList().size() > 0) {
                    mAdapter.addOnReference(mMovieBean.getData().getList());
                }
                yrecycle.setloadMoreComplete();
                break;
        }

    }

    @Override
    public void excuteFailedCallBack(CallBackVo mVo) {
        // Ends the animation of the request that failed; a failed load-more gives its page back,
        // so the next one asks for it again.
        switch (intHandler) {
            case 101:
                yrecycle.setReFreshComplete();
                break;
            case 102:
                // Example: a failed request for page 3 sets the counter back to 2, so the next
                // load-more asks for page 3 again.
                intNumberPage -= 1;
                yrecycle.setloadMoreComplete();
                break;
        }
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_movie_list;
    }

    @Override
    protected void fromNotMsgReference() {

    }
}
