/*
 * Lists one user's albums in a three-column grid, and lets the signed-in user create and rename
 * their own albums. titleBarSet reads user_uid from the arguments and sets isMine by comparing it
 * with the stored user_id. setListener then builds the grid, and fromNetGetData loads the list.
 * The create and rename dialogs store title and keyid in fields that the parameter methods read.
 * After excuteSuccessSetCallBack the list is fetched again, and failures show the message that
 * came back.
 */
package com.movie.mling.movieapp.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.UserInfoAlbumListAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.ImageFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ImageBean;
import com.movie.mling.movieapp.mould.ImageInfoActivity;
import com.movie.mling.movieapp.presenter.ImageFragmentPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The albums of the user of the argument user_uid. On one's own albums "新建相册" adds one, and a
 * tap offers to open an album or rename it; others' albums open at once.
 */
public class ImageFragment extends BaseFragment implements ImageFragmentView {
    private RecyclerView recycler_view;
    private UserInfoAlbumListAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, and openAlbum and the rename choice index
     * into it with the tapped position.
     */
    private List<ImageBean.DataBean> mList = new ArrayList<>();
    private ImageFragmentPresenter mPresenter;
    private String user_uid;
    /**
     * Set in titleBarSet, which BaseFragment runs before setListener, so the click handlers always
     * see it.
     */
    private boolean isMine;
    /**
     * The album being renamed and the title typed in the dialog, for the request parameters.
     */
    private String keyid;
    private String title;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void onCreateViewContent(View view) {
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        mPresenter = new ImageFragmentPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // The arguments must carry user_uid. TextUtils.equals accepts nulls, and isMine is true
        // only when the uid matches the stored user_id.
        user_uid = getArguments().getString("user_uid");
        isMine = TextUtils.equals(user_uid, SharePreferenceUtil.getString(getActivity(), "user_id", ""));
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("相册");
        // For other users the right item has no text; any tap still reaches the listener, but the
        // else-if ignores it when isMine is false.
        titleBar.setRightEdit(0, isMine ? "新建相册" : "");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(getActivity());
                } else if (isMine) {
                    showTitleDialog("新建相册", null);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new UserInfoAlbumListAdapter(mList, getActivity());
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, final int position, int index, int type, String id) {
                if (!isMine) {
                    openAlbum(position);
                    return;
                }
                new AlertDialog.Builder(getActivity())
                        .setItems(new String[]{"查看相册", "修改名称"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    openAlbum(position);
                                } else {
                                    showTitleDialog("修改名称", mList.get(position).getId());
                                }
                            }
                        })
                        .show();
            }
        });
        recycler_view.setAdapter(mAdapter);
    }

    private void openAlbum(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("pic_id", mList.get(position).getId());
        map.put("name", mList.get(position).getTitle());
        // The count is shown with the 张 suffix, for example 12 becomes "12张".
        map.put("number", mList.get(position).getCount() + "张");
        map.put("user_uid", user_uid);
        ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
    }

    /**
     * Asks for an album title: a new album when albumId is null, else the album's new title.
     */
    private void showTitleDialog(String dialogTitle, final String albumId) {
        final EditText editText = new EditText(getActivity());
        editText.setHint("相册名称");
        new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitle)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The title is read only when "确定" is tapped. A null albumId means a new
                        // album; otherwise keyid is set first so getParamentersSetImage sends the
                        // album being renamed.
                        title = editText.getText().toString();
                        if (albumId == null) {
                            mPresenter.addImage();
                        } else {
                            keyid = albumId;
                            mPresenter.setImage();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void fromNetGetData() {
        mPresenter.getImageList();
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        // The list request carries only uid and no token, so it serves any user's albums.
        RequestParams params = AppMethod.getMapParams("service/userAlbum");
        params.put("uid", user_uid);
        return params;
    }

    @Override
    public RequestParams getParamentersAddImage() {
        RequestParams params = AppMethod.getMapParams("service/userAlbumAdd");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("title", title);
        return params;
    }

    @Override
    public RequestParams getParamentersSetImage() {
        RequestParams params = AppMethod.getMapParams("service/userAlbumSet");
        params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        params.put("keyid", keyid);
        params.put("title", title);
        return params;
    }

    @Override
    public void excuteSuccessCallBack(ImageBean backVo) {
        // Hands the returned albums to the adapter to redraw the grid.
        mAdapter.onReference(backVo.getData());
    }

    @Override
    public void excuteSuccessSetCallBack(CallBackVo callbackMsg) {
        // Fetches the list again so the grid shows the new or renamed album.
        mPresenter.getImageList();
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
