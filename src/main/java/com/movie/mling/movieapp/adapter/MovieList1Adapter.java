/*
 * Shows an actor's works as cards with a rounded cover image, title, type, subject, date, a credit
 * line and one detail line that depends on the type, and reports taps with the work's id.
 * onReference replaces the list and addOnReference appends to it, each followed by
 * notifyDataSetChanged, and onBindViewHolder then fills the holder for each position. The banner
 * and time holder classes hide their own item views when built. setOnItemOnclickListener must be
 * called before the first tap, since the click handler has no null check.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class MovieList1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ActorInfoBean.DataBean.Yibo> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public MovieList1Adapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears the cards rather than leaving the old ones on screen.
     */
    public void onReference(List<ActorInfoBean.DataBean.Yibo> mList) {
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
     * Appends to the current entries; a null list leaves the list and screen unchanged.
     */
    public void addOnReference(List<ActorInfoBean.DataBean.Yibo> mList) {
        if (mList != null) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_movie_list1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cover goes through the app's Glide helper with the value 10 passed as-is; the type
        // badge tv_view_type_new, made visible by the holder constructor, is hidden again on every
        // bind.
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mList.get(position).getThumb(), ((ViewHolder) holder).image_movie_view,10);
        ((ViewHolder) holder).tv_view_type_new.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_movie_name.setText(mList.get(position).getSname());
        ((ViewHolder) holder).tv_view_type.setText(mList.get(position).getFtype_text());
        ((ViewHolder) holder).tv_tiai.setText("题材：" + mList.get(position).getAname());
        ((ViewHolder) holder).tv_nianfen.setText("日期：" + mList.get(position).getRdate());
        // Credit line: with both a name and a role, name "A" and role "B" give "A(饰 B)"; if either
        // one is empty, only the name is shown.
        if (!TextUtils.isEmpty(mList.get(position).getFname()) && !TextUtils.isEmpty(mList.get(position).getRolename())) {
            ((ViewHolder) holder).tv_view_user.setText(mList.get(position).getFname() + "(饰 " + mList.get(position).getRolename() + ")");
        } else {
            ((ViewHolder) holder).tv_view_user.setText(mList.get(position).getFname());
        }
        // The detail line depends on the type text: the three series types show the episode count,
        // six film types show box office, 网络电影 shows the platform, and any other text shows the
        // region. The type text must not be null here, because equals is called on it directly.
        if (mList.get(position).getFtype_text().equals("电视剧") || mList.get(position).getFtype_text().equals("网剧") || mList.get(position).getFtype_text().equals("短剧")) {
            ((ViewHolder) holder).tv_moban.setText("集数：" + mList.get(position).getJishu());
        } else if (mList.get(position).getFtype_text().equals("院线电影") || mList.get(position).getFtype_text().equals("数字电影") || mList.get(position).getFtype_text().equals("参奖作品") || mList.get(position).getFtype_text().equals("文艺片")
                || mList.get(position).getFtype_text().equals("纪录片") || mList.get(position).getFtype_text().equals("短片")) {
            ((ViewHolder) holder).tv_moban.setText("票房：" + mList.get(position).getPiaofang());
        } else if (mList.get(position).getFtype_text().equals("网络电影")) {
            ((ViewHolder) holder).tv_moban.setText("平台：" + mList.get(position).getPingtai());
        } else {
            ((ViewHolder) holder).tv_moban.setText("地区：" + mList.get(position).getRarea());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the entry's id as the last argument, with the position captured at bind
                // time and two fixed zeros.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0, mList.get(position).getId());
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
     * Looks up the views that onBindViewHolder fills, and sets the visibility of two of them once
     * when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address_name;
        TextView tv_address_show;
        TextView tv_ticai_name;
        TextView tv_ticai_show;
        TextView tv_time_name;
        TextView tv_time_show;
        TextView tv_zhouqi_name;
        TextView tv_zhouqi_show;
        ImageView image_movie_view;
        TextView tv_view_type;
        TextView tv_view_type_new;
        TextView tv_tiai;
        TextView tv_nianfen;
        TextView tv_moban;
        TextView tv_view_collect;
        TextView tv_movie_name;
        TextView tv_view_user;
        LinearLayout line_con;
        LinearLayout ll_good;

        public ViewHolder(View itemView) {
            super(itemView);
            image_movie_view = itemView.findViewById(R.id.image_movie_view);
            tv_view_type = itemView.findViewById(R.id.tv_view_type);
            tv_tiai = itemView.findViewById(R.id.tv_tiai);
            tv_nianfen = itemView.findViewById(R.id.tv_nianfen);
            tv_moban = itemView.findViewById(R.id.tv_moban);
            tv_view_collect = itemView.findViewById(R.id.tv_view_collect);
            tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            tv_view_user = itemView.findViewById(R.id.tv_view_user);
            line_con = itemView.findViewById(R.id.line_con);
            tv_view_type_new = itemView.findViewById(R.id.tv_view_type_new);
            // Shown when the holder is made, but onBindViewHolder sets it to GONE on every bind,
            // so it is hidden once a row is drawn.
            tv_view_type_new.setVisibility(View.VISIBLE);
            ll_good = itemView.findViewById(R.id.ll_good);
            // The ll_good block is hidden on every card, and the bind step never shows it again.
            ll_good.setVisibility(View.GONE);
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
     * Stores the tap listener that the click handlers call without a null check.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener onItemOnclickListener) {
        this.constmOnItemOnclickListener = onItemOnclickListener;
    }

}
