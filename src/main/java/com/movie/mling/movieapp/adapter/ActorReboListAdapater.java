/*
 * A RecyclerView adapter that shows hot works in the actor card layout, with the thumb as picture
 * and sname as caption. onReference replaces the list and refreshes, onBindViewHolder fills each
 * card, and taps go to the listener set by setOnItemOnclickListener.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.HotStaffBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot works grid: poster and title; clicks report the work id.
 */
public class ActorReboListAdapater extends RecyclerView.Adapter<ActorReboListAdapater.ViewHolder> {
    private Context mContext;
    private List<HotStaffBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public ActorReboListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list; a null list empties the adapter.
     */
    public void onReference(List<HotStaffBean.DataBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Borrows the actor card layout, so its image_view and tv_name hold the poster and the
        // title here.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Unlike the actor grids there is no second image to fall back on; whatever getThumb
        // returns goes to GlideUtils.
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mList.get(position).getThumb(), holder.image_view, 10);
        holder.tv_name.setText(mList.get(position).getSname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId is passed as it is, without the empty-string join of the actor grids, and
                // read from mList at tap time; positions stay current because each list change
                // rebinds every card.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Read only when a card is tapped, so it can be set after binding.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
