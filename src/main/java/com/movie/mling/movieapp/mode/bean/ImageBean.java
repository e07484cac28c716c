/*
 * Holds a response whose data is a list of album entries directly, with no wrapping object.
 * Readers call getData() and get the list itself, or null if it was never set.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A user's albums.
 */
public class ImageBean {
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
     * One album: id, title, cover and number of pictures.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String titlepic;
        private String uid;
        /**
         * count is kept as a String, so using it as a number needs parsing, which fails on null,
         * empty or non-numeric text.
         */
        private String count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public String getUid() {
            return uid;
        }

        public String getCount() {
            return count;
        }
    }
}
