/*
 * Holds a response whose data is a single work record rather than a list. The record has string
 * details, three int counters, a nested list of string lists and a list of photo entries. Callers
 * read everything through getData(), which is null when the data field was never set.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A work's details.
 */
public class MovieInfoBean {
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
     * The work: details, marks (fav, dig, pao), label/value pairs (ext) and photos.
     */
    public static class DataBean {
        private String id;
        private String user_mark;
        /**
         * lng and lat are Strings, so placing the work by them needs both parsed, and a null or
         * empty value must be handled before that.
         */
        private String lng;
        private String lat;
        private String title;
        private String titlepic;
        private String lid;
        private String city;
        private String lname;
        private String leixing_text;
        private String isgood;
        private String isread;
        /**
         * fav, dig and pao are ints, so an unset value reads as 0 and can't be told apart from a
         * real zero.
         */
        private int fav;
        private int dig;
        private int pao;
        /**
         * Each inner list is one entry, and the class doesn't check its length. An inner list such
         * as ["a"] with one element fails any read of index 1.
         */
        private List<List<String>> ext;
        /**
         * photo may be null or empty. Each entry pairs an image with the filmadtype and filmadid
         * strings below.
         */
        private List<PhotoBean> photo;

        public String getId() {
            return id;
        }

        public String getUser_mark() {
            return user_mark;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public String getLid() {
            return lid;
        }

        public String getCity() {
            return city;
        }

        public String getLname() {
            return lname;
        }

        public String getLeixing_text() {
            return leixing_text;
        }

        public String getIsgood() {
            return isgood;
        }

        public String getIsread() {
            return isread;
        }

        public int getFav() {
            return fav;
        }

        public int getDig() {
            return dig;
        }

        public int getPao() {
            return pao;
        }

        public List<List<String>> getExt() {
            return ext;
        }

        public List<PhotoBean> getPhoto() {
            return photo;
        }

        /**
         * One photo and what it leads to.
         */
        public static class PhotoBean {
            private String titlepic;
            /**
             * filmadtype and filmadid are plain Strings; this class doesn't say which values are
             * valid.
             */
            private String filmadtype;
            private String filmadid;

            public String getTitlepic() {
                return titlepic;
            }

            public String getFilmadtype() {
                return filmadtype;
            }

            public String getFilmadid() {
                return filmadid;
            }
        }
    }
}
