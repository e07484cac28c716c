/*
 * A RecyclerView adapter for a strip of people, each cell showing a round avatar, a nickname and a
 * mark that appears only for status "1". onReference replaces the people, onBindViewHolder fills
 * each cell and captures its bean, and a tap sends that bean's id to the listener set with
 * setOnItemOnclickListener.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.NearByPersonBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal strip of people on the friends tab: a round avatar, the certified mark and the
 * nickname. A tap hands back the person's id.
 */
public class NearByActorListAdapater extends RecyclerView.Adapter<NearByActorListAdapater.ViewHolder> {
    private Context mContext;
    /**
     * Holds a copy of the caller's entries, so adding to or removing from the caller's list later
     * does not change what is shown.
     */
    private List<NearByPersonBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public NearByActorListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces all people with a copy of the given list. Null clears it.
     */
    public void onReference(List<NearByPersonBean.DataBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_nearby_actor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NearByPersonBean.DataBean.ListBean item = mList.get(position);
        holder.tv_name.setText(item.getNickname());
        // Only status "1" (certified) shows the mark.
        holder.image_renzhengV.setVisibility(TextUtils.equals("1", item.getStatus()) ? View.VISIBLE : View.GONE);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getAvatar(), holder.iv_header, R.mipmap.icon_user_default_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bean captured at bind time, not a fresh lookup in mList; since each
                // list change rebinds every cell, it is still the bean at this position.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Read only when a cell is tapped, so it can be set after binding.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener onItemOnclickListener) {
        this.constmOnItemOnclickListener = onItemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        ImageView image_renzhengV;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_header = itemView.findViewById(R.id.iv_header);
            image_renzhengV = itemView.findViewById(R.id.image_renzhengV);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
