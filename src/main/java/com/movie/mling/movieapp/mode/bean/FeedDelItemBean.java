package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to deleting a post.
 */
public class FeedDelItemBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
