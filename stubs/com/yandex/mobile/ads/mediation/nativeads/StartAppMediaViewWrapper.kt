// Stand-in for the Yandex Mobile Ads Start.io mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.nativeads

import android.graphics.Bitmap
import android.widget.ImageView
import com.yandex.mobile.ads.nativeads.MediaView

/** Shows the ad image inside the media view and takes it out again. */
class StartAppMediaViewWrapper {
    private var imageView: ImageView? = null

    fun wrapStartAppImageIntoMediaView(mediaView: MediaView, imageBitmap: Bitmap) {
        unwrapStartAppImageFromMediaView(mediaView)
        imageView = ImageView(mediaView.context).apply { setImageBitmap(imageBitmap) }
            .also { mediaView.addView(it) }
    }

    fun unwrapStartAppImageFromMediaView(mediaView: MediaView) {
        imageView?.let { mediaView.removeView(it) }
        imageView = null
    }
}
