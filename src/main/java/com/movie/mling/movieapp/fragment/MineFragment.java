/*
 * Sends one certification request: tapping the submit text calls the presenter, which takes its
 * parameters from getParamenters. Nothing is loaded when the view is built. On success the stored
 * "status" becomes "2", a toast says the request was sent and awaits review, and the screen
 * closes. On failure the message that came back is shown.
 */
package com.movie.mling.movieapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.MineFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.presenter.MineFragmentPersenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * The certification (认证): the signed-in user names what to be certified as and applies; the
 * certification then waits for its check (status "2").
 */
public class MineFragment extends BaseFragment implements MineFragmentView {
    private EditText et_auth;
    private TextView tv_submit;
    private MineFragmentPersenter mPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onCreateViewContent(View view) {
        et_auth = (EditText) view.findViewById(R.id.et_auth);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        mPresenter = new MineFragmentPersenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("认证");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(getActivity());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is not checked, so an empty field is submitted as an empty
                // auth_text.
                mPresenter.getAuth();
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
        // Sends the stored token and the typed certification text together.
        RequestParams params = AppMethod.getMapParams("service/userAuth");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("auth_text", et_auth.getText().toString());
        return params;
    }

    @Override
    public void excuteSuccessCallBack(CallBackVo vo) {
        // The status is written to the preferences before the screen closes, so the pending state
        // outlives this screen.
        SharePreferenceUtil.setValue(getActivity(), "status", "2");
        MDialog.getInstance(getActivity()).showToast("提交成功，请等待审核");
        // Leaves the screen the same way the back item does.
        ActivityAnim.endActivity(getActivity());
    }

    @Override
    public void excuteSuccessAgainCallBack(CallBackVo vo) {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        MDialog.getInstance(getActivity()).showToast(vo.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
