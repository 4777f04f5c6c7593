/*
 * Gives the color pair value semantics, so instances with equal track and progress colors are
 * equal and hash alike.
 */
package loader.colors

import androidx.compose.runtime.Stable
import app.theme2.ThemeColor

/**
 * Track and progress colors of a loader.
 */
@Stable
public class LoaderColors(
    public val trackColor: ThemeColor,
    public val progressColor: ThemeColor,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoaderColors) return false
        if (trackColor != other.trackColor) return false
        if (progressColor != other.progressColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: hashes 2 and 5 give 2*31+5 = 67, while swapping them gives 5*31+2 = 157, so
        // order matters.
        return trackColor.hashCode() * 31 + progressColor.hashCode()
    }

    override fun toString(): String {
        return "ZalrezoLoaderColors(trackColor=$trackColor, progressColor=$progressColor)"
    }
}
