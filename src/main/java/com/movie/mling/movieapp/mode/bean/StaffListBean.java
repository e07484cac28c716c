/*
 * Response to a request for a page of works: a status code and message, and a DataBean whose list
 * holds one ListBean per work, each with an id, thumbnail, name and type text. No type here has a
 * setter or constructor, so every field keeps its default (0 or null) unless it is filled from
 * outside by reflection.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of works.
 */
public class StaffListBean {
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
        /**
         * Returned as is, not copied; null when the response set no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One work.
         */
        public static class ListBean {
            private String id;
            private String thumb;
            private String sname;
            private String ftypeText;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getSname() {
                return sname;
            }

            public String getFtypeText() {
                return ftypeText;
            }
        }
    }
}
