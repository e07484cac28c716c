/*
 * Loads the city list from the movie API for the view given at construction. getList posts the
 * view's parameters to the fixed base URL plus the path and parses the reply into CityBean. On
 * code 0 only the bean's data goes to the view. Other codes and parse failures become a CallBackVo
 * for the failure callback.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.CityListIU;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.CityBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class CityListPresenter {

    private CityListIU mCityListIU;

    public CityListPresenter(CityListIU cityListIU) {
        mCityListIU = cityListIU;
    }


    public void getList(String path) {
        mCityListIU.showProgress();
        // The request parameters are read from the view at call time, so they must be ready before
        // getList runs.
        HttpUtil.post("http://api.movieapp.example/" + path,mCityListIU.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mCityListIU.showProgress();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                mCityListIU.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mCityListIU.closeProgress();
                CityBean beans = HttpUtil.fromJson(result, CityBean.class);
                if (beans == null) {
                    // A null parse result goes through onFailure, turning it into the same fixed
                    // 404 reply the view gets for network errors.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    // The view receives only beans.getData(), not the bean itself, so the code and
                    // message are not passed on with a success.
                    mCityListIU.exectSuccessCallBack(beans.getData());
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mCityListIU.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mCityListIU.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // 404 is a fixed code here; the real HTTP status and error text only appear in the
                // logs above.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mCityListIU.excuteFailedCallBack(vo);
            }
        });
    }

}
