package com.movie.mling.movieapp.mode.bean;

/**
 * The work list to choose from.
 */
public class WorkBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
