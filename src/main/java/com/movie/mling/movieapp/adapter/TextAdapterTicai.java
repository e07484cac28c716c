/*
 * Shows a list of TopItemBean labels as clickable text chips and stores each one's chosen flag in
 * the bean itself. A click first updates the flags through changeState, which redraws every row,
 * and then reports the position and text to the ConstmOnItemOnclickListener. The multiChoose value
 * passed to the constructor picks the selection rule. In multi mode item 0 excludes all the
 * others; in single mode only the clicked item stays chosen. The listener must be set before the
 * first click, because onClick calls it directly.
 */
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

public class TextAdapterTicai extends RecyclerView.Adapter<TextAdapterTicai.TextViewHolder> {
    private List<TopItemBean> list;
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    /**
     * The only constructor always overwrites this value, so the initializer has no effect on
     * behaviour.
     */
    private boolean multiChoose=true;//是否开启多选 默认true多选

    public TextAdapterTicai(List<TopItemBean> list, boolean multiChoose) {
        super();
        this.list = list;
        this.multiChoose=multiChoose;
    }

    public ConstmOnItemOnclickListener getConstmOnItemOnclickListener() {
        return constmOnItemOnclickListener;
    }

    public void setConstmOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_topview_ticai, parent, false));
    }


    @Override
    public void onBindViewHolder(final TextViewHolder holder, final int position) {
        // Text colour and background follow the bean's chosen flag, so after the full refresh in
        // changeState every row shows its current state.
        holder.textView.setText(list.get(position).getText().toString());
        if(list.get(position).isChoose()){
            //说明选中了，改变一下颜色
            holder.textView.setTextColor(Color.parseColor("#E13319"));
            holder.textView.setBackgroundResource(R.drawable.bg_flow_unselect1);
        }else{
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setBackgroundResource(R.drawable.bg_flow_unselect2);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state changes first, so the listener already sees the new chosen flags for
                // this item and for any item the click cleared.
                changeState(position);
                constmOnItemOnclickListener.clickItem(holder.textView,position,0,0,list.get(position).getText());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but changeState and onBindViewHolder still need a
        // non-null list.
        return list==null?0:list.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView= (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * In multi mode, picking 0 clears every item and chooses 0. Picking another item unchooses 0
     * and toggles that item. For example, with 0 chosen, clicking 3 leaves only 3 chosen, and
     * clicking 3 again leaves nothing chosen. In single mode, all items are cleared and only pos
     * is chosen. pos must lie within the list.
     */
    public void changeState(int pos) {
        if(multiChoose){
            if(pos==0){
                for (int i=0;i<list.size();i++){
                    list.get(i).setChoose(false);
                }
                list.get(0).setChoose(true);
            }else{
                list.get(0).setChoose(false);
                if(list.get(pos).isChoose()){
                    list.get(pos).setChoose(false);
                }else{
                    list.get(pos).setChoose(true);
                }
            }
        }else{
            for (int i=0;i<list.size();i++){
                list.get(i).setChoose(false);
            }
            list.get(pos).setChoose(true);
        }
        // A full refresh is used because one click can change several rows, such as item 0 and the
        // clicked item.
        notifyDataSetChanged();
    }

    /**
     * Writes the same field as setConstmOnItemOnclickListener, so whichever is called last wins.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener=constmOnItemOnclickListener;
    }
}
