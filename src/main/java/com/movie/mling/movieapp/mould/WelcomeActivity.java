/*
 * Shows the guide images in a ViewPager and leaves through toMain. The images are three fixed
 * paths handed to welcomeAdapter. toMain is public so that code outside this class can end the
 * guide.
 */
package com.movie.mling.movieapp.mould;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.welcomeAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * The launcher: the guide pages; a tap on the last one goes on to the main activity.
 */
public class WelcomeActivity extends BaseCompatActivity {
    /**
     * The guide images, passed unchanged to welcomeAdapter.
     */
    private static final String[] GUIDES = {"guide/guide1.jpg", "guide/guide2.jpg", "guide/guide3.jpg"};

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new welcomeAdapter(this, GUIDES));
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

    public void toMain() {
        // Starts the main activity with no extras.
        ActivityAnim.intentActivity(this, IndexActivity.class, null);
        // Finishing here keeps Back from returning to the guide.
        finish();
    }
}
