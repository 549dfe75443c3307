package com.valtefen.xsoft.x6.utils;

import android.util.Base64;

/**
 * Base64 text of a byte array, on one line.
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
