/*
 * Adapter for the grid of liker avatars under a feed entry, fed with the digg list of a
 * FeedMessageBean entry. onReference replaces the held entries and addOnReference appends to them,
 * each followed by a full redraw. Every row uses the single TYPE_IMAGE layout. Binding loads the
 * avatar through Glide as a bordered circle and sets a click handler that passes the row, its
 * position and the liker's uid as a String to the registered ConstmOnItemOnclickListener.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.FeedMessageBean;
import com.movie.mling.movieapp.utils.GlideCircleWithBorder;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;

import java.util.ArrayList;
import java.util.List;

//好友点赞列表
public class FeedZanHeaderListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Owned list: incoming entries are copied into it, so the caller's list object is never kept.
     */
    private List<FeedMessageBean.DataBean.ListBean.DiglistBean> mList = new ArrayList<>();
    private Context mContext;

    //    图片样式
    public static final int TYPE_IMAGE = 0;



    //实现点击接口
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public FeedZanHeaderListAdapater(Context context) {
        this.mContext = context;

    }


    //刷新
    public void onReference(List<FeedMessageBean.DataBean.ListBean.DiglistBean> list) {
        // A null list empties the grid instead of keeping the old avatars.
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
    public void addOnReference(List<FeedMessageBean.DataBean.ListBean.DiglistBean> list) {
        // Null is ignored; entries are appended without any duplicate check.
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the backing list itself; changing it without a notify call leaves the grid stale.
     */
    public List<FeedMessageBean.DataBean.ListBean.DiglistBean> getList() {
        return mList;
    }












    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // getItemViewType returns TYPE_IMAGE for every position, so the first case is the one
        // taken.
        switch (viewType){
            case TYPE_IMAGE:
                view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_feed_zan_list, parent, false);
                holder = new ViewHolder(view);
                break;

            default:
                holder = new ViewHolder(null);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        int type = getItemViewType(position);
        switch (type) {

            //头像
            case TYPE_IMAGE:
                // The avatar URL loads with the default user image as both placeholder and error
                // image. The image is centre-cropped, its source data is cached on disk, and
                // GlideCircleWithBorder is applied with arguments 2 and white.
                DrawableRequestBuilder<String> requestBuilder =Glide.with(mContext)
                        .load(mList.get(position).getAvatar())
                        .placeholder(R.mipmap.icon_user_default_image)
                        .error(R.mipmap.icon_user_default_image)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .bitmapTransform(new GlideCircleWithBorder(mContext, 2, Color.parseColor("#ffffff")));
                requestBuilder.into(((ViewHolder)holder).image_view);
                ((ViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // position is the value captured when this row was bound, and uid + ""
                            // converts the id to a String, so 42 becomes "42". The listener has to
                            // be set before any tap.
                            constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView
                                    , position, 0, 0,mList.get(position).getUid()+"");
                    }
                });
                break;

            default:
                break;
        }




    }

    @Override
    public int getItemViewType(int position) {
            return TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        // mList is assigned once and is only cleared or filled, so the null branch does not occur
        // here.
        return mList == null ? 0 : mList.size();
    }


    //头像展示的布局
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_view;
        TextView  tv_name;
        TextView  tv_info;

        public ViewHolder(View itemView) {
            super(itemView);

            image_view = itemView.findViewById(R.id.image_view);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
        }
    }
    public class ViewHolderText extends RecyclerView.ViewHolder {

        TextView  tv_name;
        public ViewHolderText(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    //设置点击监听器
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener){

        // Replaces any earlier listener; click handlers read this field at tap time.
        this.constmOnItemOnclickListener=constmOnItemOnclickListener;
    }




}
