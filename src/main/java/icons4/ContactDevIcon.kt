/*
 * Builds the two-tone contact-the-developers glyph on the first read and keeps it in _contactDev.
 * Three filled paths on a 24 by 24 viewport pass through prepareIcon (imported as processIcon),
 * and ContactDevIcon.getIcon reads the same cached vector.
 */
package icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as processIcon

/**
 * Null until the ContactDev getter first runs; after that every read returns this one instance.
 */
private var _contactDev: ImageVector? = null

/**
 * Contact the developers: a speech bubble, translucent inside its outline, with three dots. Built
 * once, on first access, then served from _contactDev.
 */
public val IconHolderB.Twotone.ContactDev: ImageVector
    get() {
        if (_contactDev != null) {
            return _contactDev!!
        }
        _contactDev = processIcon(
            ImageVector.Builder(
                name = "Basic.Twotone.ContactDev",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Bubble body, the light tone.
                path(fill = SolidColor(Color.Black), fillAlpha = 0.3f) {
                    // This is the same 5 to 19 by 6 to 16 rectangle as the outline's hole, so the
                    // light tone fills that hole exactly and lies under none of the solid band.
                    moveTo(5f, 6f)
                    horizontalLineTo(19f)
                    verticalLineTo(16f)
                    horizontalLineTo(5f)
                    close()
                }
                // Bubble outline with its tail (the hole is the body).
                path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                    // The outer contour spans 3 to 21 by 4 to 18, and the tail drops from (10, 18)
                    // to its point at (6, 21) before rising back to the bottom edge at x 6.
                    moveTo(3f, 4f)
                    horizontalLineTo(21f)
                    verticalLineTo(18f)
                    horizontalLineTo(10f)
                    lineTo(6f, 21f)
                    verticalLineTo(18f)
                    horizontalLineTo(3f)
                    close()
                    // The hole runs the opposite way round from the outer edge, but under EvenOdd
                    // an enclosed second subpath is cut out whatever its winding, leaving a 2-unit
                    // band.
                    moveTo(5f, 6f)
                    verticalLineTo(16f)
                    horizontalLineTo(19f)
                    verticalLineTo(6f)
                    close()
                }
                // Three dots across the middle of the bubble.
                path(fill = SolidColor(Color.Black)) {
                    // Each dot is a 2 by 2 square at y 10 to 12, starting at x 7, 11 and 15. That
                    // leaves 2-unit gaps and centres the row on x 12.
                    moveTo(7f, 10f)
                    horizontalLineTo(9f)
                    verticalLineTo(12f)
                    horizontalLineTo(7f)
                    close()
                    moveTo(11f, 10f)
                    horizontalLineTo(13f)
                    verticalLineTo(12f)
                    horizontalLineTo(11f)
                    close()
                    moveTo(15f, 10f)
                    horizontalLineTo(17f)
                    verticalLineTo(12f)
                    horizontalLineTo(15f)
                    close()
                }
            }.build()
        )
        return _contactDev!!
    }

object ContactDevIcon {
    /**
     * Reads the extension, so it shares the cached vector.
     */
    fun getIcon(holder: IconHolderB.Twotone): ImageVector = holder.ContactDev
}
