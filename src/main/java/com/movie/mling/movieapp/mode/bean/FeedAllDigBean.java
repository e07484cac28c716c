/*
 * Holds the list of users who liked a post: a status code and message around a DataBean whose list
 * holds users with uid, nickname, label, avatar and an int v. Users are read through
 * getData().getList(); nothing here assigns a field.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * Everyone who liked a post.
 */
public class FeedAllDigBean {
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
         * One user who liked it.
         */
        public static class ListBean {
            /**
             * uid is a String here, unlike ContactListBean's int uid, so comparing the two needs a
             * conversion.
             */
            private String uid;
            private String nickname;
            private String label;
            private String avatar;
            /**
             * An int that is 0 when never set; this class attaches no meaning to its values.
             */
            private int v;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLabel() {
                return label;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getV() {
                return v;
            }
        }
    }
}
