/*
 * Holds only a response's status code and message; it has no data field.
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * A person's details.
 */
public class PersonBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
