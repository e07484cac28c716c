/*
 * Shows a list of people, each cell with a round avatar loaded through Glide and the name from
 * getSname. onReference replaces the backing list and addOnReference appends to it, both calling
 * notifyDataSetChanged. onBindViewHolder then reads the item at the bound position and wires a
 * click handler that reports the item's id, sid and sname to the ConstmOnItemOnclickListener2
 * given to setOnItemOnclickListener, which must be set before any cell is clicked.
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

import com.bumptech.glide.Glide;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.MovieStarBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener2;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class YanyuanHeaderListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ConstmOnItemOnclickListener2 constmOnItemOnclickListener;

    /**
     * Filled by copying from the caller's lists; getList hands out this live list.
     */
    private List<MovieStarBean.DataBean.ListBean> mList = new ArrayList<>();

    public YanyuanHeaderListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * A null list empties the adapter instead of keeping the old items.
     */
    public void onReference(List<MovieStarBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(List<MovieStarBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<MovieStarBean.DataBean.ListBean> getList() {
        return mList;
    }

    /**
     * A view type per position means a holder is only reused for the position it was built for;
     * unlike the item adapter above, these holders stay recyclable.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_yanyuanheader, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The avatar is circle-cropped, with the default album image shown when loading fails.
        if (!TextUtils.isEmpty(mList.get(position).getAvatar()))
            Glide.with(mContext).load(mList.get(position).getAvatar()).bitmapTransform(new GlideUtils.GlideCircleTransform(mContext)).error(R.mipmap.icon_alum_default_image).into(((ViewHolder) holder).image_view);
        else Glide.with(mContext).load(mList.get(position).getAvatar()).bitmapTransform(new GlideUtils.GlideCircleTransform(mContext)).error(R.mipmap.icon_alum_default_image).into(((ViewHolder) holder).image_view);
        ((ViewHolder) holder).tv_name.setText(mList.get(position).getSname());

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last argument carries the display name from getSname, in the slot the other
                // adapters fill with a uid.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, mList.get(position).getId(), mList.get(position).getSid(), mList.get(position).getSname());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

    @Override
    public int getItemCount() {
        if (null == mList) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * The only way to set the click listener in this adapter; a second call replaces the first.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener2 mConstmOnItemOnclickListener2) {
        constmOnItemOnclickListener = mConstmOnItemOnclickListener2;
    }

}
