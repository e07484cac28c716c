package com.movie.mling.movieapp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonElement;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.iactivityview.HotKeyActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.HotKeyBean;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HotKeyActivityPresenterTest {
    private StubServer server;
    private final RequestParams params = AppMethod.getMapParams("service/hotkey");
    private HotKeyBean success;
    private CallBackVo failure;

    /** No screen starts this presenter: a small view hands it the parameters and keeps the answer. */
    private final HotKeyActivityView view = new HotKeyActivityView() {
        public void excuteSuccessCallBack(HotKeyBean hotKeyBean) { success = hotKeyBean; }
        public void excuteFailedCallBack(CallBackVo vo) { failure = vo; }
        public RequestParams getParamenters() { return params; }
        public void showProgress() { }
        public void closeProgress() { }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // JUnit makes a new instance for each test, so params never carries a token over from the
        // other test, and both tests send page 0.
        params.put("page", "0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void handsThePageOfHotWordsToTheView() throws Exception {
        TestServer.signIn("13800000001", "123456");
        // The guest test skips this line, and that is the only difference that turns its answer
        // into the 401 failure.
        params.put("token", SharePreferenceUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        new HotKeyActivityPresenter(view).getHotkey("service/hotkey");
        TestServer.settle();
        List<String> words = new ArrayList<>();
        // The expected words come straight from the server's table, and List.equals compares their
        // order as well as their content.
        for (JsonElement e : server.table("hotsearch")) {
            words.add(e.getAsJsonObject().get("keytext").getAsString());
        }
        assertEquals(words, success.getData().getList());
    }

    @Test
    public void aGuestGetsTheFailure() throws Exception {
        new HotKeyActivityPresenter(view).getHotkey("service/hotkey");
        TestServer.settle();
        assertNull(success);
        assertEquals(401, failure.getCode());
    }
}
