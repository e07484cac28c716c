/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib, 2.x): its gallery/camera
 * screen. The device's gallery and camera are a host that can't be had here; this activity
 * stands for the user's choice and hands back the files named in its intent.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Started by PictureSelectionModel.forResult. The files the user picks are given to it in the
 * string list extra {@link #EXTRA_PICKED_PATHS} ("picked_paths"), added to the intent by whoever
 * plays the user (a test). It finishes at once: with RESULT_OK and, under
 * PictureConfig.EXTRA_RESULT_SELECTION, the media already picked (selectList, those of the
 * requested kind) followed by the new paths as media of the requested kind, at most one in SINGLE
 * mode and at most maxSelectNum; with RESULT_CANCELED and no data when no path is given (the
 * user backed out).
 */
public class PictureSelectorActivity extends Activity {
    /** ArrayList&lt;String&gt;: paths of the files the user picks. */
    public static final String EXTRA_PICKED_PATHS = "picked_paths";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> paths = intent.getStringArrayListExtra(EXTRA_PICKED_PATHS);
        if (paths == null || paths.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int mimeType = intent.getIntExtra(PictureConfig.EXTRA_MIME_TYPE, PictureConfig.TYPE_IMAGE);
        int max = intent.getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9);
        if (intent.getIntExtra(PictureConfig.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE) {
            max = 1;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        List<LocalMedia> selected = (List<LocalMedia>) intent.getSerializableExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (selected != null) {
            for (LocalMedia media : selected) {
                if (media.getMimeType() == mimeType && result.size() < max) {
                    result.add(media);
                }
            }
        }
        for (String path : paths) {
            if (result.size() < max) {
                result.add(new LocalMedia(path, mimeType));
            }
        }
        Intent data = new Intent();
        data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
