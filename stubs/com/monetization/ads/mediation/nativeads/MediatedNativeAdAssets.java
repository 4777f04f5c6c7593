// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.nativeads;

/**
 * Native-ad assets copied from the Builder when build() runs, so later Builder changes don't alter
 * them; unset fields stay null.
 */
public final class MediatedNativeAdAssets {
    private final String title, body, callToAction, sponsored;
    private final MediatedNativeAdImage icon;

    private MediatedNativeAdAssets(Builder b) { title = b.title; body = b.body; callToAction = b.callToAction; sponsored = b.sponsored; icon = b.icon; }

    public String getTitle() { return title; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getSponsored() { return sponsored; }
    public MediatedNativeAdImage getIcon() { return icon; }

    public static final class Builder {
        private String title, body, callToAction, sponsored;
        private MediatedNativeAdImage icon;
        public Builder setTitle(String v) { title = v; return this; }
        public Builder setBody(String v) { body = v; return this; }
        public Builder setCallToAction(String v) { callToAction = v; return this; }
        public Builder setSponsored(String v) { sponsored = v; return this; }
        public Builder setIcon(MediatedNativeAdImage v) { icon = v; return this; }
        public MediatedNativeAdAssets build() { return new MediatedNativeAdAssets(this); }
    }
}
