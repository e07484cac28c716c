package com.movie.mling.movieapp.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.TopItemBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;

import java.util.List;

/**
 * Year chooser of the works filter. Like TextAdapterTicai: a click hands the chosen text.
 * The list passed in is kept, and the choice is written into its isChoose flags.
 */
public class TextAdapterNianfen extends RecyclerView.Adapter<TextAdapterNianfen.TextViewHolder> {
    private List<TopItemBean> list;
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    private boolean multiChoose;

    public TextAdapterNianfen(List<TopItemBean> list, boolean multiChoose) {
        this.list = list;
        this.multiChoose = multiChoose;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_topview_ticai, parent, false));
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).getText());
        if (list.get(position).isChoose()) {
            holder.textView.setTextColor(Color.parseColor("#E13319"));
            holder.textView.setBackgroundResource(R.drawable.bg_flow_unselect1);
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setBackgroundResource(R.drawable.bg_flow_unselect2);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(position);
                constmOnItemOnclickListener.clickItem(holder.textView, position, 0, 0, list.get(position).getText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * As in TextAdapterTicai: in multi-choose mode row 0 ("全部") clears the others and any other
     * row toggles; in single mode exactly the tapped row is chosen.
     */
    private void changeState(int pos) {
        if (multiChoose && pos != 0) {
            list.get(0).setChoose(false);
            list.get(pos).setChoose(!list.get(pos).isChoose());
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(false);
            }
            list.get(pos).setChoose(true);
        }
        notifyDataSetChanged();
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }
}
