/*
 * Holds a list of works: a status code and message around a DataBean whose list holds works with
 * id, title and titlepic as strings. Works are read through getData().getList(); all members are
 * getters.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * Random works.
 */
public class FilmrandBean {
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
            /**
             * id is a String, so lookups by it compare text with equals, not ==.
             */
            private String id;
            private String title;
            private String titlepic;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }
        }
    }
}
