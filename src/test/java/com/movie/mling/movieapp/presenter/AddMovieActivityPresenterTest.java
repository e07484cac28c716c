/*
 * Tests of AddMovieActivityPresenter without any screen. A small view object hands the presenter a
 * params object for service/filmAdd and records whichever callback it receives. After addMovie and
 * settle, a signed-in user 2 sending a token gets code 0 and a works row owned by uid 2. A guest
 * sending no token gets failure code 401 with the login message, and no row is added.
 */
package com.movie.mling.movieapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.iactivityview.AddMovieActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddMovieActivityPresenterTest {
    private StubServer server;
    /**
     * JUnit makes a new instance for each test, so these params start fresh every time and only
     * setUp adds the title.
     */
    private final RequestParams params = AppMethod.getMapParams("service/filmAdd");
    /**
     * Each callback is left null until it is called, which lets each test assert that the other
     * one never fired.
     */
    private CallBackVo success;
    private CallBackVo failure;

    /** No screen starts this presenter: a small view hands it the parameters and keeps the answer. */
    private final AddMovieActivityView view = new AddMovieActivityView() {
        public void excuteSuccessCallBack(CallBackVo callbackMsg) { success = callbackMsg; }
        public void excuteFailedCallBack(CallBackVo vo) { failure = vo; }
        public RequestParams getParamenters() { return params; }
        public void showProgress() { }
        public void closeProgress() { }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Every test sends the same work title so the works table can be searched by it.
        params.put("title", "海边的夏天");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsTheWorkForTheSignedInUser() throws Exception {
        TestServer.signIn("13800000002", "123456");
        // The token saved by signIn is read back from preferences; the guest test sends none and
        // gets 401.
        params.put("token", SharePreferenceUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        new AddMovieActivityPresenter(view).addMovie();
        TestServer.settle();
        // Code 0 on the success callback means the server accepted the work.
        assertEquals(0, success.getCode());
        assertNull(failure);
        // The new row is looked up by title and must belong to the signed-in user 2.
        assertEquals("2", server.find("works", "title", "海边的夏天").get("uid").getAsString());
    }

    @Test
    public void aGuestGetsTheFailure() throws Exception {
        new AddMovieActivityPresenter(view).addMovie();
        TestServer.settle();
        assertNull(success);
        assertEquals(401, failure.getCode());
        assertEquals("请先登录", failure.getMessage());
        // find gives null when no row matches, so this proves the guest's request stored nothing.
        assertNull(server.find("works", "title", "海边的夏天"));
    }
}
