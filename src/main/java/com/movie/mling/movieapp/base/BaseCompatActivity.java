/*
 * Builds each screen as a vertical column with a TitleBar on top and the subclass layout below it,
 * stretched to fill the rest of the height. After setContentView, the subclass hooks read extras,
 * fill the views and start loading.
 */
package com.movie.mling.movieapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * Every screen: a title bar above the layout of onCreateViewId(). The hooks run in the order
 * getExras, onCreateViewContent, titleBarSet, setListener, fromNetGetData.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {
    protected Context mContext;
    protected View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        root.addView(titleBar);
        // The layout is inflated against root without being attached, then added with height 0 and
        // weight 1, so it takes all the space the title bar leaves.
        rootView = getLayoutInflater().inflate(onCreateViewId(), root, false);
        root.addView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Runs before onCreateViewContent, so a subclass can use the extras it reads while filling
        // its views.
        getExras();
        onCreateViewContent(rootView);
        titleBarSet(titleBar);
        setListener();
        fromNetGetData();
    }

    /**
     * Sets the status bar colour.
     */
    public void setColor(Activity activity, int color) {
        // Acts on the window of the activity passed in, which need not be this one.
        activity.getWindow().setStatusBarColor(color);
    }

    protected abstract int onCreateViewId();

    protected abstract void getExras();

    protected abstract void onCreateViewContent(View view);

    protected abstract void titleBarSet(TitleBar titleBar);

    protected abstract void setListener();

    protected abstract void fromNetGetData();

    protected abstract void fromNotMsgReference();
}
