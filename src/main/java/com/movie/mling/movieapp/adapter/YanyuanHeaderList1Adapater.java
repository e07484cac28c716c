/*
 * Shows a vertical list of groups, each row holding a title from getFname and an inner
 * three-column grid whose cells YanyuanHeaderItemListAdapater draws from the group's getItem list.
 * onReference replaces the group list and addOnReference appends to it, each calling
 * notifyDataSetChanged. A click in an inner grid reaches this adapter's own
 * ConstmOnItemOnclickListener2 through a forwarding listener set on each bind, so
 * setOnItemOnclickListener must be called before any cell is clicked. The layout manager and
 * inner-adapter fields are rewritten by each new holder and each bind, so they point at the most
 * recently created or bound row.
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

public class YanyuanHeaderList1Adapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ConstmOnItemOnclickListener2 constmOnItemOnclickListener;
    /**
     * Replaced on every bind, so it holds the inner adapter of the last bound row, not of any
     * particular group.
     */
    private YanyuanHeaderItemListAdapater mYanyuanHeaderItemListAdapater;
    /**
     * Overwritten in every ViewHolder constructor, so it ends up holding the grid manager of the
     * last row holder created.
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
        // Scrolls only the grid that mLayoutManager currently refers to; a holder must have been
        // created, or setLayoutManager called, before this is used.
        mLayoutManager.scrollToPosition(position);
    }

    public YanyuanHeaderItemListAdapater getYanyuanHeaderItemListAdapater() {
        return mYanyuanHeaderItemListAdapater;
    }

    public void setYanyuanHeaderItemListAdapater(YanyuanHeaderItemListAdapater adapater) {
        this.mYanyuanHeaderItemListAdapater = adapater;
    }

    private List<StaffInfoBean.DataBean.InfoBean.StarlistBean> mList = new ArrayList<>();

    public YanyuanHeaderList1Adapater(Context context) {
        this.mContext = context;
    }

    public void onReference(List<StaffInfoBean.DataBean.InfoBean.StarlistBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(List<StaffInfoBean.DataBean.InfoBean.StarlistBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<StaffInfoBean.DataBean.InfoBean.StarlistBean> getList() {
        return mList;
    }

    /**
     * One view type per position ties each row holder, and the inner grid it owns, to a single
     * position.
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
        // Keeps this row holder out of the recycle pool, so its inner grid, layout manager and
        // spacing decoration stay with this row.
        holder1.setIsRecyclable(false);
        mYanyuanHeaderItemListAdapater = new YanyuanHeaderItemListAdapater(mContext);
        final YanyuanHeaderList1Adapater.ViewHolder holder = (ViewHolder) holder1;
        holder.tv_title.setText(mList.get(position).getFname());
        // The freshly built inner adapter is attached only when the grid has none yet, which is
        // the holder's first bind.
        if (holder.rv_yanyuan_item.getAdapter() == null) {
            holder.rv_yanyuan_item.setAdapter(mYanyuanHeaderItemListAdapater);
        }
        mYanyuanHeaderItemListAdapater.onReference(mList.get(position).getItem());
        mYanyuanHeaderItemListAdapater.setConstmOnItemOnclickListener(new ConstmOnItemOnclickListener2() {
            @Override
            public void clickItem(View view, int position, String id, String star_id, String uid) {
                // Forwards the outer row's itemView instead of the inner cell view, but keeps the
                // inner position, so the position counts within the group rather than across
                // groups.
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

            // Each row's grid has 3 columns, so 7 items lay out as rows of 3, 3 and 1;
            // auto-measure lets the nested grid take the height of its content inside the outer
            // list.
            mLayoutManager = new GridLayoutManager(mContext, 3);//设置为一个3列的纵向网格布局
            mLayoutManager.setAutoMeasureEnabled(true);
            rv_yanyuan_item.setLayoutManager(mLayoutManager);
            /**
             * grid每个item的间距
             */
            rv_yanyuan_item.addItemDecoration(new YanyuanHeaderList1Adapater.SpacesItemDecoration(20));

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
     * Puts space pixels at the left, right and bottom of every grid cell; with 20, cells side by
     * side are 40 apart and each cell has 20 below it.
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
                // The check uses the layout position, so the exempt cell is the grid's first cell,
                // not the first one visible.
                outRect.top = 0;
            }
        }
    }
}
