package com.movie.mling.movieapp.mode.bean;

/**
 * EventBus event: an upload finished; type is the uploaded file's path.
 */
public class EventBusUp {
    private String type;

    public EventBusUp(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
