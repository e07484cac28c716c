/*
 * Shows a list of FilterSelectBean names as selectable tags in single-choice mode. A parallel
 * Vector of Boolean flags, one per item, records which tags are selected. getView paints selected
 * tags with the selected background and white text, and the rest grey. changeState updates the
 * flags on a click and redraws. The flags are filled once in the constructor and refilled by
 * reSetData, so their count must match mList before getView or changeState reads an index.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.MyBaseAdapter;
import com.movie.mling.movieapp.mode.bean.FilterSelectBean;

import java.util.List;
import java.util.Vector;

public class FilterSelectTuijianAdapter extends MyBaseAdapter {

    private List<FilterSelectBean> mList;
    private Context mContext;
    // 存放控件 的ViewHolder
    private ViewHolder holder;

    /**
     * Selection flag per position, in the same order as mList; an index past its end makes get or
     * elementAt throw ArrayIndexOutOfBoundsException.
     */
    private Vector<Boolean> mImage_bs = new Vector<Boolean>(); //记录是否选中该控件

    /**
     * Index of the tag last clicked in single-choice mode, or -1 before any click.
     */
    private int lastPosition = -1;
    //true为多选，false为单选
    private boolean multiChoose = false;

    public FilterSelectTuijianAdapter(List list, Context mContext) {
        super(list, mContext);
        this.mContext = mContext;
        this.mList = list;
        // 初始化mImage_bs，全为false
        for (int i = 0; i < mList.size(); i++) {
            mImage_bs.add(false);
        }
    }

    /**
     * Clears every flag and refills one false per current mList element, so it also resizes the
     * flags after the shared list changes size. It neither notifies the adapter nor touches
     * lastPosition; the next click writes false to that old slot, which is already false.
     */
    public void reSetData() {
        mImage_bs.clear();

        for (int i = 0; i < mList.size(); i++) {
            mImage_bs.add(false);
        }
    }


    /**
     * 设置适配器中的各区域和值
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated only when no recycled view is passed in; a reused view gives back its
            // holder through the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.xml_item_feedback_change, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.text_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /*
         将数据绑定到控件中
         */
        holder.textView.setText(mList.get(position).getName());
        if (mImage_bs.get(position)) {
            holder.textView.setBackgroundResource(R.drawable.x_feedback_set_bg_sele_filter);
            holder.textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.textView.setBackgroundResource(R.drawable.x_feedback_set_bg_filter2);
            holder.textView.setTextColor(Color.parseColor("#666666"));
        }

        return convertView;
    }


    /**
     * 点击后操作
     *
     * @param position
     */
    public void changeState(int position) {

        // 多选状态
        if (multiChoose) {
            mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);

        } else {

            // Single choice: the previous pick is cleared first, then the clicked flag is toggled.
            // Clicking the same tag twice keeps it selected: with lastPosition 2 and a click on 2,
            // slot 2 is set false, then toggled back to true.
            if (lastPosition != -1) {
                mImage_bs.setElementAt(false, lastPosition);
            }
            mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
            lastPosition = position;
        }


        // Redraws every row so getView repaints from the updated flags.
        notifyDataSetChanged();

    }


    static class ViewHolder {
        TextView textView;
    }

}
