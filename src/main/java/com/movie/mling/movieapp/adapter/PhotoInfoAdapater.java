/*
 * Feeds a staggered image grid, giving each picture item a random height and a selection flag.
 * onReference replaces the data and rebuilds the parallel heights and mImage_bs lists, and
 * addOnReference appends to all three. onBindViewHolder reads all three by position, so they must
 * stay the same length. changeState flips selection flags and redraws, while taps go to the
 * listener given to setOnItemOnclickListener, which must be set before the first tap.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.ImageInfoBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class PhotoInfoAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * mList, heights and mImage_bs are parallel lists: index i in each describes the same item.
     */
    private List<ImageInfoBean.DataBean> mList = new ArrayList<>();
    /**
     * Selection flag per item, read in onBindViewHolder to choose the checked or unchecked icon.
     */
    private Vector<Boolean> mImage_bs = new Vector<>();
    /**
     * Index last picked in single-choice mode, or -1 when nothing has been picked since the last
     * onReference.
     */
    private int lastPosition = -1;
    private boolean multiChoose = false;
    private ConstmOnItemOnclickListener constmOnItemOnclickListener;
    private List<Integer> heights = new ArrayList<>();

    public PhotoInfoAdapater(Context context) {
        this.mContext = context;
    }

    public void onReference(ArrayList<ImageInfoBean.DataBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            heights.clear();
            mImage_bs.clear();
            lastPosition = -1;
            // random item heights for the staggered layout
            for (int i = 0; i < mList.size(); i++) {
                Random random = new Random();
                // nextInt(200) yields 0 to 199, so each height falls between 200 and 399 pixels.
                int height = random.nextInt(200) + 200;
                heights.add(height);
            }
            for (int i = 0; i < mList.size(); i++) {
                mImage_bs.add(false);
            }
            notifyDataSetChanged();
        } else {
            // A null list empties mList but leaves heights and mImage_bs as they were.
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(ArrayList<ImageInfoBean.DataBean> list) {
        if (list != null) {
            mList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                // Only the appended items get new heights; earlier items keep theirs, so existing
                // cells do not change size on load-more.
                heights.add(new Random().nextInt(200) + 200);
            }
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(false);

            }
            notifyDataSetChanged();
        }
    }

    public List<ImageInfoBean.DataBean> getList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.xml_item_image_info_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        ViewGroup.LayoutParams params = viewHolder.image_view.getLayoutParams();
        // The height is applied before loading so the cell keeps its random size; the image is
        // center-cropped with corner radius 10 and shows the album placeholder on error.
        params.height = heights.get(position);
        viewHolder.image_view.setLayoutParams(params);

        if (((ViewHolder) holder).image_view != null) {
            Glide.with(mContext).load(mList.get(position).getTitlepic()).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(viewHolder.image_view);
        }
        viewHolder.ll_select.setVisibility(View.GONE);

        // fm equal to "1" shows the is_fm label, and show_isSelect equal to "0" hides the
        // selection box; any other value, null included, shows it.
        if (TextUtils.equals("1", mList.get(position).getFm())) {
            viewHolder.is_fm.setVisibility(View.VISIBLE);
        } else {
            viewHolder.is_fm.setVisibility(View.GONE);
        }
        if (TextUtils.equals("0", mList.get(position).getShow_isSelect())) {
            viewHolder.ll_select.setVisibility(View.GONE);

        } else {
            viewHolder.ll_select.setVisibility(View.VISIBLE);
        }

        // Guarded for an empty flag list; otherwise it is indexed by position and must hold an
        // entry for it.
        if (!mImage_bs.isEmpty()) {
            if (mImage_bs.get(position)) {
                viewHolder.iv_select.setImageResource(R.mipmap.icon_photoxuanzhong);

            } else {
                viewHolder.iv_select.setImageResource(R.mipmap.icon_weixuanzhong);

            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the titlepic value over as the string argument, with both numeric
                // arguments fixed at 0.
                constmOnItemOnclickListener.clickItem(((ViewHolder) holder).itemView, position, 0, 0, mList.get(position).getTitlepic() + "");


            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only for the same position
        // and keeps its assigned height.
        return position;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view;
        ImageView iv_select;
        TextView is_fm;
        LinearLayout ll_select;
        RelativeLayout rl_image;

        public ViewHolder(View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.image_view);
            iv_select = itemView.findViewById(R.id.iv_select);
            is_fm = itemView.findViewById(R.id.is_fm);
            ll_select = itemView.findViewById(R.id.ll_select);
            rl_image = itemView.findViewById(R.id.rl_image);
        }
    }

    public void changeState(int pos) {
        // With multiChoose, only the flag at pos flips and others stay as they are.
        if (multiChoose) {
            mImage_bs.setElementAt(!mImage_bs.elementAt(pos), pos);
        } else {
            // Single-choice mode clears the previous pick first. Example: lastPosition 2 and pos 5
            // set flag 2 to false, flip flag 5 to true and store 5. Calling again with 5 clears
            // flag 5 and then flips it back to true.
            if (lastPosition != -1) {
                mImage_bs.setElementAt(false, lastPosition);
            }
            mImage_bs.setElementAt(!mImage_bs.elementAt(pos), pos);
            lastPosition = pos;
        }
        notifyDataSetChanged();
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener itemOnclickListener) {
        this.constmOnItemOnclickListener = itemOnclickListener;
    }


}
