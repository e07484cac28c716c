/*
 * Tests the search results screen, opened through search with the keywords and a type extra, where
 * "1" searches people and "2" searches works. A people search fills yrecycle_view and hides the
 * bottom section. A works search leaves that list empty, shows the bottom section and fills
 * yrecycle_tuijian. Tapping a result starts the profile screen with user_uid or the work screen
 * with keyid.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The results screen as the find-people or find-works page opens it. */
    private SearchResultsActivity search(String keywords, String type) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class);
        start.putExtra("keywords", keywords);
        start.putExtra("type", type);
        SearchResultsActivity activity = Robolectric.buildActivity(SearchResultsActivity.class, start).setup().get();
        TestServer.settle();
        return activity;
    }

    /**
     * Idles the main looper so pending layout runs; there is no scroll, so the position must
     * already be among the rows laid out.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSearchForPeopleFindsOnlyMatchingPeople() throws Exception {
        SearchResultsActivity activity = search("王", "1");
        RecyclerView people = activity.findViewById(R.id.yrecycle_view);
        assertEquals(1, people.getAdapter().getItemCount());
        // The bottom section stays hidden for a people search.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom).getVisibility());
        View first = row(people, 0);
        assertEquals("王海", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("user_uid"));
    }

    @Test
    public void aSearchForWorksFindsOnlyMatchingWorks() throws Exception {
        SearchResultsActivity activity = search("悬疑", "2");
        // The people list is empty for a works search, and the bottom section holding the matching
        // works is shown.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.yrecycle_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        RecyclerView works = activity.findViewById(R.id.yrecycle_tuijian);
        assertEquals(2, works.getAdapter().getItemCount());
        assertEquals("雪夜追凶", ((TextView) row(works, 1).findViewById(R.id.tv_name)).getText().toString());

        // The first matching work opens with keyid "1".
        row(works, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoStarActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("keyid"));
    }
}
