package com.movie.mling.movieapp.base;

/**
 * The banners over the work list.
 */
public class MovieBannerBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
