/*
 * Shows a movie list fragment that loads in two stages: it asks the presenter for banner data from
 * "service/banner", and when that call succeeds it passes the banner bean and the list url back to
 * the presenter to fetch the list. The presenter pulls its request parameters from this fragment
 * through getParamenters and getParamentersBanner, and both add the stored token. The presenter
 * and argument fields are set in titleBarSet, so the loading methods depend on it having run
 * first. Failures show a toast, and the list success callbacks do nothing here.
 */
package com.movie.mling.movieapp.fragment;

import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.base.MovieBannerBean;
import com.movie.mling.movieapp.iactivityview.MovieNewListFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.mode.bean.MovieNewBean;
import com.movie.mling.movieapp.presenter.MovieNewListFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.utils.widget.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class MovieTwoChrildFragment extends BaseFragment implements MovieNewListFragmentView {


    private MovieNewListFragmentPresenter mMovieNewListFragmentPresenter;
    private List<MovieBean.DataBean.ListBean> mListItem;
    public YRecycleview yrecycle_view;
    private int intHandler = 101;
    /**
     * Sent as the "page" request parameter, starting at 0.
     */
    private int intNumberPage = 0;
    //传递参数
    private String url,
            keytype,
            bannerKeytype,
            uid,
            isgood,
            orderby;
    private List<MovieBean.DataBean.ListBean> mList = new ArrayList<>();//页面展示

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_movie_new;
    }

    @Override
    protected void onCreateViewContent(View parentView) {

    }

    /**
     * Stores every value in the argument Bundle so that Android can restore it if the fragment is
     * recreated. The keys must match the ones read back in titleBarSet.
     */
    public static MovieTwoChrildFragment
    newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("keytype", keytype);
        args.putString("bannerKeytype", bannerKeytype);
        args.putString("uid", uid);
        args.putString("isgood", isgood);
        args.putString("orderby", orderby);
        MovieTwoChrildFragment fragment = new MovieTwoChrildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the whole banner-then-list chain is reloaded.
        if (!hidden) {
            mMovieNewListFragmentPresenter.getMovieBannerList("service/banner");
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void closeProgress() {
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // The presenter is created here, and fromNetGetData and onHiddenChanged call it, so a call
        // that came before this would hit a null field.
        mMovieNewListFragmentPresenter = new MovieNewListFragmentPresenter(this);
        url = getArguments().getString("url");
        keytype = getArguments().getString("keytype");
        bannerKeytype = getArguments().getString("bannerKeytype");
        uid = getArguments().getString("uid");
        isgood = getArguments().getString("isgood");
        orderby = getArguments().getString("orderby");
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void fromNetGetData() {
        mMovieNewListFragmentPresenter.getMovieBannerList("service/banner");
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams requestParams = AppMethod.getMapParams(url);
        // Reads the token from shared preferences, or an empty string if none is stored.
        requestParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        // String concatenation turns a missing (null) orderby argument into the text "null"
        // instead of leaving it out.
        requestParams.put("orderby", "" + orderby);
        requestParams.put("page", "" + intNumberPage);
        return requestParams;
    }

    @Override
    public void excuteSuccessCallBack(MovieBean.DataBean.ListBean listBean, MovieBean movieBean) {
    }

    @Override
    public void excuteSuccessDataCallBack(MovieNewBean.DataBean.ListBean listBean, MovieNewBean movieNewBean) {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo failedCallBackVo) {
        MDialog.getInstance(getActivity()).showToast(failedCallBackVo.getMessage());
    }

    @Override
    public RequestParams getParamentersBanner() {
        RequestParams requestParams = AppMethod.getMapParams("service/banner");
        requestParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        // As with orderby, a null bannerKeytype is sent as "null".
        requestParams.put("keytype", "" + bannerKeytype);
        return requestParams;
    }

    @Override
    public void excuteSuccessCallBackBanner(MovieBannerBean movieBannerBean) {
        // The list request starts only after the banner succeeds, so a failed banner call leaves
        // the list unloaded and shows the failure toast.
        mMovieNewListFragmentPresenter.getMovieList(movieBannerBean, url);
    }


}
