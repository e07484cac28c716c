/*
 * Holds a response whose data wraps a list of cast entries, each with two ids, a name and an
 * avatar, all Strings. Readers go getData().getList() and read each entry.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The cast of a work.
 */
public class MovieStarBean {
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
     * The cast list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One cast member.
         */
        public static class ListBean {
            /**
             * id and sid are separate fields, so code matching an entry must pick the right one.
             */
            private String id;
            /**
             * sid is a String like id, and nothing here ties the two together.
             */
            private String sid;
            private String sname;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getSid() {
                return sid;
            }

            public String getSname() {
                return sname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
