/*
 * Loads a friend list from a server action named by the caller and delivers it to a
 * FriendsListFragmentView. getFriendList posts the view's parameters asynchronously. The handler
 * shows and hides progress, parses the reply into a FriendsListBean, and calls
 * excuteSuccessDataCallBack on code 0 or excuteFailedCallBack otherwise.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FriendsListFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FriendsListBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FriendsListFragmentPresenter {
  private FriendsListFragmentView mFriendsListFragmentView;
  public FriendsListFragmentPresenter(FriendsListFragmentView friendsListFragmentView ){
    mFriendsListFragmentView=friendsListFragmentView;
  }

  /**
   * actionAdd follows the base address directly, so passing "a/b" posts to ".../a/b".
   */
  public void getFriendList(String actionAdd)
  {
    mFriendsListFragmentView.showProgress();
    HttpUtil.post("http://api.movieapp.example/"+actionAdd,mFriendsListFragmentView.getParamenters(), new AsyncHttpResponseHandler() {
      @Override
      public void onStart() {
        super.onStart();
        mFriendsListFragmentView.showProgress();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        // Runs after either outcome, so closeProgress is called once more after the handler's own
        // call.
        mFriendsListFragmentView.closeProgress();
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // The platform default charset is used because none is named.
        String responseBody = new String(responseBytes);
        LogUtil.i("putUserInfo",responseBody);
        JsonLog.printJson("putUserInfo-friendlist",responseBody,this.getRequestURI().toString());
        mFriendsListFragmentView.closeProgress();
        FriendsListBean friendsListBean=HttpUtil.fromJson(responseBody,FriendsListBean.class);
        // A null bean is turned into a JsonParseException carrying the body and sent through
        // onFailure, so the view sees code 404.
        if(friendsListBean == null) {
          onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
          return;
        }
        if(friendsListBean.getCode() ==0) {
          mFriendsListFragmentView.excuteSuccessDataCallBack(friendsListBean);
        }
        else
        {
          // Keeps the server's non-zero code and message, and data stays null.
          CallBackVo callBackVo=new CallBackVo();
          callBackVo.setCode(friendsListBean.getCode());
          callBackVo.setMessage(friendsListBean.getMessage());
          callBackVo.setData(null);
          mFriendsListFragmentView.excuteFailedCallBack(callBackVo);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        LogUtil.i("putUserInfo","-----------------"+statusCode);
        LogUtil.i("putUserInfo","-----------------"+error.getMessage());
        mFriendsListFragmentView.closeProgress();
        JsonLog.printJson("TAG[onError]", error.getMessage(), "");
        CallBackVo callBackVo=new CallBackVo();
        // The real status code appears only in the log. From this path the view always receives
        // 404 and the fixed message.
        callBackVo.setCode(404);
        callBackVo.setMessage("别着急哦~");
        callBackVo.setData(null);
        mFriendsListFragmentView.excuteFailedCallBack(callBackVo);
      }
    });
  }
}
