/*
 * Lists the texts of the notices from service/msg in a ListView, one stock single-line row per
 * notice. It reuses the presenter and view interface built for a notice fragment; on this screen,
 * the list request is made in fromNetGetData and excuteSuccessCallBack replaces the rows. A
 * failure shows the server message as a toast and leaves the list as it was.
 */
package com.movie.mling.movieapp.mould;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.NoticeFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MsgNoticeBean;
import com.movie.mling.movieapp.presenter.NoticeFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices (service/msg) that the feed's ticker cycles through, as a plain list of their texts.
 */
public class NoticeMessageActivity extends BaseCompatActivity implements NoticeFragmentView {
    private ListView lv_notice;
    /**
     * Holds plain strings, so each row shows only a notice's keytext.
     */
    private ArrayAdapter<String> mAdapter;
    private NoticeFragmentPresenter mNoticeFragmentPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        lv_notice = view.findViewById(R.id.lv_notice);
        // Backed by a fresh, growable ArrayList; clear and addAll change the backing list, which a
        // fixed-size list would not allow.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_notice.setAdapter(mAdapter);
        mNoticeFragmentPresenter = new NoticeFragmentPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("公告");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(NoticeMessageActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {
        mNoticeFragmentPresenter.getMsgList();
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams("service/msg");
        // No token is sent, so the request is the same whether or not the user is signed in.
        params.put("token", "");
        params.put("keytype", "a");
        // Only the page numbered 0 is requested; nothing here asks for more pages.
        params.put("page", "0");
        return params;
    }

    @Override
    public void excuteSuccessCallBack(MsgNoticeBean msgNoticeBean) {
        List<String> texts = new ArrayList<>();
        // Assumes getData() and its list are non-null; each notice contributes its keytext in
        // server order.
        for (MsgNoticeBean.DataBean.ListBean notice : msgNoticeBean.getData().getList()) {
            texts.add(notice.getKeytext());
        }
        // Clearing before adding replaces the rows instead of appending, so a repeated load does
        // not duplicate them; ArrayAdapter redraws the list after each change by default.
        mAdapter.clear();
        mAdapter.addAll(texts);
    }

    @Override
    public RequestParams getParamentersDo() {
        return null;
    }

    @Override
    public void excuteSuccessDoCallBack(CallBackVo vo) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        // Shown as a toast only; rows from an earlier load stay.
        MDialog.getInstance(this).showToast(vo.getMessage());
    }
}
