/*
 * Generic response holder whose data type T is chosen by the user of the class; code and message
 * can be both set and read, while data has only a setter.
 */
package com.movie.mling.movieapp.mode.bean;

/**
 * The server's answer: code (0 is success), message and data.
 */
public class CallBackVo<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }
}
