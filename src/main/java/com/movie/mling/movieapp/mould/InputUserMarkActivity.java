/*
 * Edits the user's note on a work: the keytext extra pre-fills the box, and the save button has
 * the presenter send the token, keyid and the trimmed box text to service/userMark. Success shows
 * a toast and closes the screen. Failure shows the server's message and keeps the edited text.
 * There is no emptiness check, so an empty or all-space box is sent as an empty note.
 */
package com.movie.mling.movieapp.mould;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.InputUserMarkActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.presenter.InputUserMarkActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * 备注 on a work (extras keyid, keytext): edits the user's note and saves it; closes once saved.
 */
public class InputUserMarkActivity extends BaseCompatActivity implements InputUserMarkActivityView {
    private EditText et_mark;
    private TextView tv_save;
    private InputUserMarkActivityPresenter mInputUserMarkActivityPresenter;
    private String keyid;
    /**
     * Only used to pre-fill the box; the text actually sent is read from et_mark when saving.
     */
    private String keytext;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_input_user_mark;
    }

    @Override
    protected void getExras() {
        keyid = getIntent().getStringExtra("keyid");
        keytext = getIntent().getStringExtra("keytext");
    }

    @Override
    protected void onCreateViewContent(View view) {
        et_mark = view.findViewById(R.id.et_mark);
        tv_save = view.findViewById(R.id.tv_save);
        // A missing extra leaves keytext null, which gives an empty box.
        et_mark.setText(keytext);
        mInputUserMarkActivityPresenter = new InputUserMarkActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("备注");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(InputUserMarkActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends a request, and repeated taps send it again.
                mInputUserMarkActivityPresenter.putUserMark();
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
        RequestParams mapParams = AppMethod.getMapParams("service/userMark");
        mapParams.put("token", SharePreferenceUtil.getString(this, "token", ""));
        mapParams.put("keyid", keyid);
        // Trimmed at send time, so "  good take " is saved as "good take" and a box of spaces as
        // an empty string.
        mapParams.put("keytext", et_mark.getText().toString().trim());
        return mapParams;
    }

    @Override
    public void excuteSuccessCallBack(CallBackVo callbackMsg) {
        MDialog.getInstance(this).showToast("保存成功");
        // Closes only on success, so the caller sees the saved state after returning.
        ActivityAnim.endActivity(this);
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        MDialog.getInstance(this).showToast(vo.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
