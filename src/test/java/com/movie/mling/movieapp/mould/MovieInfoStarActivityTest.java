/*
 * Drives the work-detail screen under Robolectric against a stub server that setUp starts and
 * tearDown stops for each test. Every test opens the screen through open, which passes the work's
 * ID as the movieID extra and settles pending server replies before any view is read. The tests
 * check the shown fields and cast rows, and that tapping a cast row starts the actor screen with
 * that row's ID and title. They also check that the follow button adds or removes a row in the
 * server's work_favs table and swaps its icon, and what the poster and place buttons start or
 * show.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.google.gson.JsonElement;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoStarActivityTest {
    /**
     * Assigned in setUp and stopped in tearDown; fav reads its work_favs table to see what a
     * follow tap changed on the server.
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

    /** Opens the work as the feed and the actors banner do. */
    private MovieInfoStarActivity open(String movieID) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieInfoStarActivity.class);
        intent.putExtra("movieID", movieID);
        // setup() drives the activity through create, start and resume; the settle after it lets
        // the loads begun on open finish, so callers can read filled views directly.
        MovieInfoStarActivity activity = Robolectric.buildActivity(MovieInfoStarActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    @Test
    public void showsTheWorkAndACastTapOpensTheActor() throws Exception {
        MovieInfoStarActivity activity = open("1");
        assertEquals("长安十二时辰", ((TextView) activity.findViewById(R.id.tv_movie_name)).getText().toString());
        assertEquals("电视剧", ((TextView) activity.findViewById(R.id.tv_view_type)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_recommend).getVisibility());
        LinearLayout rows = activity.findViewById(R.id.line_content);
        // Four detail rows are built into line_content; the first holds the genres, prefixed by a
        // full-width colon.
        assertEquals(4, rows.getChildCount());
        assertEquals("：古装,悬疑,历史", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_ticai_name)).getText().toString());

        RecyclerView cast = activity.findViewById(R.id.rv_yanyuan);
        assertEquals(3, cast.getAdapter().getItemCount());
        // The second cast row is tapped and the intent must carry actorID "1" plus the display
        // name as actortitle, so the extras come from the tapped row.
        cast.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorInfoActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("actorID"));
        assertEquals("苏婉清", intent.getStringExtra("actortitle"));
    }

    @Test
    public void followingTwiceLeavesItOff() throws Exception {
        // Signs in before open so the follow state is read for that account; the lookups below
        // then query work_favs with uid "2" and work "1".
        TestServer.signIn("13800000002", "123456");
        MovieInfoStarActivity activity = open("1");
        TextView follow = activity.findViewById(R.id.title_bar_edt);
        follow.performClick();
        TestServer.settle();
        assertNotNull(fav("2", "1"));
        // Index 2 of getCompoundDrawables is the right-hand drawable; the resource it was created
        // from tells which of the two follow icons is set.
        assertEquals(R.mipmap.icon_genjinhou, shadowOf(follow.getCompoundDrawables()[2]).getCreatedFromResId());

        // The second tap must remove the same row and restore the first icon, so the button
        // toggles rather than only adding.
        follow.performClick();
        TestServer.settle();
        assertNull(fav("2", "1"));
        assertEquals(R.mipmap.icon_genjinqian, shadowOf(follow.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void aFollowedWorkShowsFollowedAndTheFirstTapUnfollows() throws Exception {
        TestServer.signIn("13800000001", "123456");
        // Work "3" is already followed by this account, so the icon shows the followed state
        // before any tap.
        MovieInfoStarActivity activity = open("3");
        TextView follow = activity.findViewById(R.id.title_bar_edt);
        assertEquals(R.mipmap.icon_genjinhou, shadowOf(follow.getCompoundDrawables()[2]).getCreatedFromResId());

        follow.performClick();
        TestServer.settle();
        assertNull(fav("1", "3"));
        assertEquals(R.mipmap.icon_genjinqian, shadowOf(follow.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void thePosterOfAWorkWithoutPhotosOpensAnEmptyPreview() throws Exception {
        // Work "2" has no photos, yet tapping the poster still starts the preview, with an empty
        // EXTRA_IMAGES list.
        MovieInfoStarActivity activity = open("2");
        activity.findViewById(R.id.image_movie_view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).size());
    }

    @Test
    public void noPlaceSetGivesTheNoticeNotTheMap() throws Exception {
        MovieInfoStarActivity activity = open("2");
        activity.findViewById(R.id.title_bar_set).performClick();
        assertEquals("没有设置位置信息", ShadowToast.getTextOfLatestToast());
        // No started activity after the toast shows the map screen was not opened when the work
        // has no place set.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Scans work_favs for a row whose uid and id both match as strings and returns the first hit,
     * or null when none matches; the unfollow assertions rely on that null.
     */
    private JsonObject fav(String uid, String id) {
        for (JsonElement e : server.table("work_favs")) {
            JsonObject fav = e.getAsJsonObject();
            if (fav.get("uid").getAsString().equals(uid) && fav.get("id").getAsString().equals(id)) {
                return fav;
            }
        }
        return null;
    }
}
