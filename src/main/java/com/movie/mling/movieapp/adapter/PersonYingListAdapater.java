/*
 * A RecyclerView adapter for paged film-world articles, each card a picture and a title.
 * onReference starts a new list and addOnReference appends a page, each followed by a full
 * refresh. onBindViewHolder fills a card, and a tap sends the article's titleurl string to the
 * listener set with setOnItemOnclickListener.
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
import com.movie.mling.movieapp.mode.bean.PersonYingBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the film-world articles into picture and title cards; a tap reports the row and the
 * article's address.
 */
public class PersonYingListAdapater extends RecyclerView.Adapter<PersonYingListAdapater.ViewHolder> {
    private Context mContext;
    /**
     * Pages accumulate here in the order they arrive.
     */
    private List<PersonYingBean.DataBean.ListBean> mList = new ArrayList<>();
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;

    public PersonYingListAdapater(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list; a null list empties it.
     */
    public void onReference(List<PersonYingBean.DataBean.ListBean> list) {
        this.mList.clear();
        if (list != null) {
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; a null list is ignored.
     */
    public void addOnReference(List<PersonYingBean.DataBean.ListBean> list) {
        // Null leaves everything untouched; an empty page still causes a refresh.
        if (list != null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_person_ying_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PersonYingBean.DataBean.ListBean bean = mList.get(position);
        // GlideUtils gets the picture address together with icon_alum_default_image and the
        // LOAD_BITMAP constant.
        GlideUtils.getInstance().LoadContextBitmap(mContext, bean.getTitlepic(), holder.image_view, R.mipmap.icon_alum_default_image, GlideUtils.LOAD_BITMAP);
        holder.tv_title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTitleurl is read from mList at tap time; positions stay current because each
                // change calls notifyDataSetChanged and rebinds every card.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, 0, 0, mList.get(position).getTitleurl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            image_view = (ImageView) view.findViewById(R.id.image_view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Read only when a card is tapped, so it can be set after binding.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener listener) {
        this.constmOnItemOnclickListener = listener;
    }
}
