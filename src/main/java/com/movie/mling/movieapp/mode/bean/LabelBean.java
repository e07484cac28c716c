package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * The labels to choose from, in named groups.
 */
public class LabelBean {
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
     * The label groups.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One group: its name and its labels.
         */
        public static class ListBean {
            private String name;
            private List<String> labels;

            public String getName() {
                return name;
            }

            public List<String> getLabels() {
                return labels;
            }
        }
    }
}
