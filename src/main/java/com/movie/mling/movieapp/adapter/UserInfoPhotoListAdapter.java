/*
 * Shows a user's photos as rounded images and reports the clicked photo's image address to the
 * ConstmOnItemOnclickListener. The adapter keeps its own copy of the rows. onReference replaces
 * the content, and null empties it. addOnReference appends another page and ignores null. Both
 * redraw every row. The listener must be set before a click, because onClick calls it directly.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UserVo.DataBean.PhotosBean> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public UserInfoPhotoListAdapter(List<UserVo.DataBean.PhotosBean> mList, Context context) {
        mContext = context;
        // The list is copied, so onReference and addOnReference leave the caller's list as it is.
        this.mList.addAll(mList);
    }

    public void onReference(List<UserVo.DataBean.PhotosBean> mList) {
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
    public void addOnReference(List<UserVo.DataBean.PhotosBean> mList) {
        if (mList != null) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_movie_lists, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        // The shared GlideUtils instance loads the image with corners rounded by 5.
        GlideUtils.getInstance().LoadContextRoundBitmap(mContext,
                mList.get(position).getImg(), ((ViewHolder) viewholder).image_view, 5);
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last value is the image address rather than an id. The two middle values are
                // 0.
                constmOnItemOnclickListener.clickItem(((ViewHolder) viewholder).itemView, position, 0, 0,mList.get(position).getImg());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
        }
    }


    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for that
        // position. onCreateViewHolder still inflates one layout for all of them.
        return position;
    }
}
