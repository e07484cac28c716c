/*
 * Tests FabuActivity, the post screen, from choosing media to the post the stub server stores.
 * Helpers lay out its grids, write dummy files, register fake video metadata with Robolectric, and
 * run the picker activity so its result is fed back as a real selection. The photo and video paths
 * upload files, then create one post in the posts table, which starts with twelve rows. Checks
 * cover the text, the actor, the upload names and URLs, and video compression. Refusal cases check
 * toasts and that nothing is uploaded or posted.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FabuActivityTest {
    private StubServer server;
    /**
     * Kept so open() and tearDown can destroy the activity that is showing before another is built
     * or the test ends.
     */
    private ActivityController<FabuActivity> controller;
    private FabuActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /** The screen as the feed's add button opens it. */
    private void open() throws Exception {
        // A test may reopen the screen to reset its text and media, so the earlier instance is
        // destroyed first.
        if (controller != null) {
            controller.destroy();
        }
        controller = Robolectric.buildActivity(FabuActivity.class).setup();
        activity = controller.get();
        TestServer.settle();
    }

    private RecyclerView laidOut(int id) {
        RecyclerView list = activity.findViewById(id);
        // RecyclerViews bind holders only after measure and layout; a fixed 1080 by 3000 size
        // gives rows room to bind, otherwise findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    private void type(String text) {
        ((TextInputLayout) activity.findViewById(R.id.editText)).getEditText().setText(text);
    }

    /** A file of the given bytes in the app's files. */
    private String file(String name, int size) throws Exception {
        // The file holds zeros only; for photos only its name and size matter to the checks.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file.getAbsolutePath();
    }

    /** A video the metadata reader reads as lasting the given milliseconds. */
    private static void video(String path, String millis) {
        // Robolectric serves these values for that exact path: the given duration, a 640 by 360
        // frame and a bit rate of 2000000.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
    }

    /** Taps the empty grid, chooses photos or video in the popup and picks the files. */
    private void pick(int popupItem, String... paths) {
        // Position 0 of the empty grid is the tile that opens the popup with the photo and video
        // choices.
        laidOut(R.id.recycler_add).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_thum).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(popupItem).performClick();
        // The picker request is captured, the chosen paths are added to its intent, and
        // PictureSelectorActivity runs on it; its result code and intent are then delivered back
        // to FabuActivity as if the user had picked.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent picker = request.intent.putStringArrayListExtra(PictureSelectorActivity.EXTRA_PICKED_PATHS, new ArrayList<>(Arrays.asList(paths)));
        PictureSelectorActivity chooser = Robolectric.buildActivity(PictureSelectorActivity.class, picker).setup().get();
        shadowOf(activity).receiveResult(picker, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Runs the main looper until the condition holds (the uploads and compression run elsewhere). */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // It waits up to ten seconds, idling the looper and sleeping 20 ms each round; on timeout
        // it simply returns, and the assertions that follow fail instead.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TestServer.settle();
    }

    /**
     * New posts are appended, so the last row of posts is the one just sent.
     */
    private JsonObject newPost() {
        JsonArray posts = server.table("posts");
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    /**
     * A set ignores the order in which parallel uploads finish.
     */
    private Set<String> uploaded(String field) {
        Set<String> values = new HashSet<>();
        for (JsonElement upload : server.table("uploads")) {
            values.add(upload.getAsJsonObject().get(field).getAsString());
        }
        return values;
    }

    @Test
    public void photosGoUpAndThePostNamesThemWithTheTextAndActor() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        RecyclerView actors = laidOut(R.id.recycler_actor);
        // The certified user can name three actors, so the no-actor notice stays hidden.
        assertEquals(3, actors.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_toast).getVisibility());
        // The holder at position 1 is expected to post with sid "3".
        actors.findViewHolderForAdapterPosition(1).itemView.performClick();

        type("横店的清晨");
        pick(R.id.pic_zhaopian, file("a.jpg", 2048), file("b.jpg", 4096));
        assertEquals(3, laidOut(R.id.recycler_add).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_right).performClick();
        // The table starts with twelve posts, so thirteen means exactly one post was added.
        waitFor(() -> server.table("posts").size() == 13);

        JsonObject post = newPost();
        assertEquals("横店的清晨", post.get("keytext").getAsString());
        assertEquals("1", post.get("uid").getAsString());
        assertEquals("3", post.get("sid").getAsString());
        Set<String> pics = new HashSet<>();
        for (JsonElement pic : post.getAsJsonArray("pics")) {
            pics.add(pic.getAsString());
        }
        // The post must list exactly the URLs the server returned for the uploads, and the uploads
        // keep the picked file names.
        assertEquals(uploaded("url"), pics);
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.jpg")), uploaded("name"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoIsCompressedThenUploaded() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        String clip = file("clip.mp4", 8192);
        video(clip, "60000");
        // The compressed output is written to movie/speed_video.mp4 in the cache, so it too needs
        // metadata to read as a one-minute video.
        video(new File(activity.getCacheDir(), "movie/speed_video.mp4").getAbsolutePath(), "60000");
        type("片场花絮第二弹");
        pick(R.id.pic_shipin, clip);
        // A dialog shows while the clip is compressed; its closing marks the end of compression.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.tv_right).performClick();
        waitFor(() -> server.table("posts").size() == 13);
        JsonObject upload = server.table("uploads").get(0).getAsJsonObject();
        // Only the compressed file goes up, under its output name, and its size equals the
        // 8192-byte source.
        assertEquals(1, server.table("uploads").size());
        assertEquals("speed_video.mp4", upload.get("name").getAsString());
        assertEquals(8192, upload.get("size").getAsInt());
        assertEquals(upload.get("url").getAsString(), newPost().get("videourl").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCompressedVideoWithoutSizeDataEndsTheWaitAndGoesUp() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        String clip = file("clip.mp4", 8192);
        video(clip, "60000");
        // The output gets a duration but no width, height or bit rate; the wait must still end and
        // the upload go ahead.
        ShadowMediaMetadataRetriever.addMetadata(new File(activity.getCacheDir(), "movie/speed_video.mp4").getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        type("片场花絮第三弹");
        pick(R.id.pic_shipin, clip);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.tv_right).performClick();
        waitFor(() -> server.table("posts").size() == 13);
        assertEquals("speed_video.mp4", server.table("uploads").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(server.table("uploads").get(0).getAsJsonObject().get("url").getAsString(), newPost().get("videourl").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uncertifiedUserEmptyOrLongTextOrNoMediaSendNothing() throws Exception {
        // This account is not certified: it has no actors to name, and sending is refused with a
        // toast.
        TestServer.signIn("13800000002", "123456");
        open();
        // no actors to name: the notice shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_toast).getVisibility());
        type("你好");
        pick(R.id.pic_zhaopian, file("a.jpg", 1024));
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("只有认证的用户才能发布动态", ShadowToast.getTextOfLatestToast());

        TestServer.signIn("13800000001", "123456");
        open();
        pick(R.id.pic_zhaopian, file("a.jpg", 1024));
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // A 151-character text, one over the 150 limit, is built by filling a char array's zero
        // characters with one character.
        type(new String(new char[151]).replace('\0', '字'));
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("最多150字", ShadowToast.getTextOfLatestToast());
        // Reopening clears the picked photo, so the next send has text but no media.
        open();
        type("没有图片");
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择图片或者视频", ShadowToast.getTextOfLatestToast());

        TestServer.settle();
        // None of the refused sends uploads a file or adds a post; the table still holds its
        // twelve posts.
        assertEquals(0, server.table("uploads").size());
        assertEquals(12, server.table("posts").size());
    }

    @Test
    public void aTooLongOrTooLargeVideoIsRefused() throws Exception {
        TestServer.signIn("13800000001", "123456");
        open();
        String longClip = file("long.mp4", 1024);
        // 181000 ms is just over three minutes, 180000 ms, so the clip is refused when picked.
        video(longClip, "181000");
        pick(R.id.pic_shipin, longClip);
        assertEquals("视频时长最长3分钟，请裁剪后再上传", ShadowToast.getTextOfLatestToast());

        File big = new File(RuntimeEnvironment.getApplication().getFilesDir(), "big.mp4");
        try (RandomAccessFile sparse = new RandomAccessFile(big, "rw")) {
            // setLength gives a 501 MiB file without writing its bytes, just over the size limit;
            // it is deleted after the check.
            sparse.setLength(501L * 1024 * 1024);
        }
        video(big.getAbsolutePath(), "60000");
        pick(R.id.pic_shipin, big.getAbsolutePath());
        assertEquals("视频文件过大，请裁剪后再上传", ShadowToast.getTextOfLatestToast());
        big.delete();

        type("太长了");
        activity.findViewById(R.id.tv_right).performClick();
        // Both refused videos leave the grid without media, so sending asks for a photo or video.
        assertEquals("请选择图片或者视频", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("uploads").size());
    }
}
