package com.movie.mling.movieapp.mode.bean;

/**
 * EventBus event: the follow state changed.
 */
public class EventBusFocusOn {
    private String follow;

    public EventBusFocusOn(String follow) {
        this.follow = follow;
    }

    public String getFollow() {
        return follow;
    }
}
