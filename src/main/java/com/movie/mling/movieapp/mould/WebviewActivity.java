/*
 * Opens one address in an in-app WebView. getExras reads loadUrl and title, onCreateViewContent
 * finds the view and turns on JavaScript, and fromNetGetData loads the address, so the WebView
 * must already be found by then. WebviewDefulitActivity reuses all of it unchanged.
 */
package com.movie.mling.movieapp.mould;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * A web page: loads the extra loadUrl in a WebView, under a title bar with the extra title.
 */
public class WebviewActivity extends BaseCompatActivity {
    private WebView web_view;
    private String loadUrl;
    private String title;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void getExras() {
        loadUrl = getIntent().getStringExtra("loadUrl");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreateViewContent(View view) {
        web_view = view.findViewById(R.id.web_view);
        // JavaScript is off by default in a WebView; pages that build their content with scripts
        // need it on.
        web_view.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName(title);
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(WebviewActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {
        // The address is loaded as given; WebView does not add a missing scheme.
        web_view.loadUrl(loadUrl);
    }

    @Override
    protected void fromNotMsgReference() {

    }
}
