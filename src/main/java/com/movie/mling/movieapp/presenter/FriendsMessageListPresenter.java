/*
 * Fetches a NoReadBean reply from a server action named by the caller and hands it to a
 * FriendsMessageListView. getNoReadList posts the view's parameters asynchronously. The handler
 * toggles progress, parses the reply, and calls the success callback on code 0 and the failure
 * callback for anything else.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FriendsMessageListView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.NoReadBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FriendsMessageListPresenter {
  private FriendsMessageListView mFriendsMessageListView;
  public FriendsMessageListPresenter(FriendsMessageListView friendsMessageListView ){
    mFriendsMessageListView=friendsMessageListView;
  }

  /**
   * The call returns before the reply, and both outcomes arrive later through the view.
   */
  public void getNoReadList(String actionAdd)
  {
    mFriendsMessageListView.showProgress();
    HttpUtil.post("http://api.movieapp.example/"+actionAdd,mFriendsMessageListView.getParamenters(), new AsyncHttpResponseHandler() {
      @Override
      public void onStart() {
        super.onStart();
        mFriendsMessageListView.showProgress();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        // Also runs after success or failure, so the view's progress is closed twice per request.
        mFriendsMessageListView.closeProgress();
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // Bytes become text with the platform default charset.
        String responseBody = new String(responseBytes);
        LogUtil.i("putUserInfo-noread",responseBody);
        JsonLog.printJson("putUserInfo-noread",responseBody,this.getRequestURI().toString());
        mFriendsMessageListView.closeProgress();
        NoReadBean noReadBean=HttpUtil.fromJson(responseBody, NoReadBean.class);
        // Null is passed on to onFailure as a JsonParseException with the raw body, so a
        // successful HTTP reply can still end as code 404.
        if(noReadBean == null) {
          onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
          return;
        }
        if(noReadBean.getCode()==0) {
          mFriendsMessageListView.excuteSuccessCallBack(noReadBean);
        }
        else
        {
          // Any non-zero code, for example 7, is forwarded as code 7 with the server's message and
          // null data.
          CallBackVo callBackVo=new CallBackVo();
          callBackVo.setCode(noReadBean.getCode());
          callBackVo.setMessage(noReadBean.getMessage());
          callBackVo.setData(null);
          mFriendsMessageListView.excuteFailedCallBack(callBackVo);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        LogUtil.i("putUserInfo","-----------------"+statusCode);
        LogUtil.i("putUserInfo","-----------------"+error.getMessage());
        mFriendsMessageListView.closeProgress();
        JsonLog.printJson("TAG[onError]", error.getMessage(), "");
        CallBackVo callBackVo=new CallBackVo();
        // Failures from the network or from parsing all show as code 404 with the same fixed
        // message.
        callBackVo.setCode(404);
        callBackVo.setMessage("别着急哦~");
        callBackVo.setData(null);
        mFriendsMessageListView.excuteFailedCallBack(callBackVo);
      }
    });
  }
}
