/*
 * Binds a list of feed posts to a RecyclerView, picking one of five row types from each post's
 * itype: video, one image, two images, and two three-image variants that share one holder class.
 * Callers fill the list through onReference or addOnReference and register two click listeners.
 * onBindViewHolder first fills the parts every row shares (author, time, likes, comments, delete
 * button), then loads the media for the row's type. Every tap is forwarded to one of the two
 * listeners as a numeric code with a post id, user id, URL or picture list. Static helpers turn a
 * date string into a millisecond timestamp and a second count into a clock string.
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

public class FeedListAdapaterDongtai extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned backing list. The setters copy entries into it rather than keeping the
     * caller's list, so later changes to the caller's list do not reach the adapter.
     */
    private List<FeedMessageBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Receives the five-argument taps with codes 11 to 16 (media, profile, like, message, delete).
     * It has no null check, so it must be set before the user can tap a row.
     */
    private ConstmOnItemOnclickListener3 constmOnItemOnclickListener;
    /**
     * Receives the seven-argument taps from the like-avatar strip (code 3) and the comment list
     * (codes 0, 1, 4). It must be set before those taps happen.
     */
    private ConstmOnItemOnclickListener6 constmOnItemOnclickListener2;
    /**
     * Replaced with a new instance on every bind, so it only ever refers to the strip adapter of
     * the last row that was bound.
     */
    private FeedZanHeaderListAdapater mFeedZanHeaderListAdapater;

    public FeedListAdapaterDongtai(Context context) {
        this.mContext = context;
    }

    /*
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Parses in the device's default time zone. Input that does not fit the pattern makes
        // parse throw ParseException, which is passed on to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = simpleDateFormat.parse(s);
        // Milliseconds since the epoch, returned as a decimal string.
        long ts = date.getTime();
        return String.valueOf(ts);
    }

    /**
     * 90->01:30
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero and negative input both give "00:00". Below one hour the result is mm:ss, for
        // example 90 gives 1 minute and 30 seconds, which is "01:30".
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                // Example: 3725 seconds gives minute 62, so hour 1, minute 2, second 3725 − 3600 −
                // 120 = 5, which is "01:02:05". Any time of at least 360000 seconds (100 hours) is
                // capped at "99:59:59".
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

    public static String unitFormat(int i) {
        String retStr = null;
        // Values 0 to 9 get a leading zero (7 becomes "07"). Anything else, including negatives,
        // is printed as it is.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public void onReference(List<FeedMessageBean.DataBean.ListBean> list) {
        // A null list clears the rows. A non-null list replaces them all. In both cases the whole
        // view is refreshed.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addOnReference(List<FeedMessageBean.DataBean.ListBean> list) {
        // Appends a page of posts. A null page is ignored and nothing is redrawn.
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<FeedMessageBean.DataBean.ListBean> getList() {
        // Returns the live backing list itself. If a caller changes it, the caller must also call
        // a notify method, or the view stays stale.
        return mList;
    }

    //区分种类
    public int getItemViewType(int position) {
        FeedMessageBean.DataBean.ListBean listBean = mList.get(position);
        int itemType = 0;
        // itype values 0 to 4 map to the same view type. Any other value falls through to 0, so an
        // unknown post is drawn with the video row.
        if (0 == listBean.getItype()) {
            itemType = 0;
        } else if (1 == listBean.getItype()) {
            itemType = 1;
        } else if (2 == listBean.getItype()) {
            itemType = 2;
        } else if (3 == listBean.getItype()) {
            itemType = 3;
        } else if (4 == listBean.getItype()) {
            itemType = 4;
        }
        return itemType;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All five types inflate the same layout. The holder subclass decides which of its views
        // are used. Type 4 reuses the three-image holder with its own type flag, and only a view
        // type outside 0 to 4 would give null.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_broadcast_item_feed_dongtai, parent, false);
        return viewType == 0 ? new FeedListViewHolderImage00(viewItem) :
                viewType == 1 ? new FeedListViewHolderImage01(viewItem) :
                        viewType == 2 ? new FeedListViewHolderImage02(viewItem) :
                                viewType == 3 ? new FeedListViewHolderImage03(viewItem) :
                                        viewType == 4 ? new FeedListViewHolderImage03(viewItem, FeedListViewHolder.TYPE_IMAGE4) : null;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Keeps this holder out of the recycling pool. The listeners and visibility set below are
        // then not reused for a different post.
        viewHolder.setIsRecyclable(false);

        // The cast throws ClassCastException if a holder is not a FeedListViewHolder.
        final FeedListViewHolder holder = (FeedListViewHolder) viewHolder;

        final FeedMessageBean.DataBean.ListBean listBean = mList.get(position);

        final String nickname = listBean.getNickname();
        final String avatar = listBean.getAvatar();
        String keytext = listBean.getKeytext();
        final String titlepic = listBean.getTitlepic();
        final String videourl = listBean.getVideourl();
        final String create_time = listBean.getCreate_time();
        final String duration = listBean.getDuration();
        final String zhiye = listBean.getZhiye();
        String msg = listBean.getMsg();
        String digs = listBean.getDigs();
        final String uid = listBean.getUid();
        final String id = listBean.getId();
        int ifdig = listBean.getIfdig();
        int v = listBean.getV();
        // Raw list of picture URLs. The image branches below cast its entries to String and index
        // it directly, so it must hold enough entries for the row's type.
        final List pics_list = listBean.getPics_list();

        List diglist = listBean.getDiglist();
        List<FeedMessageBean.DataBean.ListBean.MsglistBean> msglist = listBean.getMsglist();


        //判断是否是自己发的
        String user_uid = SharePreferenceUtil.getString(mContext, "user_id", "");
        if (TextUtils.equals(user_uid, uid)) {
            holder.ll_shanchu.setVisibility(View.VISIBLE);
        } else {
            holder.ll_shanchu.setVisibility(View.GONE);
        }

        //***************************************设置值****************************************//
        holder.tv_friend_name.setText(nickname);
        if (v == 1) {
            holder.image_renzhengV.setVisibility(View.VISIBLE);
        } else {
            holder.image_renzhengV.setVisibility(View.GONE);
        }
        holder.tv_friend_content.setText(keytext);
        // With a profession set, the line reads "profession | time". Otherwise it shows only the
        // time.
        if (TextUtils.isEmpty(zhiye)) {
            holder.tv_time.setText(create_time);
        } else {
            holder.tv_time.setText(zhiye + " | " + create_time);
        }
        GlideUtils.getInstance().LoadContextCircleBitmap(mContext, avatar, holder.image_header, R.mipmap.icon_user_default_image);
        holder.tv_zan.setText(digs + "赞");
        holder.tv_liuyan.setText(msg + "留言");

        if (ifdig == 1) {
            holder.iv_zan.setImageResource(R.drawable.icon_feed_dianzan_yes);
        } else {
            holder.iv_zan.setImageResource(R.drawable.icon_feed_dianzan_no);
        }

        // digs and msg are count strings compared with "0", so a null count throws
        // NullPointerException. The like strip and the comment block are only made visible here;
        // this branch never hides them.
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

        //***************************************点赞列表****************************************//
        mFeedZanHeaderListAdapater = new FeedZanHeaderListAdapater(mContext);
        if (diglist.size() <= 21) {
            mFeedZanHeaderListAdapater.onReference(diglist);
        } else {
            List diglist2 = new ArrayList();
            for (int i = 0; i < diglist.size(); i++) {
                if (i <= 21) {
                    diglist2.add(diglist.get(i));
                }
            }
            mFeedZanHeaderListAdapater.onReference(diglist2);
        }
        holder.rv_header.setAdapter(mFeedZanHeaderListAdapater);
        mFeedZanHeaderListAdapater.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int min, int max, int type, String value) {
                // Taps on any avatar in the strip report code 3 with the post id, read from mList
                // at tap time, and two empty strings.
                constmOnItemOnclickListener2.clickItem(view, 0, 0, 3, mList.get(position).getId(), "", "");
            }
        });

        //***************************************评论****************************************//
        if (msglist.size() <= 6) {
            holder.rl_kaiguan.setVisibility(View.GONE);
        } else {
            holder.rl_kaiguan.setVisibility(View.VISIBLE);
        }
        holder.commentView.setList(msglist);
        holder.commentView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int position, FeedMessageBean.DataBean.ListBean.MsglistBean msglistItem, boolean is_com, int value) {
                // The own-reply check reads "user_id", as the owner check above does.
                String user_uid = SharePreferenceUtil.getString(mContext, "user_id", "");
                if (is_com) {
                    // value 1 always reports code 4. Any other value starts a reply (code 0 with 1
                    // for a comment, code 1 with 2 for a reply) unless the target is the current
                    // user, in which case nothing is sent.
                    if (value == 1) {
                        constmOnItemOnclickListener2.clickItem(holder.commentView, position, 1, 4, msglistItem.getUid(), msglistItem.getNickname(), id);
                    } else {
                        if (user_uid.equals(msglistItem.getUid())) {
                            //不让自己回复自己
                        } else {
                            constmOnItemOnclickListener2.clickItem(holder.commentView, position, 1, 0, msglistItem.getUid(), msglistItem.getNickname(), id);
                        }
                    }
                } else {
                    if (value == 1) {
                        constmOnItemOnclickListener2.clickItem(holder.commentView, position, 1, 4, msglistItem.getReply_uid(), msglistItem.getReply_nickname(), id);
                    } else {
                        if (user_uid.equals(msglistItem.getReply_uid())) {
                            //不让自己回复自己
                        } else {
                            constmOnItemOnclickListener2.clickItem(holder.commentView, position, 2, 1, msglistItem.getReply_uid(), msglistItem.getReply_nickname(), id);
                        }
                    }
                }
            }
        });
        // Redraws the comment view after its list and click listener have been set.
        holder.commentView.notifyDataSetChanged();

        holder.tv_kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is kept only in the label text. A label reading "展开" expands
                // the list and switches the label to "收起"; any other text collapses it.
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

        //***************************************多种样式****************************************//
        switch (holder.viewType) {
            case FeedListViewHolder.TYPE_IMAGE0:
                if (holder instanceof FeedListViewHolderImage00) {

                    // Post cover with rounded corners of radius 10 and the album placeholder on
                    // error.
                    DrawableRequestBuilder<String> thumbnailRequest = Glide.with(mContext).load(titlepic).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequest.into(((FeedListViewHolderImage00) holder).iv_bg);

                    ((FeedListViewHolderImage00) holder).iv_video.setImageResource(R.mipmap.icon_videoplay);
                    if (!TextUtils.isEmpty(duration)) {
                        // Durations may carry a fraction. For example "125.6" is cut to "125",
                        // which secToTime turns into "02:05". A non-integer value before the dot
                        // throws NumberFormatException.
                        int dotIndex = duration.indexOf(".");
                        if (dotIndex != -1) {
                            String substring = mList.get(position).getDuration();
                            String substring2 = substring.substring(0, dotIndex);  //截取.之前的
                            ((FeedListViewHolderImage00) holder).tv_time_text.setText(secToTime(Integer.parseInt(substring2)));
                        } else {
                            ((FeedListViewHolderImage00) holder).tv_time_text.setText(secToTime(Integer.parseInt(duration)));
                        }
                    }

                    ((FeedListViewHolderImage00) holder).iv_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cover and the play icon both report code 12 with the video URL,
                            // passing the play icon as the view.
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

                    // A single-image row needs at least one picture URL. A tap reports code 11
                    // with that URL.
                    DrawableRequestBuilder<String> thumbnailRequest = Glide.with(mContext).load((String) pics_list.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequest.into(((FeedListViewHolderImage01) holder).image_friend_image);

                    ((FeedListViewHolderImage01) holder).image_friend_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            constmOnItemOnclickListener.clickItem(((FeedListViewHolderImage01) holder).image_friend_image, position, 0, 11, (String) (pics_list.get(0)));
                        }
                    });
                }
                break;
            case FeedListViewHolder.TYPE_IMAGE2:
                if (holder instanceof FeedListViewHolderImage02) {

                    DrawableRequestBuilder<String> thumbnailRequest = Glide.with(mContext).load((String) pics_list.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequest.into(((FeedListViewHolderImage02) holder).image_friend_image01);

                    // The same builder variable is reused for the second picture. Each tap reports
                    // code 2 with the tapped index (0 or 1) and the whole list.
                    thumbnailRequest = Glide.with(mContext).load((String) pics_list.get(1)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequest.into(((FeedListViewHolderImage02) holder).image_friend_image02);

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

                    // With more than three pictures the overlay shows the hidden count, for
                    // example 5 pictures give "+2". A tap on the overlay reports index 2. With
                    // three or fewer, the third image itself takes that tap.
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

                    // Only the first three URLs are loaded, so a type 3 or 4 row needs at least
                    // three entries.
                    DrawableRequestBuilder<String> thumbnailRequest = Glide.with(mContext).load((String) pics_list.get(0)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequest.into(((FeedListViewHolderImage03) holder).image_friend_image01);

                    thumbnailRequest = Glide.with(mContext).load((String) pics_list.get(1)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequest.into(((FeedListViewHolderImage03) holder).image_friend_image02);

                    thumbnailRequest = Glide.with(mContext).load((String) pics_list.get(2)).bitmapTransform(new GlideUtils.GlideRoundTransformCenterCrop(mContext, 10)).error(R.mipmap.icon_alum_default_image);
                    thumbnailRequest.into(((FeedListViewHolderImage03) holder).image_friend_image03);

                    ((FeedListViewHolderImage03) holder).image_friend_image01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The first two images report code 3 with index 0 or 1 and the full
                            // list, so the receiver can open a viewer at that picture.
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


        //***************************************事件****************************************//
        holder.tv_friend_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and avatar both report code 13 with the author uid. The uid is read from
                // mList when the tap happens, so it reflects whatever post is at this index then.
                constmOnItemOnclickListener.clickItem(holder.tv_friend_name, position, 0, 13, mList.get(position).getUid());
            }
        });

        holder.image_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 13, mList.get(position).getUid());
            }
        });

        holder.iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like icon and like text both report code 14 with the post id, passing the avatar
                // view.
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 14, mList.get(position).getId());
            }
        });

        holder.tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 14, mList.get(position).getId());
            }
        });


        holder.ll_liuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 15 asks to open the message input for this post's id.
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 15, mList.get(position).getId());
            }
        });

        holder.ll_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 16 is delete. It can only be tapped on the current user's own posts,
                // because the control is hidden otherwise.
                constmOnItemOnclickListener.clickItem(holder.image_header, position, 0, 16, mList.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives 0 when there is no list. Otherwise it is one row per stored post.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemOnclickListener(ConstmOnItemOnclickListener3 constmOnItemOnclickListener) {
        // Sets the handler for media, profile, like, message and delete taps.
        this.constmOnItemOnclickListener = constmOnItemOnclickListener;
    }

    public void setOnItemOnclickListener2(ConstmOnItemOnclickListener6 constmOnItemOnclickListener2) {
        // Sets the handler for like-strip and comment taps.
        this.constmOnItemOnclickListener2 = constmOnItemOnclickListener2;
    }

}
