/*
 * Holds a city list response: a status code and message around a DataBean with a total and a list
 * of city names. Cities are read through getData().getList(); only getters exist, and nothing here
 * assigns a field.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The list of cities.
 */
public class CityBean {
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
     * The cities and their number.
     */
    public static class DataBean {
        /**
         * total is a String, and no code here ties it to the list's size, so the two may disagree;
         * getList().size() counts the items actually held.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One city.
         */
        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
