/*
 * Body holder for the type-0 layout: initSubView inflates activity_friends_message_details_type0
 * into fl_content and keeps its iv_bg, iv_video and tv_time_text views.
 */
package com.movie.mling.movieapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseApplication;

/**
 * 主体内容为 0个图片
 */
class FeedListViewHolderImage00 extends FeedListViewHolder {
    /**
     * Filled by initSubView from the superclass constructor; they are declared without
     * initializers so those values are kept.
     */
    public ImageView iv_bg;
    public ImageView iv_video;
    public TextView tv_time_text;
    public FeedListViewHolderImage00(View view, int type) {
        super(view, type);
    }

    public FeedListViewHolderImage00(View view) {
        super(view, TYPE_IMAGE0);
    }



    @Override
    public void initSubView(int type, FrameLayout viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        // Inflating with viewStub as parent but attachToRoot false gives the child FrameLayout
        // layout params without attaching it; addView then attaches it exactly once.
        View inflatedView = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.activity_friends_message_details_type0, viewStub, false);

        // add the inflated view to the parent
        viewStub.addView(inflatedView);

        iv_bg = inflatedView.findViewById(R.id.iv_bg);
        iv_video = inflatedView.findViewById(R.id.iv_video);
        tv_time_text = inflatedView.findViewById(R.id.tv_time_text);

    }
}
