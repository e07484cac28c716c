/*
 * Holds a response whose data wraps a list of person entries with five String fields each. Readers
 * go getData().getList() and read each entry's getters.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * Recommended people.
 */
public class PersonListBean {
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
     * The people list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One person.
         */
        public static class ListBean {
            private String id;
            private String nickname;
            /**
             * label is a single String, not a list; if it holds several values, splitting them is
             * left to the caller.
             */
            private String label;
            /**
             * status is kept as a String and isn't checked here.
             */
            private String status;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLabel() {
                return label;
            }

            public String getStatus() {
                return status;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
