/*
 * Robolectric tests of another user's profile screen, run against a StubServer started for each
 * test. Each test signs in as user 1 and opens UserInfoActivity with user_uid 3. After every step
 * that reaches the server, the test calls TestServer.settle before reading views. The first test
 * follows the user, confirms a contact exchange through the dialog, checks the stored apply row
 * and then opens the chat. The second test checks that the own-account controls are gone and that
 * tapping the introduction starts nothing and leaves the signed-in user's status untouched.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Another user's profile, opened with user_uid as the lists of people open it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * A new server is started in setUp and stopped in tearDown, so each test talks to its own
     * instance.
     */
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
    public void anotherUsersProfileOffersFollowChatAndExchange() throws Exception {
        TestServer.signIn("13800000001", "123456");
        Intent intent = new Intent().putExtra("user_uid", "3");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // The profile is loaded through a server request, so settle lets it finish before the name
        // and buttons are read.
        TestServer.settle();
        assertEquals("陈默", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_talk).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_wodeshoucang).getVisibility());
        assertEquals("关注", ((TextView) activity.findViewById(R.id.tv_guanzhu)).getText().toString());

        // Following changes the button text to its unfollow form and raises the fan count shown
        // from nothing to 1.
        activity.findViewById(R.id.ll_gaunzhu).performClick();
        TestServer.settle();
        assertEquals("取消关注", ((TextView) activity.findViewById(R.id.tv_guanzhu)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_fans)).getText().toString());

        // The exchange first opens a confirm dialog with the question text, and only its
        // right-hand button sends the request.
        activity.findViewById(R.id.tv_hh_weixin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否与他互换微信？", ((TextView) dialog.findViewById(R.id.tv_dialog_text)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        TestServer.settle();
        assertEquals("互换成功", ShadowToast.getTextOfLatestToast());
        // The first row is read, so the table must hold no earlier apply for this check to reach
        // the one just sent; it is addressed to uid 3 with keytype 1.
        JsonObject apply = server.table("msg_applies").get(0).getAsJsonObject();
        assertEquals("3", apply.get("to").getAsString());
        assertEquals("1", apply.get("keytype").getAsString());

        // Private chat starts TalkDetailActivity and passes the profile's uid under the extra
        // named uid, not user_uid.
        activity.findViewById(R.id.ll_siliao).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getStringExtra("uid"));
    }

    @Test
    public void anotherUsersProfileLeavesTheOwnAccountAlone() throws Exception {
        TestServer.signIn("13800000001", "123456");
        Intent intent = new Intent().putExtra("user_uid", "3");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TestServer.settle();
        // Each of these own-account controls must be GONE when the profile belongs to someone
        // else.
        for (int id : new int[]{R.id.tv_setting, R.id.tv_edit, R.id.ll_gerendangan, R.id.ll_jibenxinxi, R.id.image_renzheng}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // On the own profile this view opens the basic information screen; here the click must
        // start no activity.
        activity.findViewById(R.id.tv_info).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The signed-in user 1 keeps status 1 both in the local preferences and in the server's
        // users table.
        assertEquals("1", SharePreferenceUtil.getString(activity, "status", ""));
        assertEquals("1", server.find("users", "uid", "1").get("status").getAsString());
    }
}
