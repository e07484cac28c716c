/*
 * A Robolectric test that WebviewActivity loads the loadUrl extra into its WebView and shows the
 * title extra somewhere in its window. The flag extra is passed along but not checked.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.movie.mling.movieapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void loadsThePageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("title", "演员入库")
                .putExtra("flag", "102")
                .putExtra("loadUrl", "https://app.example/index/feedback1");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The WebView shadow records the last URL handed to it, so the load is checked without any
        // network access.
        assertEquals("https://app.example/index/feedback1", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // innerText gathers the text of the whole view tree, so the title is found wherever the
        // screen draws it.
        assertTrue(shadowOf(activity.getWindow().getDecorView()).innerText().contains("演员入库"));
    }
}
