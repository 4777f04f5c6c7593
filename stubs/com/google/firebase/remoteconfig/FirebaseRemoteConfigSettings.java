// Stand-in for Firebase Remote Config (not served by any registry): only the members this project calls. Fetches nothing: values are the in-app defaults.
package com.google.firebase.remoteconfig;

/**
 * Holds the two fetch settings copied from its builder; the builder keeps negative values, unlike
 * Firebase, whose setters throw IllegalArgumentException for them.
 */
public class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder b) {
        fetchTimeoutInSeconds = b.fetchTimeoutInSeconds;
        minimumFetchIntervalInSeconds = b.minimumFetchIntervalInSeconds;
    }

    public long getFetchTimeoutInSeconds() { return fetchTimeoutInSeconds; }
    public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

    public static class Builder {
        private long fetchTimeoutInSeconds = 60;
        private long minimumFetchIntervalInSeconds = 43200;

        public long getFetchTimeoutInSeconds() { return fetchTimeoutInSeconds; }
        public Builder setFetchTimeoutInSeconds(long v) { fetchTimeoutInSeconds = v; return this; }
        public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }
        public Builder setMinimumFetchIntervalInSeconds(long v) { minimumFetchIntervalInSeconds = v; return this; }
        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
