/*
 * Feeds a RecyclerView with actor cards built from ActorBean list entries, each showing a rounded
 * photo, the name and a height/weight line. The owner fills the list through onReference or
 * addOnReference, both of which call notifyDataSetChanged. A ConstmOnItemOnclickListener must be
 * registered before any card is tapped, because the click handler calls it without a null check. A
 * tap reports the card's view, its bound position and the entry's id as a string.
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
import com.movie.mling.movieapp.mode.bean.ActorBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ActorElectListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ActorBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    public ActorElectListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list; a null argument empties it, and either way every row is rebound.
     */
    public void onReference(List<ActorBean.DataBean.ListBean> list) {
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
     * Appends a page of entries; a null page is ignored and triggers no refresh.
     */
    public void addOnReference(List<ActorBean.DataBean.ListBean> list) {
        if (list!=null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Hands out the adapter's own list object, so changes made through it are not seen by the
     * RecyclerView until the next notify call.
     */
    public List<ActorBean.DataBean.ListBean> getList() {
        return mList;
    }


    /**
     * The int parameter is really the view type, which getItemViewType makes equal to the
     * position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list_elect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The info line is written only when both values are present, e.g. "175" and "60" give
        // "175CM/60KG"; otherwise the text view keeps what it had.
        if (!TextUtils.isEmpty(mList.get(position).getShengao())&&!TextUtils.isEmpty(mList.get(position).getTizhong())){
            ((ViewHolder)viewHolder).tv_info.setText(mList.get(position).getShengao()+"CM/"+mList.get(position).getTizhong()+"KG");
        }

        // Prefers the picture URL and falls back to the avatar when it is empty; both paths pass
        // 10 as the last argument.
        if (!TextUtils.isEmpty(mList.get(position).getPicurl())){
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(position).getPicurl(),((ViewHolder)viewHolder).image_view,10);
        }else {
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(position).getAvatar(),((ViewHolder)viewHolder).image_view,10);
        }
        ((ViewHolder)viewHolder).tv_name.setText(mList.get(position).getXingming());

        ((ViewHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which stays correct because every list
                // change rebinds all rows; the two zeros are fixed arguments.
                constmOnItemOnclickListener.clickItem(((ViewHolder)viewHolder).itemView,position,0,0,mList.get(position).getId()+"");
            }
        });
    }

    /**
     * With three entries two rows are shown (positions 0 and 1), and a one-entry list shows
     * nothing.
     */
    @Override
    public int getItemCount() {
        // The caller appends an empty entry to every list it hands over, which is not shown.
        return mList == null || mList.isEmpty() ? 0 : mList.size()-1;
    }

    /**
     * Giving each position its own type means a holder is only ever reused at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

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
