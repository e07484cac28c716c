/*
 * Holds a contact list response: a status code and message around a DataBean whose list holds
 * contacts with name, phone, pre, avatar, uid and isfollow. Contacts are read as
 * getData().getList(); every member is a getter, and none assigns a field.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The phone contacts found among the users.
 */
public class ContactListBean {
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
     * The contact list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One contact: name, phone, first letter (pre), avatar, user id and whether it is followed.
         */
        public static class ListBean {
            private String name;
            private String phone;
            /**
             * pre is a String, so grouping by it compares text, and callers must handle a null pre
             * themselves.
             */
            private String pre;
            private String avatar;
            /**
             * uid is an int here, while other beans carry user ids as strings, so matching against
             * those needs a conversion such as String.valueOf(uid).
             */
            private int uid;
            /**
             * isfollow is an int with no setter, so a changed follow state cannot be stored back
             * into this object; it stays 0 when never set.
             */
            private int isfollow;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPre() {
                return pre;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getUid() {
                return uid;
            }

            public int getIsfollow() {
                return isfollow;
            }
        }
    }
}
