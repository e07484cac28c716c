package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to a comment on a post.
 */
public class FeedMsgBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
