/*
 * Each step runs the main looper before saving, a bare idle for pure UI and TestServer.settle
 * where requests go out, so every picture shows the settled screen. The steps depend on order.
 * IndexActivity is built from the intent the welcome screen's last page starts. The version-check
 * dialog is saved and dismissed before sign-in. IndexActivity is paused and resumed after sign-in,
 * so it passes through the lifecycle steps of being returned to.
 */
package com.movie.mling.movieapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import com.movie.mling.movieapp.mould.IndexActivity;
import com.movie.mling.movieapp.mould.WelcomeActivity;
import com.movie.mling.movieapp.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start under Robolectric, its host here: it starts the server stand-in and points
 * the app at it, shows the guide pages, goes on to the main activity, signs in as a seeded user and
 * visits each tab, saving each screen as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        // visible() attaches the window, so the decor view is laid out with a size to draw.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        idle();
        save(welcome.getWindow(), "welcome");
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        save(welcome.getWindow(), "welcome-last");
        // Robolectric records the started intent rather than launching it, so the next line reads
        // it back to build IndexActivity.
        pager.getChildAt(pager.getCurrentItem()).performClick();
        Intent main = shadowOf(welcome).getNextStartedActivity();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, main).setup().visible();
        IndexActivity index = controller.get();
        TestServer.settle();
        save(ShadowDialog.getLatestDialog().getWindow(), "main-version-check");
        ShadowDialog.getLatestDialog().dismiss();

        TestServer.signIn("13800000001", "123456");
        controller.pause().resume();
        TestServer.settle();
        save(index.getWindow(), "main");
        RadioGroup tabs = index.findViewById(R.id.rg_tab);
        // Each tab's index names its picture, main-tab0 for the first.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            TestServer.settle();
            save(index.getWindow(), "main-tab" + i);
        }
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(Window window, String name) throws Exception {
        View root = window.getDecorView();
        // The bitmap takes the decor view's own size; a window not yet laid out would have a zero
        // size, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored; a failed write fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
    }
}
