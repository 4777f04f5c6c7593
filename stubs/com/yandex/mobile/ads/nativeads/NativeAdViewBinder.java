// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

import android.view.View;

public final class NativeAdViewBinder {
    private final View nativeAdView;
    private final MediaView mediaView;

    private NativeAdViewBinder(Builder b) { nativeAdView = b.nativeAdView; mediaView = b.mediaView; }

    public View getNativeAdView() { return nativeAdView; }
    public MediaView getMediaView() { return mediaView; }

    public static final class Builder {
        private final View nativeAdView;
        private View ageView, bodyView, callToActionView, domainView, feedbackView, iconView, imageView, sponsoredView, titleView, warningView, priceView;
        private MediaView mediaView;

        public Builder(View nativeAdView) { this.nativeAdView = nativeAdView; }

        public Builder setAgeView(View v) { ageView = v; return this; }
        public Builder setBodyView(View v) { bodyView = v; return this; }
        public Builder setCallToActionView(View v) { callToActionView = v; return this; }
        public Builder setDomainView(View v) { domainView = v; return this; }
        public Builder setFeedbackView(View v) { feedbackView = v; return this; }
        public Builder setIconView(View v) { iconView = v; return this; }
        public Builder setImageView(View v) { imageView = v; return this; }
        public Builder setMediaView(MediaView v) { mediaView = v; return this; }
        public Builder setPriceView(View v) { priceView = v; return this; }
        public Builder setSponsoredView(View v) { sponsoredView = v; return this; }
        public Builder setTitleView(View v) { titleView = v; return this; }
        public Builder setWarningView(View v) { warningView = v; return this; }
        /**
         * build keeps only the ad view and the media view, so every other asset view set on this
         * builder is dropped and never filled; the real binder holds each view so that binding
         * fills it with its asset.
         */
        public NativeAdViewBinder build() { return new NativeAdViewBinder(this); }
    }
}
