/*
 * Exercises the post detail screen opened by fid: its text, counts, comments and video, liking and
 * commenting, replying, the likers sheet and deleting. Each test opens a post with open(fid),
 * which builds the activity and settles the stub server. The controller is kept so a test can
 * recreate the activity. Comments are read as the child TextViews of commentView1. New text goes
 * through the InputTextMsgDialog that the comment or reply tap opens, and send checks its hint
 * first, so the test knows which box it is typing into. Signing in, or not, happens per test
 * before open.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.view.InputTextMsgDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsMessageDetailActivityTest {
    private StubServer server;
    private FriendsMessageDetailActivity activity;
    /**
     * Kept alongside the activity so the likers test can rotate it with recreate().
     */
    private ActivityController<FriendsMessageDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The post as a row of the messages list opens it. */
    private void open(String fid) throws Exception {
        controller = Robolectric.buildActivity(FriendsMessageDetailActivity.class,
                new Intent().putExtra("fid", fid)).setup();
        activity = controller.get();
        TestServer.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The i-th line under the post, rendered as "name : text", or "name 回复 name : text" for a
     * reply.
     */
    private String comment(int i) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.commentView1)).getChildAt(i)).getText().toString();
    }

    /** Types the text into the comment box that is open and sends it. */
    private void send(String expectedHint, String text) throws Exception {
        // Takes the most recent dialog, which must be the comment box the preceding tap opened.
        InputTextMsgDialog box = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        EditText input = box.findViewById(R.id.et_input_message);
        // The hint tells a plain comment ("想说点什么") from a reply ("对<name>回复："), so a wrong box
        // fails here.
        assertEquals(expectedHint, input.getHint().toString());
        input.setText(text);
        box.findViewById(R.id.tv_input_send).performClick();
        TestServer.settle();
    }

    @Test
    public void showsThePostAndItsVideoPlays() throws Exception {
        open("3");
        assertEquals("试镜片段分享，欢迎指教。", text(R.id.tv_friend_content));
        assertEquals("林晓", text(R.id.tv_friend_name));
        assertEquals("1赞", text(R.id.tv_zan));
        assertEquals("1留言", text(R.id.tv_liuyan));
        assertEquals("王海 : 很自然，加油！", comment(0));
        // Post 3 is a video post: the video block is shown with its length, and tapping the video
        // passes the stored URL to PlayVideoActivity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_type00).getVisibility());
        assertEquals("02:05", text(R.id.tv_time_text));
        activity.findViewById(R.id.iv_video).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://api.images.example/feed/v1.mp4", video.getStringExtra("loadUrl"));
    }

    @Test
    public void likeAndCommentShowTheNewCountsAndTheComment() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open("11");
        assertEquals("0赞", text(R.id.tv_zan));
        activity.findViewById(R.id.iv_zan).performClick();
        TestServer.settle();
        assertEquals("1赞", text(R.id.tv_zan));
        // The like also adds the liker to the rv_header strip, which goes from empty to one entry.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_header)).getAdapter().getItemCount());

        activity.findViewById(R.id.ll_liuyan).performClick();
        send("想说点什么", "我来试试");
        assertEquals("1留言", text(R.id.tv_liuyan));
        // User 1 is 林晓, so the new comment is shown under that name.
        assertEquals("林晓 : 我来试试", comment(0));
    }

    @Test
    public void aReplyNamesTheOneRepliedTo() throws Exception {
        // Signs in as user 3, shown as 陈默 in the reply below.
        TestServer.signIn("13800000003", "123456");
        open("12");
        assertEquals("林晓 回复 王海 : 谢谢王导！", comment(1));
        ((ViewGroup) activity.findViewById(R.id.commentView1)).getChildAt(1).performClick();
        send("对林晓回复：", "我也去");
        assertEquals("陈默 回复 林晓 : 我也去", comment(2));
    }

    @Test
    public void signInComesFirst() throws Exception {
        open("11");
        activity.findViewById(R.id.iv_zan).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_liuyan).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both taps only start LoginActivity; the likes table still holds its 5 rows, so no like
        // reached the server.
        assertEquals(5, server.table("likes").size());
    }

    @Test
    public void likersStripListsEveryoneWhoLiked() throws Exception {
        open("12");
        RecyclerView strip = activity.findViewById(R.id.rv_header);
        // The strip gets a fixed size and a layout pass so position 1 has a view holder to tap.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.settle();
        // The likers sheet is found by its fragment tag "xiangqing"; post 12 has two likers.
        BottomSheetDialogFragment likers = (BottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("xiangqing");
        assertEquals("共2个赞", ((TextView) likers.getDialog().findViewById(R.id.tv_zan)).getText().toString());
        assertEquals(2, ((RecyclerView) likers.getDialog().findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // turned with the sheet open, the screen shows it again with the same likers
        activity = controller.recreate().get();
        TestServer.settle();
        likers = (BottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("xiangqing");
        assertEquals("共2个赞", ((TextView) likers.getDialog().findViewById(R.id.tv_zan)).getText().toString());
    }

    @Test
    public void onlyTheAuthorSeesDeleteAndDeletesThePost() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open("11");
        // User 1 wrote post 12 but not post 11, so delete is offered only on 12.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shanchu).getVisibility());
        open("12");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_shanchu).getVisibility());
        activity.findViewById(R.id.ll_shanchu).performClick();
        // tv_dialog_left confirms the delete in the dialog the delete button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        TestServer.settle();
        // The posts table no longer has id 12, the success toast shows and the screen closes.
        assertNull(server.find("posts", "id", "12"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
