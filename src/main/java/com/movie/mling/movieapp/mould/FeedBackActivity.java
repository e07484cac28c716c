/*
 * Lets the user report one of five fixed correction reasons for the work named by the keyid extra,
 * and closes once the server accepts it. onCreateViewContent fills the grid with the reasons. A
 * tap marks that cell through the adapter and records its name in keytext. Submit is refused while
 * keytext is still empty; otherwise the presenter is asked to send it, and getParamenters supplies
 * the token, keyid and the chosen reason. A server error shows as a toast and leaves the screen
 * open, with the choice kept, for another try.
 */
package com.movie.mling.movieapp.mould;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FeedBackAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.FeedBackActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedBackBean;
import com.movie.mling.movieapp.presenter.FeedBackActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 纠错反馈 on a work (extra keyid): pick one reason and submit it; closes once it is sent.
 */
public class FeedBackActivity extends BaseCompatActivity implements FeedBackActivityView {
    private GridView gv_feedback;
    private TextView tv_submit;
    private FeedBackAdapter mAdapter;
    private FeedBackActivityPresenter mFeedBackActivityPresenter;
    /**
     * Backs the grid, so a cell's position is also its index here; item clicks rely on that to
     * read the chosen name.
     */
    private List<FeedBackBean> mList = new ArrayList<>();
    /**
     * Read once from the intent and sent as is; getStringExtra gives null when the extra is
     * absent.
     */
    private String keyid;
    /**
     * Starts as an empty string rather than null so the submit check can call isEmpty safely. Only
     * the last tapped reason is held: a second tap replaces the first, so exactly one reason is
     * ever sent.
     */
    private String keytext = "";

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getExras() {
        keyid = getIntent().getStringExtra("keyid");
    }

    @Override
    protected void onCreateViewContent(View view) {
        gv_feedback = view.findViewById(R.id.gv_feedback);
        tv_submit = view.findViewById(R.id.tv_submit);
        // Order here is the order of the cells, e.g. position 2 is 演职员有误 and position 4 is 其他.
        mList.add(new FeedBackBean("信息有误"));
        mList.add(new FeedBackBean("海报有误"));
        mList.add(new FeedBackBean("演职员有误"));
        mList.add(new FeedBackBean("位置有误"));
        mList.add(new FeedBackBean("其他"));
        // The adapter gets the same list instance, so its positions and mList's indexes always
        // match.
        mAdapter = new FeedBackAdapter(mList, this);
        gv_feedback.setAdapter(mAdapter);
        mFeedBackActivityPresenter = new FeedBackActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("反馈");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(FeedBackActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        gv_feedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter marks the tapped cell, then the name is read from mList at that same
                // index; tapping the third cell (position 2) sets keytext to 演职员有误.
                mAdapter.changeState(position);
                keytext = mList.get(position).getName();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing has been tapped yet, so no request is made and only a toast prompts for
                // a choice.
                if (keytext.isEmpty()) {
                    MDialog.getInstance(FeedBackActivity.this).showToast("请选择反馈内容");
                } else {
                    mFeedBackActivityPresenter.getPutFeedBook();
                }
            }
        });
    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        // The token is read from shared preferences at send time and falls back to an empty string
        // when none is stored.
        RequestParams mapParams = AppMethod.getMapParams("service/feedback");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("keyid", keyid);
        // keytext holds the reason's display text, so the server receives the Chinese label
        // itself, not an index.
        mapParams.put("keytext", keytext);
        return mapParams;
    }

    @Override
    public void excuteSuccessCallBack(CallBackVo callbackMsg) {
        // The toast is shown before the activity ends, so it stays visible on the screen returned
        // to.
        MDialog.getInstance(this).showToast("提交成功");
        ActivityAnim.endActivity(this);
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        // Only the server's message is shown; keytext and the marked cell stay as they were.
        MDialog.getInstance(this).showToast(vo.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
