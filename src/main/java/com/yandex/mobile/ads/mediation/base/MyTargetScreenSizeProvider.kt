/*
 * Reports the screen width and height in density-independent units by dividing the DisplayMetrics
 * pixel dimensions by the density and rounding to the nearest integer.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import kotlin.math.roundToInt

internal class MyTargetScreenSizeProvider {

    private fun getScreenWidthInPixels(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun getScreenHeightInPixels(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Rounding is to the nearest whole number. For example, 1080 px at density 3.0 gives exactly
     * 360, while 1170 px at density 3.0 gives 390.
     */
    private fun pixelsToDips(context: Context, pixels: Int): Int {
        return (pixels / context.resources.displayMetrics.density).roundToInt()
    }

    fun getScreenWidth(context: Context): Int {
        return pixelsToDips(context, getScreenWidthInPixels(context))
    }

    fun getScreenHeight(context: Context): Int {
        return pixelsToDips(context, getScreenHeightInPixels(context))
    }
}
