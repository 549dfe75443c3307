/*
 * Converts dates to and from JSON for Gson. Writing always uses the one pattern. Reading accepts a
 * JSON null, a number of epoch milliseconds or a string in that pattern.
 */
package com.android.common.http;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them, "yyyy-MM-dd HH:mm:ss". A number is taken as milliseconds since
 * the epoch; null and an empty string read as null.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * SimpleDateFormat keeps parse state between calls, so both read and write are synchronized on
     * this adapter to share the one instance.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(mFormat.format(value));
        }
    }

    @Override
    public synchronized Date read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A numeric token such as 1500000000000 becomes new Date(1500000000000) directly, without
        // the pattern.
        if (token == JsonToken.NUMBER) {
            return new Date(in.nextLong());
        }
        String value = in.nextString();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return mFormat.parse(value);
        } catch (ParseException e) {
            throw new JsonSyntaxException(value, e);
        }
    }
}
