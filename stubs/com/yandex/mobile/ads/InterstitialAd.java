// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads;

import android.content.Context;

/** Never loads: a load request reports that no ad is available, and show() does nothing. */
public class InterstitialAd {
    private final Context context;
    private String blockId;
    private InterstitialEventListener listener;

    public InterstitialAd(Context context) { this.context = context; }

    public void setBlockId(String blockId) { this.blockId = blockId; }
    public String getBlockId() { return blockId; }
    public void setInterstitialEventListener(InterstitialEventListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onInterstitialFailedToLoad(new AdRequestError(4, "No ads: stand-in SDK"));
    }

    public boolean isLoaded() { return false; }
    public void show() {}
    public void destroy() { listener = null; }
}
