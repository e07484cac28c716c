/*
 * Robolectric tests of the signed-in user's own profile, shown as the mine tab of IndexActivity,
 * run against a StubServer started for each test. openTab signs in, builds IndexActivity, taps the
 * mine button and finds UserInfoFragment by its class-name tag, then stores activity and tab for
 * the helpers. text, page, row and click then read the tab's views, find a child page fragment,
 * bind a recycler row and press dialog buttons. The tests cover the header values and the
 * certification icon for users 2 and 3. They also cover the refused self-exchange, the posts,
 * people, albums and works pages, and a works page that must stay unchanged after another profile
 * opens.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.fragment.BroadcastDongtaiFragment;
import com.movie.mling.movieapp.fragment.UserInfoPersonFragment;
import com.movie.mling.movieapp.fragment.UserInfoPhotoFragment;
import com.movie.mling.movieapp.fragment.UserInfoZuoPinFragment;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The own profile, as the main activity's "mine" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {
    private StubServer server;
    /**
     * Both fields are set by openTab; each test must call it before using text, page or the tab.
     */
    private IndexActivity activity;
    private UserInfoFragment tab;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in and opens the main activity's "mine" tab. */
    private void openTab(String username) throws Exception {
        TestServer.signIn(username, "123456");
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Settling after the build lets the start-up requests finish before the tab is chosen.
        TestServer.settle();
        activity.findViewById(R.id.rb_mine).performClick();
        TestServer.settle();
        // The fragment is tagged with its class name; if the click did not add it, the lookup
        // gives null and every helper then throws.
        tab = (UserInfoFragment) activity.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getName());
    }

    private String text(int id) {
        // Searching from the fragment's view limits the lookup to the profile tab's own subtree.
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private View page(Class<? extends Fragment> type) {
        // The profile's sections are child fragments, and the first one of the requested type
        // wins. null comes back when none is attached, and the tests using the people and albums
        // pages click their radio button first.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView only binds rows near the visible area, so the list is scrolled to the
        // position and the main looper idled to lay it out. Without that,
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        // Dialog buttons here send server requests, so the helper settles before returning.
        TestServer.settle();
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        openTab("13800000001");
        assertEquals("林晓", text(R.id.tv_user_name));
        // The expected header values for user 1 are 12 fans, 2 follows, two profession tags as
        // child views and three items in the profile's recycler.
        assertEquals("12", text(R.id.tv_fans));
        assertEquals("2", text(R.id.tv_follow));
        assertEquals("朋影圈认证：演员", text(R.id.tv_title_text));
        assertEquals("个人简介：北京电影学院表演系毕业。", text(R.id.tv_info));
        assertEquals(2, ((ViewGroup) tab.getView().findViewById(R.id.ll_zhiyebiaoqian)).getChildCount());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.linear03).getVisibility());
        assertEquals(3, ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("1", SharePreferenceUtil.getString(activity, "status", ""));
    }

    @Test
    public void certificationIconOfAnUncertifiedUserOpensCertification() throws Exception {
        // User 2 is the uncertified case: the icon starts UserRenzhengActivity directly and passes
        // the user info as a Serializable extra.
        openTab("13800000002");
        tab.getView().findViewById(R.id.image_renzheng).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserRenzhengActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getExtras().getSerializable("user_info"));
    }

    @Test
    public void withdrawingCertificationSetsStatus0() throws Exception {
        openTab("13800000003");
        // For user 3 the icon opens a dialog instead. Its left button withdraws the certification,
        // which sets status 0 in both the preferences and the users table.
        tab.getView().findViewById(R.id.image_renzheng).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_left);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", SharePreferenceUtil.getString(activity, "status", ""));
        assertEquals("0", server.find("users", "uid", "3").get("status").getAsString());
    }

    @Test
    public void ownProfileRefusesTheExchange() throws Exception {
        openTab("13800000001");
        // On the own profile the talk bar is INVISIBLE, not GONE, and tapping the phone exchange
        // only shows a refusal toast.
        assertEquals(View.INVISIBLE, tab.getView().findViewById(R.id.ll_talk).getVisibility());
        tab.getView().findViewById(R.id.tv_hh_phone).performClick();
        assertEquals("不能与自己互换微信或电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postsTabShowsTheUsersPosts() throws Exception {
        openTab("13800000001");
        RecyclerView posts = (RecyclerView) page(BroadcastDongtaiFragment.class).findViewById(R.id.recycle_view);
        // User 1's posts are counted straight from the server table to get the expected size.
        int own = 0;
        for (com.google.gson.JsonElement e : server.table("posts")) {
            own += e.getAsJsonObject().get("uid").getAsString().equals("1") ? 1 : 0;
        }
        // Requiring more than zero keeps the next check from passing with an empty table and an
        // empty list.
        assertTrue(own > 0);
        // The adapter holds two rows beyond the posts, so with 5 posts in the table it would
        // report 7 items.
        assertEquals(own, posts.getAdapter().getItemCount() - 2);
    }

    @Test
    public void relatedActorOpensTheActorAndRelatedUserTheUser() throws Exception {
        openTab("13800000001");
        // radiobutton3 brings up the people page. Of its four rows, row 0 is a user who opens
        // UserInfoActivity with user_uid 2, and row 2 is an actor who opens ActorInfoActivity1
        // with actorID 1.
        tab.getView().findViewById(R.id.radiobutton3).performClick();
        RecyclerView people = (RecyclerView) page(UserInfoPersonFragment.class).findViewById(R.id.yrecycle_view);
        assertEquals(4, people.getAdapter().getItemCount());
        row(people, 0).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("user_uid"));
        row(people, 2).performClick();
        Intent actor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorInfoActivity1.class.getName(), actor.getComponent().getClassName());
        assertEquals("1", actor.getStringExtra("actorID"));
    }

    @Test
    public void albumsTabOpensAnAlbum() throws Exception {
        openTab("13800000001");
        // radiobutton4 brings up the albums page, where the count shows 3 and the photo list holds
        // six items.
        tab.getView().findViewById(R.id.radiobutton4).performClick();
        View photos = page(UserInfoPhotoFragment.class);
        assertEquals("3", ((TextView) photos.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(6, ((RecyclerView) photos.findViewById(R.id.recycler_view_photo)).getAdapter().getItemCount());
        // Album row 1 opens ImageInfoActivity with pic_id 2 and the album's photo count as text.
        row((RecyclerView) photos.findViewById(R.id.recycler_view_album), 1).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageInfoActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("2", album.getStringExtra("pic_id"));
        assertEquals("2张", album.getStringExtra("number"));
    }

    @Test
    public void worksTabNoticeOpensTheWorksToLink() throws Exception {
        openTab("13800000001");
        // The works page is read without clicking a radio button, so it must already be attached
        // when the tab opens.
        View works = page(UserInfoZuoPinFragment.class);
        assertEquals(1, ((RecyclerView) works.findViewById(R.id.yrecycle_view)).getAdapter().getItemCount());
        assertEquals("您有2部，新的影视作品待关联", ((TextView) works.findViewById(R.id.tv_banner)).getText().toString());
        works.findViewById(R.id.ll_xiaoxitishi).performClick();
        assertEquals(RelevanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void worksTabKeepsTheOwnWorksAfterAnotherProfile() throws Exception {
        openTab("13800000001");
        // Another user's profile with uid 4 is built in the same process. After it settles, the
        // own works page must still show one work and the banner count of 2.
        Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user_uid", "4")).setup();
        TestServer.settle();
        View works = page(UserInfoZuoPinFragment.class);
        assertEquals(1, ((RecyclerView) works.findViewById(R.id.yrecycle_view)).getAdapter().getItemCount());
        assertEquals("您有2部，新的影视作品待关联", ((TextView) works.findViewById(R.id.tv_banner)).getText().toString());
    }
}
