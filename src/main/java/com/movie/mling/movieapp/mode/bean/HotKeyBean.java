package com.movie.mling.movieapp.mode.bean;

/**
 * The hot search words.
 */
public class HotKeyBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
