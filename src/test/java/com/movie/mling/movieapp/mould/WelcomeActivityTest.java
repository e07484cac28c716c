/*
 * A Robolectric test of the guide pager in WelcomeActivity. A click on the first page must start
 * nothing, while a click on the last page starts IndexActivity and finishes the guide. The started
 * intent is then used to build IndexActivity, which must show five tabs and hold exactly one
 * YanyuanFragment after the main looper idles.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.fragment.YanyuanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void lastGuidePageGoesOnToTheMainActivity() {
        // visible() attaches the window so the pager lays out its page views before they are
        // clicked.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        pager.getChildAt(0).performClick();
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());

        // Jumping without animation and then idling the looper lets the pager create and lay out
        // the last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The child at the current item's index is clicked as the last page.
        pager.getChildAt(pager.getCurrentItem()).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().visible().get();
        assertEquals(5, ((android.view.ViewGroup) index.findViewById(R.id.rg_tab)).getChildCount());
        // Idling lets the fragments that IndexActivity adds be attached before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        int actorTabs = 0;
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            actorTabs += fragment instanceof YanyuanFragment ? 1 : 0;
        }
        // Only one actor fragment may be present, so a second one added during start-up would fail
        // this check.
        assertEquals(1, actorTabs);
    }
}
