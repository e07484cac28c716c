/*
 * Checks the unread-messages screen: which unread likes and comments it lists, and that opening
 * one removes it. Each test signs in as user 1 against a stub server. The open helper builds the
 * screen, settles the server and gives the list a fixed size so its rows get view holders. The
 * second test reads a post through FriendsMessageDetailActivity, then opens the list anew to see
 * what the server still counts as unread.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsMessageActivityTest {
    private StubServer server;
    private FriendsMessageActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen as the feed's unread strip opens it, its list laid out. */
    private RecyclerView open() throws Exception {
        // A new activity on each call, so a second call shows the list as the server reports it
        // now.
        screen = Robolectric.buildActivity(FriendsMessageActivity.class).setup().get();
        TestServer.settle();
        RecyclerView list = screen.findViewById(R.id.yrecycle_view);
        // An exact 1080 by 5000 size with a layout pass makes the rows get holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * Reads the TextView with the given id inside the row at that adapter position.
     */
    private String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsUnreadLikesAndCommentsAndAnOpenedOneLeaves() throws Exception {
        RecyclerView list = open();
        // Four unread items; row 0 is a like, so its like icon is visible, and row 1 is a comment.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("陈默", text(list, 0, R.id.tv_name));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_zan).getVisibility());
        assertEquals("拍得真好！", text(list, 1, R.id.tv_content));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FriendsMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 belongs to post 12, so the detail screen gets fid "12" and the list drops from 4
        // rows to 3.
        assertEquals("12", detail.getStringExtra("fid"));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        open().findViewHolderForAdapterPosition(0).itemView.performClick();
        Robolectric.buildActivity(FriendsMessageDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        TestServer.settle();
        // the likes and the comment on post 12 are read; the like on post 9 is left
        RecyclerView list = open();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("陈默", text(list, 0, R.id.tv_name));
    }
}
