package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to a post.
 */
public class FabutBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
