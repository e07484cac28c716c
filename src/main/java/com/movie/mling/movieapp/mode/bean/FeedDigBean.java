package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to a like on a post.
 */
public class FeedDigBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
