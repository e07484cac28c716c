/*
 * Robolectric tests for the articles tab shown by PersonFragment inside IndexActivity. setUp()
 * starts a fresh StubServer, builds the activity, switches to the tab and waits twice, so every
 * test begins with the first page of ten articles bound in grid. The tests cover paging: loading
 * more appends the next page, while a refresh or showing the tab again returns to the first page.
 * They also check that failed or empty answers end the spinner without losing or skipping pages.
 */
package com.movie.mling.movieapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.mould.IndexActivity;
import com.movie.mling.movieapp.mould.WebviewActivity;
import com.movie.mling.movieapp.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {
    private StubServer server;
    private IndexActivity activity;
    private View page;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The activity is settled before the tab click so its first tab's loads are answered
        // first.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        activity.findViewById(R.id.rb_person).performClick();
        TestServer.settle();
        // The tab fragment is found under its class name tag.
        page = activity.getSupportFragmentManager().findFragmentByTag(PersonFragment.class.getName()).getView();
        grid = page.findViewById(R.id.yrecycle_view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheArticlesAndATapOpensOne() throws Exception {
        assertEquals(10, grid.getAdapter().getItemCount());
        // The second article's row is read by its adapter position.
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("导演王海谈新作：用镜头记录小城青年的梦想", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());

        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // The web screen gets the article's address, its title and its picture path as extras.
        assertEquals("http://api.movieapp.example/news/2.html", intent.getStringExtra("loadUrl"));
        assertEquals("导演王海谈新作：用镜头记录小城青年的梦想", intent.getStringExtra("title"));
        assertEquals("news/2.jpg", intent.getStringExtra("titlepic"));
    }

    @Test
    public void shownAgainTheTabReloads() throws Exception {
        // A deep copy of the first article, given a new id and title, becomes an article the
        // server has not sent before.
        JsonObject article = server.table("news").get(0).getAsJsonObject().deepCopy();
        article.addProperty("id", "99");
        article.addProperty("title", "新片开机");
        JsonArray news = server.table("news");
        JsonArray seeded = news.deepCopy();
        // The table is emptied in place and refilled so that the new article comes first and the
        // seeded ones follow in their order; the fragment reads the same array the server holds.
        while (news.size() > 0) {
            news.remove(0);
        }
        news.add(article);
        news.addAll(seeded);
        // Leaving the tab and coming back must fetch again, so the new title appears at position
        // 0.
        activity.findViewById(R.id.rb_actor).performClick();
        activity.findViewById(R.id.rb_person).performClick();
        TestServer.settle();
        assertEquals("新片开机", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void loadMoreAppendsOnlyTheNextPageAndRefreshStartsOver() throws Exception {
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        refresh.autoLoadMore();
        TestServer.settle();
        // The second page holds two articles, so loading more gives 12; the refresh then brings
        // back only the first 10.
        assertEquals(12, grid.getAdapter().getItemCount());

        refresh.autoRefresh();
        TestServer.settle();
        assertEquals(10, grid.getAdapter().getItemCount());
    }

    @Test
    public void shownAgainAfterALoadMoreTheTabStartsOver() throws Exception {
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        // After a load more to 12, showing the tab again reloads from the first page, giving 10.
        refresh.autoLoadMore();
        TestServer.settle();
        assertEquals(12, grid.getAdapter().getItemCount());
        activity.findViewById(R.id.rb_actor).performClick();
        activity.findViewById(R.id.rb_person).performClick();
        TestServer.settle();
        assertEquals(10, grid.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAnsweredWithoutDataEndsAndKeepsTheArticles() throws Exception {
        // An answer with no data must end the load and keep the ten articles shown.
        server.route("service/newsList", request -> null);
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        assertTrue(refresh.autoLoadMore());
        TestServer.settle();
        assertFalse(refresh.isLoading());
        assertEquals(10, grid.getAdapter().getItemCount());
    }

    @Test
    public void failedRefreshAndLoadMoreEndAndTheNextLoadMoreAsksThatPageAgain() throws Exception {
        // Every article request now fails with status 500, and both the refresh and the load more
        // must still stop their spinners.
        server.route("service/newsList", request -> {
            throw new StubServer.Fail(500, "服务器繁忙");
        });
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        assertTrue(refresh.autoRefresh());
        TestServer.settle();
        assertFalse(refresh.isRefreshing());
        assertTrue(refresh.autoLoadMore());
        TestServer.settle();
        assertFalse(refresh.isLoading());

        final List<String> pages = new ArrayList<>();
        // The new route records the page each request asks for and answers with an empty list.
        server.route("service/newsList", request -> {
            pages.add(request.param("page"));
            return StubServer.list(new JsonArray());
        });
        assertTrue(refresh.autoLoadMore());
        TestServer.settle();
        // Only page "1" is asked for, so the failed load more did not move the page counter on.
        assertEquals(Arrays.asList("1"), pages);
    }
}
