/*
 * Builds the Maestro vector once, on the first read of the IconDefaults.Maestro property, and
 * keeps it in a file-private cache so later reads return the same instance. Three filled paths are
 * painted in order on a 32 by 20 viewport: a rectangle, then a red disc-like shape on the left,
 * then a second disc on the right.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

private var maestroCache: ImageVector? = null

public val IconDefaults.Maestro: ImageVector
    get() {
        // Reading the var once into a local val lets the null check smart-cast it to non-null,
        // which Kotlin does not do for a top-level var.
        val current = maestroCache
        if (current != null) return current
        else {
            val new = ImageVector.Builder(
                name = "Maestro",
                defaultWidth = 32.dp,
                defaultHeight = 20.dp,
                viewportWidth = 32f,
                viewportHeight = 20f
            ).apply {
                // This path is painted first, so the two discs cover all of it except the lens
                // where they overlap. Its x range of 12.58–20.107 reaches just past that lens's
                // mid-height edges at x 13.062 and 19.626.
                path(
                    fill = SolidColor(value = Color(4285425859)),
                ) {
                    moveTo(20.107f, 16.547f)
                    lineTo(12.58f, 16.547f)
                    lineTo(12.58f, 3.018f)
                    lineTo(20.107f, 3.018f)
                    close()
                }
                path(
                    fill = SolidColor(value = Color.Red),
                ) {
                    // Centre near (11.031, 9.781), radius about 8.6, since 2.428 + 8.603 = 11.031.
                    // The right edge bulges inward to x 13.062, leaving the lens uncovered.
                    moveTo(13.062f, 9.781f)
                    curveToRelative(0.0f, -2.744f, 1.285f, -5.189f, 3.286f, -6.764f)
                    curveToRelative(-1.463f, -1.152f, -3.31f, -1.84f, -5.317f, -1.84f)
                    curveTo(6.28f, 1.177f, 2.428f, 5.03f, 2.428f, 9.781f)
                    curveToRelative(0.0f, 4.752f, 3.852f, 8.604f, 8.603f, 8.604f)
                    curveToRelative(2.007f, 0.0f, 3.854f, -0.687f, 5.317f, -1.84f)
                    curveToRelative(-2.001f, -1.575f, -3.286f, -4.02f, -3.286f, -6.764f)
                }
                path(
                    fill = SolidColor(value = Color(4278229733)),
                ) {
                    moveTo(30.26f, 9.781f)
                    curveToRelative(0.0f, 4.752f, -3.852f, 8.604f, -8.603f, 8.604f)
                    curveToRelative(-2.007f, 0.0f, -3.854f, -0.687f, -5.317f, -1.84f)
                    curveToRelative(2.001f, -1.575f, 3.286f, -4.02f, 3.286f, -6.764f)
                    curveToRelative(0.0f, -2.744f, -1.285f, -5.189f, -3.286f, -6.764f)
                    curveToRelative(1.463f, -1.152f, 3.31f, -1.84f, 5.317f, -1.84f)
                    curveToRelative(4.751f, 0.0f, 8.603f, 3.852f, 8.603f, 8.604f)
                }
            }.build().let { prepareIcon(it) }

            maestroCache = new

            return new
        }
    }
