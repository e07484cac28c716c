/*
 * A RecyclerView adapter for paged lists of works, showing each one as poster, type text and
 * title. onReference starts a fresh list, addOnReference appends the next page, and both refresh
 * every row. onBindViewHolder fills a row and forwards taps to the listener from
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
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds works into poster, type and name rows; a tap reports the row and the work's id.
 */
public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Pages accumulate here in the order they arrive; positions are indexes into this list.
     */
    private List<MovieBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public MovieListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list; a null list empties it.
     */
    public void onReference(List<MovieBean.DataBean.ListBean> list) {
        this.mList.clear();
        if (list != null) {
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; a null list is ignored.
     */
    public void addOnReference(List<MovieBean.DataBean.ListBean> list) {
        // A null page leaves both the list and the display as they were. An empty non-null page
        // still triggers a refresh, which redraws the same rows.
        if (list != null) {
            this.mList.addAll(list);
            // A full refresh rebinds the existing rows too, so the positions their click handlers
            // captured stay right.
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_movie_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MovieBean.DataBean.ListBean bean = mList.get(position);
        // The poster goes through GlideUtils; the type text is shown exactly as the bean holds it.
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, bean.getTitlepic(), holder.image_movie_view, 10);
        holder.tv_view_type.setText(bean.getLeixing_text());
        holder.tv_movie_name.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId is passed as it is; the bean is looked up again in mList at tap time
                // instead of reusing the one bound above.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_movie_view;
        TextView tv_view_type;
        TextView tv_movie_name;

        public ViewHolder(View view) {
            super(view);
            image_movie_view = (ImageView) view.findViewById(R.id.image_movie_view);
            tv_view_type = (TextView) view.findViewById(R.id.tv_view_type);
            tv_movie_name = (TextView) view.findViewById(R.id.tv_movie_name);
        }
    }

    /**
     * Read only at tap time, so it can be set after the first page is shown.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
