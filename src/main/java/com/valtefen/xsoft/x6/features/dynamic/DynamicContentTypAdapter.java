/*
 * A Gson serializer that writes any CharSequence as one JSON string primitive, whose value comes
 * from BaseDynamic.toContentString rather than Gson's default handling.
 */
package com.valtefen.xsoft.x6.features.dynamic;

import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DynamicContentTypAdapter implements JsonSerializer<CharSequence>{
    @Override
    public JsonElement serialize(CharSequence src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(BaseDynamic.toContentString(src));
    }
}
