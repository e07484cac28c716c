/*
 * Hosts the profile fragment. getExras reads the uid, and onCreateViewContent passes it on as the
 * fragment argument user_uid. The activity's own title bar is hidden.
 */
package com.movie.mling.movieapp.mould;

import android.os.Bundle;
import android.view.View;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * Any user's profile: the profile page (UserInfoFragment) for the uid of the extra "user_uid".
 */
public class UserInfoActivity extends BaseCompatActivity {
    private String user_uid;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void getExras() {
        user_uid = getIntent().getStringExtra("user_uid");
    }

    @Override
    protected void onCreateViewContent(View view) {
        // After a recreation the fragment manager restores the fragment already in content_frame,
        // so a fragment is added only when none is there, which avoids a second copy on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            UserInfoFragment fragment = UserInfoFragment.newInstance();
            Bundle bundle = new Bundle();
            // If the extra is missing, the uid is null and is passed on as is.
            bundle.putString("user_uid", user_uid);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }
}
