/*
 * Shows album entries as rounded cover images with titles and forwards each click with the entry's
 * id. The constructor keeps the caller's list object itself, so onReference and addOnReference
 * change that same list. onReference replaces the content, and a null argument empties it.
 * addOnReference appends another page and ignores null. Both redraw every row. The listener must
 * be set before a click.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.ImageBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with its argument, and the refresh methods then clear and fill
     * that caller-owned list in place.
     */
    private List<ImageBean.DataBean> mList = new ArrayList<>();
    private ArrayList<String> items = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public UserInfoAlbumListAdapter(List<ImageBean.DataBean> mList, Context context) {
        mContext = context;
        this.mList = mList;
    }

    public void onReference(List<ImageBean.DataBean> mList) {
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
    public void addOnReference(List<ImageBean.DataBean> mList) {
        if (mList != null) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_movie_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        // Glide loads the cover with a center crop rounded by 5 and falls back to the default
        // album icon if loading fails.
        Glide.with(mContext).load(mList.get(position).getTitlepic()).
                bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 5)).error(R.mipmap.icon_alum_default_image).into(((ViewHolder) viewholder).image_view);
        ((ViewHolder) viewholder).tv_text.setText(mList.get(position).getTitle());
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's id is the last argument. The two middle values carry nothing here
                // and are passed as 0.
                constmOnItemOnclickListener.clickItem(((ViewHolder) viewholder).itemView, position, 0, 0, mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        ImageView image_view;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = (ImageView) itemView.findViewById(R.id.image_view);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }


    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    /**
     * Every position becomes its own view type, so RecyclerView reuses a holder only for the same
     * position. onCreateViewHolder ignores viewType and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
