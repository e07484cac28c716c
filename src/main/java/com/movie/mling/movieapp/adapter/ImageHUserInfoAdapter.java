/*
 * A RecyclerView adapter that shows a profile's album covers in small image cells. onReference
 * replaces the photos, onBindViewHolder loads each titlepic directly through Glide, and taps are
 * handed to the listener set with setOnItemOnclickListener.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal strip of a profile's album covers. A tap reports the position and the cover.
 */
public class ImageHUserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UserVo.PhotoBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public ImageHUserInfoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces all photos with a copy of the given list and refreshes; null leaves the adapter
     * empty.
     */
    public void onReference(List<UserVo.PhotoBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_image_h_userinfo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The Glide builder chains a rounded center-crop transform from GlideUtils and an error
        // drawable, so a cover that fails to load shows icon_alum_default_image.
        Glide.with(mContext).load(mList.get(position).getTitlepic())
                .bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 5))
                .error(R.mipmap.icon_alum_default_image)
                .into(((ViewHolder) holder).image_view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover address is sent as the string argument, read from mList at tap time;
                // the position stays current because every change calls notifyDataSetChanged.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, mList.get(position).getTitlepic());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Read when a cell is tapped, so it can be set after binding.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
        }
    }
}
