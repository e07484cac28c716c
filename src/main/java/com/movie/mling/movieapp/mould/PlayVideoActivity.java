/*
 * Plays one video from the loadUrl extra in a VideoView with the platform's MediaController, under
 * the title given by the title extra. The view is found in onCreateViewContent and playback starts
 * in fromNetGetData, so the first has to have run before the second.
 */
package com.movie.mling.movieapp.mould;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * Plays the video at the url it is given (extra loadUrl), under the title of extra title.
 */
public class PlayVideoActivity extends BaseCompatActivity {
    private String loadUrl;
    private String title;
    private VideoView video_view;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void getExras() {
        loadUrl = getIntent().getStringExtra("loadUrl");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreateViewContent(View view) {
        video_view = view.findViewById(R.id.video_view);
        // The controller supplies play, pause and seek controls that appear when the video is
        // touched.
        video_view.setMediaController(new MediaController(this));
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName(title);
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(PlayVideoActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {
        // Uri.parse throws on a null string, so the loadUrl extra must be present.
        video_view.setVideoURI(Uri.parse(loadUrl));
        // Called straight after setting the uri: VideoView records the request and begins playback
        // once the stream is prepared.
        video_view.start();
    }

    @Override
    protected void fromNotMsgReference() {

    }
}
