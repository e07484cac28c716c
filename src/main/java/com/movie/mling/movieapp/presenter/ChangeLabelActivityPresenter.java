/*
 * Loads labels from a bundled JSON resource named by jsonName, parses the text with Gson into a
 * LabelBean and passes it to the view's success callback. If an exception is thrown while parsing,
 * the view gets a failure object with code 404 and the exception's message.
 */
package com.movie.mling.movieapp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.movie.mling.movieapp.iactivityview.ChangeLabelActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.LabelBean;
import com.movie.mling.movieapp.utils.common.AppMethod;

public class ChangeLabelActivityPresenter {

    private ChangeLabelActivityView mChangeLabelActivityView;

    public ChangeLabelActivityPresenter(ChangeLabelActivityView mChangeLabelActivityView) {
        this.mChangeLabelActivityView = mChangeLabelActivityView;
    }

    public void getJsonString(Context context, String jsonName) {
        String result = AppMethod.initJsonData(context, jsonName);
        // Gson returns null for null or empty input, so in that case the success callback receives
        // a null LabelBean instead of the failure object.
        try {
            Gson gson = new Gson();
            LabelBean labelBean = gson.fromJson(result, LabelBean.class);
            mChangeLabelActivityView.excuteSuccessCallBack(labelBean);
        } catch (Exception e) {
            CallBackVo callBackVo = new CallBackVo();
            callBackVo.setCode(404);
            callBackVo.setMessage(e.getMessage());
            callBackVo.setData(null);
            mChangeLabelActivityView.excuteFailedCallBack(callBackVo);
        }
    }
}
