package com.movie.mling.movieapp.mode.bean;

/**
 * One choice of a filter row: id, text and whether it is chosen.
 */
public class TopItemBean {
    private int id;
    private String text;
    private boolean choose;

    public TopItemBean(int id, String text, boolean choose) {
        this.id = id;
        this.text = text;
        this.choose = choose;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
