package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The pictures of one album.
 */
public class ImageInfoBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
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
