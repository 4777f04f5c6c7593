// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.agconnect.crash;

/** Crash reporting that keeps nothing and sends nothing. */
public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private AGConnectCrash() {}

    public static AGConnectCrash getInstance() { return INSTANCE; }

    public void enableCrashCollection(boolean enable) {}
    public void setUserId(String userId) {}
    public void setCustomKey(String key, String value) {}
    public void log(String message) {}
    public void log(int level, String message) {}
    public void recordException(Throwable throwable) {}
}
