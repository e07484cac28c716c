/*
 * Binds a list of feed posts to a RecyclerView and picks one of five holder shapes from each
 * post's itype: 0 for a video cover, 1 for one image, 2 for two images, and 3 or 4 for a
 * three-slot grid. The adapter keeps its own list, which onReference replaces and addOnReference
 * extends, and getItemViewType and onBindViewHolder both index into it by position. Each bind
 * fills the author, text, like and comment sections, builds a new adapter for liker avatars, and
 * wires tappable views to one of two callbacks that carry numeric action codes. Both callbacks
 * must be registered through the setters before the user taps anything.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.FeedMessageBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener3;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener6;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.view.pinglun.CommentsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类描述: 动态列表（itype，0是短视频；1是一张图；2是两张图；3、4是多张图）
 */
public class FeedListAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for preference lookups and Glide loads during binding.
     */
    private Context mContext;
    /**
     * Backing list, created once and never reassigned; onReference copies into it rather than
     * keeping the caller's list.
     */
    private List<FeedMessageBean.DataBean.ListBean> mList = new ArrayList<>();
    // 点赞头像
    private FeedZanHeaderListAdapater mFeedZanHeaderListAdapater;
    /**
     * Receives taps on the post itself: media, author, like, comment and delete, told apart by the
     * action code passed as the fourth argument.
     */
    private ConstmOnItemOnclickListener3 constmOnItemOnclickListener;
    // 评论
    private ConstmOnItemOnclickListener6 constmOnItemOnclickListener2;

    /**
     * Only stores the context; the list starts empty, so getItemCount is 0 until onReference or
     * addOnReference is called.
     */
    public FeedListAdapater(Context context) {
        mContext = context;
    }

    /**
     * 时间转时间戳
     */
    public static String dateToStamp(String time) throws ParseException {
        // The pattern has minute precision and no seconds. Parsing uses the device's default time
        // zone, and text that does not fit the pattern throws ParseException to the caller.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = mSimpleDateFormat.parse(time);
        // Milliseconds since the epoch, returned as a decimal string.
        long ts = date.getTime();
        return String.valueOf(ts);
    }

    /**
     * 将秒转化为00：00或者00：00：00格式的时间
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative seconds short-cut to "00:00".
        if (time <= 0) {
            return "00:00";
        } else {
            // Under one hour this gives mm:ss. For example, 125 gives minute 2 and second 5, so
            // the result is "02:05".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = FeedListAdapater.unitFormat(minute) + ":" + FeedListAdapater.unitFormat(second);
            } else {
                // From one hour up the result is hh:mm:ss. For example, 3725 gives minute 62, so
                // hour is 1, minute becomes 2 and second is 3725 - 3600 - 120 = 5, which yields
                // "01:02:05".
                hour = minute / 60;
                // A hundred hours or more (360000 seconds and up) is capped at a fixed string so
                // the hour field stays two digits.
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = FeedListAdapater.unitFormat(hour) + ":" + FeedListAdapater.unitFormat(minute) + ":" + FeedListAdapater.unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads only 0–9 to two digits: 7 gives "07" and 12 gives "12". Negative numbers fall to
        // the else branch unpadded, so -3 gives "-3".
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Replaces the whole feed. A null list clears it, so the RecyclerView shows nothing, and
     * either branch asks for a full redraw.
     */
    public void onReference(List<FeedMessageBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of posts for paging. A null page is ignored and does not trigger a redraw.
     */
    public void addOnReference(List<FeedMessageBean.DataBean.ListBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy. Callers that change it must call a notify method
     * themselves.
     */
    public List<FeedMessageBean.DataBean.ListBean> getList() {
        return mList;
    }

    @Override
    public int getItemViewType(int positio) {
        FeedMessageBean.DataBean.ListBean listBean = mList.get(positio);
        int viewType = 0;
        // itype 1–4 map to the same view type number. 0 and any value outside 1–4 fall through to
        // 0, the video layout.
        if (0 != listBean.getItype()) {
            if (1 == listBean.getItype()) {
                // 一张图
                viewType = 1;
            } else if (2 == listBean.getItype()) {
                // 两张图片
                viewType = 2;
            } else if (3 == listBean.getItype()) {
                // 多图片
                viewType = 3;
            } else if (4 == listBean.getItype()) {
                // 多图片
                viewType = 4;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type inflates the same item layout; the holder subclass decides which parts of it
        // are used.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_broadcast_item_feed, parent, false);
        if (viewType == 0) {
            return new FeedListViewHolderImage00(view);
        } else if (viewType == 1) {
            return new FeedListViewHolderImage01(view);
        } else if (viewType == 2) {
            return new FeedListViewHolderImage02(view);
        } else if (viewType == 3) {
            return new FeedListViewHolderImage03(view);
        } else if (viewType == 4) {
            // Types 3 and 4 share one holder class, and the extra constant marks the holder as
            // type 4 so the bind switch can tell them apart.
            return new FeedListViewHolderImage03(view, FeedListViewHolder.TYPE_IMAGE4);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        // Marks the holder as not recyclable, so the RecyclerView pool does not hand it to another
        // position. Every listener and visibility set below is rebound from scratch on each bind.
        holder1.setIsRecyclable(false);
        final FeedListViewHolder holder = (FeedListViewHolder) holder1;
        // 设置显示内容
        FeedMessageBean.DataBean.ListBean listBean = mList.get(position);
        String nickname = listBean.getNickname();
        String avatar = listBean.getAvatar();
        String keytext = listBean.getKeytext();
        String titlepic = listBean.getTitlepic();
        final String videourl = listBean.getVideourl();
        String create_time = listBean.getCreate_time();
        String duration = listBean.getDuration();
        String zhiye = listBean.getZhiye();
        String msg = listBean.getMsg();
        String digs = listBean.getDigs();
        String uid = listBean.getUid();
        final String id = listBean.getId();
        int ifdig = listBean.getIfdig();
        int v = listBean.getV();
        final List<String> pics_list = listBean.getPics_list();
        List<FeedMessageBean.DataBean.ListBean.DiglistBean> diglist = listBean.getDiglist();
        final List<FeedMessageBean.DataBean.ListBean.MsglistBean> msglist = listBean.getMsglist();
        // The switch further down keys on the holder's own type field rather than on
        // getItemViewType.
        final int viewType = holder.viewType;
        // The delete control shows only when the stored "user_id" preference equals the post
        // author's uid.
        if (TextUtils.equals(SharePreferenceUtil.getString(mContext, "user_id", ""), uid)) {
            holder.ll_shanchu.setVisibility(View.VISIBLE);
        } else {
            holder.ll_shanchu.setVisibility(View.GONE);
        }
        holder.tv_friend_name.setText(nickname);
        if (v == 1) {
            holder.image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            holder.image_renzhengV.setVisibility(View.GONE);
        }
        holder.tv_friend_content.setText(keytext);
        // With an occupation present the line reads "<create_time> | <zhiye>"; otherwise only the
        // time is shown.
        if (TextUtils.isEmpty(zhiye)) {
            holder.tv_time.setText(create_time);

        } else {
            holder.tv_time.setText(create_time + " | " + zhiye);
        }
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, avatar, holder.image_header, R.mipmap.icon_user_default_image);
        // Like and comment counts arrive as strings and are shown with a suffix, e.g. "3赞".
        holder.tv_zan.setText(digs + "赞");
        holder.tv_liuyan.setText(msg + "留言");
        if (ifdig == 1) {
            //已点赞
            holder.iv_zan.setImageResource(R.drawable.icon_feed_dianzan_yes);

        } else {
            //未点赞
            holder.iv_zan.setImageResource(R.drawable.icon_feed_dianzan_no);
        }
        // The counts are compared as strings against "0". When both are zero, the whole
        // like-and-comment area is hidden. Otherwise the outer area shows, plus only the sections
        // whose count is non-zero.
        if (digs.equals("0") && msg.equals("0")) {
            holder.ll_more.setVisibility(View.GONE);
            holder.ll_zanheader.setVisibility(View.GONE);
            holder.ll_pinglun.setVisibility(View.GONE);
        } else {
            holder.ll_more.setVisibility(View.VISIBLE);
            if (!digs.equals("0")) {
                holder.ll_zanheader.setVisibility(View.VISIBLE);
            }
            if (!msg.equals("0")) {
                holder.ll_pinglun.setVisibility(View.VISIBLE);
            }

        }
        //点赞头像，最多显示前22个
        mFeedZanHeaderListAdapater = new FeedZanHeaderListAdapater(mContext);
        // Up to 21 likers are passed whole. Above that the loop keeps indices 0 through 21, which
        // is 22 entries, so 30 likers show the first 22.
        if (diglist.size() <= 21) {
            mFeedZanHeaderListAdapater.onReference(diglist);
        } else {
            List<FeedMessageBean.DataBean.ListBean.DiglistBean> mDiglist = new ArrayList<>();
            for (int i = 0; i < diglist.size(); i++) {
                if (i <= 21) {
                    mDiglist.add(diglist.get(i));
                }
            }
            mFeedZanHeaderListAdapater.onReference(mDiglist);
        }
        // A new avatar adapter is built on every bind, and the field only ever holds the one from
        // the most recent bind.
        holder.rv_header.setAdapter(mFeedZanHeaderListAdapater);
        mFeedZanHeaderListAdapater.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position1, int position2, int type, String value) {
                //更多好友
                constmOnItemOnclickListener2.clickItem(view, 0, 0, 3, mList.get(position).getId(), "", "");
            }
        });
        //展开
        if (msglist.size() <= 6) {
            // The expand/collapse row appears only when there are more than six comments.
            holder.rl_kaiguan.setVisibility(View.GONE);
        } else {
            holder.rl_kaiguan.setVisibility(View.VISIBLE);
        }
        holder.commentView.setList(msglist);
        //设置CommentsView的点击事件
        holder.commentView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int itemPosition, FeedMessageBean.DataBean.ListBean.MsglistBean msglistBean, boolean flag, int type) {
                // The own-reply check reads "user_id", as the delete button visibility above does.
                final String user_id = SharePreferenceUtil.getString(mContext, "user_id", "");
                // flag selects who is the target: the comment's author (uid) when true, or the
                // person being replied to (reply_uid) when false.
                if (flag) {
                    // type 1 always reports action 4 for the chosen user, even when that user is
                    // the current one.
                    if (type == 1) {
                        constmOnItemOnclickListener2.clickItem(holder.commentView, position, 1, 4, msglistBean.getUid(), msglistBean.getNickname(), id);
                    } else {
                        // Otherwise tapping your own comment does nothing. Another user's comment
                        // reports action 0 with second index 1 and the post id, so the caller can
                        // address a reply.
                        if (user_id.equals(msglistBean.getUid())) {
                            //相同的用户id不用回复
                        } else {
                            constmOnItemOnclickListener2.clickItem(holder.commentView, position, 1, 0, msglistBean.getUid(), msglistBean.getNickname(), id);
                        }
                    }
                } else {
                    if (type == 1) {
                        constmOnItemOnclickListener2.clickItem(holder.commentView, position, 1, 4, msglistBean.getReply_uid(), msglistBean.getReply_nickname(), id);
                    } else {
                        // For the reply target the same own-user check applies, but the event is
                        // sent as action 1 with second index 2.
                        if (user_id.equals(msglistBean.getReply_uid())) {
                            //相同的用户id不用回复
                        } else {
                            constmOnItemOnclickListener2.clickItem(holder.commentView, position, 2, 1, msglistBean.getReply_uid(), msglistBean.getReply_nickname(), id);
                        }
                    }
                }
            }
        });
        holder.commentView.notifyDataSetChanged();
        holder.tv_kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle state lives in the label text itself: "展开" means collapsed, so a tap
                // shows all comments and switches the label and icon to "收起". Any other text
                // collapses.
                if (holder.tv_kaiguan.getText().equals("展开")) {
                    holder.commentView.setShowAll(true);
                    holder.tv_kaiguan.setText("收起");
                    holder.iv_kaiguan.setImageResource(R.drawable.icon_shouqi);
                    holder.commentView.notifyDataSetChanged();
                } else {
                    holder.commentView.setShowAll(false);
                    holder.tv_kaiguan.setText("展开");
                    holder.iv_kaiguan.setImageResource(R.drawable.icon_zhankai);
                    holder.commentView.notifyDataSetChanged();
                }
            }
        });
        // 设置图片
        switch (viewType) {
            case FeedListViewHolder.TYPE_IMAGE0:
                if (holder instanceof FeedListViewHolderImage00) {
                    // The video cover is loaded with a rounded center-crop of radius 10 and falls
                    // back to the album placeholder on error.
                    DrawableRequestBuilder<String> thumbnailRequestStr = Glide.with(mContext).load(titlepic).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequestStr.into(((FeedListViewHolderImage00) holder).iv_bg);
                    ((FeedListViewHolderImage00) holder).iv_video.setImageResource(R.mipmap.icon_videoplay);
                    // An empty duration leaves the time label untouched.
                    if (!TextUtils.isEmpty(duration)) {
                        // Only the whole-seconds part is kept. For example, "125.6" is cut at the
                        // dot to "125" and shown as "02:05".
                        int dotIndex = duration.indexOf(".");
                        if (dotIndex != -1) {
                            String duration1 = mList.get(position).getDuration().substring(0, dotIndex);
                            int time = Integer.parseInt(duration1);
                            ((FeedListViewHolderImage00) holder).tv_time_text.setText(FeedListAdapater.secToTime(time));
                        } else {
                            int time = Integer.parseInt(duration);
                            ((FeedListViewHolderImage00) holder).tv_time_text.setText(FeedListAdapater.secToTime(time));
                        }
                    }
                    ((FeedListViewHolderImage00) holder).iv_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the cover and the play icon report action 12 with the video
                            // URL, passing the play icon as the view.
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage00) holder).iv_video, position, 0, 12, videourl);
                        }
                    });
                    ((FeedListViewHolderImage00) holder).iv_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage00) holder).iv_video, position, 0, 12, videourl);
                        }
                    });
                }
                break;
            case FeedListViewHolder.TYPE_IMAGE1:
                if (holder instanceof FeedListViewHolderImage01) {
                    // Expects at least one picture; a tap sends action 11 with the first URL.
                    DrawableRequestBuilder<String> thumbnailRequestStr = Glide.with(mContext).load(pics_list.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequestStr.into(((FeedListViewHolderImage01) holder).image_friend_image);
                    ((FeedListViewHolderImage01) holder).image_friend_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage01) holder).image_friend_image, position, 0, 11, pics_list.get(0));
                        }
                    });
                }
                break;
            case FeedListViewHolder.TYPE_IMAGE2:
                if (holder instanceof FeedListViewHolderImage02) {
                    // Expects at least two pictures. Each tap sends action 2 with the whole list
                    // and the tapped index (0 or 1) as the third argument.
                    DrawableRequestBuilder<String> thumbnailRequestStr01 = Glide.with(mContext).load(pics_list.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequestStr01.into(((FeedListViewHolderImage02) holder).image_friend_image01);
                    DrawableRequestBuilder<String> thumbnailRequestStr02 = Glide.with(mContext).load(pics_list.get(1)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequestStr02.into(((FeedListViewHolderImage02) holder).image_friend_image02);
                    ((FeedListViewHolderImage02) holder).image_friend_image01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage02) holder).image_friend_image01, position, 0, 2, pics_list);
                        }
                    });
                    ((FeedListViewHolderImage02) holder).image_friend_image02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage02) holder).image_friend_image02, position, 1, 2, pics_list);
                        }
                    });
                }
                break;
            case FeedListViewHolder.TYPE_IMAGE3:
            case FeedListViewHolder.TYPE_IMAGE4:
                if (holder instanceof FeedListViewHolderImage03) {
                    // Beyond three pictures, the overlay on the third slot shows the hidden count,
                    // e.g. 5 pictures give "+2". Tapping the overlay opens the list at index 2.
                    if (pics_list.size() > 3) {
                        ((FeedListViewHolderImage03) holder).rl_more.setVisibility(View.VISIBLE);
                        ((FeedListViewHolderImage03) holder).tv_more.setText("+" + (pics_list.size() - 3));
                        ((FeedListViewHolderImage03) holder).rl_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage03) holder).image_friend_image03, position, 2, 3, pics_list);
                            }
                        });
                    } else {
                        ((FeedListViewHolderImage03) holder).rl_more.setVisibility(View.GONE);
                        ((FeedListViewHolderImage03) holder).image_friend_image03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage03) holder).image_friend_image03, position, 2, 3, pics_list);
                            }
                        });
                    }

                    // Always loads slots 0–2, so these types expect at least three pictures.
                    DrawableRequestBuilder<String> thumbnailRequestStr01 = Glide.with(mContext).load(pics_list.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequestStr01.into(((FeedListViewHolderImage03) holder).image_friend_image01);
                    DrawableRequestBuilder<String> thumbnailRequestStr02 = Glide.with(mContext).load(pics_list.get(1)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequestStr02.into(((FeedListViewHolderImage03) holder).image_friend_image02);
                    DrawableRequestBuilder<String> thumbnailRequestStr03 = Glide.with(mContext).load(pics_list.get(2)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequestStr03.into(((FeedListViewHolderImage03) holder).image_friend_image03);
                    ((FeedListViewHolderImage03) holder).image_friend_image01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first two slots send action 3 with index 0 or 1, matching the
                            // third slot's index 2 above.
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage03) holder).image_friend_image01, position, 0, 3, pics_list);
                        }
                    });
                    ((FeedListViewHolderImage03) holder).image_friend_image02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage03) holder).image_friend_image02, position, 1, 3, pics_list);
                        }
                    });
                }
                break;
        }
        // 设置点击事件
        holder.tv_friend_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and avatar both report action 13 with the author's uid, read from the list
                // at tap time.
                constmOnItemOnclickListener.clickItem(holder.tv_friend_name, position, 0, 13, mList.get(position).getUid());
            }
        });
        //点击头像进入用户页
        holder.image_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 13, mList.get(position).getUid());
            }
        });
        //点赞
        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like icon and the like count text report the same action 14 with the post
                // id. Both pass the avatar view, not the tapped one.
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 14, mList.get(position).getId());
            }
        });
        //点赞
        holder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 14, mList.get(position).getId());
            }
        });
        //评论
        holder.ll_liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 15 with the post id for the comment button.
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 15, mList.get(position).getId());
            }
        });
        //删除
        holder.ll_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 16 with the post id. The button is only visible for the user's own posts,
                // per the check near the top of this method.
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 16, mList.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list field is never null here, so this is simply the list size.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Registers the handler for post-level taps; it must be set before the first click, since the
     * bound listeners call it without checking.
     */
    public void setOnItemOnclickListener(ConstmOnItemOnclickListener3 constmOnItemOnclickListener3) {
        constmOnItemOnclickListener = constmOnItemOnclickListener3;
    }

    /**
     * Registers the handler for comment and liker-strip taps; the same must-be-set-first rule
     * applies.
     */
    public void setOnItemOnclickListener2(ConstmOnItemOnclickListener6 constmOnItemOnclickListener6) {
        constmOnItemOnclickListener2 = constmOnItemOnclickListener6;
    }

}
