/*
 * A Robolectric test of the certification screen for uncertified user 2, opened with the intent
 * the profile's certification icon starts. The test enters a certification text, submits it and
 * settles. It then checks that the user's status becomes 2 on the server and in the local
 * preferences, that the text is stored in the certifications table, and that the screen finishes.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certification, opened from the certification icon of an uncertified user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRenzhengActivityTest {
    private StubServer server;
    /**
     * Built from the icon's intent, so it gets the Serializable user_info extra that the profile
     * tab passes.
     */
    private UserRenzhengActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // User 2 is the one whose certification icon starts this screen directly rather than
        // opening a dialog.
        TestServer.signIn("13800000002", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView()
                .findViewById(R.id.image_renzheng).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        activity = Robolectric.buildActivity(UserRenzhengActivity.class, intent).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applyingMakesTheCertificationPending() throws Exception {
        ((EditText) activity.findViewById(R.id.et_auth)).setText("导演");
        activity.findViewById(R.id.tv_submit).performClick();
        TestServer.settle();
        // Submitting sets status 2 both on the server and in preferences, so the two must stay in
        // step.
        assertEquals("2", server.find("users", "uid", "2").get("status").getAsString());
        assertEquals("导演", server.find("certifications", "uid", "2").get("auth_text").getAsString());
        assertEquals("2", SharePreferenceUtil.getString(activity, "status", ""));
        // The screen closes itself after a successful submit.
        assertEquals(true, activity.isFinishing());
    }
}
