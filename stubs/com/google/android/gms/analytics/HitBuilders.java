// Stand-in for Google Analytics' HitBuilders (see GoogleAnalytics.java): the hit it builds is only handed to
// Tracker.send, which sends nothing here, so no hit fields are kept.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>();
        }
    }
}
