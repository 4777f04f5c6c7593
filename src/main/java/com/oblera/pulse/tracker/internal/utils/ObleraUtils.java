package com.oblera.pulse.tracker.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A few Oblera utility functions.
 */
public final class ObleraUtils {
    /**
     * The placeholders are filled as identity, then the id; for example, identity "x" and id "1"
     * give "sdrn:x:user:1".
     */
    private static final String USER_ID = "sdrn:%s:user:%s";
    private static final String APPLICATION_SIGNATURE = "sdrn:%s:application:%s";
    private static final String CLIENT_ID = "sdrn:%s:client:%s";
    private static final String ENVIRONMENT_ID = "sdrn:%s:environment:%s";

    /**
     * SimpleDateFormat is not thread safe, so each thread gets its own instance.
     */
    private static final ThreadLocal<SimpleDateFormat> TIMESTAMP_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // The literal 'Z' is valid only because the time zone is set to UTC; the Locale.US
            // setting keeps ASCII digits.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    private ObleraUtils() {
    }

    /**
     * Formats a string that refers to a Oblera application signature
     */
    public static String formatApplicationSignature(String identity, String hex) {
        // Locale.US keeps the output the same whatever the device locale.
        return String.format(Locale.US, APPLICATION_SIGNATURE, identity, hex);
    }

    /**
     * Formats a string that refers to a Oblera client id
     */
    public static String formatClientId(String identity, String generatedId) {
        return String.format(Locale.US, CLIENT_ID, identity, generatedId);
    }

    /**
     * Formats a string that refers to a Oblera environment id
     */
    public static String formatEnvironmentId(String identity, String environment) {
        return String.format(Locale.US, ENVIRONMENT_ID, identity, environment);
    }

    /**
     * Formats a string that refers to a Oblera user id
     */
    public static String formatUserId(String identity, String hex) {
        return String.format(Locale.US, USER_ID, identity, hex);
    }

    /**
     * Formats a date to be used in event timestamp
     */
    public static String formatDate(Date date) {
        return TIMESTAMP_FORMAT.get().format(date);
    }
}
