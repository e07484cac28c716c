/*
 * Fills seven edit fields from the userInfo request when the view is first built, and sends all of
 * them back with userEdit when the right title item is tapped. The load sends the stored token and
 * user_id. The save sends the token plus every field as typed, so a field left blank is sent
 * blank. After a successful save the typed nickname is also stored in the preferences, and
 * failures show the message that came back.
 */
package com.movie.mling.movieapp.fragment;

import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.UserInfoFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.presenter.UserInfoFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * The signed-in user's archive (个人档案): name, birthday, height, weight, ethnicity, city and
 * jobs, read from the profile and saved with "保存".
 */
public class UserInfoFragment extends BaseFragment implements UserInfoFragmentView {
    /**
     * Each field matches one request key and one DataBean getter, for example et_shengri, the
     * "shengri" key and getShengri.
     */
    private EditText et_nickname, et_shengri, et_shengao, et_tizhong, et_minzu, et_city, et_zhiye;
    private UserInfoFragmentPresenter mPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void onCreateViewContent(View view) {
        et_nickname = (EditText) view.findViewById(R.id.et_nickname);
        et_shengri = (EditText) view.findViewById(R.id.et_shengri);
        et_shengao = (EditText) view.findViewById(R.id.et_shengao);
        et_tizhong = (EditText) view.findViewById(R.id.et_tizhong);
        et_minzu = (EditText) view.findViewById(R.id.et_minzu);
        et_city = (EditText) view.findViewById(R.id.et_city);
        et_zhiye = (EditText) view.findViewById(R.id.et_zhiye);
        mPresenter = new UserInfoFragmentPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("个人档案");
        titleBar.setRightEdit(0, "保存");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(getActivity());
                } else {
                    // Any id other than 1 saves, reading all seven fields at that moment.
                    mPresenter.sendUserInfo();
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {
        mPresenter.getUserInfo();
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        // The profile of the stored user_id is read together with the stored token.
        RequestParams params = AppMethod.getMapParams("service/userInfo");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("user_id", SharePreferenceUtil.getString(getActivity(), "user_id", ""));
        return params;
    }

    @Override
    public RequestParams getParamentersSend() {
        // All seven fields are sent every time, changed or not, each as a string taken from its
        // edit field.
        RequestParams params = AppMethod.getMapParams("service/userEdit");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("nickname", et_nickname.getText().toString());
        params.put("shengri", et_shengri.getText().toString());
        params.put("shengao", et_shengao.getText().toString());
        params.put("tizhong", et_tizhong.getText().toString());
        params.put("minzu", et_minzu.getText().toString());
        params.put("city", et_city.getText().toString());
        params.put("zhiye", et_zhiye.getText().toString());
        return params;
    }

    @Override
    public void excuteSuccessUserInfoCallBack(UserVo userInfoBean) {
        // TextView shows an empty field for a null value, so a missing entry clears that field.
        UserVo.DataBean data = userInfoBean.getData();
        et_nickname.setText(data.getNickname());
        et_shengri.setText(data.getShengri());
        et_shengao.setText(data.getShengao());
        et_tizhong.setText(data.getTizhong());
        et_minzu.setText(data.getMinzu());
        et_city.setText(data.getCity());
        et_zhiye.setText(data.getZhiye());
    }

    @Override
    public void excuteSuccessCallBack(CallBackVo vo) {
        // The stored nickname is taken from the field as typed, not from the server's reply.
        SharePreferenceUtil.setValue(getActivity(), "nickname", et_nickname.getText().toString());
        MDialog.getInstance(getActivity()).showToast("保存成功");
    }

    @Override
    public void excuteSuccessUserImageCallBack(UserVo vo) {

    }

    @Override
    public void excuteSuccessGetCodeCallBack(CallBackVo vo) {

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
