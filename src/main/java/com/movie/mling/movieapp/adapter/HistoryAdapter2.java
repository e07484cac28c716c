/*
 * Shows a list of strings as tappable text items in a RecyclerView. onReference replaces the
 * strings (null empties them) and redraws. onBindViewHolder sets each item's text, and a click
 * passes the string itself to the listener set with setOnItemOnclickListener. When an item's
 * layout params are Flexbox ones, the item grows to fill the spare space on its line.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter<HistoryAdapter2.ViewHolder> {

    private ConstmOnItemOnclickListener onItemOnclickListener;
    private List<String> mList = new ArrayList<>();
    private Context mContext;

    public HistoryAdapter2(Context context) {
        mContext = context;
    }


    public void onReference(List<String> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public HistoryAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_list_history2, parent, false);
        // When the item's layout params are Flexbox ones, they get a flex grow of 1 so it
        // stretches into spare space on its line.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) lp;
            flexboxLp.setFlexGrow(1.0f);
        }

        return new HistoryAdapter2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HistoryAdapter2.ViewHolder holder, final int position) {

        holder.tv_key.setText(mList.get(position));

        // 监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item view, the bind-time position, the constants 1 and 1, and the
                // clicked string; the listener must be set before the first click, or this call
                // throws NullPointerException.
                onItemOnclickListener.clickItem(holder.itemView, position, 1, 1, mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_key;

        public ViewHolder(View itemView) {

            super(itemView);

            tv_key = itemView.findViewById(R.id.tv_key);
        }
    }
}
