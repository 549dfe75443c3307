/*
 * Checks that JsonUtil returns null, rather than throwing, for input that is not JSON, is cut off,
 * or is null. The calls cover json2Bean (string and Reader forms), json2ArrayList and json2List.
 * json2List must still parse a real array of strings.
 */
package com.android.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.common.entity.HttpResponse;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void badOrMissingJsonReadsAsNull() {
        // The anonymous TypeToken subclass keeps the full generic type HttpResponse<Object> for
        // the string overload.
        assertNull(JsonUtil.json2Bean("<html>502 Bad Gateway</html>",
                new TypeToken<HttpResponse<Object>>() {
                }.getType()));
        // This JSON ends right after a key, so the value is missing.
        assertNull(JsonUtil.json2Bean(new StringReader("{\"status\":"), HttpResponse.class));
        assertNull(JsonUtil.json2ArrayList(null, new TypeToken<ArrayList<String>>() {
        }));
        assertNull(JsonUtil.json2List("not a list"));
        assertEquals(Arrays.asList("A", "B"), JsonUtil.json2List("[\"A\",\"B\"]"));
    }
}
