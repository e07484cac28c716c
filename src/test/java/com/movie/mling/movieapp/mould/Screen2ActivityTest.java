/*
 * Tests the actors-tab search screen, opened with no extras and loaded in setUp against a fresh
 * stub server. works reads every title in the grid, where each adapter position is a work, and
 * click taps a view and then settles the reply. Tests check that the radio filters narrow the list
 * step by step until none is left, and that the keyboard search action and the search button both
 * filter by title. They also check that load more appends a second page and ends the loading
 * state, and that tapping a row opens its work.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
public class Screen2ActivityTest {
    private StubServer server;
    private Screen2Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // opened by the actors tab's search with no extras
        activity = Robolectric.buildActivity(Screen2Activity.class).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> works() {
        RecyclerView grid = activity.findViewById(R.id.recycler_view_elect);
        List<String> names = new ArrayList<>();
        // Reads each position without scrolling, so it relies on all rows being laid out at once.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_inf_name)).getText().toString());
        }
        return names;
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        TestServer.settle();
    }

    @Test
    public void filtersNarrowToTheMatchingWorks() throws Exception {
        // Each filter keeps the ones before it: type, then region, then genre, each shrinking the
        // list, until the year leaves no works.
        click(R.id.rb_yuanxian); // 院线电影
        assertEquals(Arrays.asList("城市之光", "海上钢琴", "边境线"), works());
        click(R.id.rb_neidi);
        assertEquals(Arrays.asList("城市之光", "边境线"), works());
        click(R.id.rb_junlv);
        assertEquals(Arrays.asList("边境线"), works());
        click(R.id.rb_2018);
        assertEquals(0, works().size());
    }

    @Test
    public void keywordSearchesTheTitles() throws Exception {
        EditText box = activity.findViewById(R.id.title_bar1_edt);
        box.setText("追");
        shadowOf(activity).setCurrentFocus(box);
        // Fires the editor action with IME_ACTION_SEARCH, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.settle();
        assertEquals(Arrays.asList("追光者", "雪夜追凶"), works());
    }

    @Test
    public void searchButtonSearchesTheTitles() throws Exception {
        EditText box = activity.findViewById(R.id.title_bar1_edt);
        box.setText("追");
        shadowOf(activity).setCurrentFocus(box);
        click(R.id.title_bar_right);
        assertEquals(Arrays.asList("追光者", "雪夜追凶"), works());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        assertEquals(10, works().size());
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_layout);
        refresh.autoLoadMore();
        TestServer.settle();
        assertEquals(15, works().size());
        assertEquals("神女传说", works().get(14));
        // Once the second page has arrived the layout must have left the loading state.
        assertEquals(false, refresh.isLoading());
    }

    @Test
    public void tappingAWorkOpensIt() throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler_view_elect);
        // The first row opens its work with keyid "1".
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieInfoStarActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("keyid"));
    }
}
