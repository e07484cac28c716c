package com.movie.mling.movieapp.mode.bean;

/**
 * EventBus event: the follow state changed.
 */
public class EventBusFocusOn {
    private String follow;

    public String getFollow() {
        return follow;
    }
}
