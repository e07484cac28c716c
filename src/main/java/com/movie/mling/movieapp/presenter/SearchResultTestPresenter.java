/*
 * Posts to a relative API path using the view's test parameters and reports to a
 * SearchResutlTestView as either a UserVo or a CallBackVo error. getSearchResultTest reads
 * getParamentersTest rather than getParamenters. It hands the request to an
 * AsyncHttpResponseHandler that shows and closes progress, parses the body into UserVo and picks
 * the success or failure callback by the server code. The view given to the constructor is the
 * only state.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.SearchResutlTestView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class SearchResultTestPresenter {
    /**
     * Receives every progress and result call; it is read from callbacks that run after
     * getSearchResultTest has returned.
     */
    private SearchResutlTestView mSearchResultTestView;

    public SearchResultTestPresenter(SearchResutlTestView view){
        mSearchResultTestView = view;
    }

    public void  getSearchResultTest(String url){
        // showProgress is called here and again in onStart.
        mSearchResultTestView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+url, mSearchResultTestView.getParamentersTest(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mSearchResultTestView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // closeProgress has already run in onSuccess or onFailure, so the view gets it at
                // least twice.
                mSearchResultTestView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Uses the platform default charset.
                String result = new String(bytes);

                LogUtil.i("putUserInfo", result);

                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mSearchResultTestView.closeProgress();


                // A null from fromJson is turned into a JsonParseException holding the raw body
                // and handled by onFailure, just like a network error.
                UserVo userVo=HttpUtil.fromJson(result,UserVo.class);
                if (userVo == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // Code 0 passes the whole UserVo to the view; any other code forwards the server's
                // code and message with null data.
                if (userVo.getCode()==0){//成功
                    mSearchResultTestView.excuteSuccessCallBack(userVo);
                }else{
                    CallBackVo<UserVo> callBackVo=new CallBackVo<>();
                    callBackVo.setCode(userVo.getCode());
                    callBackVo.setMessage(userVo.getMessage());
                    callBackVo.setData(null);

                    mSearchResultTestView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // i is the HTTP status; it is logged and then dropped.
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());

                mSearchResultTestView.closeProgress();

                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");

                CallBackVo<UserVo> callBackVo = new CallBackVo<>();
                // Every failure reaches the view as 404 with the same fixed message, whatever
                // actually went wrong.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mSearchResultTestView.excuteFailedCallBack(callBackVo);

            }
        });

    }
}
