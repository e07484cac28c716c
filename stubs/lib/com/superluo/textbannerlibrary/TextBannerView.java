/*
 * Stand-in for the TextBannerView library (com.superluo.textbannerlibrary): a one-line text
 * banner that shows a list of texts one at a time, cycling, and reports taps.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setDatas shows the first text. Between startViewAnimator() and stopViewAnimator() the next
 * text replaces the shown one every 3 seconds, back to the first after the last. A tap reports
 * the shown text and its position.
 */
public class TextBannerView extends TextView {
    private static final long INTERVAL = 3000;
    private final List<String> datas = new ArrayList<>();
    private int position;
    private boolean started;
    private ITextBannerItemClickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                position = (position + 1) % datas.size();
                setText(datas.get(position));
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !datas.isEmpty()) {
                    listener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    public void setDatas(List<String> list) {
        datas.clear();
        datas.addAll(list);
        position = 0;
        setText(datas.isEmpty() ? "" : datas.get(0));
        if (started) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL);
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        started = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stopViewAnimator() {
        started = false;
        handler.removeCallbacks(next);
    }
}
