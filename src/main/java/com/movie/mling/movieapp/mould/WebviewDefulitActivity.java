package com.movie.mling.movieapp.mould;

/**
 * An outside page (an actor's Baike or Weibo page), shown as WebviewActivity shows its pages:
 * the extra loadUrl in a WebView, under a title bar with the extra title.
 */
public class WebviewDefulitActivity extends WebviewActivity {
}
