/*
 * Stand-in for the RollViewPager library (lib.util.open.rollviewpage): a support ViewPager that
 * turns on its own, with a dot hint and a page tap listener.
 */
package lib.util.open.rollviewpage;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import lib.util.open.rollviewpage.hintview.ColorPointHintView;

/**
 * Holds a ViewPager showing the adapter's pages. With a play delay above 0 it moves to the next
 * page every delay ms while attached, from the last back to the first. The hint view sits at the
 * bottom and follows the current page. A tap anywhere on it (or performClick()) reports the
 * current page to the OnItemClickListener.
 */
public class RollPagerView extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector tapDetector;
    private ColorPointHintView hintView;
    private OnItemClickListener itemClickListener;
    private PagerAdapter adapter;
    private int playDelay;
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetHint();
        }
    };
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return false;
            }
        });
    }

    /**
     * The time between two pages in ms; 0 or less stops turning.
     */
    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        startPlay();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        viewPager.setAdapter(adapter);
        resetHint();
        startPlay();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        resetHint();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void resetHint() {
        if (hintView != null) {
            hintView.initView(adapter == null ? 0 : adapter.getCount());
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    private void startPlay() {
        handler.removeCallbacks(turn);
        if (playDelay > 0 && isAttachedToWindow()) {
            handler.postDelayed(turn, playDelay);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (itemClickListener != null && adapter != null && adapter.getCount() > 0) {
            itemClickListener.onItemClick(viewPager.getCurrentItem());
            return true;
        }
        return handled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
