/*
 * Shows search hot keys as text chips in a RecyclerView and reports which key was tapped.
 * onReference replaces the list and redraws, onCreateViewHolder lets each chip stretch when the
 * list uses a Flexbox layout manager, and onBindViewHolder wires each chip's tap to the listener,
 * which must be set before any tap.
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

public class LookWorkHotKeyAdapter extends RecyclerView.Adapter<LookWorkHotKeyAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener onItemOnclickListener;

    public LookWorkHotKeyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears the chips instead of keeping the old ones.
     */
    public void onReference(List<String> mList) {
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } else {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_list_lookwork_hotkey, parent, false);
        // These are the new item's layout params. Flex grow is set only when the layout manager
        // gave it Flexbox params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A flex grow of 1 makes the chips on one line share the leftover width, so each line
        // fills edge to edge; with any other layout manager the params stay as inflated.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) layoutParams;
            flexboxLp.setFlexGrow(1.0f);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_key.setText(mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the key string itself, with the two fixed values 1 and 1, rather than an
                // id; the listener is called without a null check, so setOnItemOnclickListener
                // must run first.
                onItemOnclickListener.clickItem(holder.itemView, position, 1, 1, mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_key;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_key = itemView.findViewById(R.id.tv_key);
        }

    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }

}
