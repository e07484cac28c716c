/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib, 2.x): one picked image or
 * video.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked media file: its path on the device and its kind (PictureConfig.TYPE_IMAGE or
 * TYPE_VIDEO).
 */
public class LocalMedia implements Serializable {
    private String path;
    private int mimeType;

    public LocalMedia(String path, int mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public int getMimeType() {
        return mimeType;
    }
}
