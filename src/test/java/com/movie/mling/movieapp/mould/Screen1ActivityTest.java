/*
 * Tests the works filter screen, opened with no extras and loaded in setUp against a fresh stub
 * server. works collects the titles in the grid, skipping two header rows and one footer row, and
 * tap selects an item in one of the filter choosers. Both helpers settle after every scroll or
 * click so server replies land before views are read. Tests cover load-more paging, narrowing by
 * type, region, genre and year, the empty year sent by the all-years item, repeating the same page
 * after a failed load more, keyword search, and opening a work.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Screen1ActivityTest {
    private StubServer server;
    /**
     * Shared by all tests; setUp leaves it resumed with the first page loaded.
     */
    private Screen1Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // opened by the actors tab with no extras
        activity = Robolectric.buildActivity(Screen1Activity.class).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The works shown, by name, below the filter header. */
    private List<String> works() throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // the refresh header and the filter header come first, the load-more footer last
        for (int i = 2; i < grid.getAdapter().getItemCount() - 1; i++) {
            // Each position is scrolled to first, since only rows that are laid out have a view
            // holder to read.
            grid.scrollToPosition(i);
            TestServer.settle();
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_inf_name)).getText().toString());
        }
        // Returns the grid to the top so the next call or tap starts from the same scroll state.
        grid.scrollToPosition(0);
        TestServer.settle();
        return names;
    }

    /**
     * chooser is the ID of a filter RecyclerView; the settle after the click lets the filtered
     * reload finish before works reads the grid.
     */
    private void tap(int chooser, int position) throws Exception {
        RecyclerView list = activity.findViewById(chooser);
        list.scrollToPosition(position);
        TestServer.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestServer.settle();
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        assertEquals(10, works().size());
        ((SmartRefreshLayout) activity.findViewById(R.id.srl_layout)).autoLoadMore();
        TestServer.settle();
        List<String> all = works();
        // Ten works from the first page plus five from the second; the first title is unchanged,
        // so the new page was appended, not swapped in.
        assertEquals(15, all.size());
        assertEquals("长安十二时辰", all.get(0));
        assertEquals("神女传说", all.get(14));
    }

    @Test
    public void filtersNarrowToTheMatchingWorks() throws Exception {
        tap(R.id.rv_leixing, 1); // 电视剧
        assertEquals(4, works().size());
        activity.findViewById(R.id.rb_neidi).performClick();
        TestServer.settle();
        // tap scrolls to position 19 before clicking, so the genre item is bound even though it is
        // far down the chooser.
        tap(R.id.rv_ticai, 19); // 历史
        assertEquals(2, works().size());
        tap(R.id.rv_nianfen, 1); // 2020
        assertEquals(1, works().size());
        assertEquals("风起陇西", works().get(0));
    }

    @Test
    public void theYearAllAsksForNoYear() throws Exception {
        tap(R.id.rv_nianfen, 1); // 2020
        final List<String> years = new ArrayList<>();
        // Routed only after a year is chosen, so it records just the request made by the all-years
        // tap; it answers with an empty list.
        server.route("staff/staffList", request -> {
            years.add(request.param("ryear"));
            return StubServer.list(new JsonArray());
        });
        tap(R.id.rv_nianfen, 0); // 全部
        // The all-years item sends ryear as an empty string.
        assertEquals(Arrays.asList(""), years);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        assertEquals(10, works().size());
        final List<String> pages = new ArrayList<>();
        // Every list request after this point fails with status 500, recording the page it asked
        // for first.
        server.route("staff/staffList", request -> {
            pages.add(request.param("page"));
            throw new StubServer.Fail(500, "服务器繁忙");
        });
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_layout);
        refresh.autoLoadMore();
        TestServer.settle();
        refresh.autoLoadMore();
        TestServer.settle();
        // Both attempts ask for page "1", so a failed load does not move on to the following page.
        assertEquals(Arrays.asList("1", "1"), pages);
    }

    @Test
    public void keywordSearchesTheTitles() throws Exception {
        ((EditText) activity.findViewById(R.id.title_bar1_edt)).setText("长安");
        // The field gets focus before the search button is tapped, as it would have after typing.
        shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.title_bar1_edt));
        activity.findViewById(R.id.title_bar_right).performClick();
        TestServer.settle();
        assertEquals(1, works().size());
        assertEquals("长安十二时辰", works().get(0));
    }

    @Test
    public void tappingAWorkOpensIt() throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Adapter position 3 is the second work after the two header rows and opens with keyid
        // "2".
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoStarActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("keyid"));
    }
}
