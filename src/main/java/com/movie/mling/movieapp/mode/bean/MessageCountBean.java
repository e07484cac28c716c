package com.movie.mling.movieapp.mode.bean;

/**
 * The number of unread messages, shown on the main activity's badge.
 */
public class MessageCountBean {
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
     * The unread count.
     */
    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
