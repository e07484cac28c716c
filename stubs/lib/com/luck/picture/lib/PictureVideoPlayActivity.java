/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib, 2.x): its player for a picked
 * video.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;

/**
 * Plays the file in PictureConfig.EXTRA_VIDEO_PATH full screen.
 */
public class PictureVideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoPath(getIntent().getStringExtra(PictureConfig.EXTRA_VIDEO_PATH));
        video.start();
    }
}
