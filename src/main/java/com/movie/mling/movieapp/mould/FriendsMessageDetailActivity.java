/*
 * Shows one feed post in detail: the author, text, time, media, the avatars of users who liked it
 * and its comment thread, and lets the viewer like it, comment, reply or delete their own post.
 * After setup, fromNetGetData asks FeedDetailPresenter for the post, and excuteSuccessCallBack
 * binds every view and attaches every click listener from the returned bean. Actions go through
 * FeedListDoPersenter, whose request parameters come from the getParamenters methods, which read
 * the shared fields fid, reply_uid, saytext and keyid. Those fields are set just before each
 * presenter call. A successful like or comment fetches the post again, so the whole screen is
 * rebound from fresh data.
 */
package com.movie.mling.movieapp.mould;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FeedZanHeaderListDetailsAdapater;
import com.movie.mling.movieapp.base.BaseApplication;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.FeedDetailView;
import com.movie.mling.movieapp.iactivityview.FeedListDoView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedDelItemBean;
import com.movie.mling.movieapp.mode.bean.FeedDetailBean;
import com.movie.mling.movieapp.mode.bean.FeedDigBean;
import com.movie.mling.movieapp.mode.bean.FeedMsgBean;
import com.movie.mling.movieapp.presenter.FeedDetailPresenter;
import com.movie.mling.movieapp.presenter.FeedListDoPersenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.CustomButtonDialog;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.view.FeedZanBottomDialog;
import com.movie.mling.movieapp.view.InputTextMsgDialog;
import com.movie.mling.movieapp.view.pinglun.CommentsViewDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both view interfaces, so each presenter calls back into this one activity for its
 * parameters and results.
 */
public class FriendsMessageDetailActivity extends BaseCompatActivity implements FeedDetailView, FeedListDoView {


    private ImageView image_header;
    private ImageView image_renzhengV;
    private LinearLayout ll_more;
    private TextView title_bar_name;
    private TextView tv_friend_name;
    private LinearLayout ll_zanheader;
    private RecyclerView rv_header;
    private LinearLayout ll_liuyan;
    private LinearLayout ll_dianzan;
    private FeedZanHeaderListDetailsAdapater mFeedZanHeaderListAdapater;
    private MyDecoration mMyDecoration;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView tv_time;
    private TextView tv_zhiye;
    private TextView tv_friend_content;
    private LinearLayout ll_nodata;
    private LinearLayout ll_content;
    private LinearLayout ll_type00;
    private LinearLayout ll_type02;
    private LinearLayout ll_type03;
    public ImageView iv_bg;
    public ImageView iv_video;
    public TextView tv_time_text;
    private LinearLayout ll_type01;
    public ImageView image_friend_image;
    public ImageView image_friend_image01;
    public ImageView image_friend_image02;
    public ImageView image_friend_image301;
    public ImageView image_friend_image302;
    public ImageView image_friend_image303;
    public RelativeLayout rl_more;
    public TextView tv_more;
    public LinearLayout ll_pinglun;
    public RecyclerView rv_pinglun;
    public ImageView iv_zan;
    public ImageView iv_liuyan;
    public TextView tv_liuyan;
    public TextView tv_zan;
    public CommentsViewDetails commentView;
    private LinearLayout ll_shanchu;

    /**
     * Post id sent with detail, like and comment requests; it comes from the intent and is
     * overwritten with the loaded post's id before each like or comment.
     */
    private String fid;

    /**
     * Loads the post; its success result arrives in excuteSuccessCallBack.
     */
    private FeedDetailPresenter mFeedDetailPresenter;
    /**
     * Runs like, comment and delete requests; their parameters are built by getParamentersDig,
     * getParamentersMsg and getParamentersDel.
     */
    private FeedListDoPersenter mFeedListDoPersenter;
    private FeedZanBottomDialog mDialog;
    /**
     * Post data from the last successful load, kept after binding.
     */
    private FeedDetailBean.DataBean.InfoBean bean;
    /**
     * Target user of the next comment; empty for a top-level comment on the post, otherwise the
     * user being replied to.
     */
    private String reply_uid;
    /**
     * Trimmed text of the next comment, read when its request parameters are built.
     */
    private String saytext;
    /**
     * Id of the post to delete, set only when deletion is confirmed.
     */
    private String keyid;

    /**
     * Hides the shared title bar, because this layout supplies its own back control, and creates
     * both presenters. Any network call or callback that uses a presenter relies on this having
     * run first.
     */
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
        setColor(this, Color.parseColor("#f9f9f9"));
        mFeedDetailPresenter = new FeedDetailPresenter(this);
        mFeedListDoPersenter = new FeedListDoPersenter(this);
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_friends_message_details;
    }

    @Override
    protected void onCreateViewContent(View view) {
        // Looks up all views once; later binding only changes their content and visibility.
        title_bar_name = view.findViewById(R.id.title_bar_name);
        image_header = view.findViewById(R.id.image_header);
        image_renzhengV = view.findViewById(R.id.image_renzhengV);
        tv_friend_name = view.findViewById(R.id.tv_friend_name);
        ll_dianzan = view.findViewById(R.id.ll_dianzan);
        ll_liuyan = view.findViewById(R.id.ll_liuyan);
        ll_more = view.findViewById(R.id.ll_more);
        rv_header = view.findViewById(R.id.rv_header);
        tv_time = view.findViewById(R.id.tv_time);
        tv_zhiye = view.findViewById(R.id.tv_zhiye);
        tv_friend_content = view.findViewById(R.id.tv_friend_content);
        // The verified badge starts hidden and is shown only when loaded data has v equal to 1.
        image_renzhengV.setVisibility(View.GONE);

        ll_nodata = view.findViewById(R.id.ll_nodata);
        ll_content = view.findViewById(R.id.ll_content);

        ll_type00 = view.findViewById(R.id.ll_type00);
        ll_type01 = view.findViewById(R.id.ll_type01);
        ll_type02 = view.findViewById(R.id.ll_type02);
        ll_type03 = view.findViewById(R.id.ll_type03);

        ll_liuyan = view.findViewById(R.id.ll_liuyan);
        ll_dianzan = view.findViewById(R.id.ll_dianzan);
        iv_liuyan = view.findViewById(R.id.iv_liuyan);
        iv_zan = view.findViewById(R.id.iv_zan);
        tv_liuyan = view.findViewById(R.id.tv_liuyan);
        tv_zan = view.findViewById(R.id.tv_zan);

        ll_zanheader = view.findViewById(R.id.ll_zanheader);
        ll_pinglun = view.findViewById(R.id.ll_pinglun);
        commentView = view.findViewById(R.id.commentView1);
        rv_pinglun = view.findViewById(R.id.rv_pinglun);

        ll_shanchu = view.findViewById(R.id.ll_shanchu);
        // The delete row stays hidden until the loaded post turns out to belong to the logged-in
        // user.
        ll_shanchu.setVisibility(View.GONE);
        // Tapping the title text closes the screen and acts as the back control.
        title_bar_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //视频
        ll_type00.setVisibility(View.GONE);
        // All four media containers start hidden, and exactly one is shown later according to the
        // post's itype.
        ll_type01.setVisibility(View.GONE);
        ll_type02.setVisibility(View.GONE);
        ll_type03.setVisibility(View.GONE);
        // Video views are looked up inside their own container because the layouts reuse ids.
        iv_bg = ll_type00.findViewById(R.id.iv_bg);
        iv_video = ll_type00.findViewById(R.id.iv_video);
        tv_time_text = ll_type00.findViewById(R.id.tv_time_text);
        //一张
        image_friend_image = ll_type01.findViewById(R.id.image_friend_image);

        // The two-picture and three-picture containers both use the ids image_friend_image01 and
        // image_friend_image02, so each lookup is scoped to its container to reach separate views.
        image_friend_image01 = ll_type02.findViewById(R.id.image_friend_image01);
        image_friend_image02 = ll_type02.findViewById(R.id.image_friend_image02);

        image_friend_image301 = ll_type03.findViewById(R.id.image_friend_image01);
        image_friend_image302 = ll_type03.findViewById(R.id.image_friend_image02);
        image_friend_image303 = ll_type03.findViewById(R.id.image_friend_image03);
        // Overlay on the third thumbnail that shows how many more pictures there are.
        rl_more = ll_type03.findViewById(R.id.rl_more);
        tv_more = ll_type03.findViewById(R.id.tv_more);

        // Liker avatars are laid out in rows of 11. MyDecoration depends on this width when it
        // decides which items start a row.
        mLayoutManager = new GridLayoutManager(BaseApplication.getContext(), 11);
        rv_header.setLayoutManager(mLayoutManager);
        mMyDecoration = new MyDecoration();//分割设置;
        rv_header.addItemDecoration(mMyDecoration);
        // Nested scrolling is off, so the avatar grid moves with the page instead of scrolling
        // inside itself.
        rv_header.setNestedScrollingEnabled(false);
        rv_header.setFocusableInTouchMode(false);
        rv_header.requestFocus();
        // The adapter is created empty and filled once the detail arrives.
        mFeedZanHeaderListAdapater = new FeedZanHeaderListDetailsAdapater(mContext);
        rv_header.setAdapter(mFeedZanHeaderListAdapater);
    }


    @Override
    protected void getExras() {
        // The post id comes only from the intent extra "fid". Without it the detail request is
        // sent with a null id.
        fid = getIntent().getStringExtra("fid");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void fromNotMsgReference() {
    }

    @Override
    protected void fromNetGetData() {
        // Starts the load; the presenter reports back through excuteSuccessCallBack or
        // excuteFailedCallBack.
        mFeedDetailPresenter.getDetail("feed/detail");

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    /**
     * Binds a loaded post to the screen. It runs after the first load and again after every
     * successful like or comment, so it resets visibility and replaces every click listener each
     * time. It returns without changes when the bean is null or has no info; getData() itself is
     * assumed non-null.
     */
    @Override
    public void excuteSuccessCallBack(FeedDetailBean detailBean) {
        if(detailBean != null ){
            if(detailBean.getData().getInfo() != null ){
                bean = detailBean.getData().getInfo();
                final String nickname = bean.getNickname();
                String avatar = bean.getAvatar();
                String keytext = bean.getKeytext();
                String titlepic = bean.getTitlepic();
                final String videourl = bean.getVideourl();
                String create_time = bean.getCreate_time();
                String duration = bean.getDuration();
                String zhiye = bean.getZhiye();
                String msg = bean.getMsg();
                int digs = bean.getDigs();
                final String uid = bean.getUid();
                // The final locals id, uid, videourl, piclist and msglist are captured by the
                // click listeners below. Those listeners therefore always act on the post from the
                // most recent bind.
                final String id = bean.getId();
                int itype = bean.getItype();
                int ifdig = bean.getIfdig();
                int v = bean.getV();

                final List<String> piclist = bean.getPics_list();
                final List<FeedDetailBean.DataBean.InfoBean.DiglistBean> diglist = bean.getDiglist();
                final List<FeedDetailBean.DataBean.InfoBean.MsglistBean> msglist = bean.getMsglist();

                // Compares the stored logged-in user id, or empty when none is stored, with the
                // author id; only the author sees the delete row.
                if (TextUtils.equals(SharePreferenceUtil.getString(mContext, "user_id", ""), uid)) {
                    //当前用户
                    ll_shanchu.setVisibility(View.VISIBLE);
                } else {
                    ll_shanchu.setVisibility(View.GONE);
                }
                tv_friend_name.setText(nickname);
                if (v == 1) {
                    image_renzhengV.setVisibility(View.VISIBLE);
                } else {
                    image_renzhengV.setVisibility(View.GONE);
                }
                tv_friend_content.setText(keytext);
                tv_time.setText(create_time);
                // When a profession is present it is appended to the time, for example "2 hours
                // ago | actor".
                if (TextUtils.isEmpty(zhiye)) {
                    tv_time.setText(create_time);
                } else {
                    tv_time.setText(create_time + " | " + zhiye);
                }

                GlideUtils.getInstance().LoadContextCircleBitmap(mContext, avatar, image_header, R.mipmap.icon_user_default_image);

                // itype selects the media layout: 0 for video, 1 and 2 for that many pictures, and
                // any value of 3 or above for the three-thumbnail grid.
                if (itype == 0) {
                    ll_type00.setVisibility(View.VISIBLE);
                } else if (bean.getItype() == 1) {
                    ll_type01.setVisibility(View.VISIBLE);
                } else if (bean.getItype() == 2) {
                    ll_type02.setVisibility(View.VISIBLE);
                } else if (bean.getItype() >= 3) {
                    ll_type03.setVisibility(View.VISIBLE);
                }
                // Counts are shown with suffixes. A missing or empty comment count is treated as
                // "0" so that the label and the checks below see a number.
                tv_zan.setText(digs + "赞");
                if(TextUtils.isEmpty(msg)){
                    msg = "0";
                }
                tv_liuyan.setText(msg + "留言");
                // ifdig equal to 1 marks the post as already liked by the viewer and selects the
                // filled icon.
                if (ifdig == 1) {
                    iv_zan.setImageResource(R.drawable.icon_feed_dianzan_yes);
                } else {
                    iv_zan.setImageResource(R.drawable.icon_feed_dianzan_no);
                }
                //---------data 更多---------
                ll_more.setVisibility(View.GONE);
                // The likes-and-comments block is hidden only when there are no likes and the
                // comment count is "0". Otherwise the block is shown, the liker row appears only
                // for a non-zero like count, and the comment area is made visible only for a
                // non-zero comment count.
                if (digs == 0  && (msg == null || msg.equals("0"))) {
                    //不显示更多
                    ll_more.setVisibility(View.GONE);
                    ll_zanheader.setVisibility(View.GONE);
                    ll_pinglun.setVisibility(View.GONE);
                } else {
                    ll_more.setVisibility(View.VISIBLE);
                    if (digs != 0) {
                        ll_zanheader.setVisibility(View.VISIBLE);
                    } else {
                        ll_zanheader.setVisibility(View.GONE);
                    }
                    if (!msg.equals("0")) {
                        ll_pinglun.setVisibility(View.VISIBLE);
                    }
                }
                // Lists of up to 21 likers are passed whole. Longer lists are cut to indices 0
                // through 21, so a list of 30 passes 22 entries, which fill two rows of the
                // 11-column grid.
                if (diglist.size() <= 21) {
                    mFeedZanHeaderListAdapater.onReference(diglist);
                } else {
                    List<FeedDetailBean.DataBean.InfoBean.DiglistBean> firstDigs = new ArrayList<>();
                    for (int i = 0; i < diglist.size(); i++) {
                        if (i <= 21) {
                            firstDigs.add(diglist.get(i));
                        }

                    }
                    mFeedZanHeaderListAdapater.onReference(firstDigs);
                }
                // Tapping any liker avatar opens the full likers sheet for this post, whatever
                // position was tapped.
                mFeedZanHeaderListAdapater.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
                    @Override
                    public void clickItem(View itemView, int row, int column, int position, String type) {
                        mDialog = new FeedZanBottomDialog(id);
                        mDialog.show(((AppCompatActivity) FriendsMessageDetailActivity.this.mContext).getSupportFragmentManager(), "xiangqing");
                    }
                });

                // The comment view is given the new list first and refreshed after its click
                // listener is set.
                commentView.setList(msglist);
                commentView.setOnItemClickListener(new CommentsViewDetails.onItemClickListener() {
                    @Override
                    public void onItemClick(int position, FeedDetailBean.DataBean.InfoBean.MsglistBean mMsglistBean, final boolean isthrid, int tag) {

                        // The logged-in id is read at tap time, so a login made after the bind is
                        // respected. An empty id matches no comment author.
                        final String user_uid = SharePreferenceUtil.getString(mContext, "user_id", "");
                        if (isthrid) {
                            if (tag == 1) {
                                Map<String, String> map = new HashMap<>();
                                map.put("user_uid", mMsglistBean.getUid());
                                ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, UserInfoActivity.class, map);
                            } else {
                                if (user_uid.equals(mMsglistBean.getUid())) {
                                    //不回复
                                    return;
                                } else {
                                    // Replies are sent through the same path as top-level
                                    // comments: fid, saytext and reply_uid are set, then feedMsg
                                    // reads them when it builds its request.
                                    InputTextMsgDialog dialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
                                    dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                                        @Override
                                        public void onTextSend(String msg) {
                                            //点击发送按钮后，回调此方法，msg为输入的值
                                            fid = id;
                                            saytext = msg.trim();
                                            reply_uid = mMsglistBean.getUid();
                                            mFeedListDoPersenter.feedMsg();

                                        }
                                    });
                                    dialog.setHint("对" + mMsglistBean.getNickname() + "回复：");
                                    dialog.show();
                                }

                            }
                        } else {
                            //二级评论
                            if (tag == 1) {
                                Map<String, String> map = new HashMap<>();
                                map.put("user_uid", mMsglistBean.getReply_uid());
                                ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, UserInfoActivity.class, map);
                            } else {
                                // Tapping a comment aimed at the viewer does nothing, so users
                                // cannot reply to themselves.
                                if (user_uid.equals(mMsglistBean.getReply_uid())) {
                                    //不回复
                                    return;
                                } else {
                                    InputTextMsgDialog dialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
                                    dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                                        @Override
                                        public void onTextSend(String msg) {
                                            //点击发送按钮后，回调此方法，msg为输入的值
                                            fid = id;
                                            saytext = msg.trim();
                                            reply_uid = mMsglistBean.getReply_uid();
                                            mFeedListDoPersenter.feedMsg();
                                        }
                                    });
                                    dialog.setHint("对" + mMsglistBean.getReply_nickname() + "回复：");
                                    dialog.show();
                                }

                            }
                        }
                    }
                });
                commentView.notifyDataSetChanged();


                // Media is bound only when the picture list is non-empty, even for a video post
                // whose cover comes from titlepic.
                if (piclist != null && piclist.size() != 0) {
                    //----------!=null ----------------- 是图片视频集合
                    if (itype == 0) {
                        //视频
                        Glide.with(mContext).load(titlepic).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(iv_bg);
                        iv_video.setImageResource(R.mipmap.icon_videoplay);
                        if (!TextUtils.isEmpty(duration)) {
                            // A fractional duration is cut at the dot before parsing. For example
                            // "83.6" becomes 83, which secToTime shows as "01:23".
                            int indexOf = duration.indexOf(".");
                            if (indexOf != -1) {
                                String substring = duration.substring(0, indexOf);
                                tv_time_text.setText(secToTime(Integer.parseInt(substring)));

                            } else {
                                tv_time_text.setText(secToTime(Integer.parseInt(duration)));
                            }
                        }
                        // Both the cover and the play icon open the player with the video URL.
                        // Taps do nothing when the URL is blank.
                        iv_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(videourl)) {
                                    return;
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("loadUrl", videourl);
                                map.put("title", "");
                                ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, PlayVideoActivity.class, map);
                            }
                        });
                        iv_video.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(videourl)) {
                                    return;
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("loadUrl", videourl);
                                map.put("title", "");
                                ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, PlayVideoActivity.class, map);
                            }
                        });
                    } else if (itype == 1) {
                        //一张
                        Glide.with(mContext).load(piclist.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(image_friend_image);
                        image_friend_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> urls = new ArrayList<>();
                                urls.clear();
                                urls.add(piclist.get(0));
                                PictureConfig build = new PictureConfig.Builder()
                                        .setListData(urls)
                                        .setPosition(0)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                        .build();
                                ImagePagerActivity.startActivity(FriendsMessageDetailActivity.this, build);
                            }
                        });
                    } else if (itype == 2) {
                        //2张
                        Glide.with(mContext).load(piclist.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(image_friend_image01);
                        // Each thumbnail opens the viewer on the whole list at its own index. The
                        // cast requires the bean's list to be an ArrayList instance.
                        Glide.with(mContext).load(piclist.get(1)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(image_friend_image02);

                        image_friend_image01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureConfig build = new PictureConfig.Builder()
                                        .setListData((ArrayList<String>) piclist)
                                        .setPosition(0)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                        .build();
                                ImagePagerActivity.startActivity(FriendsMessageDetailActivity.this, build);
                            }
                        });
                        image_friend_image02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureConfig build = new PictureConfig.Builder()
                                        .setListData((ArrayList<String>) piclist)
                                        .setPosition(1)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                        .build();
                                ImagePagerActivity.startActivity(FriendsMessageDetailActivity.this, build);
                            }
                        });
                    } else if (itype == 3 || itype == 4) {
                        //3张以上
                        if (piclist.size() > 3) {
                            // With more than 3 pictures the overlay shows how many are hidden, for
                            // example 7 pictures give "+4". A tap on the overlay opens the viewer
                            // at index 2, the third picture.
                            rl_more.setVisibility(View.VISIBLE);
                            tv_more.setText("+" + (piclist.size() - 3));
                            rl_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PictureConfig build = new PictureConfig.Builder()
                                            .setListData((ArrayList<String>) piclist)
                                            .setPosition(2)
                                            .setDownloadPath("pictureviewer")
                                            .setIsShowNumber(true)
                                            .needDownload(true)
                                            .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                            .build();
                                    ImagePagerActivity.startActivity(FriendsMessageDetailActivity.this, build);
                                }
                            });

                        } else {
                            // With exactly 3 pictures there is no overlay, so the third thumbnail
                            // itself opens the viewer at index 2.
                            rl_more.setVisibility(View.GONE);
                            image_friend_image303.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PictureConfig build = new PictureConfig.Builder()
                                            .setListData((ArrayList<String>) piclist)
                                            .setPosition(2)
                                            .setDownloadPath("pictureviewer")
                                            .setIsShowNumber(true)
                                            .needDownload(true)
                                            .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                            .build();
                                    ImagePagerActivity.startActivity(FriendsMessageDetailActivity.this, build);
                                }
                            });

                        }
                        // The first three URLs are always loaded here, so this layout needs at
                        // least three entries in the list.
                        Glide.with(mContext).load(piclist.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(image_friend_image301);
                        Glide.with(mContext).load(piclist.get(1)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(image_friend_image302);
                        Glide.with(mContext).load(piclist.get(2)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image).into(image_friend_image303);
                        image_friend_image301.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureConfig build = new PictureConfig.Builder()
                                        .setListData((ArrayList<String>) piclist)
                                        .setPosition(0)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                        .build();
                                ImagePagerActivity.startActivity(FriendsMessageDetailActivity.this, build);
                            }
                        });
                        image_friend_image302.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureConfig build = new PictureConfig.Builder()
                                        .setListData((ArrayList<String>) piclist)
                                        .setPosition(1)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.icon_alum_default_image)
                                        .build();
                                ImagePagerActivity.startActivity(FriendsMessageDetailActivity.this, build);
                            }
                        });

                    }
                }
                // The name and the avatar both open the author's profile, keyed by uid.
                tv_friend_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_uid", uid);
                        ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, UserInfoActivity.class, map);
                    }
                });
                image_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_uid", uid);
                        ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, UserInfoActivity.class, map);
                    }
                });
                // The like icon and the like count share one handler. Logged-out users go to
                // login; otherwise the request targets this post, and on success the detail is
                // fetched again to show the new state.
                iv_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isLoginUser = SharePreferenceUtil.getBoolean(FriendsMessageDetailActivity.this, "isLoginUser", false);
                        if (!isLoginUser) {
                            ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, LoginActivity.class, null);
                        } else {
                            fid = id;
                            mFeedListDoPersenter.feedDig();
                        }
                    }
                });
                tv_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isLoginUser = SharePreferenceUtil.getBoolean(FriendsMessageDetailActivity.this, "isLoginUser", false);
                        if (!isLoginUser) {
                            ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, LoginActivity.class, null);
                        } else {
                            fid = id;
                            mFeedListDoPersenter.feedDig();
                        }
                    }
                });
                // A comment on the post itself clears reply_uid so that a target left over from an
                // earlier reply is not sent.
                ll_liuyan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isLoginUser = SharePreferenceUtil.getBoolean(FriendsMessageDetailActivity.this, "isLoginUser", false);
                        if (!isLoginUser) {
                            ActivityAnim.intentActivity(FriendsMessageDetailActivity.this, LoginActivity.class, null);
                        } else {
                            InputTextMsgDialog dialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
                            dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                                @Override
                                public void onTextSend(String msg) {
                                    //点击发送按钮后，回调此方法，msg为输入的值
                                    fid = id;
                                    saytext = msg.trim();
                                    reply_uid = "";
                                    mFeedListDoPersenter.feedMsg();
                                }
                            });
                            dialog.setHint("想说点什么");
                            dialog.show();
                        }
                    }
                });

                // The confirm dialog puts "confirm" on the left button. Only that button sets
                // keyid and starts the delete request; both buttons cancel the dialog.
                ll_shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomButtonDialog dialog = new CustomButtonDialog(FriendsMessageDetailActivity.this);
                        dialog.setText("删除该条动态");
                        dialog.setLeftButtonText("确定");
                        dialog.setLeftButtonTextColor(R.color.colorAccent);
                        dialog.setRightButtonText("取消");
                        dialog.setRightButtonTextColor(R.color.colorAccent);
                        dialog.setButtonListener(new CustomButtonDialog.OnButtonListener() {
                            @Override
                            public void onLeftButtonClick(CustomButtonDialog customButtonDialog) {
                                keyid = id;
                                mFeedListDoPersenter.delItem();
                                dialog.cancel();
                            }

                            @Override
                            public void onRightButtonClick(CustomButtonDialog customButtonDialog) {
                                dialog.cancel();

                            }
                        });
                    }
                });
            }
        }

    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string in the device's default time zone and returns epoch
     * milliseconds as a decimal string. For example "2000-01-01 00:00" in UTC gives
     * "946684800000". Text that does not match the pattern throws ParseException.
     */
    public static String dateToStamp(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        String res = String.valueOf(ts);

        return res;
    }

    @Override
    public RequestParams getParamenters() {
        RequestParams mapParams = AppMethod.getMapParams("feed/detail");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("fid", fid);
        return mapParams;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        MDialog.getInstance(this).showToast(callBackVo.getMessage());

    }

    @Override
    public void excuteSuccessCallBackDig(FeedDigBean detailBean) {
        // After a like, the post is fetched again instead of patching the count locally, so the
        // counts and icon come from the server.
        mFeedDetailPresenter.getDetail("feed/detail");

    }

    @Override
    public void excuteSuccessCallBackMsg(FeedMsgBean detailBean) {
        // A new comment or reply also triggers a full refetch, which rebinds the comment list.
        mFeedDetailPresenter.getDetail("feed/detail");
    }

    @Override
    public void excuteSuccessCallBackDel(FeedDelItemBean detailBean) {
        // After deletion the post no longer exists, so the screen closes.
        MDialog.getInstance(this).showToast("删除成功");
        this.finish();
    }


    @Override
    public RequestParams getParamentersDig() {
        // fid here was set to the bound post's id just before feedDig was called.
        RequestParams mapParams = AppMethod.getMapParams("feed/dig");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("fid", fid);
        return mapParams;
    }

    @Override
    public RequestParams getParamentersMsg() {
        // reply_uid is empty for a top-level comment and holds the target user's id for a reply;
        // saytext is already trimmed.
        RequestParams mapParams = AppMethod.getMapParams("feed/msgCreate");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("fid", fid);
        mapParams.put("reply_uid", reply_uid);
        mapParams.put("saytext", saytext);
        return mapParams;
    }

    @Override
    public RequestParams getParamentersDel() {
        // Unlike the other requests, deletion identifies the post with keyid, not fid.
        RequestParams mapParams = AppMethod.getMapParams("feed/del");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("keyid", keyid);
        return mapParams;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the post id when the screen is destroyed.
        fid = "";
    }


    /**
     * Spaces the liker avatars in the 11-column grid. Each item gets 5 px above and below, and
     * every item except the first in a row is pulled 5 px left so that neighbours overlap.
     */
    private class MyDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Positions 0 and 11 are the first cells of the two rows that the adapter can fill
            // with at most 22 entries, so only those keep a zero left offset.
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 11) {
                outRect.set(0, 5, 0, 5);
            } else {
                outRect.set(-5, 5, 0, 5);
            }


        }
    }

    /**
     * Formats a number of seconds as mm:ss below one hour and as hh:mm:ss from one hour up. For
     * example, 125 gives "02:05" and 3725 gives "01:02:05". Zero or negative input gives "00:00",
     * and more than 99 hours is capped at "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                // Once the minutes reach 60 they are split into hours and leftover minutes, and
                // the seconds are what remains after removing both. For 3725 this gives 1 hour, 2
                // minutes and 3725 - 3600 - 120 = 5 seconds.
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 5 becomes "05". Values of 10 or more, and negative
     * values, are returned as plain digits; secToTime never passes a negative value.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

}
