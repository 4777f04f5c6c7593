package se.alvotia.belarus.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson the older connection layer (ACBlocketConnection) reads the server's answers with.
 * The TOs name their keys (or are mapped by field name); dates come as the legacy API writes them,
 * "yyyy-MM-dd HH:mm:ss" (the pattern by.zalrezo.myads' LegacyZonedDateTimeAdapter reads the same
 * API's dates with).
 */
public class JsonUtil {

    private static final String LEGACY_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static Gson gson;

    private JsonUtil() {
    }

    public static synchronized Gson getBuilder() {
        if (gson == null) {
            gson = new GsonBuilder().setDateFormat(LEGACY_DATE_FORMAT).create();
        }
        return gson;
    }
}
