/*
 * Shows the actor labels grouped for filtering. fromNetGetData asks the presenter to read
 * label.json. excuteSuccessCallBack then rebuilds the vertical layout with a name and a LabelsView
 * for each group, while a failure only shows a toast. getParamenters returns null, and no tap
 * listener is set on the labels here.
 */
package com.movie.mling.movieapp.mould;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.ChangeLabelActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.LabelBean;
import com.movie.mling.movieapp.presenter.ChangeLabelActivityPresenter;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * "筛选": the actor labels by group, read from the bundled label.json.
 */
public class ChangeLabelActivity extends BaseCompatActivity implements ChangeLabelActivityView {
    private LinearLayout ll_label;
    private ChangeLabelActivityPresenter mPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_change_label;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        ll_label = view.findViewById(R.id.ll_label);
        mPresenter = new ChangeLabelActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("筛选");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                // Id 1 is the left view set above; other ids are ignored.
                if (id == 1) {
                    ActivityAnim.endActivity(ChangeLabelActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {
        mPresenter.getJsonString(this, "label.json");
    }

    @Override
    protected void fromNotMsgReference() {

    }

    /**
     * Each group shows as its name above its labels.
     */
    @Override
    public void excuteSuccessCallBack(LabelBean labelBean) {
        // Clearing first keeps a second load from appending every group twice.
        ll_label.removeAllViews();
        // Groups and their labels appear in the order the file lists them.
        for (LabelBean.DataBean.ListBean group : labelBean.getData().getList()) {
            TextView name = new TextView(this);
            name.setText(group.getName());
            ll_label.addView(name);
            // Built in code with no XML attribute set, so the LabelsView takes its default look.
            LabelsView labels = new LabelsView(this, null);
            labels.setLabels(group.getLabels());
            ll_label.addView(labels);
        }
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        MDialog.getInstance(this).showToast(callBackVo.getMessage());
    }

    /**
     * The labels come from a local file, so there is no request to parameterise.
     */
    @Override
    public RequestParams getParamenters() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
