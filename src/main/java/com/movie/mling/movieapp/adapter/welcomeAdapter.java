/*
 * Pages through a fixed array of image sources for the welcome screen, one full-size ImageView per
 * page loaded through GlideUtils. Pages are never removed from the ViewPager container, so
 * instantiateItem reuses the child already at that index. Tapping the final page calls toMain on
 * WelcomeActivity, so the context passed in must be that activity.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mould.WelcomeActivity;
import com.movie.mling.movieapp.utils.common.GlideUtils;

public class welcomeAdapter extends PagerAdapter {
    private String[] imgs;
    private Context mContext;
    private RadioGroup mIndicator;

    public welcomeAdapter(Context context, String[] banners) {
        this.mContext = context;
        this.imgs = banners;
    }

    @Override
    public int getCount() {
        // A null or empty array gives 0 pages.
        int length = imgs == null ? 0 : imgs.length;
        return length != 0 ? imgs.length : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView io;
        // A child already at index position is reused instead of loading again; new views are
        // inserted at that same index.
        if (container.getChildAt(position) == null) {
            io = new ImageView(mContext);
            io.setScaleType(ImageView.ScaleType.CENTER_CROP);
            io.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtils.getInstance().LoadContextBitmap(mContext,imgs[position], io,
                    R.mipmap.icon_alum_default_image, GlideUtils.LOAD_BITMAP);
            container.addView(io, position);
        } else {
            io = (ImageView) container.getChildAt(position);
        }
        io.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last page reacts to a tap; with 3 images, only position 2 leaves the
                // welcome screen.
                if (position == imgs.length - 1) {
                    ((WelcomeActivity) mContext).toMain();
                }
            }
        });
        return io;
    }

    /**
     * Left empty, so created pages stay in the container and instantiateItem can find them again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object is the ImageView itself, so an identity check matches a page to its
        // view.
        return view == o;
    }

    public ViewGroup getIndicator() {
        return mIndicator;
    }
}
