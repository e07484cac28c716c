/*
 * Lists videos that the caller passes in, with no request of its own. getExras reads the title and
 * the list from the intent, onCreateViewContent builds a two-column grid, and fromNetGetData hands
 * the list to the adapter. A tap sends the key the adapter reports to WebviewActivity as its
 * loadUrl.
 */
package com.movie.mling.movieapp.mould;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.PersonYingListAdapater2;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An actor's videos (extras videoname and the parcelable videoList) in a two-column grid; a tap
 * opens the video's page.
 */
public class VideoListActivity extends BaseCompatActivity {
    private RecyclerView rv_shipin;
    private PersonYingListAdapater2 mAdapter;
    private String videoname;
    /**
     * An ArrayList because getParcelableArrayListExtra returns one; it is null when the extra is
     * absent.
     */
    private ArrayList<ActorInfoBean.DataBean.VideoBean> videoList;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void getExras() {
        videoname = getIntent().getStringExtra("videoname");
        videoList = getIntent().getParcelableArrayListExtra("videoList");
    }

    @Override
    protected void onCreateViewContent(View view) {
        rv_shipin = view.findViewById(R.id.rv_shipin);
        rv_shipin.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new PersonYingListAdapater2(this);
        rv_shipin.setAdapter(mAdapter);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        // Without the videoname extra the title is null.
        titleBar.setTitleName(videoname);
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(VideoListActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int index, int position, int classPosithon, String key) {
                Map<String, String> data = new HashMap<>();
                data.put("loadUrl", key);
                // An empty title, so the web page opens with a blank title bar.
                data.put("title", "");
                ActivityAnim.intentActivity(VideoListActivity.this, WebviewActivity.class, data);
            }
        });
    }

    @Override
    protected void fromNetGetData() {
        // The adapter is filled from the list the intent carried; no request is made.
        mAdapter.onReference(videoList);
    }

    @Override
    protected void fromNotMsgReference() {

    }
}
