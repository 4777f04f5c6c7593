/*
 * Holds window size in pixels and density, and buckets the height in dp into a size class.
 */
package app.util

import by.zalrezo.core.android.utils.ScreenSizeClass

internal data class ScreenSizeParams(
    val height: Int,
    val width: Int,
    val density: Float,
) {
    internal val heightDp: Float get() = height / density

    internal fun getSizeClass(): ScreenSizeClass {
        // The height is cut to whole dp, so 2400 px at density 3.0 gives 800 dp, which is MEDIUM.
        return when (heightDp.toInt()) {
            in 0..480 -> ScreenSizeClass.COMPACT
            in 481..900 -> ScreenSizeClass.MEDIUM
            in 901..Int.MAX_VALUE -> ScreenSizeClass.EXPANDED
            else -> ScreenSizeClass.COMPACT
        }
    }
}
