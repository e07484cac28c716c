/*
 * Body holder for the three-image layout, which also has an rl_more area with a tv_more text.
 * initSubView inflates the type-3 layout into fl_content and keeps all five views.
 */
package com.movie.mling.movieapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseApplication;

/**
 * 主体内容为 3个图片,可能会加载出更多
 */
class FeedListViewHolderImage03 extends FeedListViewHolder {

    /**
     * All five fields are set from the superclass constructor through initSubView, so none of them
     * has an initializer.
     */
    public  RelativeLayout rl_more;
    public ImageView image_friend_image01;
    public ImageView image_friend_image02;
    public ImageView image_friend_image03;
    public  TextView tv_more;

    public FeedListViewHolderImage03(View view, int type) {
        super(view, type);
    }

    public FeedListViewHolderImage03(View view) {
        super(view, TYPE_IMAGE3);
    }

    /**
     * fromType is not read. This constructor only records TYPE_IMAGE4 as viewType, while
     * initSubView ignores the type and inflates the same three-image layout.
     */
    public FeedListViewHolderImage03(View view, String fromType) {
        super(view, TYPE_IMAGE4);
    }

    @Override
    public void initSubView(int type, FrameLayout viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        View inflatedView = LayoutInflater.from(BaseApplication.getContext())
                .inflate(R.layout.activity_friends_message_details_type3, viewStub, false);

        // add the inflated view to the parent
        viewStub.addView(inflatedView);

        image_friend_image01 = inflatedView.findViewById(R.id.image_friend_image01);
        image_friend_image02 = inflatedView.findViewById(R.id.image_friend_image02);
        image_friend_image03 = inflatedView.findViewById(R.id.image_friend_image03);
        // rl_more and tv_more come from the same inflated body as the three images.
        rl_more = inflatedView.findViewById(R.id.rl_more);
        tv_more = inflatedView.findViewById(R.id.tv_more);

    }
}
