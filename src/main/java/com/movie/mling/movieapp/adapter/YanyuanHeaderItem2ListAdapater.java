/*
 * Shows a list of people, each with a circular avatar, a name whose colour and weight mark the
 * entry as chosen or already seen, and a badge when its V flag is 1. onReference replaces the
 * data, with null clearing it, addOnReference appends, and getList hands out the live backing
 * list. Tapping an entry sends its id, its V flag as text and its uid to the
 * ConstmOnItemOnclickListener2 the adapter holds. That listener must be set through one of the two
 * setters before the first tap, because the click handler calls it without a check.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener2;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class YanyuanHeaderItem2ListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing list. getList returns this same object, so a caller who changes it must call a
     * notify method on the adapter.
     */
    private List<StaffInfoBean.DataBean.InfoBean.JoblistBean.ItemBean> mList = new ArrayList<>();
    private Context mContext;
    private ConstmOnItemOnclickListener2 constmOnItemOnclickListener;


    public YanyuanHeaderItem2ListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * Getter for the listener field that setConstmOnItemOnclickListener and
     * setOnItemOnclickListener both write.
     */
    public ConstmOnItemOnclickListener2 getConstmOnItemOnclickListener() {
        return constmOnItemOnclickListener;
    }

    /**
     * Writes the same field as setOnItemOnclickListener, so whichever is called last wins.
     */
    public void setConstmOnItemOnclickListener(ConstmOnItemOnclickListener2 constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    public void onReference(List<StaffInfoBean.DataBean.InfoBean.JoblistBean.ItemBean> mLisDatas) {
        if (mLisDatas != null) {
            mList.clear();
            mList.addAll(mLisDatas);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends entries, and a null argument is ignored. Every row is rebound afterwards.
     */
    public void addOnReference(List<StaffInfoBean.DataBean.InfoBean.JoblistBean.ItemBean> mLisDatas) {
        if (mLisDatas != null) {
            mList.addAll(mLisDatas);
            notifyDataSetChanged();
        }
    }

    public List<StaffInfoBean.DataBean.InfoBean.JoblistBean.ItemBean> getList() {
        return mList;
    }

    /**
     * Each position gets its own view type, so a holder is never offered to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mView = inflater.inflate(R.layout.xml_item_actor_yanyuanheader2, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder as non-recyclable, so it is not returned to the pool when it scrolls
        // away and each row keeps the views it was given.
        holder.setIsRecyclable(false);

        final ViewHolder viewHolder = ((ViewHolder) holder);
        // Both branches make the same Glide request: the avatar cropped to a circle, with the
        // default album image if loading fails.
        if (!TextUtils.isEmpty(mList.get(position).getAvatar())) {

            Glide.with(mContext)
                    .load(mList.get(position).getAvatar())
                    .bitmapTransform(new GlideUtils.GlideCircleTransform(mContext))
                    .error(R.mipmap.icon_alum_default_image)
                    .into(viewHolder.image_view);
        } else {
            Glide.with(mContext)
                    .load(mList.get(position).getAvatar())
                    .bitmapTransform(new GlideUtils.GlideCircleTransform(mContext))
                    .error(R.mipmap.icon_alum_default_image)
                    .into(viewHolder.image_view);
        }

        viewHolder.tv_name.setText(mList.get(position).getUname());
        // isChoose takes priority over isSee. A chosen entry gets a light grey background and bold
        // amber text. A seen entry gets bold blue text and no background change. Any other entry
        // gets a white background and dark normal text.
        if (mList.get(position).isChoose()) {
            viewHolder.tv_name.setBackgroundColor(Color.parseColor("#f4f4f4"));
            viewHolder.tv_name.setTextColor(Color.parseColor("#f4b400"));
            viewHolder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (mList.get(position).isSee()) {
            viewHolder.tv_name.setTextColor(Color.parseColor("#427fed"));
            viewHolder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.tv_name.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.tv_name.setTextColor(Color.parseColor("#24253D"));
            viewHolder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The verified badge appears only when getV is exactly 1, and it is hidden for any other
        // value.
        if (mList.get(position).getV() == 1) {
            viewHolder.image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.image_renzhengV.setVisibility(View.GONE);
        }

        // Sends the bind-time position, the item id, the V flag converted to a string such as "1",
        // and the uid.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(viewHolder.itemView, position, mList.get(position).getId(), mList.get(position).getV() + "", mList.get(position).getUid()
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 items if mList is null.
        return mList == null ? 0 : mList.size();
    }


    public void setOnItemOnclickListener(ConstmOnItemOnclickListener2 constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    /**
     * Holds the avatar, the badge and the name. The badge starts hidden until bind shows it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_renzhengV, image_view;
        TextView tv_name;

        /**
         * Looks up the views once, and the badge starts as GONE until onBindViewHolder checks
         * getV.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            image_renzhengV = (ImageView) itemView.findViewById(R.id.image_renzhengV);
            image_renzhengV.setVisibility(View.GONE);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
