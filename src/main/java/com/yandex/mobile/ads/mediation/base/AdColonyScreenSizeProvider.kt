/*
 * Reports the screen width and height in density-independent units by dividing the DisplayMetrics
 * pixel counts by the density and rounding to the nearest integer.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

internal class AdColonyScreenSizeProvider {

    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        return context.resources.displayMetrics
    }

    private fun pixelsToDips(pixels: Int, displayMetrics: DisplayMetrics): Int {
        val density = displayMetrics.density
        // A density of zero yields 0 instead of a division by zero. For example, 1080 px at
        // density 2.75 gives 392.7, which rounds to 393.
        return if (density != 0f) (pixels / density).roundToInt() else 0
    }

    fun getScreenHeight(context: Context): Int {
        val displayMetrics = getDisplayMetrics(context)
        return pixelsToDips(displayMetrics.heightPixels, displayMetrics)
    }

    fun getScreenWidth(context: Context): Int {
        val displayMetrics = getDisplayMetrics(context)
        return pixelsToDips(displayMetrics.widthPixels, displayMetrics)
    }
}
