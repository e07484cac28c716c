package com.movie.mling.movieapp.mode.bean;

/**
 * The labels to choose from.
 */
public class LabelBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
