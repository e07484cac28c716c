/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib, 2.x): its constants, and the
 * intent extras between PictureSelector, the stand-in picker and its previews.
 */
package com.luck.picture.lib.config;

/**
 * Selection modes, media kinds and intent extra keys.
 */
public final class PictureConfig {
    /** One item may be picked. */
    public static final int SINGLE = 1;
    /** Several items may be picked, up to maxSelectNum. */
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /** The picked media in the picker's result: an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** The media already picked, handed to the picker: an ArrayList of LocalMedia. */
    public static final String EXTRA_SELECT_LIST = "selectList";
    /** int: TYPE_IMAGE or TYPE_VIDEO. */
    public static final String EXTRA_MIME_TYPE = "mimeType";
    /** int: SINGLE or MULTIPLE. */
    public static final String EXTRA_SELECTION_MODE = "selectionMode";
    /** int: the most items the picker hands back. */
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    /** The images a preview pages through: an ArrayList of LocalMedia. */
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    /** int: the image a preview opens on. */
    public static final String EXTRA_POSITION = "position";
    /** String: the video file a video preview plays. */
    public static final String EXTRA_VIDEO_PATH = "video_path";

    private PictureConfig() {
    }
}
