package com.movie.mling.movieapp.mode.bean;

/**
 * EventBus event: the unread message count should be fetched again.
 */
public class EventBusMsgCount {
    public EventBusMsgCount() {
    }
}
