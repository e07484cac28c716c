/*
 * Stand-in for the BannerViewPager library (com.zhpan.bannerview, 2.x): a banner of pages built
 * by holders, turning on its own, with dot indicators and a page click listener.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A support ViewPager whose pages create(list) builds, one holder per page from the holder
 * creator. With auto-play it moves to the next page every interval ms while attached, from the
 * last page back to the first when it can loop (else it stops there). A tap on a page reports
 * its position to the OnPageClickListener. Dots of the indicator radius (px) in the normal and
 * checked colours are drawn at the bottom centre, and the corners are rounded by the round corner
 * radius (px). The indicator style, slide mode, page style and scroll duration only shape the
 * library's animations and are accepted without effect.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<T> data = new ArrayList<>();
    private HolderCreator<T> holderCreator;
    private OnPageClickListener pageClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean showIndicator = true;
    private boolean canLoop = true;
    private boolean autoPlay;
    private int interval = 3000;
    private int indicatorRadius = 8;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            if (next >= data.size()) {
                if (!canLoop) {
                    return;
                }
                next = 0;
            }
            viewPager.setCurrentItem(next, true);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public BannerViewPager<T> showIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setIndicatorRadius(int radius) {
        indicatorRadius = radius;
        return this;
    }

    public BannerViewPager<T> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setHolderCreator(HolderCreator<T> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /**
     * Told of page changes, with positions in the list given to create.
     */
    public BannerViewPager<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    /**
     * Shows the items as pages, from the first, and starts auto-play if it is on.
     */
    public void create(List<T> list) {
        data.clear();
        data.addAll(list);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ViewHolder<T> holder = holderCreator.createViewHolder();
                View page = holder.createView(container, getContext(), position);
                holder.onBind(getContext(), data.get(position), position, data.size());
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            pageClickListener.onPageClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startLoop();
    }

    private void startLoop() {
        handler.removeCallbacks(turn);
        if (autoPlay && data.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(turn, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showIndicator || data.size() < 2) {
            return;
        }
        float gap = indicatorRadius * 3;
        float x = getWidth() / 2f - gap * (data.size() - 1) / 2f;
        float y = getHeight() - indicatorRadius * 3;
        for (int i = 0; i < data.size(); i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? checkedColor : normalColor);
            canvas.drawCircle(x + gap * i, y, indicatorRadius, paint);
        }
    }

    /**
     * Told of a tap on a page.
     */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
