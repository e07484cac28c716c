/*
 * Holds a response whose data wraps a list of person entries, each with an id, nickname, avatar
 * and status, all Strings. Readers go getData().getList() and read each entry; unset links read as
 * null.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * People to meet.
 */
public class NearByPersonBean {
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
            private String avatar;
            /**
             * status stays a String; this class doesn't limit or check its values.
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
