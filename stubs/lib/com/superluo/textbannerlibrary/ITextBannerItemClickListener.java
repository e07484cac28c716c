/*
 * Stand-in for the TextBannerView library (com.superluo.textbannerlibrary): the tap listener.
 */
package com.superluo.textbannerlibrary;

/**
 * Told of a tap on the banner, with the text shown and its position in the list.
 */
public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
