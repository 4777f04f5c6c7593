// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

/** Starts the Chartboost SDK with the request's credentials and consent flags. */
public interface SdkInitializer {
    void initialize(Context context, String appId, String appSignature, Boolean userConsent, Boolean ageRestrictedUser);
}
