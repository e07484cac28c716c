/*
 * Shows an actor's works as cards with a rounded cover, type, title and a variable number of
 * label/value lines, and reports taps with the work's fid. onReference replaces the list and
 * addOnReference appends to it, both followed by notifyDataSetChanged. onBindViewHolder strips the
 * detail lines left by a previous bind and inflates one line per ext entry.
 * setOnItemOnclickListener has to be set before a tap, because the click handler has no null
 * check.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import lib.util.open.rollviewpage.RollPagerView;

public class MovieList2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ActorInfoBean.DataBean.ZuopinBean> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public MovieList2Adapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears the cards rather than keeping the old ones.
     */
    public void onReference(List<ActorInfoBean.DataBean.ZuopinBean> mList) {
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } else {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Adds to the end of the list; a null list changes nothing.
     */
    public void addOnReference(List<ActorInfoBean.DataBean.ZuopinBean> mList) {
        if (mList != null) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_movie_list2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mList.get(position).getTitlepic(), ((ViewHolder) holder).image_movie_view,10);
        ((ViewHolder) holder).tv_view_type.setText(mList.get(position).getLeixing_text());
        ((ViewHolder) holder).tv_movie_name.setText(mList.get(position).getTitle());
        // Each ext entry is a list of label then value, so it needs at least two elements. For
        // example, ["导演", "X"] shows "导演：" and "X". The lines of an earlier bind go first; the
        // title row stays.
        ((ViewHolder) holder).line_con.removeViews(1, ((ViewHolder) holder).line_con.getChildCount() - 1);
        // removeViews above needs line_con to hold at least one child: with a first child and
        // three old lines, it removes three views from index 1. Here getExt() and each entry must
        // be non-null, and an entry with fewer than two elements throws on get(1).
        for (int j = 0; j < mList.get(position).getExt().size(); j++) {
            // Inflated with no parent, so the root's layout_ attributes are not applied, and
            // line_con gives the line default params when it is added.
            View lineView = LayoutInflater.from(mContext).inflate(R.layout.xml_item_text_view_3, null);
            TextView tv_ticai = lineView.findViewById(R.id.tv_ticai);
            TextView tv_ticai_name = lineView.findViewById(R.id.tv_ticai_name);
            tv_ticai.setText(mList.get(position).getExt().get(j).get(0) + "：");
            tv_ticai_name.setText(mList.get(position).getExt().get(j).get(1));
            ((ViewHolder) holder).line_con.addView(lineView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports fid as the last argument, with the position captured at bind time and
                // two fixed zeros.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0, mList.get(position).getFid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up the cover, type, title and line container that onBindViewHolder fills.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_movie_view;
        TextView tv_view_type;
        TextView tv_view_collect;
        TextView tv_movie_name;
        LinearLayout line_con;

        public ViewHolder(View itemView) {
            super(itemView);
            image_movie_view = itemView.findViewById(R.id.image_movie_view);
            tv_view_type = itemView.findViewById(R.id.tv_view_type);
            tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            line_con = itemView.findViewById(R.id.line_con);
        }
    }


    /**
     * Holds a RollPagerView and hides its whole item view as soon as it is built.
     */
    public class ViewHolderBanner extends RecyclerView.ViewHolder {
        RollPagerView normal_view_pager;

        public ViewHolderBanner(View itemView) {
            super(itemView);
            normal_view_pager = itemView.findViewById(R.id.normal_view_pager);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps a reference to tv_time and hides its whole item view on construction.
     */
    public class ViewHolderTime extends RecyclerView.ViewHolder {
        TextView tv_time;

        public ViewHolderTime(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the tap listener; the click handler calls it without a null check.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener onItemOnclickListener) {
        this.constmOnItemOnclickListener = onItemOnclickListener;
    }

}
