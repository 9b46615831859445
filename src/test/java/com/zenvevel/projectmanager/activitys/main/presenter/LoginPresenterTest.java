/*
 * Tests drive LoginPresenter against the stub server through a view stub that only records what
 * the presenter reports. The first test requests a code, waits for it, then logs in with a code
 * that cannot match and expects the server's error text. The second test runs the OA sign-in
 * through an empty BasePresenter subclass. It expects the OA user id both in memory and in the
 * stored settings.
 */
package com.zenvevel.projectmanager.activitys.main.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.main.view.ILoginView;
import com.zenvevel.projectmanager.base.BasePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** A wrong SMS code refused with the server's message, and the OA sign-in, through the "pm.server" setting. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private static final String PHONE = "13800138000";

    private StubServer server;
    private final LoginPresenter presenter = new LoginPresenter();
    /**
     * Written by the view stub's callbacks; await polls these fields until the presenter has
     * reported.
     */
    private Object msgInfo;
    private String message;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        presenter.attach(new ILoginView() {
            public void setLoginInfo(Object s) { }
            public void setMsgInfo(Object s) { msgInfo = s; }
            public void showMessage(String msg) { message = msg; }
            public void showLoading() { }
            public void hideLoading() { }
            public void showEmpty() { }
            public void showError() { }
            public void showNoNet() { }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        presenter.getMsgCode(PHONE);
        TestServer.await(() -> msgInfo != null);
        // Picks whichever of the two codes differs from the logged one, so the login is always
        // wrong: a logged 000000 gives 111111, and anything else gives 000000.
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";

        presenter.userLogin(PHONE, wrong, "", "1", true);
        TestServer.await(() -> message != null);
        assertEquals("验证码错误", message);
    }

    @Test
    public void theOaSignInStoresTheOaUserFromTheOaHost() {
        // The OA sign-in runs with this phone already stored under userTel.
        PmApplication.getSpUtils().putString("userTel", PHONE);
        BasePresenter<Object> oa = new BasePresenter<Object>() {
        };
        oa.attach(new Object());
        oa.loginOA();
        // The wait ends when the in-memory OA user id appears; the stored "oauserid" must hold the
        // same value.
        TestServer.await(() -> "oa-1".equals(PmApplication.getOaUserid()));
        assertEquals("oa-1", PmApplication.getSpUtils().getString("oauserid"));
    }
}
