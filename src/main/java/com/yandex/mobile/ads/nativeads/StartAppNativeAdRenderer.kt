/*
 * Shows a StartApp native ad in the views held by a NativeAdViewBinder, and takes it out again.
 * render puts the image provider's bitmap into the binder's media view, then registers the ad
 * details against the binder. clean reverses both steps in the same order.
 */
package com.yandex.mobile.ads.nativeads

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener
import com.yandex.mobile.ads.mediation.nativeads.StartAppImageProvider
import com.yandex.mobile.ads.mediation.nativeads.StartAppMediaViewWrapper

class StartAppNativeAdRenderer(
    nativeAdDisplayListener: NativeAdDisplayListener
) {
    private val startAppMediaViewWrapper = StartAppMediaViewWrapper()
    /**
     * Built once from the constructor's listener, so every render and clean on this instance
     * shares that same listener.
     */
    private val startAppNativeAdDetailsRegister = StartAppNativeAdDetailsRegister(
        nativeAdDisplayListener = nativeAdDisplayListener
    )

    fun render(
        viewBinder: NativeAdViewBinder,
        nativeAdDetails: NativeAdDetails,
        startAppImageProvider: StartAppImageProvider
    ) {
        val mediaView = viewBinder.mediaView
        val imageBitmap = startAppImageProvider.imageBitmap
        // If either the media view or the bitmap is missing, only the image step is skipped.
        // Registration below still runs.
        if (mediaView != null && imageBitmap != null) {
            startAppMediaViewWrapper.wrapStartAppImageIntoMediaView(mediaView, imageBitmap)
        }
        startAppNativeAdDetailsRegister.register(viewBinder, nativeAdDetails)
    }

    fun clean(
        viewBinder: NativeAdViewBinder,
        nativeAdDetails: NativeAdDetails
    ) {
        val mediaView = viewBinder.mediaView
        // Only the media view is checked here, so unwrapping runs even when render skipped
        // wrapping because it had no bitmap.
        if (mediaView != null) {
            startAppMediaViewWrapper.unwrapStartAppImageFromMediaView(mediaView)
        }
        startAppNativeAdDetailsRegister.unregister(viewBinder, nativeAdDetails)
    }
}
