package com.movie.mling.movieapp.mode.bean;

/**
 * The works shown on the map.
 */
public class MapMovieBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
