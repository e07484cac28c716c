/*
 * Signs in, types a correction into the feedback screen and submits it. Then it checks the success
 * toast, that the screen finishes, and that the stub server's feedbacks table holds a row with the
 * signed-in uid and the typed text under keytext.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestMessageActivityTest {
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
    public void sendsTheCorrectionOfASignedInUser() throws Exception {
        TestServer.signIn("13800000002", "123456");
        RequestMessageActivity activity = Robolectric.buildActivity(RequestMessageActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_message)).setText("苏婉清的身高应为170");
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Row 0 is taken as the new feedback, which holds only while the server starts the test
        // with no feedback rows.
        JsonObject feedback = server.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("2", feedback.get("uid").getAsString());
        assertEquals("苏婉清的身高应为170", feedback.get("keytext").getAsString());
    }
}
