/*
 * Keeps HttpClient cookies in a memory map that is mirrored into a SharedPreferences file. Each
 * cookie is stored hex-encoded under "cookie_" plus its key, and the "names" entry holds the
 * comma-joined list of keys. The constructor reads that list, decodes each entry, skips the ones
 * that fail and then purges expired cookies. The synchronized methods change the map and the
 * preferences together. The file name is a static value read only at construction, so it must be
 * set before the store is built.
 */
package com.gemius.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Cookie store for the plugin's HttpClient that keeps its cookies in a shared-preferences file, so the
 * hit cookies survive the service's restarts. The file is the one named by
 * {@link #setCookiesPreferancesName(String)} (MobilePlugin sets its own before building the store).
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * Preference key for the comma-joined cookie keys; the constructor loads only the cookies
     * listed here.
     */
    private static final String COOKIE_NAME_STORE = "names";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * Read only in the constructor, so changing it affects stores built afterwards and not
     * existing ones.
     */
    private static String cookiesPreferancesName = "CookiePrefsFile";

    /**
     * Keyed by the cookie name followed by its domain, e.g. "sid" on "a.b" gives "sida.b".
     */
    private final ConcurrentHashMap<String, Cookie> cookies = new ConcurrentHashMap<>();
    private final SharedPreferences cookiePrefs;

    public static void setCookiesPreferancesName(String name) {
        cookiesPreferancesName = name;
    }

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(cookiesPreferancesName, Context.MODE_PRIVATE);
        String storedNames = cookiePrefs.getString(COOKIE_NAME_STORE, null);
        if (storedNames != null) {
            for (String name : TextUtils.split(storedNames, ",")) {
                // A missing or undecodable entry gives null and is skipped, so that key is dropped
                // from memory.
                Cookie cookie = decodeCookie(cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null));
                if (cookie != null) {
                    cookies.put(name, cookie);
                }
            }
            // Expired cookies loaded from disk are removed from both the map and the preferences.
            clearExpired(new Date());
        }
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        String name = cookie.getName() + cookie.getDomain();
        // Adding an already expired cookie removes any stored cookie with the same key instead of
        // storing it.
        if (cookie.isExpired(new Date())) {
            cookies.remove(name);
        } else {
            cookies.put(name, cookie);
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // The key list is rebuilt from the map after the change, so it matches the map.
        editor.putString(COOKIE_NAME_STORE, TextUtils.join(",", cookies.keySet()));
        String encoded = encodeCookie(cookie);
        // A cookie that is not a BasicClientCookie, or that fails to serialize, stays in memory
        // only; its stored entry is removed, so it is gone on the next load.
        if (cookies.containsKey(name) && encoded != null) {
            editor.putString(COOKIE_NAME_PREFIX + name, encoded);
        } else {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        // apply writes asynchronously, but the map is already updated, so getCookies sees the
        // change at once.
        editor.apply();
    }

    @Override
    public synchronized void clear() {
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // The entries are removed before the map is emptied, because the keys come from the map.
        for (String name : cookies.keySet()) {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        editor.remove(COOKIE_NAME_STORE);
        editor.apply();
        cookies.clear();
    }

    @Override
    public synchronized boolean clearExpired(Date date) {
        boolean cleared = false;
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // Iterates over a copy of the keys because cookies are removed from the map inside the
        // loop.
        for (String name : new ArrayList<>(cookies.keySet())) {
            Cookie cookie = cookies.get(name);
            if (cookie != null && cookie.isExpired(date)) {
                cookies.remove(name);
                editor.remove(COOKIE_NAME_PREFIX + name);
                cleared = true;
            }
        }
        // The key list is rewritten only when something was removed.
        if (cleared) {
            editor.putString(COOKIE_NAME_STORE, TextUtils.join(",", cookies.keySet()));
        }
        editor.apply();
        return cleared;
    }

    @Override
    public List<Cookie> getCookies() {
        // Returns a snapshot, so later changes do not show in the returned list.
        return new ArrayList<>(cookies.values());
    }

    /** Serialized cookie as a hex string; null when the cookie cannot be serialized. */
    private static String encodeCookie(Cookie cookie) {
        if (!(cookie instanceof BasicClientCookie)) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(cookie);
            out.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                // Each byte becomes two lowercase hex digits, e.g. byte -1 becomes 0xff and then
                // "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static Cookie decodeCookie(String hex) {
        // Null or odd-length input returns null, which the constructor skips.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Each pair of hex digits becomes one byte, e.g. "ff" gives 255, which is cast to
            // (byte) -1.
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            // Any read or cast failure returns null.
            return (Cookie) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
