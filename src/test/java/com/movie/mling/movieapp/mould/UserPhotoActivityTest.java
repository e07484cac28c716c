/*
 * A Robolectric test of the albums screen, opened from the profile tab's album entry for user 1
 * with the intent that click started. The test creates an album through the title bar's dialog. It
 * finds the dialog's text field by walking the view tree and then confirms with the positive
 * button. Finally it checks that the list grows by one and that the server holds the new title.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The albums, opened from the own profile's album entry.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPhotoActivityTest {
    private StubServer server;
    /**
     * Built in setUp from the intent the album entry started, after the album list has loaded.
     */
    private UserPhotoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("13800000001", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView()
                .findViewById(R.id.ll_wodexiangce).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        activity = Robolectric.buildActivity(UserPhotoActivity.class, intent).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The title bar of the hosted page. */
    private TitleBar titleBar() {
        // The hosted page inside content_frame must have the TitleBar as its first child.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
        return (TitleBar) page.getChildAt(0);
    }

    /**
     * The search is depth-first and returns the first EditText in child order, or null if there is
     * none, so the test needs no id for the dialog's field.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newAlbumJoinsTheAlbums() throws Exception {
        RecyclerView albums = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // User 1 starts with three albums in the list.
        assertEquals(3, albums.getAdapter().getItemCount());
        // Child 3 of the title bar opens the new-album dialog, which is then taken as the latest
        // dialog shown.
        titleBar().getChildAt(3).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Searching from the window's decor view covers the whole dialog, so the name field is
        // found wherever its layout puts it.
        editText(dialog.getWindow().getDecorView()).setText("海报");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        // The list grows to four once the server request has settled, without rebuilding the
        // activity.
        assertEquals(4, albums.getAdapter().getItemCount());
        // The adapter went from 3 to 4 rows while the server table holds more, so the new album is
        // read as the fifth row at index 4.
        assertEquals("海报", server.table("albums").get(4).getAsJsonObject().get("title").getAsString());
    }
}
