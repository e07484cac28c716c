/*
 * Shows one group's people as a RecyclerView list of cells, each with a round avatar, a
 * name-and-role caption, an optional badge and a highlight drawn from the item's choose and see
 * flags. Data comes in through onReference, which replaces the backing list, or addOnReference,
 * which appends to it; both call notifyDataSetChanged so RecyclerView rebinds. onBindViewHolder
 * reads the item at the bound position and attaches a click handler that passes the item's id,
 * star_id and uid to the ConstmOnItemOnclickListener2 registered through either setter. That
 * listener must be set before any cell is clicked.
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

public class YanyuanHeaderItemListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ConstmOnItemOnclickListener2 constmOnItemOnclickListener;
    /**
     * The adapter owns this list and fills it by copying with addAll, so later changes to a
     * caller's list only show after another onReference call; getList returns this live list
     * itself.
     */
    private List<StaffInfoBean.DataBean.InfoBean.StarlistBean.ItemBeanX> mList = new ArrayList<>();

    public ConstmOnItemOnclickListener2 getConstmOnItemOnclickListener() {
        return constmOnItemOnclickListener;
    }

    public void setConstmOnItemOnclickListener(ConstmOnItemOnclickListener2 constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    public YanyuanHeaderItemListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears the adapter, so a null or empty response both leave zero cells.
     */
    public void onReference(List<StaffInfoBean.DataBean.InfoBean.StarlistBean.ItemBeanX> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Null is ignored; duplicates are not filtered, so appending the same page twice shows its
     * items twice.
     */
    public void addOnReference(List<StaffInfoBean.DataBean.InfoBean.StarlistBean.ItemBeanX> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<StaffInfoBean.DataBean.InfoBean.StarlistBean.ItemBeanX> getList() {
        return mList;
    }

    /**
     * Returning the position gives every row its own view type, so a holder built for one position
     * is never handed to another; with 5 items there are types 0 to 4.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_yanyuanheader1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Together with the per-position view type, this keeps the holder out of the recycle pool,
        // so the colours and typeface set below stay with this one cell.
        holder.setIsRecyclable(false);
        // The avatar is loaded through Glide with a circular crop and falls back to the default
        // album image on error; the caption is uname, a line break, then the role in parentheses,
        // e.g. "A\n(饰 B)".
        if (!TextUtils.isEmpty(mList.get(position).getAvatar()))
            Glide.with(mContext).load(mList.get(position).getAvatar()).bitmapTransform(new GlideUtils.GlideCircleTransform(mContext)).error(R.mipmap.icon_alum_default_image).into(((ViewHolder) holder).image_view);
        else Glide.with(mContext).load(mList.get(position).getAvatar()).bitmapTransform(new GlideUtils.GlideCircleTransform(mContext)).error(R.mipmap.icon_alum_default_image).into(((ViewHolder) holder).image_view);
        ((ViewHolder) holder).tv_name.setText(mList.get(position).getUname() + "\n(饰 " + mList.get(position).getRolename() + ")");

        // A chosen cell gets a grey background with bold amber text; otherwise a seen cell gets
        // bold blue text, and any other cell gets a white background with dark, normal-weight
        // text.
        if (mList.get(position).isChoose()) {
            ((ViewHolder) holder).tv_name.setBackgroundColor(Color.parseColor("#f4f4f4"));
            ((ViewHolder) holder).tv_name.setTextColor(Color.parseColor("#f4b400"));
            ((ViewHolder) holder).tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // The seen branch sets only the text colour and weight, so the background stays as the
            // layout gave it.
            if (mList.get(position).isSee()) {
                ((ViewHolder) holder).tv_name.setTextColor(Color.parseColor("#427fed"));
                ((ViewHolder) holder).tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                ((ViewHolder) holder).tv_name.setBackgroundColor(Color.parseColor("#ffffff"));
                ((ViewHolder) holder).tv_name.setTextColor(Color.parseColor("#24253D"));
                ((ViewHolder) holder).tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }

        // Only a v value of exactly 1 shows the badge; 0 or any other value hides it.
        if (mList.get(position).getV() == 1) {
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the cell view, the position captured at bind time and the item's id,
                // star_id and uid; the captured position stays valid because this holder is never
                // rebound to another position.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, mList.get(position).getId(), mList.get(position).getStar_id(), mList.get(position).getUid());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view, image_renzhengV;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            image_renzhengV = (ImageView) itemView.findViewById(R.id.image_renzhengV);
            // The badge starts hidden and is only shown by onBindViewHolder when the item's v is
            // 1.
            image_renzhengV.setVisibility(View.GONE);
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
     * Has the same effect as setConstmOnItemOnclickListener; either setter replaces the single
     * stored listener.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener2 mConstmOnItemOnclickListener2) {
        constmOnItemOnclickListener = mConstmOnItemOnclickListener2;
    }

}
