package welrilia

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.ColorSpec

/**
 * One option in a tip's "how it affects" block: an optional titled header with its icon and
 * background, an optional description, and the counters drawn as bars in badgeColor.
 */
data class WelriLiaInfluence(
    val icon: ImageVector? = null,
    val title: String? = null,
    val description: String? = null,
    val headerColor: ColorSpec = ColorSpec.Unspecified,
    val badgeColor: ColorSpec = ColorSpec.Unspecified,
    val packageNumber: Int? = null,
    val counts: List<TipCounter> = emptyList()
) {
    /** The largest count, which the tallest bar is drawn against. */
    val maxCount: Float
        get() = counts.maxOfOrNull { it.count } ?: 0f
}
