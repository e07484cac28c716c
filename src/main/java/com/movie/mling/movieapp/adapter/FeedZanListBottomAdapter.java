/*
 * Adapter for the full list of users who liked an entry. Each row shows a nickname, a label, an
 * avatar loaded through GlideUtils, and a verified badge when V is 1. onReference replaces the
 * rows and addOnReference appends to them, both redrawing everything. Tapping a row reports its
 * uid to the registered listener.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.FeedAllDigBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

//点赞列表
public class FeedZanListBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FeedAllDigBean.DataBean.ListBean> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private Context mContext;

    //实现点击接口
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public FeedZanListBottomAdapter(Context context) {
        this.mContext = context;

    }


    //刷新
    public void onReference(List<FeedAllDigBean.DataBean.ListBean> list) {
        // A null list clears the rows instead of keeping the old ones.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    //加载更多
    public void addOnReference(List<FeedAllDigBean.DataBean.ListBean> list) {
        // Null is ignored; new entries are appended after the current ones.
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is not used here; every row inflates xml_item_zan_lists.
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_zan_lists, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder)holder).tv_name.setText(mList.get(position).getNickname());

        ((ViewHolder)holder).tv_content.setText(mList.get(position).getLabel());

        // A V of 1 shows the badge and any other value hides it. Both branches are set because a
        // recycled holder keeps the visibility of its previous row.
        if (mList.get(position).getV() == 1) {
            ((ViewHolder)holder).image_renzhengV.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holder).image_renzhengV.setVisibility(View.GONE);
        }

        // The avatar URL, the target view and the default album image resource are passed to
        // GlideUtils.
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mList.get(position).getAvatar(),
                ((ViewHolder)holder).iv_header, R.mipmap.icon_alum_default_image);


        ((ViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row view, the position captured at bind time and the uid as the bean
                // returns it. The listener must be registered beforehand.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView
                        , position, 0, 0,mList.get(position).getUid());
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // The position itself is returned as the view type, so each position has its own type
        // number.
        return position;

    }

    @Override
    public int getItemCount() {
        // mList starts empty and is never reassigned, so no null check is needed.
        return mList.size();
    }


    //自定义View的ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_header;
        ImageView image_renzhengV;
        TextView  tv_name;
        TextView  tv_content;

        public ViewHolder(View itemView) {
            super(itemView);


             iv_header = itemView.findViewById(R.id.iv_header);
             image_renzhengV = itemView.findViewById(R.id.image_renzhengV);
            // The badge stays hidden until onBindViewHolder finds V equal to 1.
            image_renzhengV.setVisibility(View.GONE);
             tv_name = itemView.findViewById(R.id.tv_name);
             tv_content = itemView.findViewById(R.id.tv_content);


        }
    }

    //设置点击监听器
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener){

        this.constmOnItemOnclickListener=constmOnItemOnclickListener;
    }
}
