package com.movie.mling.movieapp.mode.bean;

/**
 * The actors found by a filter.
 */
public class StarByBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
