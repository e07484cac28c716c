package com.movie.mling.movieapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.iactivityview.SearchResutlTestView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTestPresenterTest {
    private StubServer server;
    private final RequestParams params = AppMethod.getMapParams("sns/findUser");
    private UserVo success;
    private CallBackVo failure;

    /** No screen starts this presenter: a small view hands it the parameters and keeps the answer. */
    private final SearchResutlTestView view = new SearchResutlTestView() {
        public void excuteSuccessCallBack(UserVo call) { success = call; }
        public RequestParams getParamentersTest() { return params; }
        public void excuteFailedCallBack(CallBackVo vo) { failure = vo; }
        // The parameters the tests fill are reachable only through getParamentersTest, while this
        // method answers null.
        public RequestParams getParamenters() { return null; }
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
    public void handsTheFoundUserToTheView() throws Exception {
        params.put("keytext", "王");
        new SearchResultTestPresenter(view).getSearchResultTest("sns/findUser");
        TestServer.settle();
        assertEquals("2", success.getData().getUid());
        assertEquals("王海", success.getData().getNickname());
    }

    @Test
    public void noMatchGoesToTheFailure() throws Exception {
        params.put("keytext", "张三");
        new SearchResultTestPresenter(view).getSearchResultTest("sns/findUser");
        TestServer.settle();
        assertNull(success);
        assertEquals(1, failure.getCode());
        assertEquals("没有找到该用户", failure.getMessage());
    }

    @Test
    public void anEmptyAnswerOrAnErrorPageGoesToTheFailure() throws Exception {
        params.put("keytext", "王");
        for (String body : new String[] {"", "<html><body>502 Bad Gateway</body></html>"}) {
            // Cleared each round, so the second body's check can't pass on the failure left by the
            // first.
            failure = null;
            HttpServer page = TestServer.answerAll(body);
            new SearchResultTestPresenter(view).getSearchResultTest("sns/findUser");
            TestServer.settle();
            // Stopped at once, with no wait for open exchanges, and before the asserts, so a
            // failing assert doesn't leave this server running.
            page.stop(0);
            assertNull(success);
            assertEquals(404, failure.getCode());
        }
    }
}
