/*
 * A Robolectric test of the archive screen, reached the way the app reaches it. setUp signs in as
 * user 1, opens the mine tab, clicks the edit button and builds UserInfossActivity from the intent
 * that click started. The test checks the loaded nickname and height and changes the nickname and
 * city. It then saves through the title bar and checks that both changes reach user 1's row on the
 * server.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.movie.mling.movieapp.utils.widget.TitleBar;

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

/**
 * The archive, opened from the own profile's edit button.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfossActivityTest {
    private StubServer server;
    /**
     * Built in setUp from the intent the tab's edit button started, after its requests have
     * settled.
     */
    private UserInfossActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("13800000001", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView()
                .findViewById(R.id.tv_edit).performClick();
        // The started intent carries whatever extras the tab passes, so the screen opens as it
        // would in the app.
        Intent intent = shadowOf(index).getNextStartedActivity();
        activity = Robolectric.buildActivity(UserInfossActivity.class, intent).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The title bar of the hosted page. */
    private TitleBar titleBar() {
        // The hosted page inside content_frame must have the TitleBar as its first child, or the
        // cast fails.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
        return (TitleBar) page.getChildAt(0);
    }

    @Test
    public void archiveSavesTheEditedProfile() throws Exception {
        EditText nickname = (EditText) activity.findViewById(R.id.et_nickname);
        // Both fields are filled from user 1's data once the load has settled, with nickname shown
        // and height 168.
        assertEquals("林晓", nickname.getText().toString());
        assertEquals("168", ((EditText) activity.findViewById(R.id.et_shengao)).getText().toString());
        nickname.setText("林小晓");
        ((EditText) activity.findViewById(R.id.et_city)).setText("上海");
        // Child 3 of the title bar is the save action, so the click depends on the bar's child
        // order.
        titleBar().getChildAt(3).performClick();
        TestServer.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Each field is read back from the users table to confirm that the save sent both edits.
        assertEquals("林小晓", server.find("users", "uid", "1").get("nickname").getAsString());
        assertEquals("上海", server.find("users", "uid", "1").get("city").getAsString());
    }
}
