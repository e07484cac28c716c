package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of works.
 */
public class MovieBean {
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
     * The work list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One work.
         */
        public static class ListBean {
        }
    }
}
