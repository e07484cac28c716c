/*
 * Holds one filter choice's name; with no constructor argument or setter, name stays null unless
 * something outside this class assigns it.
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * One filter choice.
 */
public class FilterSelectBean {
    private String name;

    public String getName() {
        return name;
    }
}
