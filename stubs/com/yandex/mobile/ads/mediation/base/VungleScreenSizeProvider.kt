// Stand-in for the Yandex Mobile Ads mediation adapters (not served by any registry): the data parsers and size provider the project's copied adapter files call.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

/** The screen size in dp. */
class VungleScreenSizeProvider {
    fun getScreenWidth(context: Context): Int = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).roundToInt()
    fun getScreenHeight(context: Context): Int = (context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density).roundToInt()
}
