/*
 * Response listing an actor's contacts: a code and message, then a DataBean whose contact list
 * holds a username and mobile number for each entry. There are no setters, so fields stay null or
 * 0 unless filled by reflection, and getContact hands out the list itself, not a copy.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * An actor's contacts.
 */
public class StarPhoneBean {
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
        private List<ContactBean> contact;

        public List<ContactBean> getContact() {
            return contact;
        }

        /**
         * One contact.
         */
        public static class ContactBean {
            private String username;
            private String mobile;

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
