/*
 * Body holder for the one-image layout: initSubView inflates the type-1 layout into fl_content and
 * keeps the single image_friend_image view for binding.
 */
package com.movie.mling.movieapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseApplication;

/**
 * 主体内容为 1个图片
 */
class FeedListViewHolderImage01 extends FeedListViewHolder {
    /**
     * Set during the superclass constructor through initSubView, so it has to stay without an
     * initializer.
     */
    public ImageView image_friend_image;
    public FeedListViewHolderImage01(View view, int type) {
        super(view, type);
    }

    public FeedListViewHolderImage01(View view) {
        super(view, TYPE_IMAGE1);
    }

    @Override
    public void initSubView(int type, FrameLayout viewStub) {
        // A null frame means the item layout has no fl_content, and construction stops here with
        // an exception.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        View inflatedView = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.activity_friends_message_details_type1, viewStub, false);

        // add the inflated view to the parent
        viewStub.addView(inflatedView);

        image_friend_image = inflatedView.findViewById(R.id.image_friend_image);

    }
}
