package com.movie.mling.movieapp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * Every fragment: a title bar above the layout of onCreateViewId(), built once per instance. The
 * hooks run in the order onCreateViewContent, titleBarSet, setListener, fromNetGetData.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private LinearLayout root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        if (root == null) {
            root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            TitleBar titleBar = new TitleBar(mContext);
            root.addView(titleBar);
            View content = inflater.inflate(onCreateViewId(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            onCreateViewContent(content);
            titleBarSet(titleBar);
            setListener();
            fromNetGetData();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    /**
     * A fragment shown again after being hidden (the main activity's tabs) reloads through
     * fromNotMsgReference.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fromNotMsgReference();
        }
    }

    protected abstract int onCreateViewId();

    protected abstract void onCreateViewContent(View view);

    protected abstract void titleBarSet(TitleBar titleBar);

    protected abstract void setListener();

    protected abstract void fromNetGetData();

    protected abstract void fromNotMsgReference();
}
