/*
 * Returns the Google Play advertising id, or null when the user has limited ad tracking or the
 * lookup fails.
 */
package com.oblera.pulse.tracker.internal.gpservices;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GPAdvertisingIdProvider {

    private final Context context;

    public GPAdvertisingIdProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public String retrieveAdvertisingId() {
        AdvertisingIdClient.Info info = getAdvertisingIdClientInfo(context);
        if (info != null && !info.isLimitAdTrackingEnabled()) {
            return info.getId();
        } else {
            return null;
        }
    }

    private static AdvertisingIdClient.Info getAdvertisingIdClientInfo(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Error | Exception ignored) {
            return null;
        }
    }

}
