/*
 * Opens a work's detail screen as an actor's aired works do, passing keyid, actorID "1" and an
 * empty name. The first test checks that the info rows change with the work's type: work 1 is a
 * series and work 2 is a film. The second test searches the cast for a name and checks that the
 * marked entries match the count the toast reports. row reads a row as its label joined to its
 * value.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.adapter.YanyuanHeaderList1Adapater;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;
import com.movie.mling.movieapp.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoStarActivity1Test {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the work as an actor's aired works do. */
    private MovieInfoStarActivity1 open(String keyid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieInfoStarActivity1.class);
        intent.putExtra("keyid", keyid);
        intent.putExtra("actorID", "1");
        intent.putExtra("name", "");
        MovieInfoStarActivity1 activity = Robolectric.buildActivity(MovieInfoStarActivity1.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /**
     * Joins the label and value of the i-th info row, e.g. "集数：" and "48" give "集数：48".
     */
    private static String row(MovieInfoStarActivity1 activity, int i) {
        LinearLayout rows = activity.findViewById(R.id.line_content);
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_ticai)).getText().toString()
                + ((TextView) rows.getChildAt(i).findViewById(R.id.tv_ticai_name)).getText().toString();
    }

    @Test
    public void theInfoRowsFollowTheWorksType() throws Exception {
        MovieInfoStarActivity1 series = open("1");
        // The series shows genre, date, episode count and platform.
        assertEquals(Arrays.asList("题材：古装,悬疑,历史", "日期：2019", "集数：48", "平台：优酷"),
                Arrays.asList(row(series, 0), row(series, 1), row(series, 2), row(series, 3)));
        MovieInfoStarActivity1 film = open("2");
        // The film shows box office in row 2, and row 3 has a label with an empty value.
        assertEquals(Arrays.asList("票房：3.2亿", "其他："), Arrays.asList(row(film, 2), row(film, 3)));
    }

    @Test
    public void searchMarksEveryMatchAndCountsThem() throws Exception {
        MovieInfoStarActivity1 activity = open("2");
        EditText search = activity.findViewById(R.id.title_bar1_edt);
        // Focus is given to the field and also set as the shadow's current focus, so the activity
        // sees the search field as focused when the search runs.
        search.requestFocus();
        shadowOf(activity).setCurrentFocus(search);
        search.setText("林");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast reports 3 matches for "林".
        assertEquals("共搜索到:3个结果", ShadowToast.getTextOfLatestToast());

        RecyclerView cast = activity.findViewById(R.id.rv_yanyuan);
        List<String> marked = new ArrayList<>();
        // Walks every cast group and item in adapter order and collects the names whose isChoose
        // flag is set.
        for (StaffInfoBean.DataBean.InfoBean.StarlistBean group : ((YanyuanHeaderList1Adapater) cast.getAdapter()).getList()) {
            for (StaffInfoBean.DataBean.InfoBean.StarlistBean.ItemBeanX item : group.getItem()) {
                if (item.isChoose()) {
                    marked.add(item.getUname());
                }
            }
        }
        // Exactly three items are marked, in this order, matching the count in the toast.
        assertEquals(Arrays.asList("林小雨", "苏婉清", "赵子墨"), marked);
    }
}
