/*
 * The implementer supplies two sets of request parameters, through getParamentersList and
 * getGuanzhuParams, and receives three result types through separate callbacks: an UploadBean, a
 * ContactListBean and a FollowBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ContactListBean;
import com.movie.mling.movieapp.mode.bean.FollowBean;
import com.movie.mling.movieapp.mode.bean.UploadBean;

/**
 * 上传通讯录、关注、取消关注示图接口
 */
public interface UploadContactView extends IBaseActView {
    RequestParams getParamentersList();
    RequestParams getGuanzhuParams();
    void excuteSuccessCallBack(UploadBean call);
    void excuteSuccessListCallBack(ContactListBean contactListBean);
    void excuteSuccessGuanzhuCallBack(FollowBean followBean);
}
