package com.movie.mling.movieapp.adapter;

import com.movie.mling.movieapp.mode.bean.TopItemBean;

import java.util.List;

/**
 * Year chooser of the works filter: TextAdapterTicai's chooser, a click hands the chosen text.
 */
public class TextAdapterNianfen extends TextAdapterTicai {

    public TextAdapterNianfen(List<TopItemBean> list, boolean multiChoose) {
        super(list, multiChoose);
    }
}
