/*
 * Feeds a RecyclerView of notification rows built from NoReadBean items. Each row shows a user's
 * avatar, nickname, time and a rounded picture, plus either a text message or a like icon.
 * onReference replaces the list (null empties it) and addOnReference appends a page (null is
 * ignored); each redraws all rows. The row's type string picks the text or the icon, and a click
 * passes the item's fid to the listener set with setOnItemOnclickListener.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.NoReadBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.DragPointView;

import java.util.ArrayList;
import java.util.List;

public class FriendsMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    private List<NoReadBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    private ArrayList<String> items = new ArrayList<>();

    public FriendsMessageListAdapter(Context context) {
        mContext = context;
    }


    public void onReference(List<NoReadBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(List<NoReadBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_friends_message_list_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // 头像
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mList.get(position).getAvatar(),
                ((ViewHolder) holder).iv_header,
                R.mipmap.icon_alum_default_image);

        ((ViewHolder) holder).tv_name.setText(mList.get(position).getNickname());
        ((ViewHolder) holder).tv_time.setText(mList.get(position).getCreateTime());


        // Type "msg" shows the text and hides the like icon, and any other type does the reverse.
        // equals is called on the type itself, so a null type throws NullPointerException.
        if (mList.get(position).getType().equals("msg")) {

            ((ViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_zan.setVisibility(View.GONE);

            ((ViewHolder) holder).tv_content.setText(mList.get(position).getSaytext());
        } else {
            ((ViewHolder) holder).iv_zan.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_content.setVisibility(View.GONE);
        }

        // The transform call lists centre-crop followed by a rounded-corner transform of radius
        // 10, so the picture is cropped to fill the view and then has its corners rounded.
        Glide.with(mContext)
                .load(mList.get(position).getTitlepic())
                .bitmapTransform(new GlideUtils.GlideRoundTransform(mContext, 10))
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideUtils.GlideRoundTransform(mContext, 10)})
                .into(((ViewHolder) holder).iv_picture);


        // 监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row view, the bind-time position, two zeros and the item's fid.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0, mList.get(position).getFid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        TextView tv_name;
        ImageView iv_picture;
        ImageView iv_zan;
        TextView tv_content;
        TextView tv_time;
        DragPointView seal_num;

        public ViewHolder(View itemView) {

            super(itemView);

            iv_header = itemView.findViewById(R.id.iv_header);
            iv_picture = itemView.findViewById(R.id.iv_picture);
            iv_zan = itemView.findViewById(R.id.iv_zan);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            seal_num = itemView.findViewById(R.id.seal_num);

            // Both start hidden; onBindViewHolder then shows exactly one of them, chosen by the
            // row's type.
            iv_zan.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);

        }
    }
}
