/*
 * Builds the bar in code: on the left a back icon and back text, in the middle a title that takes
 * the spare width, and on the right a text button. The icon and the text on the left share one
 * listener, and the right button has its own. Both listeners report to the single TitleBarClick
 * set through setTitleBarClickImpl, and clicks before one is set do nothing.
 */
package com.movie.mling.movieapp.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.utils.common.DensityUtil;

/**
 * The bar above each screen: back button (click id 1), title, and a right button (click id 2).
 */
public class TitleBar extends LinearLayout {
    private ImageView leftIcon;
    private TextView leftText;
    private TextView title;
    private TextView right;
    private TitleBarClick titleBarClick;

    public interface TitleBarClick {
        void titleOnClick(int id);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // At least 48 dp tall, so the bar keeps its height when its children are short or hidden.
        setMinimumHeight(DensityUtil.dip2px(context, 48));
        setBackgroundColor(Color.WHITE);
        leftIcon = new ImageView(context);
        leftText = new TextView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        right = new TextView(context);
        addView(leftIcon);
        addView(leftText);
        // Width 0 with weight 1 gives the title all the width the side views leave, so its centred
        // text sits between them.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClick != null) {
                    titleBarClick.titleOnClick(1);
                }
            }
        };
        leftIcon.setOnClickListener(back);
        leftText.setOnClickListener(back);
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClick != null) {
                    titleBarClick.titleOnClick(2);
                }
            }
        });
    }

    public void setTitleBarClickImpl(TitleBarClick titleBarClick) {
        this.titleBarClick = titleBarClick;
    }

    public void setBackGroudGray() {
        setBackgroundColor(Color.parseColor("#f9f9f9"));
    }

    public void setTitleName(String name) {
        title.setText(name);
    }

    /**
     * A drawable id of 0 shows no icon.
     */
    public void setLeftView(int drawable, String text) {
        if (drawable != 0) {
            leftIcon.setImageResource(drawable);
        }
        leftText.setText(text);
    }

    public void setRightEdit(int drawable, String text) {
        // The drawable goes left of the text at its own size, and an id of 0 clears it.
        right.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        right.setText(text);
    }

    public void setShowIcon(boolean showLeft, boolean showTitle, boolean showRight) {
        leftIcon.setVisibility(showLeft ? VISIBLE : GONE);
        leftText.setVisibility(showLeft ? VISIBLE : GONE);
        // The title becomes INVISIBLE rather than GONE, so it keeps its weighted space and the
        // right button stays at the right edge.
        title.setVisibility(showTitle ? VISIBLE : INVISIBLE);
        right.setVisibility(showRight ? VISIBLE : GONE);
    }
}
