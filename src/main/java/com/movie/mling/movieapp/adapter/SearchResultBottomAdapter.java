/*
 * A RecyclerView adapter that shows the works found by a search, each row holding a poster, a
 * title and a type text. onReference replaces the rows, onBindViewHolder fills each row and
 * captures its bean, and a tap sends that bean's id to the listener set with
 * setOnItemOnclickListener.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
 * The works a search found: poster, title and type. A tap hands back the work's id.
 */
public class SearchResultBottomAdapter extends RecyclerView.Adapter<SearchResultBottomAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds a copy of the caller's entries, so later changes to the caller's list do not alter the
     * rows.
     */
    private List<SearchResultBean.DataBean.YiboBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public SearchResultBottomAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces all rows with a copy of the given list. Null clears them.
     */
    public void onReference(List<SearchResultBean.DataBean.YiboBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_search_result_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SearchResultBean.DataBean.YiboBean item = mList.get(position);
        holder.tv_name.setText(item.getTitle());
        // The type text comes from getFtype_text, shown exactly as the bean holds it.
        holder.tv_type.setText(item.getFtype_text());
        // Uses the same GlideUtils call as the article cards, passing icon_alum_default_image and
        // the LOAD_BITMAP constant.
        GlideUtils.getInstance().LoadContextBitmap(mContext, item.getTitlepic(), holder.image_view, R.mipmap.icon_alum_default_image, GlideUtils.LOAD_BITMAP);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the id of the bean captured at bind time; because every list change
                // rebinds all rows, that bean still matches the position.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, item.getId());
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
        ImageView image_view;
        TextView tv_name;
        TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }
}
