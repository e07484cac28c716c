/*
 * Robolectric tests for the friends tab of IndexActivity: a strip of people at the top plus a
 * chats page and a friends page, which are child fragments of FriendsFragment reached through
 * page(). openTab() builds the activity, waits for the server, clicks the friends radio button,
 * waits again and keeps the fragment in tab. Several tests move the main looper's clock 20 seconds
 * ahead to set off the periodic poll of chats and unread count, then settle so that the poll's
 * answers are applied. Counting routes replace server endpoints where a test must prove that no
 * request was made.
 */
package com.movie.mling.movieapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.mould.ContactsPersonActivity;
import com.movie.mling.movieapp.mould.IndexActivity;
import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.mould.LookWorkActivity;
import com.movie.mling.movieapp.mould.TalkDetailActivity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {
    private StubServer server;
    private IndexActivity activity;
    private FriendsFragment tab;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main activity with its friends tab chosen. */
    private void openTab() throws Exception {
        // The activity is built and settled before the tab click, so the first tab's loads are
        // answered before the friends tab starts its own.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestServer.settle();
        activity.findViewById(R.id.rb_friends).performClick();
        TestServer.settle();
        // The fragment is found by its class name tag, so it must be added under that tag.
        tab = (FriendsFragment) activity.getSupportFragmentManager().findFragmentByTag(FriendsFragment.class.getName());
    }

    private View page(Class<? extends Fragment> type) {
        // Searches the tab's child fragments and returns the view of the first one of the given
        // type, or null when none has been added.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Row `position` of the list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the layout pass run, so the holder at
        // that position exists before it is read.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void stripShowsPeopleAndATapOpensTheirProfile() throws Exception {
        openTab();
        RecyclerView strip = tab.getView().findViewById(R.id.recycle_view);
        // The strip shows ten people.
        assertEquals(10, strip.getAdapter().getItemCount());
        View first = row(strip, 0);
        String name = text(first, R.id.tv_name);

        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row's name is checked against the nickname the server stores for the uid sent
        // in the intent, so the test does not depend on which person comes first.
        assertEquals(name, server.find("users", "uid", intent.getStringExtra("user_uid")).get("nickname").getAsString());

        // The add button opens LookWorkActivity.
        tab.getView().findViewById(R.id.iv_add).performClick();
        assertEquals(LookWorkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatsShowTheUnreadMarkAndATapOpensTheChat() throws Exception {
        TestServer.signIn("13800000001", "123456");
        openTab();
        RecyclerView chats = page(FriendsMessgeFragment.class).findViewById(R.id.yrecycle_view);
        assertEquals(10, chats.getAdapter().getItemCount());
        View first = row(chats, 0);
        assertEquals("陈默", text(first, R.id.tv_name));
        assertEquals("明天片场见。", text(first, R.id.tv_content));
        // The first chat shows an unread mark with the count 1, while the third chat has none and
        // its mark is gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.seal_num).getVisibility());
        assertEquals("1", text(first, R.id.seal_num));
        assertEquals(View.GONE, row(chats, 2).findViewById(R.id.seal_num).getVisibility());

        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The chat screen gets the other person's uid and name as extras.
        assertEquals("3", intent.getStringExtra("uid"));
        assertEquals("陈默", intent.getStringExtra("name"));
    }

    @Test
    public void every20sTheChatsAndTheUnreadCountAreAskedAgain() throws Exception {
        TestServer.signIn("13800000001", "123456");
        openTab();
        // A new unread message from user 5 to user 1 is put straight into the server table, so
        // only a fresh request can show it.
        JsonObject message = new JsonObject();
        message.addProperty("id", "99");
        message.addProperty("from", "5");
        message.addProperty("to", "1");
        message.addProperty("msg", "在吗？");
        message.addProperty("create_time", "2026-12-03 08:00");
        message.addProperty("read", false);
        server.table("messages").add(message);

        // idleFor runs every delayed task due within 20 seconds, which includes the poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestServer.settle();
        View first = row((RecyclerView) page(FriendsMessgeFragment.class).findViewById(R.id.yrecycle_view), 0);
        // After the poll that sender's chat is first and has 1 unread; the count badge on the
        // activity, not on the tab, rises to 3.
        assertEquals("张伟", text(first, R.id.tv_name));
        assertEquals("1", text(first, R.id.seal_num));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_msg_count)).getText().toString());
    }

    @Test
    public void loadMoreAppendsTheNextPageOnceAndItsRowsOpenTheirPerson() throws Exception {
        TestServer.signIn("13800000001", "123456");
        openTab();
        // The second radio button switches the pager to the friends page.
        tab.getView().findViewById(R.id.radiobutton2).performClick();
        View friendsPage = page(FriendsListsFragment.class);
        RecyclerView friends = friendsPage.findViewById(R.id.yrecycle_view);
        assertEquals(10, friends.getAdapter().getItemCount());

        ((SmartRefreshLayout) friendsPage.findViewById(R.id.srl_layout)).autoLoadMore();
        TestServer.settle();
        // Loading more adds the next page of three friends, for 13 in all; the last row, position
        // 12, opens the chat with uid 14.
        assertEquals(13, friends.getAdapter().getItemCount());
        View last = row(friends, 12);
        assertEquals("郭涛", text(last, R.id.tv_name));
        last.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("14", intent.getStringExtra("uid"));
        assertEquals("郭涛", intent.getStringExtra("name"));

        // The chats too, and the 20-s poll after it repeats none of them.
        View chatsPage = page(FriendsMessgeFragment.class);
        RecyclerView chats = chatsPage.findViewById(R.id.yrecycle_view);
        ((SmartRefreshLayout) chatsPage.findViewById(R.id.srl_layout)).autoLoadMore();
        TestServer.settle();
        assertEquals(13, chats.getAdapter().getItemCount());
        // The chats are also loaded to 13 rows, and then the poll runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestServer.settle();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < chats.getAdapter().getItemCount(); i++) {
            names.add(text(row(chats, i), R.id.tv_name));
        }
        // The set removes repeated names, so equal sizes mean the poll added no row that was
        // already loaded.
        assertEquals(chats.getAdapter().getItemCount(), names.size());
    }

    @Test
    public void closedTheChatsAskNothingMore() throws Exception {
        TestServer.signIn("13800000001", "123456");
        // The controller is kept so that the activity can be paused, stopped and destroyed later.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        TestServer.settle();
        controller.get().findViewById(R.id.rb_friends).performClick();
        TestServer.settle();
        // A one-element array lets the lambda change the count.
        final int[] asked = {0};
        // The counting route is installed after the first load, so only later chat requests are
        // counted.
        server.route("sns/talkList", request -> {
            asked[0]++;
            return StubServer.list(new JsonArray());
        });
        // After the activity is destroyed, 20 seconds pass with no chat request, which shows that
        // the poll stops with it.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestServer.settle();
        assertEquals(0, asked[0]);
    }

    @Test
    public void withoutSignInTheChatsAndFriendsAskNothing() throws Exception {
        final int[] asked = {0};
        // Any call to these routes would both be counted and fail with 401; no sign-in happens in
        // this test.
        StubServer.Route counting = request -> {
            asked[0]++;
            throw new StubServer.Fail(401, "请先登录");
        };
        server.route("sns/talkList", counting);
        server.route("sns/friendList", counting);
        openTab();
        tab.getView().findViewById(R.id.radiobutton2).performClick();
        ((SmartRefreshLayout) page(FriendsMessgeFragment.class).findViewById(R.id.srl_layout)).autoRefresh();
        ((SmartRefreshLayout) page(FriendsListsFragment.class).findViewById(R.id.srl_layout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestServer.settle();
        // Neither the first load, the pull to refresh, the load more nor the poll may reach the
        // chats or friends endpoints while signed out.
        assertEquals(0, asked[0]);
    }

    @Test
    public void contactsTipSendsGuestsToSignInThenOpensTheContacts() throws Exception {
        openTab();
        View friendsPage = page(FriendsListsFragment.class);
        // The contacts tip shows on the friends page; its tap leads to login when signed out and
        // to the contacts after sign-in, and its close button hides it.
        assertEquals(View.VISIBLE, friendsPage.findViewById(R.id.ll_pop).getVisibility());
        friendsPage.findViewById(R.id.ll_left).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestServer.signIn("13800000001", "123456");
        friendsPage.findViewById(R.id.ll_left).performClick();
        assertEquals(ContactsPersonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        friendsPage.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, friendsPage.findViewById(R.id.ll_pop).getVisibility());
    }
}
