package com.movie.mling.movieapp.mode.bean;

/**
 * Random works.
 */
public class FilmrandBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The work list.
     */
    public static class DataBean {
        /**
         * One work.
         */
        public static class ListBean {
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
