package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;

/**
 * Picture pages for a banner: one ImageView per URL, loaded through GlideUtils with the default
 * album picture while loading or on error. type 1 crops each picture to fill its page; the
 * two-argument form (type 0) shows each picture whole.
 */
public class ViewpagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> imgs;
    private int type;

    public ViewpagerAdapter(Context context, ArrayList<String> imgs) {
        this(context, imgs, 0);
    }

    public ViewpagerAdapter(Context context, ArrayList<String> imgs, int type) {
        this.mContext = context;
        this.imgs = imgs;
        this.type = type;
    }

    /**
     * Replaces the URLs; pages already shown are rebuilt.
     */
    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(type == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        GlideUtils.getInstance().LoadContextBitmap(mContext, imgs.get(position), imageView,
                R.mipmap.icon_alum_default_image, GlideUtils.LOAD_BITMAP);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
