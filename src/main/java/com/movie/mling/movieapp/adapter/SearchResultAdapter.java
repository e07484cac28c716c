/*
 * A RecyclerView adapter that shows the people found by a search, each row holding a round avatar,
 * a nickname, occupation text and a mark that appears only for status "1". onReference replaces
 * the rows, onBindViewHolder fills each row and captures its bean, and a tap sends that bean's uid
 * to the listener set with setOnItemOnclickListener.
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
import com.movie.mling.movieapp.mode.bean.SearchResultBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The people a search found: round avatar, certified mark, nickname and occupations. A tap hands
 * back the person's uid.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds a copy of the caller's entries, so later changes to the caller's list do not alter the
     * rows.
     */
    private List<SearchResultBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public SearchResultAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces all rows with a copy of the given list. Null clears them.
     */
    public void onReference(List<SearchResultBean.DataBean.ListBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SearchResultBean.DataBean.ListBean item = mList.get(position);
        holder.tv_name.setText(item.getNickname());
        // The occupation text is shown exactly as the bean holds it, with no formatting.
        holder.tv_zhiye.setText(item.getZhiye());
        // Set both ways because a recycled row could otherwise keep the mark from another person;
        // a null status differs from "1" and hides it.
        holder.image_renzhengV.setVisibility(TextUtils.equals("1", item.getStatus()) ? View.VISIBLE : View.GONE);
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getAvatar(), holder.iv_header, R.mipmap.icon_user_default_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends getUid, not an id, taken from the bean captured at bind time, which is
                // still current because every change rebinds all rows.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, item.getUid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Read only when a row is tapped, so it can be set after binding.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener onItemOnclickListener) {
        this.constmOnItemOnclickListener = onItemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        ImageView image_renzhengV;
        TextView tv_name;
        TextView tv_zhiye;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_header = itemView.findViewById(R.id.iv_header);
            image_renzhengV = itemView.findViewById(R.id.image_renzhengV);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_zhiye = itemView.findViewById(R.id.tv_zhiye);
        }
    }
}
