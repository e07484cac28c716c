/*
 * Signs the user in. The button checks that both fields are filled, then the presenter sends
 * username and password to service/login. On success, excuteSuccessCallBack stores token, user_id,
 * nickname, status and isLoginUser=true in shared preferences and closes. Other screens read these
 * keys; for example, IndexActivity's onResume checks isLoginUser after this screen finishes. A
 * failure shows the server message and keeps the fields. showProgress and closeProgress put up and
 * take down a progress dialog.
 */
package com.movie.mling.movieapp.mould;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.LoginActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.presenter.LoginActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * Sign-in: takes the account and password, stores the session and closes.
 */
public class LoginActivity extends BaseCompatActivity implements LoginActivityView {
    private EditText et_username;
    private EditText et_password;
    private LoginActivityPresenter mLoginActivityPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        et_username = view.findViewById(R.id.et_username);
        et_password = view.findViewById(R.id.et_password);
        mLoginActivityPresenter = new LoginActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("登录");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(LoginActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed, so input of only spaces counts as empty; the password is
                // not trimmed, so spaces there are real characters.
                if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
                    MDialog.getInstance(LoginActivity.this).showToast("请输入账号");
                } else if (TextUtils.isEmpty(et_password.getText().toString())) {
                    MDialog.getInstance(LoginActivity.this).showToast("请输入密码");
                } else {
                    // Reached only with both fields non-empty; the presenter builds its request
                    // from getParamenters.
                    mLoginActivityPresenter.login();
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
    public void excuteSuccessCallBack(UserVo mUserVo) {
        UserVo.DataBean user = mUserVo.getData();
        // Each key is overwritten, so signing in as a different user replaces the previous
        // session's values.
        SharePreferenceUtil.setValue(this, "token", user.getToken());
        SharePreferenceUtil.setValue(this, "user_id", user.getUid());
        SharePreferenceUtil.setValue(this, "nickname", user.getNickname());
        SharePreferenceUtil.setValue(this, "status", user.getStatus());
        // Set after the other values, so any screen that sees isLoginUser true also finds the
        // token stored.
        SharePreferenceUtil.setValue(this, "isLoginUser", true);
        // Closing returns to the caller, whose onResume can then read the new sign-in state.
        ActivityAnim.endActivity(this);
    }

    @Override
    public void showProgress() {
        MDialog.getInstance(this).showProgressDialog(false);
    }

    @Override
    public void closeProgress() {
        MDialog.getInstance(this).closeProgressDialog();
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        MDialog.getInstance(this).showToast(vo.getMessage());
    }

    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams("service/login");
        // Trimmed the same way as in the emptiness check, so the check and the request agree.
        params.put("username", et_username.getText().toString().trim());
        // Sent exactly as typed, spaces included.
        params.put("password", et_password.getText().toString());
        return params;
    }
}
