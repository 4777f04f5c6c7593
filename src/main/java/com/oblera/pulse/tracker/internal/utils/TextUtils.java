package com.oblera.pulse.tracker.internal.utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    public static int getByteLength(String string, Charset charset) {
        // Null counts as zero bytes rather than throwing.
        return string != null ? string.getBytes(charset).length : 0;
    }

    public static boolean isValidBaseUrl(String baseUrl) {
        // Verify that a base url is a well-formed url.
        try {
            // A null baseUrl throws MalformedURLException here and so returns false.
            new URL(baseUrl);
        } catch (MalformedURLException e) {
            return false;
        }

        // Also require that the base url ends with "/".
        return baseUrl.endsWith("/");
    }
}
