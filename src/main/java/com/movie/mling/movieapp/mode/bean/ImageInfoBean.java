package com.movie.mling.movieapp.mode.bean;

/**
 * The pictures of one album.
 */
public class ImageInfoBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One picture; fm "1" marks the cover, show_isSelect "0" hides the selection mark.
     */
    public static class DataBean {
        private String titlepic;
        private String fm;
        private String show_isSelect;

        public String getTitlepic() {
            return titlepic;
        }

        public String getFm() {
            return fm;
        }

        public String getShow_isSelect() {
            return show_isSelect;
        }
    }
}
