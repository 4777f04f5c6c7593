// Stand-in for the Yandex Mobile Ads Start.io mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.nativeads

import android.graphics.Bitmap

/** Holds the ad's main image, as the renderer reads it. */
class StartAppImageProvider(val imageBitmap: Bitmap?)
