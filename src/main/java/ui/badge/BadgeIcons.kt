/*
 * Builds a right-pointing chevron vector on the first read of badgeChevron and keeps it in a
 * private field, so later reads return that same instance.
 */
package ui.badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.ZalrezoIcon

object BadgeIcons {
    /**
     * Null until the first read of badgeChevron; afterwards it holds the vector that every read
     * returns.
     */
    private var cachedBadgeChevron: ImageVector? = null

    val badgeChevron: ImageVector
        get() {
            cachedBadgeChevron?.let { return it }
            val imageVector = ZalrezoIcon(
                ImageVector.Builder(
                    name = "BadgeChevron",
                    defaultWidth = 12.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 12f,
                    viewportHeight = 24f,
                ).apply {
                    // One closed, black-filled outline: the tip sits at the vertical centre near
                    // the right edge, and the two arms run back toward x 4 to 5.
                    path(fill = SolidColor(Color(0xFF000000))) {
                        moveTo(10.964f, 12f)
                        lineTo(5.108f, 18.182f)
                        lineTo(4.092f, 17.219f)
                        lineTo(9.036f, 12f)
                        lineTo(4.092f, 6.781f)
                        lineTo(5.108f, 5.818f)
                        lineTo(10.964f, 12f)
                        close()
                    }
                }.build()
            )
            cachedBadgeChevron = imageVector.imageVector
            return imageVector.imageVector
        }
}
