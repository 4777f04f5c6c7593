package com.oblera.pulse.tracker.environment;

import android.content.Context;

import com.oblera.pulse.tracker.internal.gpservices.GPAdvertisingIdProvider;

/**
 * Creates the default {@link AdvertisingIdProvider}, backed by Google Play services.
 */
final class AdvertisingIdProviderFactory {

    private AdvertisingIdProviderFactory() {
    }

    /**
     * The id is looked up once and then kept; with advanced testing it is looked up on every call,
     * so a changed or reset id shows up in the next event.
     */
    static AdvertisingIdProvider create(Context context, boolean enableAdvancedTesting) {
        final GPAdvertisingIdProvider gpProvider = new GPAdvertisingIdProvider(context);
        if (enableAdvancedTesting) {
            return gpProvider::retrieveAdvertisingId;
        }
        return new AdvertisingIdProvider() {
            private volatile String advertisingId;

            @Override
            public String get() {
                String id = advertisingId;
                if (id == null) {
                    // A failed lookup (no Play services, limited ad tracking) is retried next time.
                    id = gpProvider.retrieveAdvertisingId();
                    advertisingId = id;
                }
                return id;
            }
        };
    }
}
