/*
 * Shows the photos of one album in a two-column staggered grid, loaded from service/userAlbumInfo
 * with pic_id sent as keyid, and opens a full-screen pager when one is tapped. The name extra
 * becomes the title, and the number extra is shown exactly as given, not counted from the loaded
 * photos. The adapter is created in setListener but filled in excuteSuccessCallBack, so
 * setListener has to have run before the response from fromNetGetData's request arrives. On a tap,
 * the pager's list is rebuilt from every item the adapter holds, so the tapped position indexes
 * that same list.
 */
package com.movie.mling.movieapp.mould;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.PhotoInfoAdapater;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.ImageInfoActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ImageInfoBean;
import com.movie.mling.movieapp.presenter.ImageInfoActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;

/**
 * The photos of one album (extras pic_id, name, number); a tap opens the picture viewer over
 * them.
 */
public class ImageInfoActivity extends BaseCompatActivity implements ImageInfoActivityView {
    private String pic_id;
    private String name;
    /**
     * Display text only; nothing here compares it with the number of photos returned.
     */
    private String number;
    private RecyclerView recycler_view;
    private TextView tv_number;
    /**
     * Owns the photo list; the click handler reads it back with getList to build the pager's urls.
     */
    private PhotoInfoAdapater mAdapter;
    private ImageInfoActivityPresenter mPresenter;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_image_info;
    }

    @Override
    protected void getExras() {
        pic_id = getIntent().getStringExtra("pic_id");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
    }

    @Override
    protected void onCreateViewContent(View view) {
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        // Taken straight from the extra, so it can differ from how many photos actually load.
        tv_number.setText(number);
        mPresenter = new ImageInfoActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName(name);
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(ImageInfoActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Two vertical columns with staggered spans let photos of different heights pack without
        // gaps of a fixed row height.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new PhotoInfoAdapater(this);
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int a, int b, String titlepic) {
                // Built fresh on each tap from the adapter's current items, so it always matches
                // what is on screen.
                ArrayList<String> list = new ArrayList<>();
                // Each photo contributes its titlepic url; for example, tapping the fourth photo
                // opens the pager at index 3 of this list.
                for (ImageInfoBean.DataBean bean : mAdapter.getList()) {
                    list.add(bean.getTitlepic());
                }
                // The pager gets the tapped position, shows the index number, allows saving into a
                // folder named pictureviewer, and shows the app logo while a picture loads.
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.app_logo_new)
                        .build();
                ImagePagerActivity.startActivity(ImageInfoActivity.this, config);
            }
        });
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void fromNetGetData() {
        // The album request starts here; its result lands in excuteSuccessCallBack.
        mPresenter.getImageInfo();
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams("service/userAlbumInfo");
        params.put("token", SharePreferenceUtil.getString(this, "token", ""));
        // The album is keyed by the pic_id extra, sent under the parameter name keyid.
        params.put("keyid", pic_id);
        return params;
    }

    @Override
    public void excuteSuccessCallBack(ImageInfoBean imageInfoBean) {
        // A null data list leaves the grid as it was instead of clearing it.
        if (imageInfoBean.getData() != null) {
            // A new ArrayList is handed over, so the adapter does not share the response bean's
            // list.
            mAdapter.onReference(new ArrayList<>(imageInfoBean.getData()));
        }
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        // Only a toast; the grid keeps whatever it showed before.
        MDialog.getInstance(this).showToast(vo.getMessage());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }
}
