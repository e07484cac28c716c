/*
 * Stand-in for the PictureViewer library (com.SuperKotlin.pictureviewer): the settings of one
 * picture viewer, made with its Builder.
 */
package com.SuperKotlin.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The image URLs, the one to open on, whether to show "n/total", the placeholder drawable, and
 * the download folder and switch (kept; the stand-in viewer offers no download).
 */
public class PictureConfig implements Serializable {
    ArrayList<String> listData = new ArrayList<>();
    int position;
    String downloadPath;
    boolean isShowNumber;
    boolean needDownload;
    int placeHolder;

    private PictureConfig() {
    }

    /**
     * Builds a PictureConfig.
     */
    public static class Builder {
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> listData) {
            config.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
