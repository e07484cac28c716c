/*
 * Holds a page of actors: a status code and message around a DataBean whose list holds actors with
 * id, xingming, picurl, avatar, shengao and tizhong as strings. Actors are read through
 * getData().getList(); every member only returns its field, and none assigns one.
 */
package com.movie.mling.movieapp.mode.bean;

import java.util.List;

/**
 * A page of actors.
 */
public class ActorBean {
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
     * The actor list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One actor.
         */
        public static class ListBean {
            /**
             * The id is a String, not a number, so lookups by it must compare text with equals
             * rather than ==.
             */
            private String id;
            private String xingming;
            private String picurl;
            private String avatar;
            private String shengao;
            private String tizhong;
            // A page of works read through this bean keeps these for the works list.
            private String thumb;
            private String sname;
            private String ftypeText;

            /**
             * This empty public constructor takes no arguments and leaves every field null.
             */
            public ListBean() {
            }

            /**
             * Like every getter here, this returns null when the field was never set.
             */
            public String getId() {
                return id;
            }

            public String getXingming() {
                return xingming;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getShengao() {
                return shengao;
            }

            public String getTizhong() {
                return tizhong;
            }
        }
    }
}
