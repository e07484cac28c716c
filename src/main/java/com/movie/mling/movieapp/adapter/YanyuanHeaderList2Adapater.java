/*
 * Shows a vertical list of job groups, each row holding a title from getFname and an inner
 * three-column grid whose cells YanyuanHeaderItem2ListAdapater draws from the group's getItem
 * list. onReference replaces the group list and addOnReference appends to it, both calling
 * notifyDataSetChanged. A click in any inner grid is passed to this adapter's
 * ConstmOnItemOnclickListener2 through a forwarding listener set on each bind, so
 * setOnItemOnclickListener must be called before any cell is clicked. The layout manager and
 * inner-adapter fields are overwritten by each new holder and each bind, so they follow the most
 * recent row.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener2;

import java.util.ArrayList;
import java.util.List;

public class YanyuanHeaderList2Adapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ConstmOnItemOnclickListener2 constmOnItemOnclickListener;
    /**
     * Reassigned on each bind, so after a layout pass it holds the inner adapter of whichever row
     * was bound last.
     */
    private YanyuanHeaderItem2ListAdapater mYanyuanHeaderItemListAdapater;
    /**
     * Each ViewHolder constructor stores its own grid manager here, replacing the previous one, so
     * only the newest row's grid is reachable.
     */
    private GridLayoutManager mLayoutManager;

    public GridLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public void setLayoutManager(GridLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
    }

    /**
     * 滑动到指定位置
     */
    public void scrollView(int position) {
        // Acts on the grid currently in mLayoutManager; it needs a holder to exist or
        // setLayoutManager to have been called, or there is no manager to scroll.
        mLayoutManager.scrollToPosition(position);
    }

    public YanyuanHeaderItem2ListAdapater getYanyuanHeaderItemListAdapater() {
        return mYanyuanHeaderItemListAdapater;
    }

    public void setYanyuanHeaderItemListAdapater(YanyuanHeaderItem2ListAdapater adapater) {
        this.mYanyuanHeaderItemListAdapater = adapater;
    }

    private List<StaffInfoBean.DataBean.InfoBean.JoblistBean> mList = new ArrayList<>();

    public YanyuanHeaderList2Adapater(Context context) {
        this.mContext = context;
    }

    public void onReference(List<StaffInfoBean.DataBean.InfoBean.JoblistBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(List<StaffInfoBean.DataBean.InfoBean.JoblistBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<StaffInfoBean.DataBean.InfoBean.JoblistBean> getList() {
        return mList;
    }

    /**
     * Using the position as the view type keeps every row holder, with its inner grid, bound to
     * one position only.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_actor_yanyuan, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        // The row holder is kept out of the recycle pool, so its inner grid and spacing stay
        // attached to this row.
        holder1.setIsRecyclable(false);
        mYanyuanHeaderItemListAdapater = new YanyuanHeaderItem2ListAdapater(mContext);
        final YanyuanHeaderList2Adapater.ViewHolder holder = (ViewHolder) holder1;
        holder.tv_title.setText(mList.get(position).getFname());
        // The inner adapter built above is set on the grid only when it has no adapter, that is on
        // the holder's first bind.
        if (holder.rv_yanyuan_item.getAdapter() == null) {
            holder.rv_yanyuan_item.setAdapter(mYanyuanHeaderItemListAdapater);
        }
        mYanyuanHeaderItemListAdapater.onReference(mList.get(position).getItem());
        mYanyuanHeaderItemListAdapater.setConstmOnItemOnclickListener(new ConstmOnItemOnclickListener2() {
            @Override
            public void clickItem(View view, int position, String id, String star_id, String uid) {
                // Passes the outer row's itemView with the inner cell's own position, so the
                // position is counted inside the job group, not across all groups.
                constmOnItemOnclickListener.clickItem(holder.itemView, position, id, star_id, uid);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView rv_yanyuan_item;

        public ViewHolder(View itemView) {
            super(itemView);
            rv_yanyuan_item = (RecyclerView) itemView.findViewById(R.id.rv_yanyuan_item);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

            // A grid of 3 columns per row: 5 items fill a row of 3 then a row of 2; auto-measure
            // lets the nested grid size itself to its content within the outer list.
            mLayoutManager = new GridLayoutManager(mContext, 3);//设置为一个3列的纵向网格布局
            mLayoutManager.setAutoMeasureEnabled(true);
            rv_yanyuan_item.setLayoutManager(mLayoutManager);
            /**
             * grid每个item的间距
             */
            rv_yanyuan_item.addItemDecoration(new YanyuanHeaderList2Adapater.SpacesItemDecoration(20));

        }
    }

    @Override
    public int getItemCount() {
        if (null == mList) {
            return 0;
        } else {
            return mList.size();
        }
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener2 mConstmOnItemOnclickListener2) {
        constmOnItemOnclickListener = mConstmOnItemOnclickListener2;
    }

    /**
     * Adds space pixels to the left, right and bottom of every cell; with 20, adjacent cells are
     * 40 apart horizontally and each has 20 beneath it.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Items after the first get no top margin
            if (parent.getChildLayoutPosition(view) != 0) {
                // Uses the layout position, so the exempt cell is the first in the grid's data,
                // not the first one currently on screen.
                outRect.top = 0;
            }
        }
    }
}
