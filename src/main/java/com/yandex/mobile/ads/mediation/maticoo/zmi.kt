/*
 * Translates Maticoo interstitial SDK callbacks into calls on the adapter's listeners. Load
 * results go to a single handler with the ad unit id, plus code and message on failure. Display,
 * click and close events look up the references stored for that ad unit id. They skip any
 * reference whose get() returns null or whose own id differs, and notify the rest. Closing removes
 * the unit's entry, so later events for it reach nobody.
 */
package com.yandex.mobile.ads.mediation.maticoo

import com.maticoo.sdk.ad.interstitial.InterstitialAdListener
import com.maticoo.sdk.ad.utils.error.Error

internal class zmi(
    private val a: g_2
) : InterstitialAdListener() {

    override fun onAdLoadSuccess(adUnitId: String) {
        a.a.a(adUnitId)
    }

    override fun onAdLoadFailed(adUnitId: String, error: Error) {
        a.a.a(adUnitId, error.code, error.message)
    }

    override fun onAdDisplayed(adUnitId: String) {
        a.b.a[adUnitId]
            ?.forEach { reference ->
                reference.get()
                    ?.takeIf { it.a == adUnitId }
                    ?.b?.onInterstitialShown()
            }
    }

    override fun onAdDisplayFailed(adUnitId: String, error: Error) {
        // Display failures are not forwarded to the listeners
        error.code
        error.message
    }

    override fun onAdClicked(adUnitId: String) {
        a.b.a[adUnitId]
            ?.forEach { reference ->
                reference.get()
                    ?.takeIf { it.a == adUnitId }
                    ?.b?.run {
                        // A click is also reported as leaving the application.
                        onInterstitialClicked()
                        onInterstitialLeftApplication()
                    }
            }
    }

    override fun onAdClosed(adUnitId: String) {
        a.b.a.remove(adUnitId)
            ?.forEach { reference ->
                reference.get()
                    ?.takeIf { it.a == adUnitId }
                    ?.b?.onInterstitialDismissed()
            }
    }
}
