/*
 * Shows a bottom sheet that lists the users who liked one feed item, with a count header, and
 * opens a user's profile when a row is tapped. onCreateDialog builds the sheet, wires the list and
 * its adapter, then asks a FeedAllDigPresenter, created with this sheet as its view, to fetch the
 * likes. getParamenters supplies the request for the feed id, and excuteSuccessCallBack fills the
 * header and the adapter from the reply. The progress and failure hooks do nothing.
 */
package com.movie.mling.movieapp.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.FeedZanListBottomAdapter;
import com.movie.mling.movieapp.iactivityview.FeedAllDigView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedAllDigBean;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.presenter.FeedAllDigPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedZanBottomDialog extends BottomSheetDialogFragment implements FeedAllDigView {
    private String fid;

    /**
     * For the system to re-create the sheet; the id comes back from the arguments.
     */
    public FeedZanBottomDialog() {
    }

    /**
     * The id is kept only to be sent as the "fid" parameter of the like-list request. It is kept in
     * the arguments too, so a re-created sheet has it.
     */
    public FeedZanBottomDialog(String fid) {
        this.fid = fid;
        Bundle arguments = new Bundle();
        arguments.putString("fid", fid);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The id is read again on every build, so a re-created sheet, whose field starts out
        // empty, still sends the right id.
        fid = getArguments().getString("fid");
        // Without a host activity there is no context for inflating the layout or creating the
        // presenter, so the superclass's plain dialog is returned instead.
        if (getActivity() == null)
            return super.onCreateDialog(savedInstanceState);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_Design_BottomSheetDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_layout_zanlist, null);
        dialog.setContentView(view);
        // Clears the sheet container's default background so that only the inflated layout's own
        // background shows. The cast is guarded because the parent is a framework view that is not
        // created here.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The content is forced to three quarters of the screen height; for example, a 1920 px
        // tall screen gives (int)(1920 * 0.75) = 1440 px.
        int mPeekHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.75);
        layoutParams.height = mPeekHeight;
        view.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null)
            window.setWindowAnimations(R.style.BottomSheet);
        /************************************开始*****************************************/
        mFeedAllDigPresenter = new FeedAllDigPresenter(this);
        // mTvzan and mAdapter are fields rather than locals because excuteSuccessCallBack writes
        // to them, so both are set up before getAllDigs starts the request.
        mTvzan = (TextView) view.findViewById(R.id.tv_zan);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        mAdapter = new FeedZanListBottomAdapter(getActivity());
        // The adapter passes the tapped user's uid as data, and it is forwarded to
        // UserInfoActivity under the key "user_uid".
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int id, int itemViewType, String data) {
                Map<String, String> map = new HashMap<>();
                map.put("user_uid", data);
                ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, map);
            }
        });
        rvList.setAdapter(mAdapter);
        mFeedAllDigPresenter.getAllDigs();
        /*****************************************结束***********************************/
        return dialog;
    }

    private List<FeedAllDigBean.DataBean.ListBean> mList = new ArrayList<>();
    private TextView mTvzan;
    private FeedZanListBottomAdapter mAdapter;

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    private FeedAllDigPresenter mFeedAllDigPresenter;

    @Override
    public void showProgress() {

    }

    @Override
    public RequestParams getParamenters() {
        // Builds the parameters for "feed/digall". The token falls back to an empty string when
        // none is stored, and fid is the id read in onCreateDialog.
        RequestParams mapParams = AppMethod.getMapParams("feed/digall");
        mapParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        mapParams.put("fid", fid);
        return mapParams;
    }

    @Override
    public void excuteSuccessCallBack(FeedAllDigBean feedAllDigBean) {
        // The returned list replaces the previous one outright, and its size drives the header;
        // for example, 3 entries show 共3个赞.
        mList = feedAllDigBean.getData().getList();
        mTvzan.setText("共" + mList.size() + "个赞");
        mAdapter.onReference(mList);
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {

    }

    @Override
    public void closeProgress() {

    }
}
