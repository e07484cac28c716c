/*
 * Feeds a RecyclerView with titled work items and sizes each item so that a fixed number fits
 * across the parent. When orientation is 1 the items split the parent's height into row rows;
 * otherwise they split its width into colum columns. The list is replaced with onReference or
 * extended with addOnReference, and both refresh the whole adapter. Taps on an item go to the
 * ConstmOnItemOnclickListener with the item's position and fid.
 */
package com.movie.mling.movieapp.view.snaphelp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends RecyclerView.Adapter<GridPagerAdapter.ViewHolder> {
    private final Context mContext;
    private List<ActorInfoBean.DataBean.ZuopinBean> mList=new ArrayList<>();
    private final int orientation;//方向
    private final int colum;
    private final int row;
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public ConstmOnItemOnclickListener getConstmOnItemOnclickListener() {
        return constmOnItemOnclickListener;
    }

    public void setConstmOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }
    /**
     * col and mRow are divisors in onCreateViewHolder, so whichever one the chosen orientation
     * uses must be nonzero.
     */
    public GridPagerAdapter(Context context, int orientation, int col, int mRow) {
        this.mContext = context;
        this.orientation = orientation;
        colum = col;
        row = mRow;
    }

   /**
    * Replaces the contents; a null list clears the adapter instead of being ignored.
    */
   public void onReference(List<ActorInfoBean.DataBean.ZuopinBean> list){
        if(null!=list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }else {
            mList.clear();
            notifyDataSetChanged();
        }
   }

    /**
     * Appends to the current contents; a null list is ignored and triggers no refresh.
     */
    public void addOnReference(List<ActorInfoBean.DataBean.ZuopinBean> list){
        if(null!=list) {

            mList.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public GridPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xml_item_actor_list_info2, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Size comes from the parent's current size by integer division, e.g. a 650px-high parent
        // with row 3 gives items 216px high. Only the dimension along the chosen orientation
        // changes; the other keeps the inflated layout's value.
        if (1 == orientation) {
            int height = parent.getHeight() / row;
            layoutParams.height = height;
        } else {
            layoutParams.width = parent.getWidth() / colum;
        }
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ActorInfoBean.DataBean.ZuopinBean bean = mList.get(position);
        holder.tv_name.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the item was bound. It is passed twice,
                // with 0 between, together with the fid of the item at that position.
                constmOnItemOnclickListener.clickItem(v,position,0,position,mList.get(position).getFid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        LinearLayout list_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            list_item = (LinearLayout) itemView.findViewById(R.id.list_item);

        }
    }
}
