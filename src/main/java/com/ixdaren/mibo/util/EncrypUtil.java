package com.ixdaren.mibo.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Wraps the request JSON for the server: Base64 of its UTF-8 bytes (the server decodes the same).
 */
public class EncrypUtil {

    public static String encryptString(String json) {
        // NO_WRAP keeps the whole value on one line, with no line breaks.
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
