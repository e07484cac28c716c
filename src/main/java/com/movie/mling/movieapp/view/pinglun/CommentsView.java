/*
 * Turns a list of feed comments into stacked TextViews, rebuilding every child from the list and
 * fold flag set beforehand each time notifyDataSetChanged runs. Each row's text is joined from
 * spans made by setClickableSpan and setClickableSpanContent, and every row uses
 * CircleMovementMethod for its pressed colours. All clicks go to the one onItemClickListener.
 */
package com.movie.mling.movieapp.view.pinglun;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.mode.bean.FeedMessageBean;

import java.util.List;

/**
 * The comments of a post in the feed, one TextView each ("nick [回复 rnick] : text", the names
 * clickable): the FeedMessageBean twin of CommentsViewDetails. It starts folded to its first
 * seven comments (setShowAll(true) unfolds it) and is rebuilt only on notifyDataSetChanged.
 */
public class CommentsView extends LinearLayout {
    private Context mContext;
    private List<FeedMessageBean.DataBean.ListBean.MsglistBean> mDatas;
    private onItemClickListener listener;
    private  Boolean isShowAll =false;

    public CommentsView(Context context){
        this(context,null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.mContext = context;
    }

    /**
     * Like setList, this only stores the value; nothing changes on screen until the next
     * notifyDataSetChanged.
     */
    public void setShowAll(Boolean showAll) {
        isShowAll = showAll;
    }

    public void setList(List<FeedMessageBean.DataBean.ListBean.MsglistBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        // Clearing first means repeated calls never stack rows, and a null or empty list leaves
        // the view with no children.
        this.removeAllViews();
        if (mDatas != null && mDatas.size() > 0) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp, so the gap between rows differs across screen
            // densities.
            layoutParams.setMargins(0, 10, 0, 10);
            for (int i = 0; i < mDatas.size(); i++) {
               // A view is built for every comment, including those the fold then leaves out.
               View v = getView(i);
                if(v==null){
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                if(isShowAll){
                    this.addView(v,i,layoutParams);
                }else if(i<=(7-1)){
                    this.addView(v,i,layoutParams);
                }

            }
        }
    }


    private View getView(int positon) {
        final FeedMessageBean.DataBean.ListBean.MsglistBean bean = mDatas.get(positon);
        final int position = positon;
        String nick = bean.getNickname();
        String ruid = bean.getReply_uid();
        String rnick = bean.getReply_nickname();
        // A comment counts as a reply only when reply_uid is neither null, empty nor "0". Only
        // then is the " 回复 " part with the replied-to name added.
        boolean isReplyMessage = TextUtils.isEmpty(ruid) || ruid.equals("0") ? false : true;//字符串不为null和空

        TextView textView = new TextView(mContext);
        textView.setTextSize(15);
        textView.setTextColor(0xFF686868);

        // 评论内容
        String commString = bean.getSaytext();
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        // Type 1 marks the commenter's name and type 2 the replied-to name. Each span covers its
        // whole string.
        spannableStringBuilder.append(setClickableSpan(nick,bean,1,position));
        if (isReplyMessage) {
            spannableStringBuilder.append(" 回复 ");
            spannableStringBuilder.append(setClickableSpan(rnick,bean,2,position));
        }
        spannableStringBuilder.append(" : ");
        spannableStringBuilder.append(setClickableSpanContent(commString,position));

        textView.setText(spannableStringBuilder);
        textView.setHighlightColor(this.getResources().getColor(android.R.color.transparent));				 // 设置高光为透明
        // The same light grey backs a pressed span and a row pressed outside its spans.
        textView.setMovementMethod(new CircleMovementMethod(0xFFCCCCCC, 0xFFCCCCCC));			 // 设置点击后的颜色
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // A row click is reported with isComment true and index 0.
                    listener.onItemClick(position,bean,true,0);
                }
            }
        });

        return textView;
    }

    public SpannableString setClickableSpanContent(String content, final int position){
        SpannableString spanableInfo = new SpannableString(content);
        // The click does nothing and the colour matches the row's text. The content looks like
        // plain text, but it is still a span to CircleMovementMethod, which backs it grey while it
        // is pressed.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF686868);
                ds.setUnderlineText(false); //去掉下划线
            }
            @Override
            public void onClick(View widget) {

            }
        };
        int start = 0;
        spanableInfo.setSpan(span,start,spanableInfo.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    public SpannableString setClickableSpan(String content, final FeedMessageBean.DataBean.ListBean.MsglistBean bean, final int type, final int position){
        SpannableString spanableInfo = new SpannableString(content);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The commenter's name reports isComment true and the replied-to name reports
                // false, both with index 1.
                if(type == 1){
                    listener.onItemClick(position,bean,true,1);
                }else{
                    listener.onItemClick(position,bean,false,1);
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if(type == 1){
                    // Commenter names are drawn red and replied-to names blue, neither one
                    // underlined.
                    ds.setColor(Color.parseColor("#E62A10"));
                    ds.setUnderlineText(false); //去掉下划线
                }else{
                    ds.setColor(0xFF387DCC);
                    ds.setUnderlineText(false); //去掉下划线
                }
            }
        };
        int start = 0;

        spanableInfo.setSpan(span,start,spanableInfo.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    public interface onItemClickListener {
        /**
         * index is 0 for a click on the row and 1 for a click on a name. isComment is false only
         * for the replied-to name.
         */
        void onItemClick(int position, FeedMessageBean.DataBean.ListBean.MsglistBean bean, boolean isComment, int index);
    }

}
