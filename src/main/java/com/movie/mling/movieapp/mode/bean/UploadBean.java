/*
 * Answer to an upload, carrying only a status code and message.
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * The answer to an upload.
 */
public class UploadBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
