/*
 * Keeps string settings in a private SharedPreferences file behind one shared instance, with an
 * in-memory map in front of it. Reads check the map first, then the preferences, and cache
 * non-empty results. Writes go to the preferences and clear the map entry, so the next read
 * reloads from the preferences.
 */
package app.chat.web;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 *  Internal class for storing some
 *  config values in the preferences.
 */
public class ConfigStore {
    public final String prefsName = "onlineChatSdkConfig";

    public SharedPreferences prefs;

    @Nullable
    public static ConfigStore instance;

    public final Map<String, Object> cache = new HashMap<>();

    public ConfigStore(@NonNull Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void saveClientId(String clientId, Context context) {
        getInstance(context).putString("clientId", clientId);
    }

    public static String getApiToken(Context context) {
        return getInstance(context).getString("apiToken");
    }

    @NonNull
    public static ConfigStore getInstance(Context context) {
        // The first caller's context opens the preferences, and later calls reuse that instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }

        return instance;
    }

    @NonNull
    public final String getCached(String key) {
        Object result = cache.get(key);
        // A missing key and a key cleared to null both yield an empty string, which getString
        // treats as a miss.
        if (result == null) {
            return "";
        }

        return (String)result;
    }

    @NonNull
    public final String getString(String key) {
        String result;
        result = getCached(key);
        if (!result.isEmpty()) {
            return result;
        }

        result = prefs.getString(key, "");
        // Empty values are not cached, so keys that are absent or stored as empty are read from
        // the preferences on every call.
        if (!result.isEmpty()) {
            putCached(key, result);
        }

        return result;
    }

    @NonNull
    public final ConfigStore putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();

        // Drop the cached value so the next read goes to the preferences
        putCached(key, null);
        return this;
    }

    public final void putCached(String key, String value) {
        cache.put(key, value);
    }
}
