/*
 * Two independent requests share one view and the same handler shape. getContactList posts
 * getParamentersList and reads a ContactListBean. focuOn posts getGuanzhuParams and reads a
 * FollowBean. Each shows progress before posting and again in onStart, and closes it in onSuccess,
 * onFailure and onFinish, so overlapping calls drive one indicator. Code 0 goes to a
 * request-specific success callback. Any other code, an HTTP error or an unreadable body goes to
 * the shared excuteFailedCallBack, which carries no mark of the request it came from.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.UploadContactView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ContactListBean;
import com.movie.mling.movieapp.mode.bean.FollowBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * The phone's contacts as the server matches them against its users, and follow/unfollow of one
 * of them.
 */
public class UploadContactPresenter {

    /**
     * The single view supplies both parameter sets and receives the results of both requests.
     */
    private UploadContactView mUploadContactView;

    public UploadContactPresenter(UploadContactView uploadContactView) {
        mUploadContactView = uploadContactView;
    }

    /**
     * Asks the server to match the view's contact list against its users. The matches arrive as a
     * ContactListBean through excuteSuccessListCallBack.
     */
    public void getContactList() {
        // Shown here and again in onStart, and closed up to three times per request, so show and
        // close must be safe to repeat.
        mUploadContactView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + "sns/contactList", mUploadContactView.getParamentersList(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mUploadContactView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mUploadContactView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo-contact", result);
                JsonLog.printJson("putUserInfo-contact", result, getRequestURI().toString());
                // Closing before parsing ensures the indicator goes away even when parsing fails
                // below.
                mUploadContactView.closeProgress();
                ContactListBean beans = HttpUtil.fromJson(result, ContactListBean.class);
                // An unparseable reply re-enters onFailure with the success status, for example
                // 200, and the raw body as the error message.
                if (beans == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mUploadContactView.excuteSuccessListCallBack(beans);
                } else {
                    // Any non-zero code is passed on as a new CallBackVo holding only code and
                    // message.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mUploadContactView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                // Closed here as well as in onFinish, so the indicator is already gone when the
                // failure callback runs.
                mUploadContactView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // 404 here is set for every failure of the contact request, whatever the HTTP
                // status.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mUploadContactView.excuteFailedCallBack(vo);
            }
        });
    }

    /**
     * Sends the view's getGuanzhuParams to the follow endpoint. A code-0 reply arrives as a
     * FollowBean through excuteSuccessGuanzhuCallBack.
     */
    public void focuOn() {
        // Uses the same indicator as getContactList, so a follow sent while the list is loading
        // can close it before the list has arrived.
        mUploadContactView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + "feed/follow", mUploadContactView.getGuanzhuParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mUploadContactView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mUploadContactView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo-Guanzhu", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mUploadContactView.closeProgress();
                // A null FollowBean means the body did not parse and is treated as a failure.
                FollowBean beans = HttpUtil.fromJson(result, FollowBean.class);
                if (beans == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    // The parsed FollowBean goes to the view unchanged, so the view reads the
                    // follow result from it.
                    mUploadContactView.excuteSuccessGuanzhuCallBack(beans);
                } else {
                    // The server's failure code and message are kept, and any data is dropped.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mUploadContactView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                // Closed here and again in onFinish.
                mUploadContactView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // The same fixed 404 and message as the contact-list failure, so the view gets the
                // same failure callback either way.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mUploadContactView.excuteFailedCallBack(vo);
            }
        });
    }
}
