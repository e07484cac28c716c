/*
 * Fetches the photos of one album and reports them back through the view. getImageInfo posts the
 * view's getParamenters, and the anonymous AsyncHttpResponseHandler does the rest: onStart and
 * onFinish wrap the progress indicator, onSuccess parses the body into an ImageInfoBean, and
 * onFailure turns any problem into a CallBackVo with code 404. A server code of 0 is the only
 * success; every other outcome ends in excuteFailedCallBack.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.ImageInfoActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ImageInfoBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * The photos of one album.
 */
public class ImageInfoActivityPresenter {

    /**
     * Supplies the request parameters and receives every result and progress call.
     */
    private ImageInfoActivityView mView;

    public ImageInfoActivityPresenter(ImageInfoActivityView view) {
        mView = view;
    }

    public void getImageInfo() {
        // Progress is shown here and again in onStart, and closed in onSuccess, onFailure and
        // onFinish, so the view's show and close must tolerate repeats within one request.
        mView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/userAlbumInfo", mView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform default charset.
                String result = new String(responseBody);
                LogUtil.i("ImageInfoActivityPresenter", result);
                JsonLog.printJson("ImageInfoActivityPresenter", result, getRequestURI().toString());
                mView.closeProgress();
                ImageInfoBean bean = HttpUtil.fromJson(result, ImageInfoBean.class);
                // A null parse result goes into this handler's own onFailure, so a 200 reply with
                // an unreadable body reaches the view just like a network error, as code 404.
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.excuteSuccessCallBack(bean);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(bean.getCode());
                    vo.setMessage(bean.getMessage());
                    vo.setData(null);
                    mView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("ImageInfoActivityPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // 404 is set here whatever the real cause: an HTTP 500 and a parse failure under
                // 200 both reach the view as code 404 with the same message.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }
}
