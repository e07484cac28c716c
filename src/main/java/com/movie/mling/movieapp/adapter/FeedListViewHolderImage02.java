/*
 * Body holder for the two-image layout: initSubView inflates the type-2 layout into fl_content and
 * keeps both of its image views.
 */
package com.movie.mling.movieapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseApplication;

/**
 * 主体内容为 2个图片
 */
class FeedListViewHolderImage02 extends FeedListViewHolder {
    /**
     * Both are assigned in initSubView before this subclass's constructor body runs; they have no
     * initializers, so those assignments survive.
     */
    public ImageView image_friend_image01;
    public ImageView image_friend_image02;

    public FeedListViewHolderImage02(View view, int type) {
        super(view, type);
    }

    public FeedListViewHolderImage02(View view) {
        super(view, TYPE_IMAGE2);
    }

    @Override
    public void initSubView(int type, FrameLayout viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        // The parent is passed only for layout params; attaching is left to the addView below, so
        // the body is added once.
        View inflatedView = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.activity_friends_message_details_type2, viewStub, false);

        // add the inflated view to the parent
        viewStub.addView(inflatedView);

        // These lookups search the inflated body, not the whole item view.
        image_friend_image01 = inflatedView.findViewById(R.id.image_friend_image01);
        image_friend_image02 = inflatedView.findViewById(R.id.image_friend_image02);

    }
}
