/*
 * A RecyclerView adapter that turns a list of actor beans into a grid whose final cell uses its
 * own layout instead of an actor card. onReference fills the list, getItemViewType marks the last
 * position, onCreateViewHolder inflates one of two layouts by that type, and onBindViewHolder
 * either fills an actor card or only wires the extra cell's click. Every click goes to the
 * listener set through setOnItemOnclickListener, and that field is read only when the tap happens.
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
 * The random actors grid: photo and name; clicks report the actor id. The last entry of the list
 * is the "换一批" cell, whose click reports 1 as its third int.
 */
public class ActorListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; only the last position gets TYPE_MORE.
     */
    private static final int TYPE_ACTOR = 0;
    private static final int TYPE_MORE = 1;
    private Context mContext;
    /**
     * The adapter's own list, filled by copying; getList returns this same instance, not a copy.
     */
    private List<ActorBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public ActorListAdapater(Context context) {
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
    public int getItemViewType(int position) {
        // The type depends only on the size: with 4 entries, position 3 is TYPE_MORE and 0 to 2
        // are actors. With one entry that entry is the more cell, and the last bean's data is
        // never displayed.
        return position == mList.size() - 1 ? TYPE_MORE : TYPE_ACTOR;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            // The more layout has no views to look up, so an empty anonymous holder is enough; it
            // is not a ViewHolder and must never be cast to one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list_more, parent, false)) {
            };
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Checked before the cast below, because the holder for the last position is not a
        // ViewHolder and the cast would throw.
        if (getItemViewType(position) == TYPE_MORE) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 1, "");
                }
            });
            return;
        }
        ActorBean.DataBean.ListBean bean = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The picture URL is preferred; the avatar is used only when it is empty.
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, TextUtils.isEmpty(bean.getPicurl()) ? bean.getAvatar() : bean.getPicurl(), viewHolder.image_view, 10);
        viewHolder.tv_name.setText(bean.getXingming());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from mList at tap time and joined with an empty string, so the
                // listener gets text whatever type getId returns. The captured position stays
                // right because every list change calls notifyDataSetChanged, which rebinds each
                // row.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, mList.get(position).getId() + "");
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
     * Can be set before or after binding, since the click handlers read the field only when
     * tapped.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
