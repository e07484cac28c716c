/*
 * Shows a list of works as cards, each with a rounded thumbnail, a title, a type label, coloured
 * tags cut from a comma-separated name string, and yes/no controls whose visibility follows the
 * item's bind flag. Data comes in through onReference, which replaces the list, or addOnReference,
 * which appends to it, and both rebind every card. onBindViewHolder fills one card and wires three
 * click targets. All three report to the listener given by setOnItemOnclickListener and differ
 * only in the string code they pass. The handlers call that listener without a check, so it must
 * be set before the first click.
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
import com.movie.mling.movieapp.mode.bean.NotWorksBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener2;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

import lib.util.open.rollviewpage.RollPagerView;

public class UserInfoZuopinItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list owned by the adapter; it is filled only by addAll, so later changes to a
     * caller's own list object are not seen here.
     */
    private List<NotWorksBean.DataBean.ListBean> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private Context mContext;
    private ConstmOnItemOnclickListener2 constmOnItemOnclickListener;

    public UserInfoZuopinItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole content. A null argument is treated as an empty list, so the cards are
     * cleared rather than kept.
     */
    public void onReference(List<NotWorksBean.DataBean.ListBean> mLisDatas) {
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
     * Appends a page to the current content, and a null argument is ignored. notifyDataSetChanged
     * rebinds every card, not only the new ones.
     */
    public void addOnReference(List<NotWorksBean.DataBean.ListBean> mLisDatas) {
        if (mLisDatas != null) {
            mList.addAll(mLisDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Each position gets its own view type, and RecyclerView reuses a holder only for a matching
     * type, so holders are not shared between positions. onCreateViewHolder ignores the type and
     * always builds the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mView = inflater.inflate(R.layout.xml_item_movie_zuopin_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);


        viewHolder.tv_movie_name.setText(mList.get(position).getSname());

        // Loads the thumbnail with corner radius 8 through the shared GlideUtils instance.
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext, mList.get(position).getThumb(), viewHolder.image_movie_view, 8);

        //类型
        viewHolder.tv_view_type_new.setText(mList.get(position).getFtype_text());

        // Tag texts come from getFname. A value with commas is split into one tag per piece, so
        // "a,b,c" gives three tags. A value without a comma is a single tag, and a null or empty
        // value gives no tags.
        List<String> mListBq = new ArrayList<>();
        if (!TextUtils.isEmpty(mList.get(position).getFname())) {
            if (mList.get(position).getFname().contains(",")) {
                String[] mStr = mList.get(position).getFname().split(",");
                for (int i = 0; i < mStr.length; i++) {
                    mListBq.add(mStr[i]);
                }
            } else {
                mListBq.add(mList.get(position).getFname());
            }

        }
        // Drops tags left by an earlier bind of this holder before the new ones are added, so tags
        // don't pile up across rebinds.
        viewHolder.tl_biaoqian.removeAllViews();
        for (int i = 0; i < mListBq.size(); i++) {
            // Inflated with no parent, so the layout's root params are not applied. The margin
            // params set next give each tag 10 px of space to its right and below.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.xml_text_view_biaoqian2, null);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 10, 10);
            inflate.setLayoutParams(lp);
            TextView mTv = ((TextView) inflate.findViewById(R.id.tv_title));
            mTv.setText(mListBq.get(i));
            // The background follows the tag index: 0 uses lablelayout1, 1 uses lablelayout3, 2
            // uses lablelayout2 and 3 uses lablelayout4. A fifth or later tag falls back to
            // lablelayout1.
            if (i == 0) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            } else if (i == 1) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout3));
            } else if (i == 2) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout2));
            } else if (i == 3) {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout4));
            } else {
                mTv.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            }
            viewHolder.tl_biaoqian.addView(mTv);
        }

        // Hasbind 1 shows tv_tishi and makes tv_yes INVISIBLE while it keeps its space. Any other
        // value hides tv_tishi and shows tv_yes.
        if (mList.get(position).getHasbind() == 1) {
            setShowOtherToast(1, viewHolder.tv_tishi, viewHolder.tv_yes);
        } else {
            setShowOtherToast(0, viewHolder.tv_tishi, viewHolder.tv_yes);
        }


        // Each of the three handlers passes the bind-time position, the item's utype and its
        // staff_id, plus a code: "2" for tv_no, "1" for tv_yes and "0" for a tap on the card
        // itself.
        viewHolder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(viewHolder.itemView, position, mList.get(position).getUtype(), "2",
                        mList.get(position).getStaff_id());
            }
        });

        viewHolder.tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(viewHolder.itemView, position, mList.get(position).getUtype(), "1",
                        mList.get(position).getStaff_id());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(viewHolder.itemView, position, mList.get(position).getUtype(), "0",
                        mList.get(position).getStaff_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemOnclickListener(ConstmOnItemOnclickListener2 constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    /**
     * 设置显示  提示
     */
    private void setShowOtherToast(int type, TextView tv_yes, TextView tv_no) {
        // For type 0 the first view argument is removed from layout with GONE and the second is
        // shown. For any other type the first is shown and the second becomes INVISIBLE, still
        // taking up space. Callers pass tv_tishi first and tv_yes second.
        if (type == 0) {
            tv_yes.setVisibility(View.GONE);
            tv_no.setVisibility(View.VISIBLE);
        } else {
            tv_yes.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Holds the card's views. The constructor sets a fixed starting state that bind only partly
     * overrides: line_con and ll_good hidden, and tv_view_type_new shown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_movie_view;
        TextView tv_view_type, tv_view_collect;
        TextView tv_movie_name, tv_view_type_new;
        TextView tv_address_name, tv_address_show;
        TextView tv_ticai_name, tv_ticai_show;
        TextView tv_zhouqi_name, tv_zhouqi_show;
        TextView tv_time_name, tv_time_show;
        TagLayout tl_biaoqian;
        LinearLayout line_con, ll_good;
        TextView tv_yes, tv_no, tv_tishi;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_no = ((TextView) itemView.findViewById(R.id.tv_no));
            tv_yes = (TextView) itemView.findViewById(R.id.tv_yes);
            tv_tishi = (TextView) itemView.findViewById(R.id.tv_tishi);

            // The next call sets tv_tishi to GONE again and shows tv_yes, the same state bind
            // gives an item whose Hasbind is not 1.
            tv_tishi.setVisibility(View.GONE);
            setShowOtherToast(0, tv_tishi, tv_yes);

            image_movie_view = (ImageView) itemView.findViewById(R.id.image_movie_view);
            tv_view_type = (TextView) itemView.findViewById(R.id.tv_view_type);
            tl_biaoqian = (TagLayout) itemView.findViewById(R.id.tl_biaoqian);
            tv_view_collect = (TextView) itemView.findViewById(R.id.tv_view_collect);
            tv_movie_name = (TextView) itemView.findViewById(R.id.tv_movie_name);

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
     * Holder for a banner row with a RollPagerView. Its constructor hides the whole item view.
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
