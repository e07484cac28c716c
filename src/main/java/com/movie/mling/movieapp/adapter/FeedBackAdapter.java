/*
 * Feeds a ListView of feedback options. Picked entries get the selected background and white text,
 * and the others get the plain background and gray text. Selection lives in a flag vector, built
 * at construction with one false per entry; changeState flips it and refreshes the list.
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
import com.movie.mling.movieapp.mode.bean.FeedBackBean;

import java.util.List;
import java.util.Vector;

public class FeedBackAdapter extends MyBaseAdapter {
	private Context mContext;
	private List<FeedBackBean> mList;
	private FeedBackAdapter.ViewHolder holder;

	//用来记录每个item是否被选中
	private Vector<Boolean> mImage_bs = new Vector<Boolean>();
	private int lastPosition = -1;
	private boolean multiChoose = false;

	public FeedBackAdapter(List list, Context context) {
		super(list, context);
		this.mContext = context;
		this.mList = list;
		// mList must already hold every option when the adapter is built, because no other shown
		// code adds flags.
		for (int i = 0; i < mList.size(); i++) {
			mImage_bs.add(false);
		}
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated and their text view cached; recycled rows reuse the holder
		// stored in the view's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.xml_item_feedback_change, null);
			holder = new FeedBackAdapter.ViewHolder();
			holder.textView=(TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (FeedBackAdapter.ViewHolder) convertView.getTag();
		}

		holder.textView.setText(mList.get(position).getName());

		if(mImage_bs.get(position)){
			holder.textView.setBackgroundResource(R.drawable.x_feedback_set_bg_sele);
			holder.textView.setTextColor(Color.parseColor("#ffffff"));
		} else {
			holder.textView.setBackgroundResource(R.drawable.x_feedback_set_bg);
			holder.textView.setTextColor(Color.parseColor("#999999"));
		}
		return convertView;
	}
	/**
	 * 根据当前position进行单选或多选的状态修改
	 * @param position
	 */
	public void changeState(int position) {
		// In single choice the last pick is cleared and then the tapped flag is flipped, so
		// tapping the current pick leaves it selected rather than clearing it.
		if (multiChoose) {
			// 多选时
			mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
		} else {
			// 单选时

			if (lastPosition != -1) {
				// 如果不是初始状态
				mImage_bs.setElementAt(false, lastPosition);// 将上次选中的置为false

			}
			// 设置这条状态
			mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
			lastPosition = position;
		}
		notifyDataSetChanged();// 刷新Adapter
	}
	static class ViewHolder {
		TextView textView;
	}
}
