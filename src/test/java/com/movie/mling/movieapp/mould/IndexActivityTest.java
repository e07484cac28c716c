/*
 * Covers the start screen: the version dialog, startup when every answer is an error page, the
 * mine tab signed out and signed in, and the unread badge. Each test starts the stub server and
 * builds IndexActivity. Sign-in happens through TestServer.signIn between lifecycle steps, and
 * controller.pause().resume() makes the live activity run its resume path so the tests can check
 * what it shows once the session exists.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.fragment.YanyuanFragment;
import com.movie.mling.movieapp.server.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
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
    public void versionCheckTellsOfTheNewerVersion() throws Exception {
        // The stub server reports a newer version, so starting alone opens an AlertDialog titled
        // with version 1.1.0.
        Robolectric.buildActivity(IndexActivity.class).setup();
        TestServer.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void anErrorPageInsteadOfTheAnswersLeavesTheStartRunning() throws Exception {
        // answerAll returns a separate HttpServer that answers every request with the given HTML
        // page instead of JSON.
        HttpServer page = TestServer.answerAll("<html><body>502 Bad Gateway</body></html>");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        // stop(0) shuts that server down without waiting for open exchanges.
        page.stop(0);
        // With no usable answers, no dialog appears and the YanyuanFragment tab stays visible.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(YanyuanFragment.class.getName()).isVisible());
    }

    @Test
    public void signedOutTheMineTabAsksForTheSignInFirst() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        TestServer.settle();
        IndexActivity activity = controller.get();
        activity.findViewById(R.id.rb_mine).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signed out, the mine tab only starts LoginActivity and never adds UserInfoFragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()));

        TestServer.signIn("13800000001", "123456");
        // Pausing and resuming after signIn is what lets the already running activity pick up the
        // new session before the tab is used.
        controller.pause().resume();
        TestServer.settle();
        View tab = activity.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView();
        assertEquals("林晓", ((TextView) tab.findViewById(R.id.tv_user_name)).getText().toString());
        tab.findViewById(R.id.ll_wodexiangce).performClick();
        Intent albums = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPhotoActivity.class.getName(), albums.getComponent().getClassName());
        // The albums entry passes the signed-in user as a serialized UserVo.DataBean whose uid is
        // "1".
        assertEquals("1", ((UserVo.DataBean) albums.getSerializableExtra("user_info")).getUid());
    }

    @Test
    public void unreadCountShowsOnceSignedIn() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        TestServer.settle();
        TextView count = controller.get().findViewById(R.id.tv_msg_count);
        // Signed out, the unread badge stays hidden; after sign-in and a resume it shows the
        // server's count of 2.
        assertEquals(View.GONE, count.getVisibility());

        TestServer.signIn("13800000001", "123456");
        controller.pause().resume();
        TestServer.settle();
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
    }
}
