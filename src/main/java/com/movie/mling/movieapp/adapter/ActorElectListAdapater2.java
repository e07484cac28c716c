/*
 * Lists an actor's album pictures from ActorInfoBean as rounded images with no text. The owner
 * supplies pictures through onReference, which replaces the list, or addOnReference, which
 * appends, and both refresh every row. Taps go to the registered ConstmOnItemOnclickListener,
 * which must be set first. Each tap carries the picture URL itself rather than an id.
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
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;

public class ActorElectListAdapater2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<ActorInfoBean.DataBean.AlbumBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    public ActorElectListAdapater2(Context context) {
        this.mContext = context;
    }

    /**
     * A null list clears the album and refreshes the rows.
     */
    public void onReference(ArrayList<ActorInfoBean.DataBean.AlbumBean> list) {
        if (list!=null) {
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
        }else {
            this.mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Null input leaves both the list and the rows unchanged.
     */
    public void addOnReference(ArrayList<ActorInfoBean.DataBean.AlbumBean> list) {
        if (list!=null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Hands out the backing list itself, not a copy.
     */
    public ArrayList<ActorInfoBean.DataBean.AlbumBean> getList() {
        return mList;
    }


    /**
     * The int parameter is the view type, equal to the position here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list_elect2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (!TextUtils.isEmpty(mList.get(position).getPicurl())){
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(position).getPicurl(),((ViewHolder)viewHolder).image_view,10);
        }else {
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(position).getPicurl(),((ViewHolder)viewHolder).image_view,10);
        }
        ((ViewHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Appending an empty string turns a null URL into the text "null" instead of
                // passing null.
                constmOnItemOnclickListener.clickItem(((ViewHolder)viewHolder).itemView,position,0,0,mList.get(position).getPicurl()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every album entry becomes one row.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Each position gets its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the image view that binding loads into.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_info;
        ImageView image_view;

        public ViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
        }
    }
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
