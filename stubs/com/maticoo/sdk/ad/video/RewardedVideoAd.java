// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.video;

import com.maticoo.sdk.ad.utils.error.Error;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Every load fails with "no fill"; nothing is ever ready to show. */
public final class RewardedVideoAd {
    private static final Map<String, RewardedVideoListener> LISTENERS = new ConcurrentHashMap<>();

    private RewardedVideoAd() {}

    public static void setAdListener(String placementId, RewardedVideoListener listener) { LISTENERS.put(placementId, listener); }

    public static void loadAd(String placementId) { loadAd(placementId, null); }

    public static void loadAd(String placementId, String bidPayload) {
        RewardedVideoListener l = LISTENERS.get(placementId);
        if (l != null) l.onRewardedVideoAdLoadFailed(placementId, new Error(204, "No fill: stand-in SDK"));
    }

    public static boolean isReady(String placementId) { return false; }

    public static void showAd(String placementId) {
        RewardedVideoListener l = LISTENERS.get(placementId);
        if (l != null) l.onRewardedVideoAdShowFailed(placementId, new Error(204, "No ad ready: stand-in SDK"));
    }
}
