/*
 * Collects a correction text and posts it through FeedBackActivityPresenter. The submit click
 * checks the text, getPutFeedBook starts the request, and getParamenters supplies the token and
 * the text. On success the page toasts and closes; a failure only toasts, so the typed text stays
 * for another try. Nothing is loaded when the page opens, and et_message and mPresenter must exist
 * before a click.
 */
package com.movie.mling.movieapp.mould;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.FeedBackActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.presenter.FeedBackActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * "纠正信息": a signed-in user writes what is wrong in the actors' information and sends it.
 */
public class RequestMessageActivity extends BaseCompatActivity implements FeedBackActivityView {
    private EditText et_message;
    private FeedBackActivityPresenter mPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_request_message;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        et_message = view.findViewById(R.id.et_message);
        mPresenter = new FeedBackActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("纠正信息");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(RequestMessageActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed first, a text of only spaces or newlines counts as
                // empty and nothing is sent.
                if (TextUtils.isEmpty(et_message.getText().toString().trim())) {
                    MDialog.getInstance(RequestMessageActivity.this).showToast("请输入要纠正的信息");
                } else {
                    mPresenter.getPutFeedBook();
                }
            }
        });
    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams("service/feedback");
        params.put("token", SharePreferenceUtil.getString(this, "token", ""));
        // Trimmed again here, so the text sent has no leading or trailing blanks. It is read when
        // this method is called, so the edits made before that call are what gets sent.
        params.put("keytext", et_message.getText().toString().trim());
        return params;
    }

    @Override
    public void excuteSuccessCallBack(CallBackVo callbackMsg) {
        // The page closes only on success, so a failed request leaves the typed text in place.
        MDialog.getInstance(this).showToast("提交成功");
        ActivityAnim.endActivity(this);
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        MDialog.getInstance(this).showToast(callBackVo.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
