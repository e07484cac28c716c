/*
 * Holds a response made of a status code, a message and a data object whose list holds plain
 * strings. Nothing in the class assigns its fields, so an unfilled instance returns 0 and nulls.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The hot search words.
 */
public class HotKeyBean {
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
     * The words, most searched first.
     */
    public static class DataBean {
        /**
         * Entries are bare Strings with no id, so two equal words can't be told apart.
         */
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
