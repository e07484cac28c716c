/*
 * Holds a response whose data wraps a list of news items, each with a title, an image and a link,
 * all Strings. Readers go getData().getList() and read each item.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of news.
 */
public class PersonYingBean {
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
     * The news list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One news item.
         */
        public static class ListBean {
            private String title;
            private String titlepic;
            /**
             * titleurl is held as given, so a null or empty value has to be checked before it is
             * opened.
             */
            private String titleurl;

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getTitleurl() {
                return titleurl;
            }
        }
    }
}
