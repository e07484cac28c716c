/*
 * Answer holding only a status code and a message.
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * The user's marks.
 */
public class UserMarkBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
