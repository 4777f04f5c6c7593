package com.yandex.mobile.ads.mediation.base

import android.content.Context

import kotlin.math.roundToInt

/**
 * Reports screen size in density-independent pixels, from the current resources' display metrics.
 */
internal class GoogleScreenSizeProvider {
    /**
     * This method converts a size in pixels to dips based on the device's density.
     *
     * @param context An Android context.
     * @param pixels The size in pixels to be converted to dips.
     * @return The size in dips.
     */
    private fun pixelsToDips(context: Context, pixels: Int): Int {
        // Rounds to the nearest whole dip, e.g. 1080 px at density 2.75 gives 392.7, which becomes
        // 393.
        return (pixels / context.resources.displayMetrics.density).roundToInt()
    }

    /**
     * This method uses the device's width and density to calculate the actual width of the screen
     * in dips.
     *
     * @param context An Android context.
     * @return The actual screen width in dips.
     */
    fun getScreenWidth(context: Context): Int {
        return pixelsToDips(context, getScreenWidthInPixels(context))
    }

    /**
     * This method uses the device's height and density to calculate the actual height of the screen
     * in dips.
     *
     * @param context An Android context.
     * @return The actual screen height in dips.
     */
    fun getScreenHeight(context: Context): Int {
        return pixelsToDips(context, getScreenHeightInPixels(context))
    }

    private fun getScreenWidthInPixels(context: Context): Int {
        // Raw display width in pixels, with no conversion applied.
        return context.resources.displayMetrics.widthPixels
    }

    private fun getScreenHeightInPixels(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
