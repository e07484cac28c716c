/*
 * Holds one feedback choice's name, set once in the constructor and read through getName, with no
 * setter.
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * One feedback choice.
 */
public class FeedBackBean {
    private String name;

    public FeedBackBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
