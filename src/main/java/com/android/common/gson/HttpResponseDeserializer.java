package com.android.common.gson;

import android.util.Log;

import com.android.common.entity.HttpResponse;
import com.android.common.http.DateTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

/**
 * HttpResponseDeserializer
 * <p/>
 * HttpResponse json parses its fields and the generic 'data' into the corresponding field
 */
public class HttpResponseDeserializer implements JsonDeserializer<HttpResponse> {
    // json dates are deserialized to java.util.Date
    private static Gson GSON = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(Date.class, new DateTypeAdapter())
            .create();

    /**
     * Builds the response field by field so the generic "data" field gets the response's type
     * argument, e.g. User for HttpResponse<User>.
     */
    @Override
    public HttpResponse deserialize(JsonElement json, Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // The replacement runs on the whole JSON tree, so nested empty values also become null.
        // For example {"code":0,"data":[]} becomes {"code":0,"data":null}, and data is then
        // skipped.
        // empty objects and arrays are treated as null
        json = emptyToNull(json);
        // A response that is "{}" as a whole turns into JSON null and yields null, not an empty
        // HttpResponse.
        if (json.isJsonNull())
            return null;

        HttpResponse httpResponse = new HttpResponse();
        // Gson throws IllegalStateException here if the top level is an array or a primitive.
        JsonObject jsonObject = json.getAsJsonObject();
        // model object
        Field[] fields = httpResponse.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Needed to read and write private fields by reflection.
            field.setAccessible(true);
            // Get the json key according to the annotation @SerializedName
            SerializedName serializedName = field.getAnnotation(SerializedName.class);
            //JSONObject output field name
            String fieldName = field.getName();
            // fieldValue
            JsonElement fieldValue = jsonObject.get(serializedName == null ? fieldName : serializedName.value());
            // Skip the current field if the field's json is null
            if (fieldValue == null || fieldValue.isJsonNull())
                continue;
            try {
                // json data field
                if ("data".endsWith(fieldName)) {
                    // typeOfT must be parameterized. For a raw HttpResponse the cast throws, the
                    // catch below logs it, and data stays unset.
                    Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                    field.set(httpResponse, context.deserialize(fieldValue, type));
                } else if (!"CREATOR".equals(fieldName)) { // skip the Parcelable CREATOR
                    field.set(httpResponse, context.deserialize(fieldValue, field.getGenericType()));
                }
            } catch (Exception e) {
                // A field that fails to parse keeps its default value, and the remaining fields
                // are still read.
                Log.w("HttpResponseDeserialize", "解析错误", e);
                e.printStackTrace();
            }
        }
        return httpResponse;
    }

    private static JsonElement emptyToNull(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.entrySet().isEmpty())
                return JsonNull.INSTANCE;
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet())
                result.add(entry.getKey(), emptyToNull(entry.getValue()));
            return result;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            if (array.size() == 0)
                return JsonNull.INSTANCE;
            JsonArray result = new JsonArray();
            for (JsonElement item : array)
                result.add(emptyToNull(item));
            return result;
        }
        return element;
    }
}
