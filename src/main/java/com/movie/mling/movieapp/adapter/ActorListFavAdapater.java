/*
 * A RecyclerView adapter that fills the actor card layout with favourite actors, using a single
 * view type. onReference replaces the list, getItemCount leaves out its final entry, and
 * onBindViewHolder loads each picture, sets the name and forwards taps to the listener given to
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
import com.movie.mling.movieapp.mode.bean.ActorBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite actors grid: photo and name; clicks report the actor id. The last entry of the
 * list is the empty one the caller appends, and it is not shown.
 */
public class ActorListFavAdapater extends RecyclerView.Adapter<ActorListFavAdapater.ViewHolder> {
    private Context mContext;
    /**
     * Holds every entry, including the hidden last one; getList returns this same list, not a
     * copy.
     */
    private List<ActorBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public ActorListFavAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list; a null list empties the adapter.
     */
    public void onReference(List<ActorBean.DataBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<ActorBean.DataBean.ListBean> getList() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the card layout of the random actors grid, so the same image_view and tv_name ids
        // are looked up.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ActorBean.DataBean.ListBean bean = mList.get(position);
        // The picture URL is preferred; the avatar is used only when it is empty.
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, TextUtils.isEmpty(bean.getPicurl()) ? bean.getAvatar() : bean.getPicurl(), holder.image_view, 10);
        holder.tv_name.setText(bean.getXingming());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id reaches the listener as text through the empty-string join. The position
                // is current because every list change calls notifyDataSetChanged.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, mList.get(position).getId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry but the last: 5 entries give 4 cells at positions 0 to 3, so the
        // fifth is never bound. An empty list gives 0 instead of -1, and a single entry also gives
        // 0.
        return mList.isEmpty() ? 0 : mList.size() - 1;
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
     * Read only when a card is tapped, so it can be set after the list is bound.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
