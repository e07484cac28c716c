/*
 * Stand-in for the PictureViewer library (com.SuperKotlin.pictureviewer): the full-screen viewer
 * that pages through the images of a PictureConfig.
 */
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Pages through the config's image URLs on black, opening on its position, each loaded with
 * Glide over the placeholder; with isShowNumber a "n/total" label sits at the bottom. A tap on an
 * image closes it. Started with startActivity(context, config) (also reachable as
 * Companion.startActivity, as the Kotlin library's callers write it); the config travels in the
 * extra {@link #EXTRA_CONFIG}.
 */
public class ImagePagerActivity extends Activity {
    /** Serializable PictureConfig. */
    public static final String EXTRA_CONFIG = "picture_config";
    public static final Companion Companion = new Companion();

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PictureConfig config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.listData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImagePagerActivity.this).load(config.listData.get(position))
                        .placeholder(config.placeHolder).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + config.listData.size());
            }
        });
        number.setText((config.position + 1) + "/" + config.listData.size());
        pager.setCurrentItem(config.position);
        root.addView(pager);
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        numberParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(number, numberParams);
        setContentView(root);
    }

    /**
     * The Kotlin companion object's form of startActivity.
     */
    public static final class Companion {
        private Companion() {
        }

        public void startActivity(Context context, PictureConfig config) {
            ImagePagerActivity.startActivity(context, config);
        }
    }
}
