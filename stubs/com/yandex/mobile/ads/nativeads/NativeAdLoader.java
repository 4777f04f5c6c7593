// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

/** Every load reports that no ad is available. */
public class NativeAdLoader {
    public interface OnLoadListener {
        default void onAdFailedToLoad(AdRequestError error) {}
        default void onAppInstallAdLoaded(NativeAppInstallAd ad) {}
        default void onContentAdLoaded(NativeContentAd ad) {}
    }

    public interface OnImageAdLoadListener extends OnLoadListener {
        default void onImageAdLoaded(NativeImageAd ad) {}
    }

    private OnLoadListener legacyListener;
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {}
    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {}

    public void setOnLoadListener(OnLoadListener l) { legacyListener = l; }
    public void setNativeAdLoadListener(OnLoadListener l) { legacyListener = l; }
    public void setNativeAdLoadListener(NativeAdLoadListener l) { listener = l; }

    public void loadAd(AdRequest request) {
        // The failure is reported at once on the calling thread, before loadAd returns, and the
        // request is ignored; the real SDK loads over the network and calls back later.
        if (legacyListener != null) legacyListener.onAdFailedToLoad(new AdRequestError(4, "No ads: stand-in SDK"));
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        if (listener != null) listener.onAdFailedToLoad(new com.yandex.mobile.ads.common.AdRequestError(
                com.yandex.mobile.ads.common.AdRequestError.Code.NO_FILL, "No ads: stand-in SDK"));
    }

    /**
     * Does nothing in this stub; the real loader cancels a load in progress.
     */
    public void cancelLoading() {}
}
