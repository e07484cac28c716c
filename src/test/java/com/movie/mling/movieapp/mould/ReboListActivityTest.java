/*
 * Opens the hot-actors list with an empty intent against a fresh stub server and checks its grid.
 * The grid shows fifteen entries, ordered with the most viewed first, and a tap starts the actor
 * screen with the tapped row's ID and title.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
public class ReboListActivityTest {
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
    public void showsTheHotActorsAndATapOpensOne() throws Exception {
        ReboListActivity activity = Robolectric.buildActivity(ReboListActivity.class, new Intent()).setup().get();
        // Lets the list request finish before the adapter count and rows are read.
        TestServer.settle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(15, grid.getAdapter().getItemCount());
        // the most looked at first
        assertEquals("顾北辰", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("苏婉清", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());

        // Tapping the second entry must give actorID "1" and its name as actortitle, the same
        // extras the work-detail cast list sends.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorInfoActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("actorID"));
        assertEquals("苏婉清", intent.getStringExtra("actortitle"));
    }
}
