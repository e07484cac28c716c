/*
 * Holds a response whose data wraps a list of work entries with four string fields each. Readers
 * go getData().getList() and read each entry. An unset list or field reads as null.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of works.
 */
public class MovieBean {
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
         * The list may be null or empty on a page with no works, so callers check both before
         * iterating.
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
            private String title;
            private String titlepic;
            /**
             * leixing_text arrives as ready text and is held as given.
             */
            private String leixing_text;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getLeixing_text() {
                return leixing_text;
            }
        }
    }
}
