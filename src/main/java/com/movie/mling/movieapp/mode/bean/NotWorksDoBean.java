package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to binding a work; data is true on success.
 */
public class NotWorksDoBean {
    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
