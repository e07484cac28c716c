/*
 * Shows a list of people as cards with a name, a round avatar, an optional badge image and a row
 * of coloured tags, and reports taps to a listener. onReference replaces the backing list and
 * addOnReference appends to it; both redraw every row with notifyDataSetChanged, after which
 * onBindViewHolder reads each entry by its position. Each person's comma-separated label string is
 * split into tags that are rebuilt on every bind. setOnItemOnclickListener must be called before
 * the first tap, because the click handler calls the listener without a null check.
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
import com.movie.mling.movieapp.mode.bean.PersonListBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class LookPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list: callers' entries are copied in with addAll, so later changes to the
     * caller's list reach the screen only through another call.
     */
    private List<PersonListBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public LookPersonAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole contents; a null list clears it, so passing null empties the screen
     * rather than leaving the old rows.
     */
    public void onReference(List<PersonListBean.DataBean.ListBean> mList) {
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
     * Appends another batch of entries to the end without filtering duplicates; null is ignored
     * and leaves both list and screen unchanged.
     */
    public void addOnReference(List<PersonListBean.DataBean.ListBean> mList) {
        if (mList != null) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_friends_look_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv_name.setText(mList.get(position).getNickname());
        // A null or empty label yields no tags. String.split drops trailing empty pieces but keeps
        // inner ones, so "a,,b," gives three tags: "a", "" and "b".
        ArrayList<String> items = new ArrayList<>();
        items.clear();
        String label = mList.get(position).getLabel();
        if (!TextUtils.isEmpty(label)) {
            String[] split = label.split(",");
            for (int i = 0; i < split.length; i++) {
                items.add(split[i]);
            }
        }
        ((ViewHolder) holder).tl_biaoqian.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View tagItemView = LayoutInflater.from(mContext).inflate(R.layout.xml_text_view_biaoqian2, null);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // Margins are raw pixels: 5 px on the right and bottom, none on the left and top.
            params.setMargins(0, 0, 5, 5);
            tagItemView.setLayoutParams(params);
            TextView tv_title = tagItemView.findViewById(R.id.tv_title);
            tv_title.setText(items.get(i));
            // Background is chosen by tag index: the first four tags get four distinct drawables,
            // and every tag from the fifth on reuses the first one's, so for "a,b,c,d,e" the tags
            // a and e look alike.
            if (i == 0) {
                tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            } else if (i == 1) {
                tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout3));
            } else if (i == 2) {
                tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout2));
            } else if (i == 3) {
                tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout4));
            } else {
                tv_title.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            }
            ((ViewHolder) holder).tl_biaoqian.addView(tv_title);
        }
        // The badge shows only when status is exactly "1"; any other value, including null, sets
        // it to GONE so it takes no space.
        if (TextUtils.equals("1", mList.get(position).getStatus())) {
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.GONE);
        }
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mList.get(position).getAvatar(), ((ViewHolder) holder).iv_header, R.mipmap.icon_alum_default_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the entry's id as the last argument, with two fixed zeros; position is
                // the value captured at bind time, and both data methods call
                // notifyDataSetChanged, which rebinds the rows.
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

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener onItemOnclickListener) {
        this.constmOnItemOnclickListener = onItemOnclickListener;
    }

}
