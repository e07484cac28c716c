package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to a follow or unfollow.
 */
public class FollowBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
