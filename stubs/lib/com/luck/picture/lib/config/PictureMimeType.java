/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib, 2.x): the kinds of media the
 * gallery opens on.
 */
package com.luck.picture.lib.config;

/**
 * Media kinds for PictureSelector.openGallery.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }
}
