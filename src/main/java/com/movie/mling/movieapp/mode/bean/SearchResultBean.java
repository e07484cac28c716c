package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * Search results: actors and shows on air.
 */
public class SearchResultBean {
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
     * The results.
     */
    public static class DataBean {
        private List<ListBean> list;
        private List<YiboBean> yibo;

        public List<ListBean> getList() {
            return list;
        }

        public List<YiboBean> getYibo() {
            return yibo;
        }

        /**
         * One actor found.
         */
        public static class ListBean {
        }

        /**
         * One show found.
         */
        public static class YiboBean {
        }
    }

    /**
     * An actor found.
     */
    public static class ActorBean {
    }
}
