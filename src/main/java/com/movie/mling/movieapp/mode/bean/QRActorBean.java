/*
 * Holds a response whose data is a single actor object with two String fields, reached through
 * getData().
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * The actor a scanned QR code names.
 */
public class QRActorBean {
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
     * The actor.
     */
    public static class DataBean {
        /**
         * id is a String; this class doesn't parse it or check that it is there.
         */
        private String id;
        private String xingming;

        public String getId() {
            return id;
        }

        public String getXingming() {
            return xingming;
        }
    }
}
