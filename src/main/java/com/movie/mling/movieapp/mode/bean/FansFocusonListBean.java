/*
 * Holds a page of fans or followed users: a status code and message around a DataBean whose list
 * holds users. Users are read through getData().getList(). Each user's follow flag is the only
 * field with a setter, so code holding the list can change it in place, for example from 1 to 0
 * after unfollowing, while every other field stays as it came.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of fans or followed users.
 */
public class FansFocusonListBean {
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
     * The user list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One user; status "1" is verified, follow 1 is followed.
         */
        public static class ListBean {
            private String id;
            private String nickname;
            private String label;
            /**
             * status is a String while follow is an int, so the two flags are tested differently:
             * with equals for one and == for the other.
             */
            private String status;
            private String avatar;
            private int follow;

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

            public int getFollow() {
                return follow;
            }

            /**
             * Stores any int without a check; values other than 0 and 1 are kept as given.
             */
            public void setFollow(int follow) {
                this.follow = follow;
            }
        }
    }
}
