/*
 * Three album requests for one view. getImageList and addImage go through postForAlbums, where
 * both answers are parsed as ImageBean and delivered to the same excuteSuccessCallBack, so the
 * view gets an album list whichever request ran. setImage posts its own request, parsed as
 * CallBackVo, to excuteSuccessSetCallBack. Each request reads its parameters from its own view
 * getter when it is made. A nonzero code, a body that does not parse or a failed request all reach
 * excuteFailedCallBack.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.iactivityview.ImageFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ImageBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * A user's albums, and adding or renaming one of the signed-in user's albums.
 */
public class ImageFragmentPresenter {

    /**
     * The view both supplies the parameters and receives every result.
     */
    private ImageFragmentView mView;

    public ImageFragmentPresenter(ImageFragmentView view) {
        mView = view;
    }

    public void getImageList() {
        // Uses the view's general parameters, not the add or set ones.
        postForAlbums("http://api.movieapp.example/service/userAlbum", mView.getParamenters());
    }

    /**
     * Answers with the user's albums, the new one among them.
     */
    public void addImage() {
        postForAlbums("http://api.movieapp.example/service/userAlbumAdd", mView.getParamentersAddImage());
    }

    /**
     * Posts a request that answers with the user's albums, handed to the view's success callback.
     */
    private void postForAlbums(String url, RequestParams params) {
        // Shown here and again in onStart, then closed in onSuccess or onFailure and once more in
        // onFinish.
        mView.showProgress();
        HttpUtil.post(url, params, new AsyncHttpResponseHandler() {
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
                String result = new String(responseBody);
                LogUtil.i("ImageFragmentPresenter", result);
                JsonLog.printJson("ImageFragmentPresenter", result, getRequestURI().toString());
                mView.closeProgress();
                ImageBean bean = HttpUtil.fromJson(result, ImageBean.class);
                if (bean == null) {
                    // Treats a body that does not parse as a failed request: excuteFailedCallBack
                    // gets 404 and the fixed text, and the body appears only in the exception
                    // message.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                // Example: {"code":0,...} goes to excuteSuccessCallBack as an ImageBean, while
                // {"code":1,"message":"m"} becomes a new CallBackVo with code 1, message m and
                // null data.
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
                LogUtil.i("ImageFragmentPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // The same 404 and text for any network failure; statusCode is only logged.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }

    public void setImage() {
        mView.showProgress();
        // Kept apart from postForAlbums because its answer is parsed as CallBackVo and goes to
        // excuteSuccessSetCallBack.
        HttpUtil.post("http://api.movieapp.example/service/userAlbumSet", mView.getParamentersSetImage(), new AsyncHttpResponseHandler() {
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
                String result = new String(responseBody);
                LogUtil.i("ImageFragmentPresenter", result);
                JsonLog.printJson("ImageFragmentPresenter", result, getRequestURI().toString());
                mView.closeProgress();
                // Parsed as CallBackVo, not ImageBean, so the view gets code, message and data in
                // that form.
                CallBackVo bean = HttpUtil.fromJson(result, CallBackVo.class);
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.excuteSuccessSetCallBack(bean);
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
                LogUtil.i("ImageFragmentPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }
}
