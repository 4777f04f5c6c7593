// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.nativeads;

import android.graphics.drawable.Drawable;

public final class MediatedNativeAdImage {
    private final String url;
    private final Drawable drawable;

    private MediatedNativeAdImage(Builder b) { url = b.url; drawable = b.drawable; }

    public String getUrl() { return url; }
    public Drawable getDrawable() { return drawable; }

    public static final class Builder {
        private final String url;
        private Drawable drawable;
        public Builder(String url) { this.url = url; }
        public Builder setDrawable(Drawable d) { drawable = d; return this; }
        public MediatedNativeAdImage build() { return new MediatedNativeAdImage(this); }
    }
}
