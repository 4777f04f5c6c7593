/*
 * Returns the Google Mobile Ads SDK version string, or the literal text "null" when the call
 * throws any Throwable, errors included.
 */
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.MobileAds

internal class AdMobVersionProvider {

    companion object {

        private const val DEFAULT_VALUE = "null"
    }

    fun getVersion(): String {
        return try {
            MobileAds.getVersionString()
        } catch (_: Throwable) {
            DEFAULT_VALUE
        }
    }
}
