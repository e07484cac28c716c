/*
 * Reaches the pending-link screen the way a user does: sign in, open the main activity, switch to
 * the own-profile tab, tap the notice in its works child fragment, and build the activity from the
 * intent that tap started. Linking a row first shows a warning dialog that the right button
 * confirms. One test checks that a confirmed link drops the row and that a newly built works tab
 * lists one more work. The other checks that an account the server refuses gets a second dialog
 * whose left button opens certification while the link stays waiting.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.fragment.UserInfoZuoPinFragment;
import com.movie.mling.movieapp.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The works awaiting a link, opened from the works tab of the own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class RelevanceActivityTest {
    private StubServer server;
    /**
     * Set anew by every worksTab call; open reads the started intent from it, so worksTab has to
     * run before that read.
     */
    private IndexActivity index;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The works tab of the signed-in user's profile, in a new main activity. */
    private View worksTab() throws Exception {
        // Builds a new main activity on each call, so the second call in the first test sees the
        // works tab loaded after the link was made.
        index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        // The profile tab is found by its class name used as the fragment tag, then its child
        // fragments are searched for the works fragment; null is returned if none is attached.
        Fragment tab = index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName());
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof UserInfoZuoPinFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Signs in and opens the screen as the works tab's notice does. */
    private RelevanceActivity open(String username) throws Exception {
        TestServer.signIn(username, "123456");
        // The notice in the works tab is what starts this screen, so its intent is taken from the
        // main activity rather than built by hand.
        worksTab().findViewById(R.id.ll_xiaoxitishi).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        RelevanceActivity activity = Robolectric.buildActivity(RelevanceActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.yrecycle_view);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls so the row gets bound, then idles the main looper so the layout pass runs;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_text)).getText().toString();
    }

    @Test
    public void linkingAWorkRemovesItFromTheListAndAddsItToTheWorksTab() throws Exception {
        RelevanceActivity activity = open("13800000001");
        RecyclerView list = list(activity.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.tv_yes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first dialog is a warning; the right button confirms it, and the settle after it
        // lets the link request finish.
        assertEquals("特别提示\n冒领Ta人作品，封号处理", dialogText(dialog));
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        TestServer.settle();
        // One of the two rows remains, and a newly built works tab now counts two works.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, list(worksTab()).getAdapter().getItemCount());
    }

    @Test
    public void uncertifiedLinkGetsTheCertifyDialog() throws Exception {
        RelevanceActivity activity = open("13800000002");
        row(list(activity.getWindow().getDecorView()), 0).findViewById(R.id.tv_yes).performClick();
        // Confirms the warning exactly as in the first test; for this account the reply opens a
        // second dialog instead of removing the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        TestServer.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("需要先认证才能认领作品", dialogText(dialog));
        dialog.findViewById(R.id.tv_dialog_left).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserRenzhengActivity.class.getName(), next.getComponent().getClassName());
        UserRenzhengActivity certify = Robolectric.buildActivity(UserRenzhengActivity.class, next).setup().get();
        assertNotNull(certify.findViewById(R.id.et_auth));
        // The link row with id "4" still has status "wait", so the refused link changed nothing on
        // the server.
        assertEquals("wait", server.find("work_links", "id", "4").get("status").getAsString());
    }
}
