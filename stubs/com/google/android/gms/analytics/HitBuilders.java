// Stand-in for Google Analytics' HitBuilders (see GoogleAnalytics.java): a screen view hit with the campaign
// parameters (utm_*) read from a URL, under the measurement protocol's parameter names.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }

        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            if (uri.isOpaque()) {
                return this;
            }
            put("&cs", uri.getQueryParameter("utm_source"));
            put("&cm", uri.getQueryParameter("utm_medium"));
            put("&cn", uri.getQueryParameter("utm_campaign"));
            put("&cc", uri.getQueryParameter("utm_content"));
            put("&ck", uri.getQueryParameter("utm_term"));
            return this;
        }

        private void put(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
