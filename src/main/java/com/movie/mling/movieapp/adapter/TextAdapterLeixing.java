package com.movie.mling.movieapp.adapter;

import android.view.View;

import com.movie.mling.movieapp.mode.bean.TopItemBean;

import java.util.List;

/**
 * Type chooser of the works filter: TextAdapterTicai's chooser, but a click hands the chosen
 * TopItemBean id as the fourth int, the work type the filter sends.
 */
public class TextAdapterLeixing extends TextAdapterTicai {
    private List<TopItemBean> list;

    public TextAdapterLeixing(List<TopItemBean> list, boolean multiChoose) {
        super(list, multiChoose);
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState(position);
                getConstmOnItemOnclickListener().clickItem(holder.textView, position, 0, list.get(position).getId(), list.get(position).getText());
            }
        });
    }
}
