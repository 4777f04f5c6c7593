package com.oblera.pulse.tracker.environment;

import android.content.Context;

import com.oblera.pulse.tracker.internal.gpservices.GPLocationProvider;

/**
 * Creates the default {@link LocationProvider}, backed by the fused location provider of Google
 * Play services.
 */
final class LocationProviderFactory {

    private LocationProviderFactory() {
    }

    static LocationProvider create(Context context) {
        final GPLocationProvider gpProvider = GPLocationProvider.getInstance(context);
        return gpProvider::getLocation;
    }
}
