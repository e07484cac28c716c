/*
 * A Robolectric test of the basic information screen, reached the way the app reaches it. setUp
 * signs in as user 1, opens the mine tab, clicks the introduction and builds UserInfoJibenActivity
 * from the intent that click started, so the screen gets the same extras the tab sends. The test
 * edits the introduction and taps the title bar's save action. It then checks the toast and the
 * intro stored for user 1.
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
 * The basic information, opened from the own profile's introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoJibenActivityTest {
    private StubServer server;
    /**
     * Built in setUp from the intent the profile tab started, after the screen's own requests have
     * settled.
     */
    private UserInfoJibenActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("13800000001", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView()
                .findViewById(R.id.tv_info).performClick();
        // Using the started intent rather than a new one keeps whatever extras the profile tab
        // passes.
        Intent intent = shadowOf(index).getNextStartedActivity();
        activity = Robolectric.buildActivity(UserInfoJibenActivity.class, intent).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The title bar of the hosted page. */
    private TitleBar titleBar() {
        // The screen hosts its page inside content_frame, and the cast requires that page's first
        // child to be the TitleBar.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
        return (TitleBar) page.getChildAt(0);
    }

    @Test
    public void basicInformationSavesTheIntroduction() throws Exception {
        EditText intro = (EditText) activity.findViewById(R.id.et_intro);
        // The field starts with user 1's stored introduction.
        assertEquals("北京电影学院表演系毕业。", intro.getText().toString());
        intro.setText("话剧演员。");
        // Child 3 of the title bar is the save action here, so a change in the bar's child order
        // would make this click a different control.
        titleBar().getChildAt(3).performClick();
        TestServer.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving must write the edited text to user 1's row on the server, not just show the
        // toast.
        assertEquals("话剧演员。", server.find("users", "uid", "1").get("intro").getAsString());
    }
}
