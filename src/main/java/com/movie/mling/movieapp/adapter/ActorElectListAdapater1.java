/*
 * Shows staff entries from StaffListBean as cards with a rounded thumbnail, a name and a type
 * label. The list is replaced with onReference or extended with addOnReference, each followed by
 * notifyDataSetChanged, and every entry becomes a row. A ConstmOnItemOnclickListener must be
 * registered before the first tap, since the click handler calls it without a null check. The
 * listener receives the entry id as a string.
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
import com.movie.mling.movieapp.mode.bean.StaffListBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ActorElectListAdapater1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<StaffListBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    public ActorElectListAdapater1(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the contents; null clears the list instead of being ignored.
     */
    public void onReference(List<StaffListBean.DataBean.ListBean> list) {
        if (list!=null) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
        }else {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends entries; null is ignored and nothing is refreshed.
     */
    public void addOnReference(List<StaffListBean.DataBean.ListBean> list) {
        if (list!=null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Exposes the live backing list rather than a copy.
     */
    public List<StaffListBean.DataBean.ListBean> getList() {
        return mList;
    }


    /**
     * The second parameter carries the view type, which equals the position here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list_elect11, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        if (!TextUtils.isEmpty(mList.get(i).getThumb())){
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(i).getThumb(),((ViewHolder)viewHolder).image_view,10);
        }else {
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(i).getThumb(),((ViewHolder)viewHolder).image_view,10);
        }
        ((ViewHolder)viewHolder).tv_inf_name.setText(mList.get(i).getSname());
        ((ViewHolder)viewHolder).tv_view_type.setText(mList.get(i).getFtypeText());
        ((ViewHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Sends the entry id turned into text, with the position captured when the row was
                // bound.
                constmOnItemOnclickListener.clickItem(((ViewHolder)viewHolder).itemView,i,0,0,mList.get(i).getId()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry, so an empty list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * One type per position keeps holders from being reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the card's views so binding does no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_view_type;
        TextView tv_inf_name;
        ImageView image_view;

        public ViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_view_type = (TextView) view.findViewById(R.id.tv_view_type);
            tv_inf_name = (TextView) view.findViewById(R.id.tv_inf_name);
        }
    }
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
