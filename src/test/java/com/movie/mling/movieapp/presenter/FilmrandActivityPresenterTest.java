/*
 * Tests of FilmrandActivityPresenter without any screen. A small view hands it params for
 * a/filmrand and keeps either the FilmrandBean or the failure. A signed-in user asking for three
 * works must get three distinct works whose titles match the server's rows. A guest gets code 401.
 * A server that answers every request with an HTML error page makes the presenter report code 404
 * instead of a success.
 */
package com.movie.mling.movieapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.iactivityview.FilmrandActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FilmrandBean;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.sun.net.httpserver.HttpServer;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilmrandActivityPresenterTest {
    private StubServer server;
    /**
     * A new test instance gets fresh params, so token and num are only present in the test that
     * adds them.
     */
    private final RequestParams params = AppMethod.getMapParams("a/filmrand");
    private FilmrandBean success;
    private CallBackVo failure;

    /** No screen starts this presenter: a small view hands it the parameters and keeps the answer. */
    private final FilmrandActivityView view = new FilmrandActivityView() {
        public void excuteSuccessFilmrandCallBack(FilmrandBean filmrandBean) { success = filmrandBean; }
        // Both failure callbacks write the same field, so the tests hold whichever one the
        // presenter calls.
        public void excuteFailFilmrandCallBack(CallBackVo callbackMsg) { failure = callbackMsg; }
        public void excuteFailedCallBack(CallBackVo vo) { failure = vo; }
        public RequestParams getParamenters() { return params; }
        public void showProgress() { }
        public void closeProgress() { }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void handsRandomWorksToTheView() throws Exception {
        TestServer.signIn("13800000001", "123456");
        params.put("token", SharePreferenceUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        // num sets how many works are asked for, and the response must hold exactly that many.
        params.put("num", "3");
        new FilmrandActivityPresenter(view).getFilmrand();
        TestServer.settle();
        // Each returned work must exist on the server with the same title, and collecting the ids
        // in a set proves that none of the three repeats.
        assertEquals(3, success.getData().getList().size());
        Set<String> ids = new HashSet<>();
        for (FilmrandBean.DataBean.ListBean work : success.getData().getList()) {
            JsonObject stored = server.find("works", "id", work.getId());
            assertEquals(stored.get("title").getAsString(), work.getTitle());
            ids.add(work.getId());
        }
        assertEquals(3, ids.size());
    }

    @Test
    public void aGuestGetsTheFailure() throws Exception {
        // Without signIn or a token the request is made as a guest.
        new FilmrandActivityPresenter(view).getFilmrand();
        TestServer.settle();
        assertNull(success);
        assertEquals(401, failure.getCode());
    }

    @Test
    public void anErrorPageGoesToTheFailure() throws Exception {
        // answerAll starts a separate HttpServer that returns this HTML page for every request, so
        // the body is not the JSON the presenter expects.
        HttpServer page = TestServer.answerAll("<html><body>502 Bad Gateway</body></html>");
        new FilmrandActivityPresenter(view).getFilmrand();
        TestServer.settle();
        // The page server is stopped before the asserts, so a failing assert cannot leave it
        // running.
        page.stop(0);
        assertNull(success);
        // The failure reports code 404 rather than the 502 shown in the page text.
        assertEquals(404, failure.getCode());
    }
}
