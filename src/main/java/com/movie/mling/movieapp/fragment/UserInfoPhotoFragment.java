/*
 * Embedded tab with its title bar hidden that shows a user's albums in a horizontal list and their
 * photos in a three-column grid. fromNetGetData fires two requests. UserInfoAlbumFragmentPresenter
 * fetches service/userAlbum, and its ImageBean result fills the album row and the album count.
 * UserInfoActivityPresenter1 fetches service/userInfo, and its UserVo result fills the photo grid
 * and caches the user data. The fragment serves as the view for both presenters, and the two
 * excuteSuccessCallBack overloads are told apart by parameter type. user_uid starts as the
 * argument and is replaced by the first album's uid once albums arrive. Tapping the album header
 * opens UserPhotoActivity with the cached user data. Tapping an album opens ImageInfoActivity, and
 * tapping a photo opens a full-screen pager at that photo.
 */
package com.movie.mling.movieapp.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.UserInfoAlbumListAdapter;
import com.movie.mling.movieapp.adapter.UserInfoPhotoListAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.UserInfoActivityView1;
import com.movie.mling.movieapp.iactivityview.UserInfoAlbumFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ImageBean;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.mould.ImageInfoActivity;
import com.movie.mling.movieapp.mould.UserPhotoActivity;
import com.movie.mling.movieapp.presenter.UserInfoActivityPresenter1;
import com.movie.mling.movieapp.presenter.UserInfoAlbumFragmentPresenter;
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

public class UserInfoPhotoFragment extends BaseFragment implements UserInfoAlbumFragmentView,UserInfoActivityView1 {
    public RecyclerView recycler_view_album;
    public RecyclerView recycler_view_photo;
    private UserInfoAlbumFragmentPresenter mUserInfoAlbumFragmentPresenter;
    private UserInfoPhotoListAdapter mAdapterPhoto;
    private UserInfoAlbumListAdapter mAdapter;
    private int intHandler = 101;
    private int intNumberPage = 0;

    private String url = "service/userInfo";
    private String keytype;
    private String bannerKeytype;
    private String uid;
    private String isgood;
    private String orderby;
    private RelativeLayout ll_wodexiangce;
    private LinearLayout llnodata;
    /**
     * Photos currently in the grid; a tap position indexes into this list.
     */
    private List<UserVo.DataBean.PhotosBean> photolist = new ArrayList<>();
    /**
     * Albums currently in the horizontal list; a tap position indexes into this list.
     */
    private List<ImageBean.DataBean> mList = new ArrayList<>();
    private List<ImageBean.DataBean> mListItem = new ArrayList<>();
    /**
     * Sent as "uid" by getParamenters and getParamenterInfo and passed on when an album is opened;
     * overwritten by the album response.
     */
    private String user_uid;
    private TextView tv_number;
    private UserInfoActivityPresenter1 mUserInfoActivityPresenter;
    /**
     * User data from the last user-info response; null until that response arrives.
     */
    private UserVo.DataBean mUserVo;

    /**
     * user_info goes into the Bundle, but titleBarSet reads only the string arguments, so mUserVo
     * is filled only by the user-info response.
     */
    public static UserInfoPhotoFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype, UserVo.DataBean user_info, String user_uid) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("keytype", keytype);
        args.putString("bannerKeytype", bannerKeytype);
        args.putString("uid", uid);
        args.putString("isgood", isgood);
        args.putString("orderby", orderby);
        args.putSerializable("user_info", user_info);
        args.putSerializable("user_uid", user_uid);
        UserInfoPhotoFragment fragment = new UserInfoPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        mUserInfoAlbumFragmentPresenter = new UserInfoAlbumFragmentPresenter(this);
        // Two presenters are created because the fragment is the view for both the album request
        // and the user-info request; both must exist before fromNetGetData.
        mUserInfoActivityPresenter = new UserInfoActivityPresenter1(this);
        url = getArguments().getString("url");
        keytype = getArguments().getString("keytype");
        bannerKeytype = getArguments().getString("bannerKeytype");
        uid = getArguments().getString("uid");
        isgood = getArguments().getString("isgood");
        orderby = getArguments().getString("orderby");
        user_uid = getArguments().getString("user_uid");
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_movie_userinfo_photo;
    }

    @Override
    protected void onCreateViewContent(View view) {
        recycler_view_album = (RecyclerView) view.findViewById(R.id.recycler_view_album);
        recycler_view_photo = (RecyclerView) view.findViewById(R.id.recycler_view_photo);
        ll_wodexiangce = (RelativeLayout) view.findViewById(R.id.ll_xiangce);
        tv_number = (TextView) view.findViewById(R.id.tv_number);

        ll_wodexiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserPhotoActivity.class);
                // 用Bundle携带数据
                Bundle bundle = new Bundle();
                // Passes mUserVo as it stands, so a tap before the user-info response arrives
                // sends a null user_info.
                bundle.putSerializable("user_info", mUserVo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void fromNetGetData() {
        // Both requests start together; each fills its own list through its own
        // excuteSuccessCallBack overload.
        mUserInfoActivityPresenter.getUserInfo();
        mUserInfoAlbumFragmentPresenter.getUserImageList();
    }

    @Override
    protected void setListener() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        recycler_view_album.setLayoutManager(manager);
        // With a space of 15, each album gets 15 px on its left and right, so neighbouring albums
        // sit 30 px apart.
        recycler_view_album.addItemDecoration(new SpacesItemDecoration(15));
        mAdapter = new UserInfoAlbumListAdapter(mList, getActivity());
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int index, int type, String value) {
                Map<String, String> map = new HashMap<>();
                // position is resolved against mList, the list last passed to onReference, so it
                // matches the row that was tapped.
                map.put("pic_id", mList.get(position).getId());
                map.put("name", mList.get(position).getTitle());
                // The count is shown with the suffix 张, so an album of 12 becomes "12张".
                map.put("number", mList.get(position).getCount() + "张");
                map.put("user_uid", user_uid);
                ActivityAnim.intentActivity(getActivity(), ImageInfoActivity.class, map);
            }
        });
        recycler_view_album.setAdapter(mAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycler_view_photo.setLayoutManager(gridLayoutManager);
        recycler_view_photo.addItemDecoration(new SpacesItemDecoration(15));
        mAdapterPhoto = new UserInfoPhotoListAdapter(photolist, getActivity());
        mAdapterPhoto.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View v, int position, int index, int type, String value) {
                // Every photo's image URL is collected in grid order, so the clicked position
                // points at the same picture in the pager.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < photolist.size(); i++) {
                    list.add(photolist.get(i).getImg());
                }
                // The pager opens at the tapped index, numbers the pictures, allows downloading
                // into the pictureviewer path and shows the app logo as a placeholder.
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.app_logo_new)
                        .build();
                ImagePagerActivity.startActivity(getActivity(), pictureConfig);
            }
        });

        recycler_view_photo.setAdapter(mAdapterPhoto);
        // Nested scrolling is turned off for the grid, so it does not dispatch nested scroll
        // events to a nested-scrolling parent.
        recycler_view_photo.setNestedScrollingEnabled(false);

    }

    @Override
    public RequestParams getParamentersSetImage() {
        // Request for service/userAlbumSet: the saved token and keytype, with keyid and title sent
        // as fixed strings.
        RequestParams requestParams = AppMethod.getMapParams("service/userAlbumSet");
        requestParams.put("token", SharePreferenceUtil.getString(getContext(), "token", ""));
        requestParams.put("keyid", "pic_id");
        requestParams.put("keytype", keytype);
        requestParams.put("title", "title");
        return requestParams;
    }

    @Override
    public RequestParams getParamentersAddImage() {
        // Request for service/userAlbumAdd: the saved token plus a fixed title string.
        RequestParams requestParams = AppMethod.getMapParams("service/userAlbumAdd");
        requestParams.put("token", SharePreferenceUtil.getString(getContext(), "token", ""));
        requestParams.put("title", "title");
        return requestParams;
    }

    @Override
    public void excuteSuccessSetCallBack(CallBackVo callBackVo) {

    }

    @Override
    public void excuteSuccessCallBack(ImageBean imageBean) {
        if (imageBean != null && imageBean.getData() != null && imageBean.getData().size() > 0) {
            // The label shows how many albums came back, for example "4" for four albums.
            tv_number.setText("" + imageBean.getData().size());
            mList = imageBean.getData();
            // Later album taps and requests use the uid of the first album's owner instead of the
            // argument.
            user_uid = imageBean.getData().get(0).getUid();
            mAdapter.onReference(mList);
        } else {
            // With no albums, the adapter is handed the current mList again, so earlier albums
            // stay on screen.
            mAdapter.onReference(mList);
        }

    }


    @Override
    protected void fromNotMsgReference() {

    }

    /**
     * Same spacing decoration as the one in PersonFragment: left, right and bottom insets equal to
     * space, in pixels.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Only items after the first get their top set to 0; position 0 keeps whatever top
            // value the incoming rect holds.
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0;
            }
        }
    }

    @Override
    public RequestParams getParamenters() {
        // Only uid is sent, so the albums listed belong to whichever user_uid is current when this
        // request is built.
        RequestParams requestParams = AppMethod.getMapParams("service/userAlbum");
        requestParams.put("uid", user_uid);
        return requestParams;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        MDialog.getInstance(getActivity()).showToast(callBackVo.getMessage());
    }

    @Override
    public RequestParams getParamenterInfo() {
        RequestParams requestParams = AppMethod.getMapParams("service/userInfo");
        requestParams.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
        // uid is added only when user_uid differs from the stored user_id: stored "5" with
        // user_uid "7" adds uid=7, while matching values send none.
        if (!TextUtils.equals(SharePreferenceUtil.getString(getActivity(), "user_id", ""), user_uid))
        requestParams.put("uid", user_uid);

        requestParams.put("user_id", SharePreferenceUtil.getString(getActivity(), "user_id", ""));
        requestParams.put("keytype", keytype);
        return requestParams;
    }

    @Override
    public void excuteSuccessCallBack(UserVo userVo) {
        if (userVo != null && userVo.getData() != null) {
            // Cached so the album header can pass the full user data to UserPhotoActivity.
            mUserVo = userVo.getData();
            photolist.clear();
            // The photo grid is replaced by the response's photos; a null response or null data
            // leaves the grid and mUserVo unchanged.
            photolist = userVo.getData().getPhotos();
            mAdapterPhoto.onReference(photolist);
        }

    }
}
