/*
 * Feeds a RecyclerView of friend rows, each showing a circular avatar, nickname, verified icon and
 * a row of coloured label tags. The caller fills the rows with onReference, which replaces the
 * whole list, or addOnReference, which appends a page; both redraw all rows. onBindViewHolder
 * rebuilds the tag views on every bind from the comma-separated label string. A click on a row
 * hands the friend's id to the listener set with setOnItemOnclickListener, which must be set
 * before any row is clicked.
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
import com.movie.mling.movieapp.mode.bean.FriendsListBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    private List<FriendsListBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    private ArrayList<String> items = new ArrayList<>();

    public FriendsListAdapter(Context context) {
        mContext = context;
    }


    /**
     * A null list empties the adapter rather than keeping the old rows.
     */
    public void onReference(List<FriendsListBean.DataBean.ListBean> list) {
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
     * A null page is ignored and nothing is redrawn.
     */
    public void addOnReference(List<FriendsListBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_friends_lists, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tv_name.setText(mList.get(position).getNickname());

        ArrayList<String> list = new ArrayList<>();
        list.clear();
        // Splits the label string on commas, so "a,b" gives two tags; null or empty gives none.
        String labels = mList.get(position).getLabel();
        if (!TextUtils.isEmpty(labels)) {
            String[] biaoqian = labels.split(",");
            for (int j = 0; j < biaoqian.length; j++) {
                list.add(biaoqian[j]);
            }
        }

        // A holder can be rebound, so tags from its earlier bind are removed before new ones are
        // added.
        viewHolder.tl_biaoqian.removeAllViews();
        // 动态添加标签
        for (int i = 0; i < list.size(); i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.xml_text_view_biaoqian2, null);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 10, 10);
            view.setLayoutParams(layoutParams);

            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(list.get(i));
            // Colours by index: the first four tags get lablelayout1, 3, 2 and 4 in that order,
            // and a fifth or later tag falls back to lablelayout1, so "a,b,c,d,e" gets 1, 3, 2, 4,
            // 1.
            if (i == 0) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            } else if (i == 1) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout3));
            } else if (i == 2) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout2));
            } else if (i == 3) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout4));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            }

            viewHolder.tl_biaoqian.addView(textView);
        }


        String status = mList.get(position).getStatus();
        // Only the status string "1" shows the verified icon; any other value, null included,
        // hides it.
        if (TextUtils.equals("1", status)) {
            viewHolder.image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.image_renzhengV.setVisibility(View.GONE);
        }

        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mList.get(position).getAvatar(),
                viewHolder.iv_header,
                R.mipmap.icon_alum_default_image);
        // 监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; the call passes the row view, that
                // position, two zeros and the friend's id.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0, mList.get(position).getId());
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

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        ImageView image_renzhengV;
        TextView tv_name;
        TagLayout tl_biaoqian;


        public ViewHolder(View itemView) {

            super(itemView);
            iv_header = itemView.findViewById(R.id.iv_header);
            image_renzhengV = itemView.findViewById(R.id.image_renzhengV);
            tv_name = itemView.findViewById(R.id.tv_name);
            tl_biaoqian = itemView.findViewById(R.id.tl_biaoqian);

        }
    }
}
