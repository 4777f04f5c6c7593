/*
 * Wraps calls on an Android Context in try/catch so that any exception turns into null, a
 * caller-given default, or a silent no-op instead of propagating. Receiver registration and
 * system-service lookup go through the application context, while resources, application info,
 * package manager and package name are read from the given context directly. getBoolean builds on
 * getResources.
 */
package com.oblera.pulse.tracker.internal.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Set of helper methods to be used internally within the library SDK for safe operations on {@link android.content.Context}.
 */
public final class ContextUtils {
    private static final String PREFS = "com.oblera.spt.tracking.sdk.CIS_PREFERENCE_FILE";

    private ContextUtils() {
    }

    /**
     * Registering on the application context ties the registration to the application's lifetime,
     * not to the passed context; any failure is swallowed, so callers cannot tell whether it
     * worked.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        try {
            context.getApplicationContext().registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Pairs with registerReceiver because both use the application context; unregistering a
     * receiver that was never registered fails silently.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
     * assigns the result, not here.
     */
    public static <T> T getSystemService(Context context, String name) {
        try {
            //noinspection unchecked
            return (T) context.getApplicationContext().getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static Resources getResources(Context context) {
        try {
            return context.getResources();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns defaultValue both when resources are unavailable and when the lookup throws, for
     * example for an unknown resource id.
     */
    public static boolean getBoolean(Context context, int resource, boolean defaultValue) {
        final Resources resources = getResources(context);
        if (resources == null) {
            return defaultValue;
        }

        try {
            return resources.getBoolean(resource);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static ApplicationInfo getApplicationInfo(Context context) {
        try {
            return context.getApplicationInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static PackageManager getPackageManager(Context context) {
        try {
            return context.getPackageManager();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }
}
