/*
 * Holds a response whose data wraps a list of single-field items, each carrying one keytext
 * string. Readers reach a word through getData().getList().get(i).getKeytext().
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The hot search words for works.
 */
public class LookWorkHotKeyBean {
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
     * The word list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One word.
         */
        public static class ListBean {
            /**
             * Sole field of the item; it is null when the source left it out.
             */
            private String keytext;

            public String getKeytext() {
                return keytext;
            }
        }
    }
}
