/*
 * Holds a response whose data holds one object with nine lists of labelBean entries, split by
 * field and, for three of them, by male and female. labelBean is filled through setters and has no
 * getters. Its viewType and sizeView ints sit beside each name.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The filter labels for actors.
 */
public class ScreenBean {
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
     * The filter labels.
     */
    public static class DataBean {
        /**
         * Despite its name, list is a single ListBean object, not a List, so it is read without
         * iterating.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        /**
         * Each filter's labels.
         */
        public static class ListBean {
            /**
             * Nine separate lists with no shared container, so code that shows all of them must
             * fetch each one by its getter.
             */
            private List<labelBean> techang;
            private List<labelBean> fengge;
            private List<labelBean> leixing;
            /**
             * The last six lists come in male and female pairs with the same prefix, so a caller
             * picks the pair member by gender.
             */
            private List<labelBean> shencai_male;
            private List<labelBean> shijue_male;
            private List<labelBean> dingwei_male;
            private List<labelBean> shencai_female;
            private List<labelBean> shijue_female;
            private List<labelBean> dingwei_female;

            public List<labelBean> getTechang() {
                return techang;
            }

            public List<labelBean> getFengge() {
                return fengge;
            }

            public List<labelBean> getLeixing() {
                return leixing;
            }

            public List<labelBean> getShencai_male() {
                return shencai_male;
            }

            public List<labelBean> getShijue_male() {
                return shijue_male;
            }

            public List<labelBean> getDingwei_male() {
                return dingwei_male;
            }

            public List<labelBean> getShencai_female() {
                return shencai_female;
            }

            public List<labelBean> getShijue_female() {
                return shijue_female;
            }

            public List<labelBean> getDingwei_female() {
                return dingwei_female;
            }
        }
    }

    /**
     * One filter label, and how the filter list shows it.
     */
    public static class labelBean {
        /**
         * This class offers setters only, so values are written here and read elsewhere by other
         * means.
         */
        private String name;
        /**
         * viewType and sizeView are ints that default to 0 until set.
         */
        private int viewType;
        private int sizeView;

        public void setName(String name) {
            this.name = name;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setSizeView(int sizeView) {
            this.sizeView = sizeView;
        }
    }
}
