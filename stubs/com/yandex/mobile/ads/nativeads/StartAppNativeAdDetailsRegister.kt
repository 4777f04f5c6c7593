// Stand-in for the Yandex Mobile Ads Start.io mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.nativeads

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener

/** Registers the bound ad view with the ad details for impressions and clicks, and unregisters it. */
class StartAppNativeAdDetailsRegister(private val nativeAdDisplayListener: NativeAdDisplayListener) {

    fun register(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        val view = viewBinder.nativeAdView ?: return
        nativeAdDetails.registerViewForInteraction(view, listOf(view), nativeAdDisplayListener)
    }

    fun unregister(viewBinder: NativeAdViewBinder, nativeAdDetails: NativeAdDetails) {
        nativeAdDetails.unregisterView()
    }
}
