/*
 * Signs the user out locally, with no network call. The click overwrites the stored session keys,
 * shows a toast, starts the main activity on a cleared stack and ends this page.
 */
package com.movie.mling.movieapp.mould;

import android.content.Intent;
import android.view.View;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * Settings (设置): signing out, which forgets the session that the sign-in stored.
 */
public class SettingActivity extends BaseCompatActivity {
    private View tv_logout;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        tv_logout = view.findViewById(R.id.tv_logout);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("设置");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(SettingActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoginUser becomes false, and token, user_id, nickname and status become empty
                // strings. Code that reads the token afterwards gets the same empty default as
                // when none was ever stored.
                SharePreferenceUtil.setValue(SettingActivity.this, "isLoginUser", false);
                SharePreferenceUtil.setValue(SettingActivity.this, "token", "");
                SharePreferenceUtil.setValue(SettingActivity.this, "user_id", "");
                SharePreferenceUtil.setValue(SettingActivity.this, "nickname", "");
                SharePreferenceUtil.setValue(SettingActivity.this, "status", "");
                MDialog.getInstance(SettingActivity.this).showToast("已退出登录");
                // A fresh main activity: nothing of the signed-out account stays on its tabs.
                Intent intent = new Intent(SettingActivity.this, IndexActivity.class);
                // CLEAR_TOP finishes the activities above an existing IndexActivity in the task,
                // this page among them, so Back cannot return to screens opened while signed in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Ends this page with its exit animation, as the back button does on the other
                // pages.
                ActivityAnim.endActivity(SettingActivity.this);
            }
        });
    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }
}
