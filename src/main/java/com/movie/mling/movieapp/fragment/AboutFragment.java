/*
 * Loads the introduction when the view is first built and saves the edited text when the right
 * title item is tapped. Both go through the presenter, and the url field decides which request
 * getParamenters describes. So url is set just before each presenter call. A successful load fills
 * the text field, a successful save shows a toast, and any failure shows the message that came
 * back.
 */
package com.movie.mling.movieapp.fragment;

import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.AboutFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.presenter.AboutFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * The signed-in user's basic information (基本信息): the introduction the profile shows, read
 * from the profile and saved with "保存". The url field names the request getParamenters builds.
 */
public class AboutFragment extends BaseFragment implements AboutFragmentView {
    private EditText et_intro;
    private AboutFragmentPresenter mPresenter;
    /**
     * Holds "service/userInfo" for the load and "service/userEdit" for the save, and
     * getParamenters branches on it.
     */
    private String url;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void onCreateViewContent(View view) {
        et_intro = (EditText) view.findViewById(R.id.et_intro);
        mPresenter = new AboutFragmentPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("基本信息");
        titleBar.setRightEdit(0, "保存");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                // Id 1 closes the screen, and any other id saves.
                if (id == 1) {
                    ActivityAnim.endActivity(getActivity());
                } else {
                    // Set before putInfo so that getParamenters builds the edit request and sends
                    // the intro text.
                    url = "service/userEdit";
                    mPresenter.putInfo();
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {
        url = "service/userInfo";
        mPresenter.getInfo();
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        // The token goes with both requests. The save adds the typed intro, and the load adds the
        // stored user_id, which is empty if none was saved.
        RequestParams params = AppMethod.getMapParams(url);
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        if (url.equals("service/userEdit")) {
            params.put("intro", et_intro.getText().toString());
        } else {
            params.put("user_id", SharePreferenceUtil.getString(getActivity(), "user_id", ""));
        }
        return params;
    }

    @Override
    public void excuteSuccessGetCallBack(UserVo mUserVo) {
        // Only the intro of the returned profile is shown; the other fields are ignored.
        et_intro.setText(mUserVo.getData().getIntro());
    }

    @Override
    public void excuteSuccessPutCallBack(CallBackVo callBackVo) {
        MDialog.getInstance(getActivity()).showToast("保存成功");
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        MDialog.getInstance(getActivity()).showToast(vo.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
