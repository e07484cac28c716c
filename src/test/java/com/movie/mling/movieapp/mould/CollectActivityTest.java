/*
 * Drives CollectActivity's paged favourites list against a stub server: the first page holds ten
 * works and a load-more adds two. Tests reach the list from the mine tab or build the activity
 * directly, then scroll to the end to load more, pull to refresh back to the first page, and open
 * a work. Failure cases return an empty answer or send an expired token, then check that the list
 * keeps its rows and that a later load-more asks for the same page again.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.YRecycleview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "我的收藏" of the mine tab: the works the signed-in user follows.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The work's name in the row of the list's item position (after the refresh header). */
    private static String name(RecyclerView list, int position) {
        // Adapter positions are one ahead of item positions because the refresh header holds
        // position 0; scrolling first makes sure the row's holder is bound.
        list.scrollToPosition(position + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(R.id.tv_movie_name)).getText().toString();
    }

    @Test
    public void mineTabOpensTheFavouritesThatPageRefreshAndOpenTheirWork() throws Exception {
        // Favourites belong to the signed-in user, so each test signs in before the list is built.
        TestServer.signIn("13800000001", "123456");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        index.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        index.findViewById(R.id.ll_wodeshoucang).performClick();
        // The mine tab's favourites entry only starts CollectActivity, so its intent is captured
        // and used to build the screen.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), next.getComponent().getClassName());

        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, next).setup().get();
        TestServer.settle();
        RecyclerView list = activity.findViewById(R.id.yrecycle_view);
        // Ten works plus two rows that are not works, one of them the refresh header.
        assertEquals(10 + 2, list.getAdapter().getItemCount());
        assertEquals("追光者", name(list, 0));

        // Scrolling far past the end reaches the bottom of the list and triggers load-more, which
        // brings two more works for twelve in all.
        list.scrollBy(0, 100000);
        TestServer.settle();
        assertEquals(12 + 2, list.getAdapter().getItemCount());
        assertEquals("小小的家", name(list, 11));

        // Adapter position 12 is item 11, the last work, whose id is 14.
        list.findViewHolderForAdapterPosition(12).itemView.performClick();
        Intent work = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoStarActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("14", work.getStringExtra("movieID"));

        ((YRecycleview) list).setRefresh(true);
        TestServer.settle();
        assertEquals(10 + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAnsweredWithoutDataKeepsTheList() throws Exception {
        TestServer.signIn("13800000001", "123456");
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        TestServer.settle();
        RecyclerView list = activity.findViewById(R.id.yrecycle_view);
        // The route answers nothing for the load-more request; the ten rows already shown must
        // stay as they are.
        server.route("service/favList", request -> null);
        list.scrollBy(0, 100000);
        TestServer.settle();
        assertEquals(10 + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void failedRefreshAndLoadMoreEndAndTheNextLoadMoreAsksThatPageAgain() throws Exception {
        TestServer.signIn("13800000001", "123456");
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        TestServer.settle();
        RecyclerView list = activity.findViewById(R.id.yrecycle_view);
        // The valid token is kept so it can be put back later, and the expired one then makes both
        // the refresh and the load-more fail.
        String token = SharePreferenceUtil.getString(activity, "token", "");
        SharePreferenceUtil.setValue(activity, "token", "expired");
        ((YRecycleview) list).setRefresh(true);
        TestServer.settle();
        list.scrollBy(0, 100000);
        TestServer.settle();
        // Both failed calls leave the first page as it was.
        assertEquals(10 + 2, list.getAdapter().getItemCount());

        SharePreferenceUtil.setValue(activity, "token", token);
        // Scrolling up and back down ends the failed load-more and triggers a new one; with the
        // token back, it fetches the same second page, giving twelve works.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        TestServer.settle();
        assertEquals(12 + 2, list.getAdapter().getItemCount());
        assertEquals("小小的家", name(list, 11));
    }
}
