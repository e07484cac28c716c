/*
 * Base RecyclerView holder for one feed entry with a pluggable body. The constructor stores the
 * view type and hands the fl_content frame to the subclass's initSubView, which inflates the body
 * layout. It then looks up the shared header, comment, like, switch, more and delete views from
 * the same item view. Last, it sets up rv_header as an 11-column avatar grid whose decoration
 * makes neighbouring avatars overlap. Subclasses differ only in the layout and the fields they set
 * in initSubView.
 */
package com.movie.mling.movieapp.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseApplication;
import com.movie.mling.movieapp.view.pinglun.CommentsView;

/**
 * viewHolder base class ：
 * 1.RecyclerView回收View的ViewHolder
 * 2.负责初始化RecyclerView多类型的子View,子类需要覆写initSubView方法
 * 3.FrameLayout的id为R.id.fl_content
 */
public abstract class FeedListViewHolder extends RecyclerView.ViewHolder{
    /**
     * 主体样式 0个图片，1个图片，2个图片，3个图片，4个图片
     */
    public final static int TYPE_IMAGE0 = 0;
    /**
     * These values are recorded in viewType; the three-image holder's String constructor also
     * records TYPE_IMAGE4 while still using the three-image layout.
     */
    public final static int TYPE_IMAGE1 = 1;
    public final static int TYPE_IMAGE2 = 2;
    public final static int TYPE_IMAGE3 = 3;
    public final static int TYPE_IMAGE4 = 4;

    public  LinearLayout ll_zanheader;
    public  LinearLayout ll_pinglun;

    public  RecyclerView rv_header;


    public  RecyclerView rv_pinglun;
    public CommentsView commentView;

    public FrameLayout fl_content;

    public  ImageView image_header;                 //头像
    public  ImageView image_renzhengV;              //个人头像角标
    public  TextView tv_friend_name;                //昵称
    public  LinearLayout ll_time1;
    public TextView time_text;
    public  TextView tv_time;                       //时间,公开还是私密
    public  TextView tv_zhiye;                      //职业
    public  TextView tv_friend_content;             //内容
    public  LinearLayout ll_liuyan;                     //评论
    public  TextView tv_liuyan;                     //评论标示
    public  ImageView iv_liuyan;                    //评论标示
    public  LinearLayout ll_dianzan;                    //点赞
    public  TextView tv_zan;                        //点赞标示
    public  ImageView iv_zan;                       //点赞标示

    public  LinearLayout ll_more;                       //更多操作

    public RelativeLayout rl_kaiguan;
    public  TextView tv_kaiguan;                        //开关
    public  ImageView iv_kaiguan;                       //下面红色标示

    public  LinearLayout ll_shanchu;                    //删除
    public  TextView tv_shanchu;                        //删除标示

    /**
     * Set from the constructor argument before initSubView runs; the shown subclasses ignore the
     * type parameter and choose their layout by class.
     */
    public int viewType;

    public FeedListViewHolder(View view, int type) {
        super(view);
        viewType = type;

        // initSubView runs inside this superclass constructor, before any subclass field
        // initializers. Fields a subclass assigns there must be declared without initializers, or
        // those initializers would overwrite them with null once super() returns. A layout without
        // fl_content yields null, which the shown subclasses reject.
        FrameLayout viewStub = (FrameLayout) view.findViewById(R.id.fl_content);
        initSubView(type, viewStub);

        // Every id is looked up on the whole item view; ll_more and ll_shanchu are dereferenced
        // just below, so the item layout has to contain them.
        image_header = view.findViewById(R.id.image_header);                 //头像
        image_renzhengV = view.findViewById(R.id.image_renzhengV);              //个人头像角标
        tv_friend_name = view.findViewById(R.id.tv_friend_name);                //昵称
        ll_time1= view.findViewById(R.id.ll_time1);
        tv_time = view.findViewById(R.id.tv_time);                       //时间,公开还是私密
        tv_zhiye = view.findViewById(R.id.tv_zhiye);                      //职业
        tv_friend_content = view.findViewById(R.id.tv_friend_content);             //内容
        ll_liuyan  = view.findViewById(R.id.ll_liuyan);                     //评论
        ll_dianzan = view.findViewById(R.id.ll_dianzan);                   //点赞

        iv_liuyan = view.findViewById(R.id.iv_liuyan);
        iv_zan= view.findViewById(R.id.iv_zan);

        tv_liuyan = view.findViewById(R.id.tv_liuyan);                     //评论标示
        tv_zan = view.findViewById(R.id.tv_zan);                        //点赞标示


        ll_more = view.findViewById(R.id.ll_more);                       //更多操作

        ll_zanheader = view.findViewById(R.id.ll_zanheader);
        ll_pinglun = view.findViewById(R.id.ll_pinglun);

        rv_header = view.findViewById(R.id.rv_header);

        rv_pinglun = view.findViewById(R.id.rv_pinglun);
        commentView = view.findViewById(R.id.commentView);

        rl_kaiguan = view.findViewById(R.id.rl_kaiguan);
        tv_kaiguan = view.findViewById(R.id.tv_kaiguan);                        //开关
        time_text = view.findViewById(R.id.time_text);
        iv_kaiguan = view.findViewById(R.id.iv_kaiguan);                       //下面红色标示

        tv_shanchu = view.findViewById(R.id.tv_shanchu);                        //删除标示
        ll_shanchu = view.findViewById(R.id.ll_shanchu);                    //删除

        // The more and delete actions start hidden for every view type.
        ll_more.setVisibility(View.GONE);
        ll_shanchu.setVisibility(View.GONE);

       // Eleven spans per row: avatar positions 0 to 10 fill the first row and position 11 starts
       // the second.
       GridLayoutManager mgr = new GridLayoutManager(BaseApplication.getContext(), 11);
        rv_header.setLayoutManager(mgr);

        class MyDecoration extends RecyclerView.ItemDecoration {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 and 11 start the first two rows and keep a zero left inset. Any
                // other position gets a left inset of -5, so it is drawn 5 pixels over its left
                // neighbour; for example, position 3 overlaps position 2. All cells get 5 above
                // and below.
                if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 11) {
                    outRect.set(0, 5, 0, 5);
                }else {
                    outRect.set(-5, 5, 0, 5);
                }
            }
        }
        //这里设置分割线间隙，左、上、右、下
       rv_header.addItemDecoration(new MyDecoration());
        // With nested scrolling off, the avatar grid does not scroll on its own inside the outer
        // feed list.
        rv_header.setNestedScrollingEnabled(false);
        rv_header.setFocusableInTouchMode(false);
        rv_header.requestFocus();

    }

    /**
     * 初始化视频、语音等不同样式
     * @param type
     * @param viewStub
     */
    public abstract void initSubView(int type, FrameLayout viewStub);




}
