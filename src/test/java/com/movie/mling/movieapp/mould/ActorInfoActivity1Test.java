/*
 * Drives ActorInfoActivity1 against a stub server that each test starts and stops, opening it with
 * the same intent extras the actors tab uses. One test reads the profile fields and opens an
 * unaired work; another checks that the unaired list's rows keep one child per field after a
 * rebind. Two tests read the schedule, which the signed-in account decides: one sees dates marked
 * in the calendar, the other sees a no-permission panel. The last test turns a favourite on and
 * then off, checking both the server's table and the icon.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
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

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ActorInfoActivity1Test {
    /**
     * Started fresh before each test and stopped after it, so tables such as actor_favs begin each
     * test unchanged.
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

    /** Opens the profile as the actors tab does. */
    private ActorInfoActivity1 open(String actorID, String actortitle) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorInfoActivity1.class);
        intent.putExtra("actorID", actorID);
        intent.putExtra("actortitle", actortitle);
        // Every test opens the profile with type "1", so paths for other type values are not
        // exercised here.
        intent.putExtra("type", "1");
        ActorInfoActivity1 activity = Robolectric.buildActivity(ActorInfoActivity1.class, intent).setup().get();
        // setup() runs the activity to its resumed state; settle then runs before anything reads
        // views that depend on server answers.
        TestServer.settle();
        return activity;
    }

    @Test
    public void showsTheProfileAndAnUnairedWorkOpensTheWorkScreen() throws Exception {
        ActorInfoActivity1 activity = open("1", "苏婉清");
        assertEquals("苏婉清", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("168CM", ((TextView) activity.findViewById(R.id.tv_shengao)).getText().toString());
        // The album has three photos and the aired list has two works in the stub data for actor
        // 1.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_xiangce)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_yibo)).getAdapter().getItemCount());

        // The second radio button switches to the unaired list, which loads its own data, so
        // settle runs again before the rows are read.
        activity.findViewById(R.id.radiobutton2).performClick();
        TestServer.settle();
        RecyclerView unaired = activity.findViewById(R.id.rv_weibo);
        unaired.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoStarActivity.class.getName(), intent.getComponent().getClassName());
        // The work screen receives the work's own id together with the actor's id, so it knows
        // both.
        assertEquals("10", intent.getStringExtra("movieID"));
        assertEquals("1", intent.getStringExtra("actorID"));
    }

    @Test
    public void anUnairedWorkKeepsOneLinePerFieldWhenTheListIsRedrawn() throws Exception {
        ActorInfoActivity1 activity = open("1", "苏婉清");
        activity.findViewById(R.id.radiobutton2).performClick();
        TestServer.settle();
        RecyclerView unaired = activity.findViewById(R.id.rv_weibo);
        // the title row, then 角色, 题材 and 地区
        assertEquals(4, ((LinearLayout) unaired.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.line_con)).getChildCount());
        // A full rebind reuses the same holder, so rows added during one bind must not stay behind
        // and pile up on the next; the count must still be four.
        unaired.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((LinearLayout) unaired.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.line_con)).getChildCount());
    }

    @Test
    public void aScheduleRangeOverAMonthEndIsMarkedOnItsDates() throws Exception {
        TestServer.signIn("13800000001", "123456");
        ActorInfoActivity1 activity = open("1", "苏婉清");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calendarlayout).getVisibility());
        // CalendarView has no public getter for its marks, so reflection reads the private schemes
        // map; its keys are date strings in year, month, day order.
        Field schemes = CalendarView.class.getDeclaredField("schemes");
        schemes.setAccessible(true);
        Map<?, ?> marked = (Map<?, ?>) schemes.get(activity.findViewById(R.id.calendarView));
        // Seven marks are expected: five consecutive days that run across the end of a month and a
        // year, then a separate two-day run.
        assertEquals(new TreeSet<>(Arrays.asList("20261229", "20261230", "20261231", "20270101", "20270102", "20270110", "20270111")),
                new TreeSet<>(marked.keySet()));
    }

    @Test
    public void aLevelOtherThanOneHidesTheSchedule() throws Exception {
        // The test expects this account's level to differ from one, so the calendar is removed and
        // the no-permission panel shown in its place.
        TestServer.signIn("13800000002", "123456");
        ActorInfoActivity1 activity = open("1", "苏婉清");
        assertEquals(View.GONE, activity.findViewById(R.id.calendarlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_dangqi_meiyouquanxian).getVisibility());
    }

    @Test
    public void favouritingTwiceLeavesItOff() throws Exception {
        TestServer.signIn("13800000002", "123456");
        ActorInfoActivity1 activity = open("1", "苏婉清");
        ImageView collect = activity.findViewById(R.id.image_collect);
        collect.performClick();
        TestServer.settle();
        // The test expects this sign-in to act as uid "2" in the server's tables.
        assertNotNull(fav("2", "1"));
        assertEquals(R.mipmap.icon_actor_shoucang, shadowOf(collect.getDrawable()).getCreatedFromResId());

        collect.performClick();
        TestServer.settle();
        // A second tap removes the row rather than adding a duplicate, and the icon returns to its
        // un-favourited drawable.
        assertNull(fav("2", "1"));
        assertEquals(R.mipmap.icon_actor_shoucang_un, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    /**
     * Scans actor_favs for a row whose uid and actor_id both match, comparing them as strings;
     * returns null when no row matches.
     */
    private JsonObject fav(String uid, String actorId) {
        for (JsonElement e : server.table("actor_favs")) {
            JsonObject fav = e.getAsJsonObject();
            if (fav.get("uid").getAsString().equals(uid) && fav.get("actor_id").getAsString().equals(actorId)) {
                return fav;
            }
        }
        return null;
    }
}
