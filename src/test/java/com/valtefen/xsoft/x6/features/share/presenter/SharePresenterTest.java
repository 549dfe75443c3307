/*
 * Checks that SharePresenter reports the secret of a dynamic's share link through the IShareView
 * callbacks. A logged-in user asking about dynamic 401 gets a 16-character secret, and asking
 * about dynamic 999 gets the failure text "动态不存在". Each test starts AppTestSupport's local server
 * first. ShareView only records the last strings it was handed, and the test polls those fields
 * because the presenter answers asynchronously.
 */
package com.valtefen.xsoft.x6.features.share.presenter;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.features.share.ui.i.IShareView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The secret of a dynamic's share link, as the share dialog asks for it. */
@RunWith(RobolectricTestRunner.class)
public class SharePresenterTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    /** What the share dialog is told. */
    private static class ShareView implements IShareView {
        /**
         * Stays null until the presenter reports success. The first await polls for that change.
         */
        String secret;
        /**
         * Kept apart from secret so the earlier success can't satisfy the wait on the failing
         * request.
         */
        String failure;

        @Override
        public void handleGetSecretSucceed(String result) {
            secret = result;
        }

        @Override
        public void handleGetSecretFailed(String result) {
            failure = result;
        }

        /**
         * Progress changes are ignored because only the final answers are checked.
         */
        @Override
        public void showProgress(boolean visible) {
        }
    }

    @Test
    public void aDynamicGetsASecretAndAnUnknownOneDoesNot() throws Exception {
        // Logs in first so the presenter's requests are made as this user.
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        ShareView view = new ShareView();
        SharePresenter presenter = new SharePresenter(view);

        presenter.submitShareInfo(401, 1714960800000L);
        await(() -> view.secret != null);
        assertEquals(16, view.secret.length());

        // The same presenter and view are reused, so secret still holds the first answer while
        // this call is awaited through failure.
        presenter.submitShareInfo(999, 1714960800000L);
        await(() -> view.failure != null);
        assertEquals("动态不存在", view.failure);
    }
}
