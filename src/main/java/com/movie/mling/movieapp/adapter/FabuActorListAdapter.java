/*
 * A single-choice RecyclerView adapter over the actors a post can name. onReference loads the
 * entries and clears the choice, changeState moves the choice, and onBindViewHolder draws each row
 * with its name, avatar and a highlight colour for the chosen one. A tap only reports the id to
 * the listener. The adapter never marks the choice by itself, so the highlight moves only when the
 * caller calls changeState.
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
import com.movie.mling.movieapp.mode.bean.ActorSelectBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The actors a post can name, one of them chosen at a time. An entry without a name (the one
 * FabuActivity appends) stands for naming none. A tap reports the actor's id.
 */
public class FabuActorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ActorSelectBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener<String> constmOnItemOnclickListener;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is coloured.
     */
    private int chosen = -1;

    public FabuActorListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list; a null list empties it. Nothing is chosen afterwards.
     */
    public void onReference(List<ActorSelectBean.DataBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Reset because an index from the old list would otherwise highlight an unrelated actor in
        // the new one.
        chosen = -1;
        notifyDataSetChanged();
    }

    /**
     * Marks the entry at position as the chosen one.
     */
    public void changeState(int position) {
        chosen = position;
        // A full refresh is needed so that the row chosen before also rebinds and loses its
        // highlight.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_fabu_actor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ActorSelectBean.DataBean.ListBean bean = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set the text and the image, since a recycled holder would otherwise keep
        // what a previous row showed.
        if (bean.getXingming() == null) {
            viewHolder.tv_name.setText("不关联");
            viewHolder.iv_header.setImageResource(R.mipmap.icon_user_default_image);
        } else {
            viewHolder.tv_name.setText(bean.getXingming());
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, bean.getAvatar(), viewHolder.iv_header, R.mipmap.icon_user_default_image);
        }
        // Set on every bind for the same recycling reason: a view that was once chosen would
        // otherwise stay highlighted. Every row other than chosen gets the fixed opaque colour
        // literal.
        viewHolder.tv_name.setTextColor(position == chosen ? mContext.getResources().getColor(R.color.colorAccent) : 0xFF666666);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from mList at tap time. Choosing is left to the listener, which
                // can pass this same position to changeState.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener<String> constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_header = itemView.findViewById(R.id.iv_header);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
