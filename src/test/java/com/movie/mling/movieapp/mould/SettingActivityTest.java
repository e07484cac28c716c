/*
 * Reaches the settings screen by signing in, opening the main activity, switching to the
 * own-profile tab and tapping its setting entry, then builds the activity from the started intent.
 * The single test signs out and checks that the stored session values are cleared, that the screen
 * finishes, and that the main activity is restarted with CLEAR_TOP. In that new main activity the
 * profile tab sends the user to login. After another account signs in and the activity pauses and
 * resumes, the tab shows that account's name.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

/**
 * The settings, opened from the own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StubServer server;
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("13800000001", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView()
                .findViewById(R.id.tv_setting).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signingOutForgetsTheSession() throws Exception {
        activity.findViewById(R.id.tv_logout).performClick();
        // The defaults passed (true and "x") differ from the expected values, so the asserts show
        // the keys were written as false and empty, not merely absent.
        assertEquals(false, SharePreferenceUtil.getBoolean(activity, "isLoginUser", true));
        assertEquals("", SharePreferenceUtil.getString(activity, "token", "x"));
        assertEquals("", SharePreferenceUtil.getString(activity, "user_id", "x"));
        assertEquals(true, activity.isFinishing());

        // The fresh main activity holds nothing of the signed-out account.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is tested as one bit, since other flags may be set alongside it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, next).setup();
        TestServer.settle();
        IndexActivity index = controller.get();
        index.findViewById(R.id.rb_mine).performClick();
        // Tapping the own tab while signed out starts the login screen instead of showing a
        // profile.
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        TestServer.signIn("13800000004", "123456");
        // Pausing and resuming makes the main activity take up the new sign-in; the settle lets
        // the profile request finish before the name is read.
        controller.pause().resume();
        TestServer.settle();
        View tab = index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView();
        assertEquals("李雪", ((TextView) tab.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
