/*
 * Sends a search query to a relative path on the API host and delivers the parsed SearchResultBean
 * or an error to a SearchResultFragmentView. getSearchResult takes its form parameters from the
 * view and posts them with an AsyncHttpResponseHandler. That handler opens and closes the view's
 * progress and parses the body. On server code 0 it calls excuteSuccessDataCallBack; otherwise it
 * calls excuteFailedCallBack with a CallBackVo typed to SearchResultBean.ActorBean. The view held
 * from the constructor is the only shared state.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.SearchResultFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.SearchResultBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class SearchResultPresenter {
   /**
    * Used from the asynchronous callbacks after getSearchResult returns, so it has to remain
    * usable until the request completes.
    */
   private SearchResultFragmentView mSearchResultFragmentView;

    public SearchResultPresenter(SearchResultFragmentView searchResultFragmentView) {
        mSearchResultFragmentView = searchResultFragmentView;
    }

    public void  getSearchResult(String url){
        // showProgress runs here and again in onStart, twice per search.
        mSearchResultFragmentView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+url, mSearchResultFragmentView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mSearchResultFragmentView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both onSuccess and onFailure have already called closeProgress, so the view
                // receives repeated close calls.
                mSearchResultFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is turned into text with the platform default charset.
                String result = new String(bytes);

                // The success body is logged under "putUserInfo-result", but the JSON dump and the
                // failure logs use "putUserInfo".
                LogUtil.i("putUserInfo-result", result);

                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mSearchResultFragmentView.closeProgress();


                // A null parse result goes to onFailure with a JsonParseException carrying the
                // body text, so malformed replies reuse the network-error path.
                SearchResultBean resultBean=HttpUtil.fromJson(result,SearchResultBean.class);
                if (resultBean == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // Server code 0 means success; other codes pass on the server's message with no
                // data.
                if (resultBean.getCode()==0){//成功
                    mSearchResultFragmentView.excuteSuccessDataCallBack(resultBean);
                }else{
                    CallBackVo<SearchResultBean.ActorBean> callBackVo=new CallBackVo<>();
                    callBackVo.setCode(resultBean.getCode());
                    callBackVo.setMessage(resultBean.getMessage());
                    callBackVo.setData(null);

                    mSearchResultFragmentView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The HTTP status i is only logged, not forwarded.
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());

                mSearchResultFragmentView.closeProgress();

                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");

                CallBackVo<SearchResultBean.ActorBean> callBackVo = new CallBackVo<>();
                // 404 is used for every failure, so the view sees the same code for a timeout, an
                // HTTP error or a parse failure.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mSearchResultFragmentView.excuteFailedCallBack(callBackVo);

            }
        });

    }
}
