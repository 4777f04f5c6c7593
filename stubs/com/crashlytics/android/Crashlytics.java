// Stand-in for Fabric Crashlytics (not served by any registry): only the members this project calls. Keeps and sends nothing.
package com.crashlytics.android;

public final class Crashlytics {
    private Crashlytics() {}

    public static void log(String message) {}
    public static void log(int priority, String tag, String message) {}
    public static void logException(Throwable throwable) {}
    public static void setUserIdentifier(String identifier) {}
    public static void setUserEmail(String email) {}
    public static void setUserName(String name) {}
    public static void setString(String key, String value) {}
}
