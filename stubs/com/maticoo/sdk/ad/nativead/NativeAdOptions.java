// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.ad.nativead;

public final class NativeAdOptions {
    private final NativeAdListener loadListener;

    private NativeAdOptions(NativeAdListener l) { loadListener = l; }

    public NativeAdListener getLoadListener() { return loadListener; }

    public static final class Builder {
        private NativeAdListener loadListener;
        public Builder setLoadListener(NativeAdListener l) { loadListener = l; return this; }
        public NativeAdOptions build() { return new NativeAdOptions(loadListener); }
    }
}
