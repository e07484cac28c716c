/*
 * Drives the fans list the way a user reaches it, through Robolectric against a stub server. setUp
 * signs in as user 1, opens the index screen and switches to the mine tab, then taps the fans
 * count. It builds FansAndFocusonActivity from the intent that tap started. Each test then checks
 * paging, opening a fan, or following and unfollowing. Follows are counted straight from the
 * server's follows table. Every action that reaches the server is followed by TestServer.settle()
 * before the test reads the result, and tearDown stops the server after each test.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The fans list, opened from the fans count of the own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class FansAndFocusonActivityTest {
    private StubServer server;
    /**
     * Built from the intent captured in setUp rather than a fresh one, so it gets exactly the
     * extras the fans count passes.
     */
    private FansAndFocusonActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn("13800000001", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        index.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName()).getView()
                .findViewById(R.id.tv_fans).performClick();
        // The tap only records the start request in the shadow; the activity is built by hand on
        // the next line.
        Intent intent = shadowOf(index).getNextStartedActivity();
        activity = Robolectric.buildActivity(FansAndFocusonActivity.class, intent).setup().get();
        TestServer.settle();
        list = (RecyclerView) activity.findViewById(R.id.recycle_view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scrolls first and idles the main looper so the row is laid out and bound; without that,
     * findViewHolderForAdapterPosition returns null for a row that has no holder yet and itemView
     * throws.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the rows of the follows table whose fid equals uid; after user 1 follows user 3 there
     * is one such row, so fansOf("3") goes from 0 to 1.
     */
    private int fansOf(String uid) {
        int count = 0;
        for (JsonElement e : server.table("follows")) {
            count += e.getAsJsonObject().get("fid").getAsString().equals(uid) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void fansListPagesAndOpensAUser() throws Exception {
        assertEquals("我的粉丝", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The first page shows 10 fans; one load-more adds the remaining 2, giving 12.
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.srl_layout)).autoLoadMore();
        TestServer.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        row(0).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        // Row 0 is the fan with uid "2", and the profile is opened with that uid as user_uid.
        assertEquals("2", user.getStringExtra("user_uid"));
    }

    @Test
    public void followingAFanChangesTheRowAndTheirCount() throws Exception {
        TextView focus = (TextView) row(1).findViewById(R.id.tv_focus);
        assertEquals("关注", focus.getText().toString());
        // Row 1 is user 3, whom the signed-in user does not follow yet.
        assertEquals(0, fansOf("3"));
        focus.performClick();
        TestServer.settle();
        assertEquals("已关注", ((TextView) row(1).findViewById(R.id.tv_focus)).getText().toString());
        assertEquals(1, fansOf("3"));
    }

    @Test
    public void followingOnTheFansProfileShowsOnItsRow() throws Exception {
        // The follow is made on the fan's profile, not on the row; once the profile finishes, the
        // row must show the new state on its own.
        row(1).performClick();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestServer.settle();
        profile.findViewById(R.id.ll_gaunzhu).performClick();
        TestServer.settle();
        profile.finish();
        TextView focus = (TextView) row(1).findViewById(R.id.tv_focus);
        assertEquals("已关注", focus.getText().toString());
        focus.performClick();
        TestServer.settle();
        // Tapping the already-followed button unfollows, removing the follows row again.
        assertEquals(0, fansOf("3"));
        assertEquals("关注", ((TextView) row(1).findViewById(R.id.tv_focus)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreStopsAndTheNextAsksForTheSamePage() throws Exception {
        final List<String> pages = new ArrayList<>();
        // Replaces the list route so every call records its page parameter and fails with a 500;
        // the failure text is what the toast must show.
        server.route("sns/sns", request -> {
            pages.add(request.param("page"));
            throw new StubServer.Fail(500, "网络不给力");
        });
        SmartRefreshLayout layout = (SmartRefreshLayout) activity.findViewById(R.id.srl_layout);
        layout.autoLoadMore();
        TestServer.settle();
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        assertFalse(layout.isLoading());
        layout.autoLoadMore();
        TestServer.settle();
        // Both attempts ask for page 1, so a failed load does not advance the page counter, and
        // the list keeps its first 10 rows.
        assertEquals("[1, 1]", pages.toString());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreAnswerWithoutDataKeepsTheList() throws Exception {
        // A null body stands for an answer with no data; loading must still end and the rows
        // already shown stay.
        server.route("sns/sns", request -> JsonNull.INSTANCE);
        SmartRefreshLayout layout = (SmartRefreshLayout) activity.findViewById(R.id.srl_layout);
        layout.autoLoadMore();
        TestServer.settle();
        assertFalse(layout.isLoading());
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
