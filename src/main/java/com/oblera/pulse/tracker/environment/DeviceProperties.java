/*
 * Reports facts about the device: Build fields, a tablet or mobile type, the user agent, network
 * states and display size. The tablet flag, type and user agent are computed once in the
 * constructor. The network and display methods query system services through the stored context on
 * every call. When a service is missing or a call throws, they return an empty array or null
 * instead.
 */
package com.oblera.pulse.tracker.environment;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.oblera.pulse.tracker.api.R;
import com.oblera.pulse.tracker.internal.utils.ContextUtils;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class DeviceProperties {

    /**
     * Kept for the later system-service lookups in the network and display methods.
     */
    private final Context context;
    private final boolean isTablet;
    private final String type;
    private final String userAgent;

    DeviceProperties(Context context, TrackerProperties trackerProperties, String additionalUserAgentTokens,
    								Boolean isTabletOverride) {
        this.context = context;
        // An explicit override wins. Otherwise the flag comes from the boolean resource
        // pulse_is_tablet_environment, with false passed as the default.
        isTablet = isTabletOverride == null ?
            ContextUtils.getBoolean(context, R.bool.pulse_is_tablet_environment, false) : isTabletOverride;
        type = isTablet ? "tablet" : "mobile";
        // trackerProperties must be non-null, because createUserAgent calls getName on it.
        userAgent = createUserAgent(trackerProperties, additionalUserAgentTokens);
    }

    public boolean isTablet() {
        return isTablet;
    }

    public String getHardware() {
        return Build.HARDWARE;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * Same value as getOsVersion.
     */
    public String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public String getSdkVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public String getType() {
        return type;
    }

    /**
     * Never returns null: a missing service, a thrown exception or a null result all give an empty
     * array, so callers can iterate without checks.
     */
    public NetworkInfo[] getAllNetworkInfo() {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) ContextUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return new NetworkInfo[0];
        }
        NetworkInfo[] networkInfos = null;
        try {
            networkInfos = connectivityManager.getAllNetworkInfo();
        } catch (Exception ignored) {
        }
        if (networkInfos == null) {
            networkInfos = new NetworkInfo[0];
        }
        return networkInfos;
    }

    /**
     * Keeps only non-null entries whose state is CONNECTED. Collecting them in a HashSet drops
     * duplicates but does not keep the original order.
     */
    public NetworkInfo[] getConnectedNetworkInfo() {
        NetworkInfo[] networkInfos = getAllNetworkInfo();
        if (networkInfos.length == 0) {
            return networkInfos;
        }
        Set<NetworkInfo> connectedNetworkInfos = new HashSet<>();
        for (NetworkInfo networkInfo : networkInfos) {
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                connectedNetworkInfos.add(networkInfo);
            }
        }
        networkInfos = new NetworkInfo[connectedNetworkInfos.size()];
        connectedNetworkInfos.toArray(networkInfos);
        return networkInfos;
    }

    /**
     * Formats the size as width "x" height, for example "1080x1920". Returns null if there is no
     * display or the query throws.
     */
    public String getDefaultDisplaySizePixels() {
        Display defaultDisplay = getDefaultDisplay();
        if (defaultDisplay == null) {
            return null;
        }
        try {
            Point screenSize = new Point();
            defaultDisplay.getSize(screenSize);
            return screenSize.x + "x" + screenSize.y;
        } catch (Exception e) {
            return null;
        }
    }

    private Display getDefaultDisplay() {
        WindowManager windowManager = (WindowManager) ContextUtils.getSystemService(context, Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        try {
            return windowManager.getDefaultDisplay();
        } catch (Exception e) {
            return null;
        }
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Spaces in the tracker name become hyphens, and extra tokens are appended verbatim after one
     * space. Example: "Android Pulse Tracker" with "7.5.1" gives "Android-Pulse-Tracker/7.5.1",
     * and the tokens "Foo/1" make it "Android-Pulse-Tracker/7.5.1 Foo/1".
     */
    private String createUserAgent(TrackerProperties trackerProperties, String additionalUserAgentTokens) {
        String trackerAgent =
            trackerProperties.getName().replace(' ', '-') + "/" + trackerProperties.getVersionName();
        return !TextUtils.isEmpty(additionalUserAgentTokens) ?
            trackerAgent + " " + additionalUserAgentTokens : trackerAgent;
    }

    public String getOsType() {
        return "Android";
    }
}
