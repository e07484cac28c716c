/*
 * Shows related people as rows, each with a circular avatar, a verification mark, a name, a count
 * and a row of label tags. Rows come from the adapter's own list. onReference replaces its
 * content, and null empties it. addOnReference appends another page and ignores null. Both redraw
 * every row. Each bind rebuilds the tag row from a comma-separated label string. A click passes
 * the row's v flag, uid and id to the ConstmOnItemOnclickListener, which must be set before any
 * click.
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
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list, and the refresh methods copy elements into it, so a caller's
     * list is never held.
     */
    private List<UserVo.DataBean.RelevantBean> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public UserInfoPersonListAdapter(Context context) {
        mContext = context;
    }


    public void onReference(List<UserVo.DataBean.RelevantBean> mList) {
        if (mList != null) {
            this.mList.clear();
            this.mList.addAll(mList);
            notifyDataSetChanged();
        } else {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    //这个方法是加载更多的时候用
    public void addOnReference(List<UserVo.DataBean.RelevantBean> mList) {
        if (mList != null) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_movie_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //加载数据
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        String label = mList.get(position).getLabel();
        // A null or empty label yields no tags. String.split drops trailing empty pieces, so
        // "a,b," gives two tags while "a,,b" gives three, with the middle one empty. The tag row
        // is then cleared so that rebinding a holder does not stack old tags.
        if (!TextUtils.isEmpty(label)) {
            String[] label_array = label.split(",");
            for (int i = 0; i <label_array.length; i++) {
                strings.add(label_array[i]);
            }
        }
        ((ViewHolder) holder).tl_biaoqian.removeAllViews();
        //加载列表
        for (int i = 0; i < strings.size(); i++) {
            View child = LayoutInflater.from(mContext).inflate(R.layout.xml_text_view_biaoqian2, null);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 10 to the right and 10 below each tag, spacing them out
            // inside the TagLayout.
            lp.setMargins(0, 0, 10, 10);
            child.setLayoutParams(lp);

            TextView textView = (TextView) child.findViewById(R.id.tv_title);
            textView.setText(strings.get(i));
            // Backgrounds go by index. The first tag gets lablelayout1, the second lablelayout3,
            // the third lablelayout2, the fourth lablelayout4, and the fifth and later tags
            // lablelayout1 again. For example, "a,b,c,d,e" gives 1, 3, 2, 4, 1.
            if (i == 0) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            } else if (i == 1) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout3));
            } else if (i == 2) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout2));
            } else if (i == 3) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout4));
            }else{
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            }
            ((ViewHolder) holder).tl_biaoqian.addView(textView);
        }
        // The avatar is cropped to a circle, with the default album icon as fallback.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,
                mList.get(position).getAvatar(), ((ViewHolder) holder).iv_header, R.mipmap.icon_alum_default_image);
        // The mark shows only when v equals 1. The else branch is needed because a holder is bound
        // again after onReference or addOnReference changes the data.
        if (mList.get(position).getV() == 1) {
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tv_time.setText(""+mList.get(position).getNums());
        ((ViewHolder) holder).tv_name.setText(mList.get(position).getXingming());
        // The v flag, uid and id fill the three extra arguments. They are read from the list when
        // the click happens, using the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position,  mList.get(position).getV(), mList.get(position).getUid(),mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        ImageView iv_header;
        //认证
        ImageView image_renzhengV;
        //名称
        TextView tv_name;
        //标签
        TagLayout tl_biaoqian;
        //多长时间缺记录
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_header = (ImageView) itemView.findViewById(R.id.iv_header);
            image_renzhengV = (ImageView) itemView.findViewById(R.id.image_renzhengV);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tl_biaoqian = (TagLayout) itemView.findViewById(R.id.tl_biaoqian);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            // Stays hidden until onBindViewHolder sees v equal to 1.
            image_renzhengV.setVisibility(View.GONE);
        }
    }


    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is a separate view type, so a holder is reused only for its own position.
        return position;
    }
}
