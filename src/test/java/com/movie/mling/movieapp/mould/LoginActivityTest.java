/*
 * Checks the sign-in screen. A fresh LoginActivity is built before each test, and the signIn
 * helper fills both fields, taps the button and settles the stub server. A good sign-in must write
 * the session values to SharePreferenceUtil and close the screen. A wrong password or an empty
 * field must show its message and write nothing.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn(String username, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        TestServer.settle();
    }

    @Test
    public void signInStoresTheSessionAndCloses() throws Exception {
        signIn("13800000001", "123456");
        // These keys are what a successful sign-in writes: the flag, user id, nickname, status and
        // a non-empty token.
        assertTrue(SharePreferenceUtil.getBoolean(activity, "isLoginUser", false));
        assertEquals("1", SharePreferenceUtil.getString(activity, "user_id", ""));
        assertEquals("林晓", SharePreferenceUtil.getString(activity, "nickname", ""));
        assertEquals("1", SharePreferenceUtil.getString(activity, "status", ""));
        assertFalse(SharePreferenceUtil.getString(activity, "token", "").isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStoresNothing() throws Exception {
        // The three attempts run one after another on the same activity, so each toast is checked
        // right after its attempt; getTextOfLatestToast only gives the most recent one.
        signIn("13800000001", "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        signIn("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        signIn("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // After all three failures the flag and token are still their defaults and the screen is
        // still open.
        assertFalse(SharePreferenceUtil.getBoolean(activity, "isLoginUser", false));
        assertEquals("", SharePreferenceUtil.getString(activity, "token", ""));
        assertFalse(activity.isFinishing());
    }
}
