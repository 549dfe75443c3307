/*
 * Checks that Gson maps feed JSON onto Dynamic, including the snake_case shared_dynamic_id key and
 * the nested original, alert and imgs values. It also checks that a mention span in the content is
 * written back out as a [@uid@] marker. Robolectric runs it because the second test builds an
 * Android SpannableStringBuilder with the application context.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicJsonTest {

    private final Gson gson = new Gson();

    @Test
    public void feedJsonIsReadByTheDynamicAdapter() {
        // The JSON key is shared_dynamic_id and the getter is getSharedDynamicId, so the first
        // assertion passes only if Gson maps that key onto the field the getter reads.
        Dynamic dynamic = gson.fromJson("{\"id\":5,\"shared_dynamic_id\":3,\"alert\":[{\"uid\":42}],"
                + "\"imgs\":[{\"img\":\"f1\",\"w\":10,\"h\":20}],\"original\":{\"id\":3,\"content\":\"first\"}}", Dynamic.class);

        assertEquals(3, dynamic.getSharedDynamicId());
        assertEquals(3, dynamic.getOriginal().getId());
        assertEquals("first", dynamic.getOriginal().getContent());
        assertEquals(42, dynamic.getAlert().get(0).getUid());
        assertTrue(dynamic.getImgs().get(0) instanceof DynamicImage);
    }

    @Test
    public void mentionsGoBackToJsonAsMarkers() {
        User user = new User(42);
        user.setName("Li");
        Dynamic dynamic = new Dynamic();
        dynamic.setContent(new SpannableStringBuilder("hi ")
                .append(DynamicContentInputFilter.getMentionName(RuntimeEnvironment.getApplication(), user))
                .append("#work#"));

        // Reparsing the written JSON as a JsonObject gives the raw content string without going
        // back through Dynamic's own deserialisation.
        JsonObject written = gson.fromJson(gson.toJson(dynamic), JsonObject.class);
        // The mention of uid 42 must come out as [@42@] between "hi " and "#work#", so the name
        // set on the user does not appear in the JSON.
        assertEquals("hi [@42@]#work#", written.get("content").getAsString());
    }
}
