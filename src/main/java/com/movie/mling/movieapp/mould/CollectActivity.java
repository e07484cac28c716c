/*
 * Hosts the favourites list. The screen loads nothing itself: it only places a CollectFragment,
 * built with the service/favList path and the stored user id, in content_frame, and adds a title
 * bar whose left view closes the screen.
 */
package com.movie.mling.movieapp.mould;

import android.view.View;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.fragment.CollectFragment;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * 我的收藏: the works the signed-in user follows (CollectFragment on service/favList).
 */
public class CollectActivity extends BaseCompatActivity {

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        // After a re-creation such as a rotation, the FragmentManager restores the earlier
        // fragment, so a new one is added only while the frame is empty; without this check the
        // list would be stacked twice.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            // An empty uid is passed when none is stored.
            String uid = SharePreferenceUtil.getString(this, "user_id", "");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, CollectFragment.newInstance("service/favList", "", uid, ""))
                    .commit();
        }
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("我的收藏");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(CollectActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }
}
