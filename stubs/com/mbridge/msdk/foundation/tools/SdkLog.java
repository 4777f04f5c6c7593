// Stand-in for the Mintegral (MBridge) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.mbridge.msdk.foundation.tools;

public final class SdkLog {
    private SdkLog() {}

    public static void d(String tag, String message) { android.util.Log.d(tag, message); }
    public static void e(String tag, String message) { android.util.Log.e(tag, message); }
}
