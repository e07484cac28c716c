/*
 * Feeds a RecyclerView with one row per user, built from FansFocusonListBean list entries. Each
 * bind fills in the nickname and rebuilds the tag chips from the comma-separated label. It also
 * shows the verified badge, loads a circular avatar and styles the follow button from the follow
 * value. onReference replaces the held list and addOnReference appends to it, each followed by a
 * full refresh. Taps on the row and on the follow button go to the listener from
 * setOnItemOnclickListener with the entry id, so that listener must be set before rows are tapped.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.FansFocusonListBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

public class FansFocusOnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    private List<FansFocusonListBean.DataBean.ListBean> mList = new ArrayList<>();

    public FansFocusOnListAdapter(Context mContext){
        this.mContext=mContext;
    }
    /**
     * Returns the live list, so edits made by the caller show up on the next refresh.
     */
    public List<FansFocusonListBean.DataBean.ListBean> getList(){
        return mList;
    }

    /**
     * Swaps in the caller's list object without notifying, so the caller must refresh; later
     * onReference or addOnReference calls then clear or add to that same list.
     */
    public void setList(List<FansFocusonListBean.DataBean.ListBean> list){
        mList=list;
    }

    /**
     * A null list empties the rows instead of being ignored.
     */
    public void onReference(List<FansFocusonListBean.DataBean.ListBean> list){
        if (list!=null){
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }else {
            mList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * A null list is ignored and leaves the rows as they were.
     */
    public void addOnReference(List<FansFocusonListBean.DataBean.ListBean> list){
        if (list!=null){
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.xml_item_friends_focuson, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv_name.setText(mList.get(position).getNickname());

        //标签
        ArrayList<String> biaoqianList=new ArrayList<>();
        biaoqianList.clear();
        String label = mList.get(position).getLabel();
        if (!TextUtils.isEmpty(label)){
            // A label of "a,b,c" gives three chips and an empty or null label gives none;
            // String.split drops trailing empty parts, so "a,b," gives two.
            String[] split = label.split(",");
            for (int i=0;i<split.length;i++){
                biaoqianList.add(split[i]);
            }
        }
        ((ViewHolder) holder).tl_biaoqian.removeAllViews();
        for (int i=0;i<biaoqianList.size();i++){
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.xml_text_view_biaoqian2, null);
            // Each chip gets wrap-content size with 5-pixel right and bottom margins.
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            mlp.setMargins(0, 0, 5, 5);
            tagView.setLayoutParams(mlp);
            TextView label_name = (TextView) tagView.findViewById(R.id.tv_title);
            label_name.setText(biaoqianList.get(i));
            // Backgrounds follow chip order: the first gets lablelayout1, the second lablelayout3,
            // the third lablelayout2, the fourth lablelayout4, and every chip from the fifth on
            // falls back to lablelayout1.
            if (i==0){
                label_name.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            }else if (i==1){
                label_name.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout3));
            }else if (i==2){
                label_name.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout2));
            }else if (i==3){
                label_name.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout4));
            }else {
                label_name.setBackground(mContext.getResources().getDrawable(R.drawable.lablelayout1));
            }
            ((ViewHolder) holder).tl_biaoqian.addView(label_name);
        }

        //认证
        if(TextUtils.equals("1",mList.get(position).getStatus())){
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).image_renzhengV.setVisibility(View.GONE);
        }

        //头像
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext,mList.get(position).getAvatar(),((ViewHolder) holder).iv_header,R.mipmap.icon_alum_default_image);

        //0未关注 1已关注 其余互相关注
        if (mList.get(position).getFollow()==0){
            ((ViewHolder) holder).tv_focus.setText("关注");
            ((ViewHolder) holder).tv_focus.setTextSize(13);
            ((ViewHolder) holder).tv_focus.setTextColor(Color.parseColor("#ffffff"));
            ((ViewHolder) holder).tv_focus.setBackgroundResource(R.drawable.phone_weixin_main);
        }else if (mList.get(position).getFollow()==1){
            ((ViewHolder) holder).tv_focus.setTextSize(13);
            ((ViewHolder) holder).tv_focus.setText("已关注");
            ((ViewHolder) holder).tv_focus.setTextColor(Color.parseColor("#ffffff"));
            ((ViewHolder) holder).tv_focus.setBackgroundResource(R.drawable.phone_weixin_main_black);
        }else{
            ((ViewHolder) holder).tv_focus.setTextSize(11);
            ((ViewHolder) holder).tv_focus.setText("互相关注");
            ((ViewHolder) holder).tv_focus.setTextColor(Color.parseColor("#ffffff"));
            ((ViewHolder) holder).tv_focus.setBackgroundResource(R.drawable.phone_weixin_main_black);
        }


        ((ViewHolder) holder).tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow value is read at tap time, not at bind time: an unfollowed entry
                // reports action 1 and a followed or mutual entry reports action 2, both with the
                // entry id.
                if(mList.get(position).getFollow()==0){
                    constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 1,mList.get(position).getId());
                }else {
                    constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 2,mList.get(position).getId());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere else on the row reports action 0 with the entry id.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0,mList.get(position).getId());
    }
});

    }
    @Override
    public int getItemCount() {
        // One row per entry; an empty list shows no rows.
        return mList.size();
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_header;
        ImageView image_renzhengV;
        TextView tv_name,tv_focus;
        TagLayout tl_biaoqian;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_header = (ImageView) itemView.findViewById(R.id.iv_header);
            image_renzhengV = (ImageView) itemView.findViewById(R.id.image_renzhengV);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_focus = (TextView) itemView.findViewById(R.id.tv_focus);
            tl_biaoqian= (TagLayout) itemView.findViewById(R.id.tl_biaoqian);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }
}
