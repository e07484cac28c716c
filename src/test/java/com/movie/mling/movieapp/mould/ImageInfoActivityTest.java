/*
 * Opens one album's photo screen with the extras a profile's albums tab passes: album id, name,
 * photo count and owner uid. It checks that the adapter lists only that album's two photos.
 * Tapping a photo opens the pager. A chosen state does not survive when the photos are handed to
 * the adapter again through onReference.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.adapter.PhotoInfoAdapater;
import com.movie.mling.movieapp.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * An album's photos, opened as the albums tab of a profile opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void albumShowsOnlyItsOwnPhotos() throws Exception {
        TestServer.signIn("13800000001", "123456");
        // pic_id "2" selects the album; the expected photos are photo/4.jpg and photo/5.jpg, in
        // that order.
        Intent intent = new Intent()
                .putExtra("pic_id", "2")
                .putExtra("name", "生活照")
                .putExtra("number", "2张")
                .putExtra("user_uid", "1");
        ImageInfoActivity activity = Robolectric.buildActivity(ImageInfoActivity.class, intent).setup().get();
        TestServer.settle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        PhotoInfoAdapater adapter = (PhotoInfoAdapater) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("photo/4.jpg", adapter.getList().get(0).getTitlepic());
        assertEquals("photo/5.jpg", adapter.getList().get(1).getTitlepic());

        // Scroll and idle so position 1 is bound before it is clicked.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ImagePagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a photo picked, then the photos handed over anew: none is picked
        adapter.changeState(0);
        // A new ArrayList holding the same beans is passed, so onReference gets a separate list
        // rather than the one it already holds.
        adapter.onReference(new ArrayList<>(adapter.getList()));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView select = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select);
        // The select mark must come from the icon_weixuanzhong resource, the unchosen icon, even
        // though row 0 was chosen just before.
        assertEquals(R.mipmap.icon_weixuanzhong, shadowOf(select.getDrawable()).getCreatedFromResId());
    }
}
