package com.valtefen.xsoft.x6.features.share.presenter;

import static com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.valtefen.xsoft.x6.features.contacts.ContactsTestSupport;
import com.valtefen.xsoft.x6.features.login.LoginTestSupport;
import com.valtefen.xsoft.x6.features.share.ui.i.IShareView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import x6server.StubServer;

/** The secret of a dynamic's share link, as the share dialog asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTestSupport.TextToast.class)
public class SharePresenterTest {

    private StubServer mServer;

    @Before
    public void startServer() {
        mServer = ContactsTestSupport.startServer();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** What the share dialog is told. */
    private static class ShareView implements IShareView {
        String secret;
        String failure;

        @Override
        public void handleGetSecretSucceed(String result) {
            secret = result;
        }

        @Override
        public void handleGetSecretFailed(String result) {
            failure = result;
        }

        @Override
        public void showProgress(boolean visible) {
        }
    }

    @Test
    public void aDynamicGetsASecretAndAnUnknownOneDoesNot() throws Exception {
        ContactsTestSupport.login(ContactsTestSupport.ZHANG_WEI);
        ShareView view = new ShareView();
        SharePresenter presenter = new SharePresenter(view);

        presenter.submitShareInfo(401, 1714960800000L);
        await(() -> view.secret != null);
        assertEquals(16, view.secret.length());

        presenter.submitShareInfo(999, 1714960800000L);
        await(() -> view.failure != null);
        assertEquals("动态不存在", view.failure);
    }
}
