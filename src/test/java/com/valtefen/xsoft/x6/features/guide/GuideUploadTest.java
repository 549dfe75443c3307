/*
 * Checks that marking a guide step as seen updates the local list at once and reaches the server
 * later. stepsOnTheServer logs in again through the API service and reads the guide steps the
 * login answer carries, and the test waits until they match. The locally stored value is a JSON
 * array string that grows by one step per upload.
 */
package com.valtefen.xsoft.x6.features.guide;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static com.valtefen.xsoft.x6.AppTestSupport.login;
import static org.junit.Assert.assertEquals;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.utils.GuideUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GuideUploadTest {

    @Before
    public void startServer() {
        AppTestSupport.startServer();
    }

    private static List<String> stepsOnTheServer() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("phone", AppTestSupport.LI_NA);
        body.put("pwd", AppTestSupport.PASSWORD);
        // toBlocking().first() waits for the login call's first answer, so the helper returns
        // plain data.
        return AppRetrofitFactory.getApiService().login(body).toBlocking().first().getData().getGuide_msg().getGuide_step();
    }

    @Test
    public void aSeenGuideStepIsKeptOnTheServer() throws Exception {
        login(AppTestSupport.LI_NA, 1);
        AppPreference.getInstance().setKeyGuide("[\"A\"]");
        // The step is appended to the local list before this call returns: ["A"] plus "B" gives
        // ["A","B"].
        GuideUtils.uploadGuideMsg("B");

        assertEquals("[\"A\",\"B\"]", AppPreference.getInstance().getKeyGuide());
        // Only the server side may lag behind, so only that check is polled.
        await(() -> {
            try {
                return Arrays.asList("A", "B").equals(stepsOnTheServer());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
