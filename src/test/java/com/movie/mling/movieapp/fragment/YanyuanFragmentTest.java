/*
 * Robolectric tests for the actors tab shown by YanyuanFragment, which IndexActivity shows when it
 * starts, so open() needs no tab click. The page holds several RecyclerViews: featured, random,
 * hot and favourite actors. The list() and name() helpers read the shown names by adapter position
 * from any of them. Tests check what each list shows signed in and signed out, how the random grid
 * reloads, that refresh ends even when loads fail, the banner, the code scan and the screens the
 * buttons open.
 */
package com.movie.mling.movieapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.mould.ActorInfoActivity1;
import com.movie.mling.movieapp.mould.ChangeLabelActivity;
import com.movie.mling.movieapp.mould.IndexActivity;
import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.mould.ReboListActivity;
import com.movie.mling.movieapp.mould.RequestMessageActivity;
import com.movie.mling.movieapp.mould.Screen1Activity;
import com.movie.mling.movieapp.mould.Screen2Activity;
import com.movie.mling.movieapp.mould.WebviewActivity;
import com.movie.mling.movieapp.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YanyuanFragmentTest {
    private StubServer server;
    private IndexActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test; tests that change its tables do so before open().
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main activity, on its actors tab (checked at start). */
    private void open() throws Exception {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        // The fragment is found under its class name tag once the first loads are answered.
        page = activity.getSupportFragmentManager().findFragmentByTag(YanyuanFragment.class.getName()).getView();
    }

    private RecyclerView list(int id) {
        return page.findViewById(id);
    }

    private String name(RecyclerView list, int position) {
        // Reads the name of a bound row; a row that has not been laid out has no holder, and this
        // then throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Stops one short of the item count to skip the trailing reload cell of the random grid;
        // with 7 items it reads positions 0 to 5.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            names.add(name(list, i));
        }
        return names;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsFeaturedRandomAndHotButNoFavouritesSignedOut() throws Exception {
        open();
        assertEquals(6, list(R.id.yrecycle_view_elect).getAdapter().getItemCount());
        assertEquals("苏婉清", name(list(R.id.yrecycle_view_elect), 0));
        // six random actors and the "换一批" cell
        assertEquals(7, list(R.id.yrecycle_view_random).getAdapter().getItemCount());
        assertEquals(6, list(R.id.yrecycle_view_rebo).getAdapter().getItemCount());
        assertEquals("长安十二时辰", name(list(R.id.yrecycle_view_rebo), 0));
        // Signed out, both the favourites header and the favourites list are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_fav).getVisibility());
        assertEquals(View.GONE, list(R.id.yrecycle_view_shoucang).getVisibility());
    }

    @Test
    public void noFeaturedActorsLeaveTheFeaturedRowEmpty() throws Exception {
        // Every seeded actor is marked as not featured before the first load, so the featured list
        // has nothing to show.
        for (JsonElement actor : server.table("actors")) {
            actor.getAsJsonObject().addProperty("featured", false);
        }
        open();
        assertEquals(0, list(R.id.yrecycle_view_elect).getAdapter().getItemCount());
    }

    @Test
    public void favouritesShowWhenSignedIn() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_fav).getVisibility());
        RecyclerView favs = list(R.id.yrecycle_view_shoucang);
        // The signed-in user has three favourites, listed from position 0 to 2.
        assertEquals(3, favs.getAdapter().getItemCount());
        assertEquals("顾北辰", name(favs, 0));
        assertEquals("秦朗", name(favs, 2));
    }

    @Test
    public void newBatchButtonAndMoreCellReloadTheRandomGrid() throws Exception {
        open();
        RecyclerView random = list(R.id.yrecycle_view_random);
        List<String> first = names(random);
        // The new-batch button reloads the random grid with six different names.
        page.findViewById(R.id.tv_refresh).performClick();
        TestServer.settle();
        List<String> second = names(random);
        assertEquals(6, second.size());
        assertNotEquals(first, second);

        // Position 6 is the trailing cell; tapping it loads another batch in place and starts no
        // activity.
        random.findViewHolderForAdapterPosition(6).itemView.performClick();
        TestServer.settle();
        assertNotEquals(second, names(random));
        assertEquals(null, next());
    }

    @Test
    public void tappingAnActorOpensIt() throws Exception {
        open();
        // The second featured actor opens with its id and name as extras.
        list(R.id.yrecycle_view_elect).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = next();
        assertEquals(ActorInfoActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("actorID"));
        assertEquals("顾北辰", intent.getStringExtra("actortitle"));
    }

    @Test
    public void bannerShowsTheActorBannersAndATapOpensByLinkKind() throws Exception {
        open();
        assertEquals("演员顾北辰：新剧开机", ((TextView) page.findViewById(R.id.tv_title_text)).getText().toString());
        // The view_pager id names a container, and the ViewPager is its first child; it holds
        // three actor banners.
        ViewPager pager = (ViewPager) ((ViewGroup) page.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The first banner links to an actor, so its tap opens actor 2.
        pager.getChildAt(0).performClick();
        Intent intent = next();
        assertEquals(ActorInfoActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("actorID"));
    }

    @Test
    public void pullToRefreshReloadsAndEnds() throws Exception {
        open();
        List<String> before = names(list(R.id.yrecycle_view_random));
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        // The pull to refresh must end and bring a new random batch.
        assertTrue(refresh.autoRefresh());
        TestServer.settle();
        assertFalse(refresh.isRefreshing());
        assertNotEquals(before, names(list(R.id.yrecycle_view_random)));
    }

    @Test
    public void pullToRefreshEndsWhenTheActorListsFail() throws Exception {
        open();
        StubServer.Route down = request -> {
            throw new StubServer.Fail(500, "服务器繁忙");
        };
        // All three actor-list endpoints fail with status 500, and the refresh must still end.
        server.route("service/starList", down);
        server.route("service/starRand", down);
        server.route("service/starFavList", down);
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        assertTrue(refresh.autoRefresh());
        TestServer.settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void scanningAnActorsCodeOpensTheActor() throws Exception {
        // The camera permission is granted first, so the scan button starts the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open();
        page.findViewById(R.id.iv_scanning).performClick();
        Intent scan = next();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // A capture screen is built with the scanned text, and its result intent is handed back to
        // the activity as an OK result, as the request for the scan would return it.
        Activity camera = Robolectric.buildActivity(CaptureActivity.class, new Intent(scan).putExtra(CaptureActivity.EXTRA_SCAN_TEXT, "star-0003")).setup().get();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        TestServer.settle();
        // The scanned code leads to actor 3, and that actor's screen opens with its id and name.
        Intent intent = next();
        assertEquals(ActorInfoActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("actorID"));
        assertEquals("林小雨", intent.getStringExtra("actortitle"));
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        open();
        page.findViewById(R.id.tv_search_user).performClick();
        assertEquals(Screen2Activity.class.getName(), next().getComponent().getClassName());
        page.findViewById(R.id.tv_search_user1).performClick();
        assertEquals(Screen1Activity.class.getName(), next().getComponent().getClassName());
        page.findViewById(R.id.tv_search_user2).performClick();
        assertEquals(Screen1Activity.class.getName(), next().getComponent().getClassName());
        page.findViewById(R.id.tv_rebo).performClick();
        assertEquals(ReboListActivity.class.getName(), next().getComponent().getClassName());
        page.findViewById(R.id.tv_actor_shaixuan).performClick();
        assertEquals(ChangeLabelActivity.class.getName(), next().getComponent().getClassName());
        // Signed out, the exchange button leads to login; after sign-in, the same button opens the
        // request messages screen.
        page.findViewById(R.id.tv_actor_huhuan).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The stock-listing button opens the web screen with its own address and title.
        page.findViewById(R.id.tv_actor_ruku).performClick();
        Intent web = next();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/index/feedback1", web.getStringExtra("loadUrl"));
        assertEquals("演员入库", web.getStringExtra("title"));
        page.findViewById(R.id.tv_add_user).performClick();
        // The add button opens a web page as well, and only its address is checked.
        assertEquals("https://app.example/news/info?id=30", next().getStringExtra("loadUrl"));

        TestServer.signIn("13800000001", "123456");
        page.findViewById(R.id.tv_actor_huhuan).performClick();
        assertEquals(RequestMessageActivity.class.getName(), next().getComponent().getClassName());
    }
}
