package com.movie.mling.movieapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.movie.mling.movieapp.utils.common.DensityUtil;

/**
 * The red unread-count badge: white text centred on a red pill, round for a single digit. A
 * background set in the layout is kept.
 */
public class DragPointView extends AppCompatTextView {

    public DragPointView(Context context) {
        this(context, null);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int size = DensityUtil.dip2px(context, 18);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(DensityUtil.dip2px(context, 4), 0, DensityUtil.dip2px(context, 4), 0);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.RED);
            background.setCornerRadius(size / 2f);
            setBackground(background);
        }
    }
}
