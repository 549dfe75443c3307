/*
 * A Gson deserializer that fills a BaseDynamic subclass field by field through reflection, then
 * rewrites its content into styled text. deserialize creates the requested class with its no-arg
 * constructor and walks that class and each superclass up to Object. It looks up every declared
 * field in the JSON object and sets it through the Gson context. After all fields are set,
 * getFormatDynamicContent turns the content into mention and topic spans using the application
 * context.
 */
package com.valtefen.xsoft.x6.features.dynamic;

import android.util.Log;

import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class DynamicTypeAdapter implements JsonDeserializer {

    private static final String TAG = "DynamicTypeAdapter";

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A JSON null yields null; any failure to create or fill the object is printed and also
        // yields null.
        if (json.isJsonNull()) return null;

        try {
            // typeOfT must be a plain Class with a no-arg constructor; a parameterized type fails
            // this cast and ends in the catch below.
            BaseDynamic dynamic = ((Class<BaseDynamic>) typeOfT).newInstance();
            return deserialize(json, context, dynamic);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private BaseDynamic deserialize(JsonElement json, JsonDeserializationContext context, BaseDynamic baseDynamic) {
        JsonObject jsonObject = json.getAsJsonObject();
        Class<?> clazz = baseDynamic.getClass();

        // Fields of every class in the chain are visited, starting with the most derived one.
        while (clazz != Object.class) {
            for (Field f : clazz.getDeclaredFields()) {
                f.setAccessible(true);
                SerializedName serializedName = f.getAnnotation(SerializedName.class);

                String name = f.getName();
                JsonElement element = null;

                // The annotation's primary key wins. Otherwise the first alternate present is used
                // and name becomes that JSON key, so the special cases below compare against the
                // key. Unannotated fields use their Java name.
                if (serializedName != null) {
                    if (!jsonObject.has(serializedName.value())) {
                        String[] alternateArr = serializedName.alternate();
                        for (int i = 0; i < alternateArr.length; i++) {
                            if (jsonObject.has(alternateArr[i])) {
                                name = alternateArr[i];
                                element = jsonObject.get(name);
                                break;
                            }
                        }
                    } else {
                        element = jsonObject.get(serializedName.value());
                    }
                } else {
                    element = jsonObject.get(name);
                }
                if (element != null && !element.isJsonNull()) {
                    try {
                        // content is read as a plain String here and replaced by its formatted
                        // version once all fields are set.
                        if ("content".equals(name)) {
                            f.set(baseDynamic, context.deserialize(element, String.class));
                        } else if ("original".endsWith(name)) {
                            // Takes the first type argument of the object's direct generic
                            // superclass; if that superclass is not parameterized, the cast throws
                            // and this field is only logged.
                            Type gType = baseDynamic.getClass().getGenericSuperclass();
                            Type[] pt = ((ParameterizedType) gType).getActualTypeArguments();
                            f.set(baseDynamic, context.deserialize(element, pt[0]));
                        } else if("CREATOR".equals(name)) {

                        } else {
                            f.set(baseDynamic, context.deserialize(element, f.getGenericType()));
                        }
                    } catch (Exception e) {
                        // A failing field is logged, and the loop continues with the remaining
                        // fields.
                        Log.e(TAG, "数据解析异常" + f.toString() + " " + element.toString(), e);
                    }
                }

            }
            clazz = clazz.getSuperclass();
        }
        // Runs after every field is set, so the alert users are available for mention conversion.
        CharSequence formatDynamicContent = DynamicContentInputFilter.getFormatDynamicContent(MainApplication.getContext(), baseDynamic);
        baseDynamic.setContent(formatDynamicContent);
        return baseDynamic;
    }
}
