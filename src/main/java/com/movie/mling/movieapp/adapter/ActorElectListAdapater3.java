/*
 * Lists an actor's works from ActorInfoBean as cards with a rounded cover, a title and a type
 * label. Entries arrive through onReference or addOnReference, each followed by
 * notifyDataSetChanged, and each entry becomes one row. The holder constructor prepares an
 * underlined info label once per inflated view. A tap hands the work's fid as a string to the
 * ConstmOnItemOnclickListener, which must be registered before the first tap.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.graphics.Paint;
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

public class ActorElectListAdapater3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<ActorInfoBean.DataBean.ZuopinBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    public ActorElectListAdapater3(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list; null clears it.
     */
    public void onReference(ArrayList<ActorInfoBean.DataBean.ZuopinBean> list) {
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
     * Appends works; null is ignored.
     */
    public void addOnReference(ArrayList<ActorInfoBean.DataBean.ZuopinBean> list) {
        if (list!=null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list.
     */
    public ArrayList<ActorInfoBean.DataBean.ZuopinBean> getList() {
        return mList;
    }


    /**
     * The second parameter is the view type, which getItemViewType sets to the position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_list_elect3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (!TextUtils.isEmpty(mList.get(position).getTitlepic())){
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(position).getTitlepic(),((ViewHolder)viewHolder).image_view,10);
        }else {
            GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(position).getTitlepic(),((ViewHolder)viewHolder).image_view,10);
        }
        ((ViewHolder)viewHolder).tv_view_type.setText(mList.get(position).getLeixing_text());
        ((ViewHolder)viewHolder).tv_inf_name.setText(mList.get(position).getOtitle());
        ((ViewHolder)viewHolder).itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Reports the fid, not the position, as the identifying string; the position
                // argument is the one captured at bind time.
                constmOnItemOnclickListener.clickItem(((ViewHolder)viewHolder).itemView,position,0,0,mList.get(position).getFid()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per work entry.
        return mList == null ? 0 : mList.size();
    }

    /**
     * A distinct type per position means a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the card's views; the styling below runs once per inflated view, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;
        TextView tv_name;
        TextView tv_info;
        TextView tv_view_type;
        TextView tv_inf_name;

        public ViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
            tv_inf_name = (TextView) view.findViewById(R.id.tv_inf_name);
            tv_view_type = (TextView) view.findViewById(R.id.tv_view_type);
            // setFlags replaces all existing paint flags with the underline flag, which is why
            // anti-aliasing is switched back on in the next step.
            tv_info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tv_info.getPaint().setAntiAlias(true);
        }
    }
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
