package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to the start-up request.
 */
public class InitBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
