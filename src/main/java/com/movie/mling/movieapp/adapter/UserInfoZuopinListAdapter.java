/*
 * Shows a person's works as cards with a rounded thumbnail, a title, a date line, one extra detail
 * picked by the work's type, a type label, and tags built from the work's roles and crew entries.
 * onReference replaces the data, with null clearing it, and addOnReference appends; each is
 * followed by a full rebind. onBindViewHolder fills one card and sets a click on the whole card
 * that reports the item's staff_id to the listener from setOnItemOnclickListener. That listener is
 * called without a check, so it must be set before the first click.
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
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

import lib.util.open.rollviewpage.RollPagerView;

public class UserInfoZuopinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list owned by the adapter and filled by copying elements in, so the caller's list
     * object is not kept.
     */
    private List<UserVo.DataBean.StaffBean> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private Context mContext;
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public UserInfoZuopinListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces all content. A null argument clears the list instead of leaving the old cards.
     */
    public void onReference(List<UserVo.DataBean.StaffBean> mLisDatas) {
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
     * Appends to the current content, and a null argument is ignored. Every card is rebound
     * afterwards.
     */
    public void addOnReference(List<UserVo.DataBean.StaffBean> mLisDatas) {
        if (mLisDatas != null) {
            mList.addAll(mLisDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView does not hand one
     * position's holder to another. onCreateViewHolder still builds the same layout for every
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mView = inflater.inflate(R.layout.xml_item_movie_zuopin, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mList.get(position).getThumb(), viewHolder.image_movie_view, 8);
        viewHolder.tv_movie_name.setText(mList.get(position).getSname());
        // The date label is followed by getRdate exactly as returned.
        viewHolder.tv_view_type.setText("日期：" + mList.get(position).getRdate());
        // getFtype_text must not be null because equals is called on it. TV series and web series
        // show the episode count, cinema films the box office, and online films the platform. Any
        // other type sets empty text, so nothing from an earlier bind remains.
        if (mList.get(position).getFtype_text().equals("电视剧") || mList.get(position).getFtype_text().equals("网剧")) {
            viewHolder.tv_view_type_text.setText("集数：" + mList.get(position).getJishu());
        } else if (mList.get(position).getFtype_text().equals("院线电影")) {
            viewHolder.tv_view_type_text.setText("票房：" + mList.get(position).getPiaofang());
        } else if (mList.get(position).getFtype_text().equals("网络电影")) {
            viewHolder.tv_view_type_text.setText("平台：" + mList.get(position).getPingtai());
        } else {
            viewHolder.tv_view_type_text.setText("");
        }


        //类型
        viewHolder.tv_view_type_new.setText(mList.get(position).getFtype_text());


        // Tags list roles first and then crew entries, each in list order, so getRole and getJuwu
        // must both return non-null lists. A role with an empty rolename shows only its fname.
        // Otherwise fname "X" with rolename "Y" becomes "X (饰 Y)".
        List<String> mListBq = new ArrayList<>();
        mListBq.clear();
        for (int i = 0; i < mList.get(position).getRole().size(); i++) {
            if (TextUtils.isEmpty(mList.get(position).getRole().get(i).getRolename())) {
                mListBq.add(mList.get(position).getRole().get(i).getFname());
            } else {
                mListBq.add("" + mList.get(position).getRole().get(i).getFname() + " (饰 " + mList.get(position).getRole().get(i).getRolename() + ")");
            }
        }

        for (int i = 0; i < mList.get(position).getJuwu().size(); i++) {
            mListBq.add(mList.get(position).getJuwu().get(i).getFname());
        }


        // Clears tags from an earlier bind of this holder so they are not added twice.
        viewHolder.tl_biaoqian.removeAllViews();
        for (int i = 0; i < mListBq.size(); i++) {
            // Inflated without a parent, so its layout params are set by hand: wrap content with
            // 10 px margins to the right and below.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.xml_text_view_biaoqian2, null);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 10, 10);
            inflate.setLayoutParams(lp);
            TextView mTv = ((TextView) inflate.findViewById(R.id.tv_title));
            mTv.setText(mListBq.get(i));
            // The checks run out of order, but the mapping is 0 to lablelayout2, 1 to
            // lablelayout3, 2 to lablelayout4, and 3 or above to lablelayout1. This colour order
            // differs from UserInfoZuopinItemAdapter.
            if (i == 3) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            } else if (i == 1) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout3));
            } else if (i == 0) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout2));
            } else if (i == 2) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout4));
            } else {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            }
            viewHolder.tl_biaoqian.addView(mTv);
        }

        // Passes 0 for both middle arguments, plus the staff_id of the item at the bind-time
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(viewHolder.itemView, position, 0, 0, mList.get(position).getStaff_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }


    /**
     * Holds the card's views. The constructor hides line_con and ll_good for good and shows
     * tv_view_type_new, and bind does not change these.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_movie_view;
        TextView tv_view_type, tv_view_collect;
        TextView tv_movie_name, tv_view_type_new, tv_view_type_text;
        TextView tv_address_name, tv_address_show;
        TextView tv_ticai_name, tv_ticai_show;
        TextView tv_zhouqi_name, tv_zhouqi_show;
        TextView tv_time_name, tv_time_show;
        TagLayout tl_biaoqian;
        LinearLayout line_con, ll_good;

        public ViewHolder(View itemView) {
            super(itemView);

            image_movie_view = (ImageView) itemView.findViewById(R.id.image_movie_view);
            tv_view_type = (TextView) itemView.findViewById(R.id.tv_view_type);
            tl_biaoqian = (TagLayout) itemView.findViewById(R.id.tl_biaoqian);
            tv_view_collect = (TextView) itemView.findViewById(R.id.tv_view_collect);
            tv_movie_name = (TextView) itemView.findViewById(R.id.tv_movie_name);
            tv_view_type_text = (TextView) itemView.findViewById(R.id.tv_view_type_text);
            line_con = (LinearLayout) itemView.findViewById(R.id.line_con);
            line_con.setVisibility(View.GONE);
            tv_view_type_new = (TextView) itemView.findViewById(R.id.tv_view_type_new);
            tv_view_type_new.setVisibility(View.VISIBLE);
            ll_good = (LinearLayout) itemView.findViewById(R.id.ll_good);
            ll_good.setVisibility(View.GONE);


        }
    }

    /**
     * Holder for a time row. Its constructor hides the whole item view.
     */
    public class ViewHolderTime extends RecyclerView.ViewHolder {

        TextView tv_time;

        public ViewHolderTime(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for a banner row. Its constructor hides the whole item view.
     */
    public class ViewHolderBanner extends RecyclerView.ViewHolder {

        RollPagerView normal_view_pager;

        public ViewHolderBanner(View itemView) {
            super(itemView);
            normal_view_pager = (RollPagerView) itemView.findViewById(R.id.normal_view_pager);
            itemView.setVisibility(View.GONE);

        }
    }

}
