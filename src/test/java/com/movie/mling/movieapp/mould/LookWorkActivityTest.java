/*
 * Checks the find screen, with its people page and its works page. setUp builds LookWorkActivity
 * and settles the stub server. page finds a page's view by its fragment type among those the
 * activity holds, and row binds a list row before it is clicked. Both search paths end in
 * SearchResultsActivity: the people page passes type "1" and the works page passes type "2", each
 * with the keywords.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.fragment.LookPersonFragment;
import com.movie.mling.movieapp.fragment.LookWorkFragment;
import com.movie.mling.movieapp.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookWorkActivityTest {
    private StubServer server;
    private LookWorkActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(LookWorkActivity.class).setup().get();
        TestServer.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the view of the first fragment of the given type, or null if there is none.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Scroll and idle so the row at that position is laid out and has a holder.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findPeopleShowsRecommendationsAndSearchesPeople() throws Exception {
        // The people page is the one shown at start, with 10 recommended people.
        View people = page(LookPersonFragment.class);
        RecyclerView recommended = people.findViewById(R.id.rv_person);
        assertEquals(10, recommended.getAdapter().getItemCount());
        row(recommended, 0).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        EditText search = people.findViewById(R.id.title_bar1_edt);
        search.setText("王");
        // The search runs from the keyboard's search action on the field; the typed text goes out
        // as keywords with type "1".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("王", intent.getStringExtra("keywords"));
        assertEquals("1", intent.getStringExtra("type"));
    }

    @Test
    public void findWorksShowsHotWordsAndATapSearchesWorks() throws Exception {
        // radiobutton2 switches to the works page before its list is read.
        activity.findViewById(R.id.radiobutton2).performClick();
        RecyclerView hot = page(LookWorkFragment.class).findViewById(R.id.rv_work);
        assertEquals(10, hot.getAdapter().getItemCount());
        // The hot word at position 2 is "悬疑", and tapping it searches works with that word and
        // type "2".
        View word = row(hot, 2);
        assertEquals("悬疑", ((TextView) word.findViewById(R.id.tv_key)).getText().toString());

        word.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("悬疑", intent.getStringExtra("keywords"));
        assertEquals("2", intent.getStringExtra("type"));
    }
}
