package com.movie.mling.movieapp.mode.bean;

/**
 * A page of works (new list).
 */
public class MovieNewBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The work list.
     */
    public static class DataBean {
        /**
         * One work.
         */
        public static class ListBean {
        }
    }
}
