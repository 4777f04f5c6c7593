package se.alvotia.belarus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import se.alvotia.belarus.app.MApplication;

/**
 * Network state for the older app's jobs and screens (they skip a request and show "no internet"
 * when offline).
 */
public class InternetUtils {

    private InternetUtils() {
    }

    /** True when the active network is connected to the internet. */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) MApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
