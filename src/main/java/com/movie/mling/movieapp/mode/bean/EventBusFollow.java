package com.movie.mling.movieapp.mode.bean;

/**
 * EventBus event: a contact was followed (flag 1) or unfollowed (flag 0).
 */
public class EventBusFollow {
    private int flag;
    private String uid;
    private int position;

    public EventBusFollow(int flag, String uid, int position) {
        this.flag = flag;
        this.uid = uid;
        this.position = position;
    }

    public String getUid() {
        return uid;
    }
}
