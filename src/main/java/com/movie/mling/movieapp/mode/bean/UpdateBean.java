package com.movie.mling.movieapp.mode.bean;

/**
 * The newest app version and where to download it.
 */
public class UpdateBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The newest version and its download url.
     */
    public static class DataBean {
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
