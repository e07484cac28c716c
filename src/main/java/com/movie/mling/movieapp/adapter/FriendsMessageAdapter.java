/*
 * Feeds a RecyclerView of message rows, each showing the sender's avatar, nickname, the message
 * text, its time, an unread badge and the sender's verified icon. Rows come in through
 * onReference, which replaces the list (null empties it), and addOnReference, which appends a page
 * (null is ignored); both redraw every row. All sender fields are read through getFrom(). A click
 * passes the sender's id to the listener set with setOnItemOnclickListener, which must be set
 * before the first click.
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
import com.movie.mling.movieapp.mode.bean.MessageListBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.DragPointView;

import java.util.ArrayList;
import java.util.List;

public class FriendsMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    private List<MessageListBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    private ArrayList<String> items = new ArrayList<>();

    public FriendsMessageAdapter(Context context) {
        mContext = context;
    }


    public void onReference(List<MessageListBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(List<MessageListBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_friends_message_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // Each item must carry a sender object, since the name, avatar, status and click id all
        // come from getFrom().
        viewHolder.tv_name.setText(mList.get(position).getFrom().getNickname());
        viewHolder.tv_content.setText(mList.get(position).getMsg());
        viewHolder.tv_time.setText(mList.get(position).getCreate_time());

        // 头像
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mList.get(position).getFrom().getAvatar(),
                viewHolder.iv_header,
                R.mipmap.icon_alum_default_image);


        // Unread badge: "0", empty or null hides it, 1 to 99 shows the number, and anything else
        // shows "99+". For example "150" or "-3" becomes "99+". A count that is not a number makes
        // parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(mList.get(position).getNums())) {
            String newMangeNum = mList.get(position).getNums();
            if (TextUtils.equals(newMangeNum, "0")) {
                viewHolder.seal_num.setVisibility(View.GONE);
            } else if (Integer.parseInt(newMangeNum) > 0 && Integer.parseInt(newMangeNum) < 100) {
                // 消息红点
                viewHolder.seal_num.setVisibility(View.VISIBLE);
                viewHolder.seal_num.setText(newMangeNum);
            } else {
                viewHolder.seal_num.setVisibility(View.VISIBLE);
                viewHolder.seal_num.setText("99+");
            }
        } else {
            viewHolder.seal_num.setVisibility(View.GONE);
        }

        String status = mList.get(position).getFrom().getStatus();
        // Status "1" shows the verified icon and anything else hides it, overriding the hidden
        // default the holder sets.
        if (TextUtils.equals("1", status)) {
            viewHolder.image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.image_renzhengV.setVisibility(View.GONE);
        }

        // 监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row view, the bind-time position, two zeros and the sender's id.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0, mList.get(position).getFrom().getId());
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
        ImageView image_renzhengV;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        DragPointView seal_num;

        public ViewHolder(View itemView) {

            super(itemView);

            iv_header = itemView.findViewById(R.id.iv_header);
            image_renzhengV = itemView.findViewById(R.id.image_renzhengV);
            // Starts hidden; onBindViewHolder shows it only when the sender's status is "1".
            image_renzhengV.setVisibility(View.GONE);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            seal_num = itemView.findViewById(R.id.seal_num);
        }
    }
}
