/*
 * Turns a list of key strings into a row of labelled icons for an actor's info page.
 * onBindViewHolder maps each of six known keys to a mipmap icon and a Chinese label; any other key
 * leaves the layout's defaults. The owner sets keys through onReference or addOnReference and
 * registers a ConstmOnItemOnclickListener before any tap. The listener receives the shown label,
 * not the key.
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
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class ActorInfoThreeListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public ActorInfoThreeListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the keys; null clears them, and duplicate keys yield duplicate rows.
     */
    public void onReference(List<String> list) {
        if (list != null) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
        } else {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends keys; null is ignored.
     */
    public void addOnReference(List<String> list) {
        if (list != null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Exposes the live key list.
     */
    public List<String> getList() {
        return mList;
    }


    /**
     * The int parameter is the view type, which equals the position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list_info3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The checks are separate ifs, but a key can equal at most one literal, so at most one
        // branch runs; keys must be non-null because equals is called on them.
        if (mList.get(position).equals("albumlist")) {
            ((ViewHolder) viewHolder).image_view.setImageResource(R.mipmap.icon_zhaopian);
            ((ViewHolder) viewHolder).tv_name.setText("相册");
        }
        if (mList.get(position).equals("videolist")) {
            ((ViewHolder) viewHolder).image_view.setImageResource(R.mipmap.icon_movie);
            ((ViewHolder) viewHolder).tv_name.setText("视频");
        }
        if (mList.get(position).equals("baikeurl")) {
            ((ViewHolder) viewHolder).image_view.setImageResource(R.mipmap.icon_baike);
            ((ViewHolder) viewHolder).tv_name.setText("百科");
        }
        if (mList.get(position).equals("weibourl")) {
            ((ViewHolder) viewHolder).image_view.setImageResource(R.mipmap.icon_weibo);
            ((ViewHolder) viewHolder).tv_name.setText("微博");
        }
        if (mList.get(position).equals("phone")) {
            ((ViewHolder) viewHolder).image_view.setImageResource(R.mipmap.icon_phone);
            ((ViewHolder) viewHolder).tv_name.setText("电话");
        }
        if (mList.get(position).equals("feedback")) {
            ((ViewHolder) viewHolder).image_view.setImageResource(R.mipmap.icon_fankui);
            ((ViewHolder) viewHolder).tv_name.setText("反馈");
        }

        ((ViewHolder) viewHolder).list_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener gets list_item as the view, the position in two slots, and the
                // label text, e.g. key "phone" sends "电话"; an unknown key sends the layout's
                // default text.
                constmOnItemOnclickListener.clickItem(v, position, 0, position, ((ViewHolder) viewHolder).tv_name.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One icon per key in the list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * One type per position, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps the icon, label and clickable container for each row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView image_view;
        LinearLayout list_item;

        public ViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            list_item = (LinearLayout) view.findViewById(R.id.list_item);
        }
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
