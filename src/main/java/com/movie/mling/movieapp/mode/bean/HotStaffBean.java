/*
 * Holds a response of a code, a message and a data object that wraps a list of items, each with
 * three string fields. Readers go getData().getList() and then through each item's getters. Any
 * link in that chain is null when the field was never set.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The works most looked at.
 */
public class HotStaffBean {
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
            private String id;
            private String sname;
            private String thumb;

            /**
             * id is a String, not a number, so comparing or sorting ids numerically needs parsing
             * first.
             */
            public String getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
