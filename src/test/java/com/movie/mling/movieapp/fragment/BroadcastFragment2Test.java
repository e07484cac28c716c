/*
 * Robolectric tests that drive the feed tab of IndexActivity against a StubServer and check what
 * the rows, banner, notice ticker and unread strip show and which activity each tap starts. A
 * fresh server is started before each test and stopped after it. Some tests sign in first. Each
 * test then calls open(), which builds the activity, switches to the feed tab, waits for pending
 * server work and lays the list out. After any action that reaches the server, settle() repeats
 * the wait and the layout so that new rows are bound before the assertions read them. Rows are
 * found through row(i) and counted through posts(), and both assume a fixed number of non-post
 * items around the posts.
 */
package com.movie.mling.movieapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.adapter.FeedZanHeaderListAdapater;
import com.movie.mling.movieapp.mould.ActorInfoActivity1;
import com.movie.mling.movieapp.mould.FabuActivity;
import com.movie.mling.movieapp.mould.FriendsMessageActivity;
import com.movie.mling.movieapp.mould.IndexActivity;
import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.mould.MovieInfoStarActivity;
import com.movie.mling.movieapp.mould.NoticeMessageActivity;
import com.movie.mling.movieapp.mould.PlayVideoActivity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.mould.WebviewActivity;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.view.InputTextMsgDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class BroadcastFragment2Test {
    /**
     * The stub backend for the current test; its tables and routes can be changed mid-test, and
     * the next request sees the change.
     */
    private StubServer server;
    private IndexActivity activity;
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Started before every test so each one begins from the same seeded tables.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main activity on its feed tab. */
    private void open() throws Exception {
        // Robolectric's setup() takes the activity through create, start and resume, so its views
        // exist and the first tab is showing.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Clicking the radio button switches tabs; the fragment is then looked up by its class
        // name, so it must be added under that tag.
        activity.findViewById(R.id.rb_broadcast).performClick();
        // Waits for the feed's first load to be answered before the view is read.
        TestServer.settle();
        page = activity.getSupportFragmentManager().findFragmentByTag(BroadcastFragment2.class.getName()).getView();
        list = page.findViewById(R.id.recycle_view);
        layout();
    }

    /** Lays the list out tall enough for every row, so each is bound. */
    private void layout() {
        // A height of 100000 px makes the RecyclerView bind every row, not just the visible ones;
        // otherwise findViewHolderForAdapterPosition returns null for off-screen rows and row(i)
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** The number of posts shown: the list less its refresh header, three head views and footer. */
    private int posts() {
        // Five items are not posts, so with ten posts the adapter reports 15.
        return list.getAdapter().getItemCount() - 5;
    }

    /** The row of the i-th post. */
    private View row(int i) {
        // The refresh header and the three head views come first, so post 0 sits at adapter
        // position 4; for example row(5) reads position 9.
        return list.findViewHolderForAdapterPosition(i + 4).itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Each call takes the next started activity from the shadow's queue, so two taps need two
        // calls; it returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void settle() throws Exception {
        TestServer.settle();
        // The layout is run again so that rows added or replaced by the answer get bound.
        layout();
    }

    @Test
    public void feedShowsBannerNoticesUnreadCountAndPages() throws Exception {
        // Signing in before open() makes the first load include the signed-in data, such as the
        // count of new messages.
        TestServer.signIn("13800000001", "123456");
        open();
        assertEquals(10, posts());
        assertEquals("今天在横店拍戏，天气很好。", text(row(0), R.id.tv_friend_content));
        // Looking the id up on the whole list finds the matching view among the head views, which
        // come before every row.
        assertEquals("影视圈年度盛典报名开启", text(list, R.id.tv_title_text));
        assertEquals("影视圈全新改版，动态支持发布视频啦", text(list, R.id.tv_banner));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_tishi).getVisibility());
        assertEquals("4条新消息", text(list, R.id.tv_message));

        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        // Loading more adds the next page, which gives 12 posts; the refresh that follows brings
        // back only the first page of 10, so a refresh replaces the list instead of appending to
        // it.
        refresh.autoLoadMore();
        settle();
        assertEquals(12, posts());
        assertFalse(refresh.isLoading());
        refresh.autoRefresh();
        settle();
        assertEquals(10, posts());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void loadMoreAnsweredWithoutDataEndsAndKeepsThePosts() throws Exception {
        open();
        // The route answers without data; the spinner must still stop and the ten shown posts must
        // stay.
        server.route("feed/list", request -> null);
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        // The return value is checked so that the later isLoading check follows a load that
        // actually started.
        assertTrue(refresh.autoLoadMore());
        settle();
        assertFalse(refresh.isLoading());
        assertEquals(10, posts());
    }

    @Test
    public void shownAgainTheTickerHoldsOnlyTheNewNotices() throws Exception {
        open();
        // Dropping the first notice on the server means a reloaded ticker starts with what was the
        // second notice.
        server.table("notices").remove(0);
        String first = server.table("notices").get(0).getAsJsonObject().get("keytext").getAsString();
        // Switching to another tab and back shows the feed again; the banner must then hold the
        // notice that is now first, which proves the ticker reloads on showing.
        activity.findViewById(R.id.rb_actor).performClick();
        activity.findViewById(R.id.rb_broadcast).performClick();
        settle();
        assertEquals(first, text(list, R.id.tv_banner));
    }

    @Test
    public void rowsByKindOpenVideoPicturesAndAuthor() throws Exception {
        open();
        // newest first: post 12 (two pictures), 11 (one), 10 (three), ..., 7 (a video)
        row(0).findViewById(R.id.image_friend_image02).performClick();
        // Row 0 has two pictures, so the second picture view is present there; row 1 has a single
        // picture.
        assertEquals(ImagePagerActivity.class.getName(), next().getComponent().getClassName());
        row(1).findViewById(R.id.image_friend_image).performClick();
        assertEquals(ImagePagerActivity.class.getName(), next().getComponent().getClassName());
        // Row 5 is post 7, the video post in the newest-first order, and it shows the clip's
        // length.
        assertEquals("00:48", text(row(5), R.id.tv_time_text));
        row(5).findViewById(R.id.iv_video).performClick();
        Intent video = next();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        // The captured intent is fed to a real PlayVideoActivity to check that the video address
        // reaches the VideoView and that playback is started.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, video).setup().get();
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals("http://api.images.example/feed/v2.mp4", shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        row(0).findViewById(R.id.tv_friend_name).performClick();
        Intent author = next();
        assertEquals(UserInfoActivity.class.getName(), author.getComponent().getClassName());
        // The author's uid travels as the "user_uid" extra.
        assertEquals("1", author.getStringExtra("user_uid"));
    }

    @Test
    public void bannerPagesOpenWhatTheyLinkTo() throws Exception {
        open();
        // The view_pager id names a container, and the actual ViewPager is its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) list.findViewById(R.id.view_pager)).getChildAt(0);
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        // instantiateItem returns the page's view, so clicking it runs that banner's handler
        // without scrolling; banners 0 to 3 open a web page, a work, an actor and a picture.
        Intent web = next();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/news/info?id=30", web.getStringExtra("loadUrl"));
        // The web page gets both the link and the banner's title as extras.
        assertEquals("影视圈年度盛典报名开启", web.getStringExtra("title"));
        ((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
        Intent work = next();
        assertEquals(MovieInfoStarActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2", work.getStringExtra("movieID"));
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        Intent actor = next();
        assertEquals(ActorInfoActivity1.class.getName(), actor.getComponent().getClassName());
        assertEquals("1", actor.getStringExtra("actorID"));
        ((View) pager.getAdapter().instantiateItem(pager, 3)).performClick();
        assertEquals(ImagePagerActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void tickerOpensTheNotices() throws Exception {
        open();
        list.findViewById(R.id.tv_banner).performClick();
        Intent intent = next();
        assertEquals(NoticeMessageActivity.class.getName(), intent.getComponent().getClassName());
        // The notices screen is built from the started intent and settled so that its list is
        // loaded from the server.
        NoticeMessageActivity notices = Robolectric.buildActivity(NoticeMessageActivity.class, intent).setup().get();
        TestServer.settle();
        ListView lines = notices.findViewById(R.id.lv_notice);
        assertEquals(3, lines.getAdapter().getCount());
        assertEquals("认证用户可以在动态中关联演员", lines.getAdapter().getItem(1));
    }

    @Test
    public void unreadStripOpensTheMessagesOnMyPosts() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        // The strip is visible here because the user is signed in and has unread messages.
        list.findViewById(R.id.ll_tishi).performClick();
        assertEquals(FriendsMessageActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void addButtonOpensPublishingOnceSignedIn() throws Exception {
        open();
        // A signed-out tap leads to login; the same button opens publishing after sign-in, so the
        // sign-in state is read at click time rather than at open().
        page.findViewById(R.id.add_fabu).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        TestServer.signIn("13800000001", "123456");
        page.findViewById(R.id.add_fabu).performClick();
        assertEquals(FabuActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void likeShowsTheNewCountAndTheLikerInTheStrip() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        // Row 1 starts with no likes; after the like is sent and settled, its count and the likers
        // strip both show the new like from uid 1.
        assertEquals("0赞", text(row(1), R.id.tv_zan));
        row(1).findViewById(R.id.iv_zan).performClick();
        settle();
        assertEquals("1赞", text(row(1), R.id.tv_zan));
        // The likers strip is a nested RecyclerView inside the row with its own adapter.
        FeedZanHeaderListAdapater likers = (FeedZanHeaderListAdapater) ((RecyclerView) row(1).findViewById(R.id.rv_header)).getAdapter();
        assertEquals(1, likers.getItemCount());
        assertEquals("1", likers.getList().get(0).getUid());
    }

    @Test
    public void likersStripListsEveryoneAndCommentOpensTheReplyBox() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        RecyclerView strip = row(0).findViewById(R.id.rv_header);
        // The nested strip gets its own measure and layout so that its first holder is bound
        // before the click.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestServer.settle();
        // Tapping an avatar shows a bottom sheet added under the tag "dongtai", which holds the
        // total number of likes.
        BottomSheetDialogFragment likers = (BottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dongtai");
        assertEquals("共2个赞", ((TextView) likers.getDialog().findViewById(R.id.tv_zan)).getText().toString());

        // the comment of 王海 under my post, then my reply to him
        ViewGroup comments = row(0).findViewById(R.id.commentView);
        assertEquals("王海 : 拍得真好！", ((TextView) comments.getChildAt(0)).getText().toString());
        // Tapping a comment opens the reply dialog, and its hint names the commenter.
        comments.getChildAt(0).performClick();
        InputTextMsgDialog box = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        assertEquals("对王海回复：", ((EditText) box.findViewById(R.id.et_input_message)).getHint().toString());
        ((EditText) box.findViewById(R.id.et_input_message)).setText("明天见");
        box.findViewById(R.id.tv_input_send).performClick();
        // After the reply is sent, the row is read again because settle() rebinds it.
        settle();
        comments = row(0).findViewById(R.id.commentView);
        // Two comments came before, so the reply is the third line, at index 2, and the message
        // count goes to 3.
        assertEquals("林晓 回复 王海 : 明天见", ((TextView) comments.getChildAt(2)).getText().toString());
        assertEquals("3留言", text(row(0), R.id.tv_liuyan));
    }

    @Test
    public void onlyTheAuthorSeesDeleteAndDeleting() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        // The delete link shows only on the signed-in user's own post, which is row 0 (post 12).
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_shanchu).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_shanchu).getVisibility());
        row(0).findViewById(R.id.ll_shanchu).performClick();
        // The left button of the confirmation dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        settle();
        // The post is gone from the server table, the list drops to 9 posts and post 11 moves up
        // to row 0.
        assertNull(server.find("posts", "id", "12"));
        assertEquals(9, posts());
        assertEquals("招募短片演员，有意私信。", text(row(0), R.id.tv_friend_content));
    }

    @Test
    public void failedLoadStopsTheSpinner() throws Exception {
        // A stored token the server rejects makes every request fail; the refresh must still end
        // and a toast is shown.
        SharePreferenceUtil.setValue(RuntimeEnvironment.getApplication(), "token", "expired");
        open();
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_layout);
        assertTrue(refresh.autoRefresh());
        TestServer.settle();
        assertFalse(refresh.isRefreshing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
