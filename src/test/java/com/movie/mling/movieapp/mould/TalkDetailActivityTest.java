/*
 * Tests the chat screen after sign-in, started with the other user's uid and display name as
 * extras. It checks that the web view loads the chat page with that uid as fid and the stored
 * session token, that the name is shown, and that the info button opens that user's profile. It
 * also checks that the web view's mixed content mode is set to never allow.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TalkDetailActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheChatPageAndTheNameAndOpensTheProfile() throws Exception {
        TestServer.signIn("13800000001", "123456");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TalkDetailActivity.class);
        start.putExtra("uid", "2");
        start.putExtra("name", "王海");
        TalkDetailActivity activity = Robolectric.buildActivity(TalkDetailActivity.class, start).setup().get();

        // The token is read from the preferences written by the sign-in, so the expected URL
        // matches whatever value that sign-in stored.
        String token = SharePreferenceUtil.getString(activity, "token", "");
        assertEquals("https://app.example/sns/chatu?fid=2&token=" + token,
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("王海", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.tv_info).performClick();
        // The profile is opened with user_uid equal to the uid extra the screen was started with.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("user_uid"));
    }

    @Test
    public void theChatPageLoadsNoPlainHttpParts() throws Exception {
        TestServer.signIn("13800000001", "123456");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TalkDetailActivity.class);
        start.putExtra("uid", "2");
        start.putExtra("name", "王海");
        TalkDetailActivity activity = Robolectric.buildActivity(TalkDetailActivity.class, start).setup().get();

        // MIXED_CONTENT_NEVER_ALLOW keeps the secure chat page from loading any resource over
        // plain HTTP.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) activity.findViewById(R.id.webView)).getSettings().getMixedContentMode());
    }
}
