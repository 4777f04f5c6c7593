/*
 * Builds ScreenSizeParams for an activity from the window bounds WindowManager reports and the
 * display density.
 */
package app.util

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator

internal object ScreenSizeProvider {

    internal fun getScreenSizeParams(activity: Activity): ScreenSizeParams {
        // Maximum metrics give the largest bounds the window could take, so a split-screen window
        // still reports the full size.
        val metrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(activity)
        val windowWidth = metrics.bounds.width()
        val windowHeight = metrics.bounds.height()
        val density = activity.resources.displayMetrics.density
        return ScreenSizeParams(
            height = windowHeight,
            width = windowWidth,
            density = density,
        )
    }
}
