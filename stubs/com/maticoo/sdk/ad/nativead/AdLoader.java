// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.nativead;

import android.content.Context;

import com.maticoo.sdk.ad.utils.error.Error;
import com.maticoo.sdk.ad.video.VideoOptions;

/** Every load fails with "no fill". */
public final class AdLoader {
    private final String adUnitId;
    private final NativeAdOptions nativeAdOptions;

    private AdLoader(Builder b) { adUnitId = b.adUnitId; nativeAdOptions = b.nativeAdOptions; }

    public void loadAd() {
        NativeAdListener l = nativeAdOptions == null ? null : nativeAdOptions.getLoadListener();
        if (l != null) l.onAdLoadFailed(adUnitId, new Error(204, "No fill: stand-in SDK"));
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder setVideoOptions(VideoOptions options) { return this; }
        public Builder setNativeAdOptions(NativeAdOptions options) { nativeAdOptions = options; return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
