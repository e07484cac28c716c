/*
 * Holds a response whose data wraps a list of work entries. Each entry has seven String fields
 * plus an int hasbind flag. Readers go getData().getList() and use hasbind to tell which works are
 * already bound.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * Works the user can bind to the profile.
 */
public class NotWorksBean {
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
         * One work and whether it is bound (hasbind).
         */
        public static class ListBean {
            private String sname;
            private String thumb;
            private String ftype_text;
            private String fname;
            /**
             * utype, staff_id and keyid are Strings passed through unchanged; this class doesn't
             * check them.
             */
            private String utype;
            private String staff_id;
            private String keyid;
            /**
             * hasbind is an int, so an unset value reads as 0; compare it to a number, not a
             * boolean.
             */
            private int hasbind;

            public String getSname() {
                return sname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getFtype_text() {
                return ftype_text;
            }

            public String getFname() {
                return fname;
            }

            public String getUtype() {
                return utype;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public String getKeyid() {
                return keyid;
            }

            public int getHasbind() {
                return hasbind;
            }
        }
    }
}
