/*
 * Shows a list of people as a rounded image with a name, backed by a list that onReference
 * replaces and addOnReference extends, each followed by a full redraw. onBindViewHolder prefers
 * picurl for the image and falls back to avatar, and a tap hands the item's id, as a string, to
 * the listener set with setOnItemOnclickListener.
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

public class ReboListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Never null: onReference(null) clears it rather than replacing it, so getItemCount's null
     * check never fires.
     */
    private List<ActorBean.DataBean.ListBean> mList = new ArrayList<>();

    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public ReboListAdapater(Context context) {
        this.mContext = context;
    }

    public void onReference(List<ActorBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(List<ActorBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so changes made through it show only after the next notify
     * call.
     */
    public List<ActorBean.DataBean.ListBean> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_rebo_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
        // avatar; both paths use corner radius 10.
        if (!TextUtils.isEmpty(mList.get(position).getPicurl())) {
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mList.get(position).getPicurl(), ((ViewHolder) holder).image_view, 10);
        } else {
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mList.get(position).getAvatar(), ((ViewHolder) holder).image_view, 10);

        }
        ((ViewHolder) holder).tv_name.setText(mList.get(position).getXingming());
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires setOnItemOnclickListener to have been called before the first tap; the
                // position passed is the one captured at bind time.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0, mList.get(position).getId() + "");

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder receives the position as i and
        // holders are reused only for the same position.
        return position;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }



    public void setOnItemOnclickListener(ConstmOnItemOnclickListener itemOnclickListener) {
        this.constmOnItemOnclickListener = itemOnclickListener;
    }


}
