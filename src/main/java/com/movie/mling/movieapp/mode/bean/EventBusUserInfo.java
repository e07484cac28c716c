/*
 * Carries one UserVo.DataBean from sender to receiver; the constructor keeps the given reference,
 * so both sides share that same object.
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * EventBus event: a user's profile arrived.
 */
public class EventBusUserInfo {
    private UserVo.DataBean dataBean;

    public EventBusUserInfo(UserVo.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public UserVo.DataBean getDataBean() {
        return dataBean;
    }
}
