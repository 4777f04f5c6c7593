// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class NativeAdRequestConfiguration {
    private final String adUnitId;
    private final Map<String, String> parameters;

    private NativeAdRequestConfiguration(Builder b) { adUnitId = b.adUnitId; parameters = b.parameters; }

    public String getAdUnitId() { return adUnitId; }
    public Map<String, String> getParameters() { return parameters; }

    public static final class Builder {
        private final String adUnitId;
        private String age, gender, contextQuery;
        private List<String> contextTags = Collections.emptyList();
        private Map<String, String> parameters = Collections.emptyMap();
        private boolean loadImages = true;

        public Builder(String adUnitId) { this.adUnitId = adUnitId; }

        public Builder setAge(String age) { this.age = age; return this; }
        public Builder setGender(String gender) { this.gender = gender; return this; }
        public Builder setContextQuery(String q) { this.contextQuery = q; return this; }
        public Builder setContextTags(List<String> tags) { this.contextTags = tags; return this; }
        public Builder setParameters(Map<String, String> p) { this.parameters = p; return this; }
        public Builder setShouldLoadImagesAutomatically(boolean b) { this.loadImages = b; return this; }
        /**
         * build keeps only the ad unit id and parameters, so the age, gender, context query, tags
         * and image flag set here are dropped; the real configuration carries them into the
         * request.
         */
        public NativeAdRequestConfiguration build() { return new NativeAdRequestConfiguration(this); }
    }
}
