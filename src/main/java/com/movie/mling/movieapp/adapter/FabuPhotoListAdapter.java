/*
 * Feeds a RecyclerView of picked LocalMedia items in one of two layouts chosen by type. With type
 * 1 it shows one rounded thumbnail per item, up to nine cells, plus a trailing gray add cell while
 * fewer than nine items are held. With any other type it shows one cell: the add cell when the
 * list is empty, otherwise the first item with the play icon. onReference and addOnReference
 * change the list and keep a parallel selection vector, one flag per item, which changeState
 * toggles. Taps go to the listener from setOnItemOnclickListener, which must be set before a cell
 * is tapped.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FabuPhotoListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * One selection flag per entry of mList, kept the same length by onReference and
     * addOnReference; changeState indexes it by position.
     */
    private Vector<Boolean> mImage_bs = new Vector<Boolean>();
    /**
     * Index of the single-choice pick, or -1 when nothing has been picked since the last
     * onReference.
     */
    private int lastPosition = -1;
    private boolean multiChoose = false;
    /**
     * 1 selects the grid with an add cell; any other value selects the single-cell layout in
     * onBindViewHolder and getItemCount.
     */
    private int type=1;

    public FabuPhotoListAdapter(Context mContext){
        this.mContext=mContext;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    /**
     * Copies the given items into the adapter's own list and resets every selection flag to false;
     * a null list only empties mList.
     */
    public void onReference(List<LocalMedia> list){
        if (list!=null){
            mList.clear();
            mList.addAll(list);
            mImage_bs.clear();
            lastPosition = -1;
            for (int i=0;i<mList.size();i++){
                mImage_bs.add(false);
            }
            notifyDataSetChanged();
        }else {
            mList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Appends the items and one false flag per new item, so mImage_bs stays aligned with mList.
     */
    public void addOnReference(List<LocalMedia> list){
        if (list!=null){
            mList.addAll(list);
            for (int i=0;i<list.size();i++){
                mImage_bs.add(false);
            }
            notifyDataSetChanged();
        }
    }
    public List<LocalMedia> getList(){
        return mList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_add, parent, false);
        return new ViewHolder(inflate);
    }
    /**
     * In single choice the previous pick is cleared before the tapped flag is flipped, so tapping
     * the same item again keeps it selected: with lastPosition 2, tapping 2 sets flag 2 false and
     * then flips it back to true, while tapping 5 clears 2 and sets 5 true.
     */
    public void changeState(int position) {
        if (multiChoose) {
            // 多选时
            mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
        } else {
            // 单选时

            if (lastPosition != -1) {
                // 如果不是初始状态
                mImage_bs.setElementAt(false, lastPosition);// 将上次选中的置为false

            }
            // 设置这条状态
            mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
            lastPosition = position;
        }
        notifyDataSetChanged();// 刷新Adapter
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (type==1){
            // Positions past the last item are the add cell: with 3 items getItemCount gives 4, so
            // position 3 shows the gray placeholder and the add icon.
            if (position<mList.size()){
                ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_thum.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_add.setVisibility(View.GONE);
                ((ViewHolder) holder).iv_paly.setVisibility(View.GONE);
                GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(position).getPath(), ((ViewHolder) holder).iv_thum,6);

            }else {
                ((ViewHolder) holder).iv_select.setVisibility(View.GONE);
                ((ViewHolder) holder).iv_thum.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_add.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_paly.setVisibility(View.GONE);
                ((ViewHolder) holder).iv_thum.setImageResource(R.drawable.rect_gray);
            }

        }else if (position==0){
            // Types other than 1 have only position 0, so the first item is the only one shown.
            if (mList.isEmpty()){
                ((ViewHolder) holder).iv_select.setVisibility(View.GONE);
                ((ViewHolder) holder).iv_thum.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_paly.setVisibility(View.GONE);
                ((ViewHolder) holder).iv_add.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_thum.setImageResource(R.drawable.rect_gray);
            }else {
                ((ViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_thum.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_add.setVisibility(View.GONE);
                ((ViewHolder) holder).iv_paly.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().LoadContextRoundBitmap(mContext,mList.get(0).getPath(), ((ViewHolder) holder).iv_thum,6);
            }
        }


        ((ViewHolder) holder).iv_thum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 0 reports a tap on the thumbnail or on the add cell, using the position
                // captured at bind time.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0,"");
            }
        });
        ((ViewHolder) holder).ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 reports a tap on the select area.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 1,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        if (type==1){
            // Caps the grid at nine cells: 5 items give 6 cells including the add cell, while 9 or
            // more items give exactly 9 with no add cell, so items past the ninth are not shown.
            return mList==null?1:(mList.size()>=9?9: mList.size()+1);
        }
        return 1;
    }
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener constmOnItemOnclickListener) {
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_thum,iv_add,iv_paly;
        LinearLayout ll_select;
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
            iv_thum = (ImageView) itemView.findViewById(R.id.iv_thum);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            ll_select = (LinearLayout) itemView.findViewById(R.id.ll_select);
            iv_paly = (ImageView) itemView.findViewById(R.id.iv_paly);
            iv_add.setVisibility(View.VISIBLE);
            iv_thum.setVisibility(View.VISIBLE);
            iv_paly.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled into the position it
        // was created for.
        return position;
    }
}
