package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The actors to choose from when posting.
 */
public class ActorSelectBean {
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
     * The actor list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One actor.
         */
        public static class ListBean {
            public ListBean() {
            }
        }
    }
}
