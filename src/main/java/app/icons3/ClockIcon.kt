/*
 * Builds a clock glyph, a filled circle with its hands cut out, the first time the extension is
 * read, then caches it. The getter checks the file-private cache, builds one black path with the
 * default non-zero fill, and wraps the vector through wrapIcon before storing it. The ClockIcon
 * object delegates to the extension, so it shares that cache.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as wrapIcon

/**
 * Stays null until the first read; private to this file, so it does not clash with the same name
 * in other icon files.
 */
private var imageVector: ImageVector? = null

public val IconHolderB.Sharp.clockIcon: ImageVector
    get() {
        imageVector?.let {
            return it
        }

        val vector = ImageVector.Builder(
            name = "Basic.Filled.Clock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With y pointing down, the circle runs bottom, left, top, right, which is clockwise.
            // The hands outline (13, 12) up to (13, 7), left to (11, 7), down to (11, 14), right
            // to (17, 14), then back. That shape is counterclockwise, so the non-zero fill leaves
            // it as a 22-unit hole: a 2 by 7 bar plus a 4 by 2 bar.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
                pathBuilder = {
                    moveTo(12f, 22f)
                    curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                    curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                    curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                    curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                    close()
                    moveTo(13f, 12f)
                    verticalLineTo(7f)
                    horizontalLineTo(11f)
                    verticalLineTo(14f)
                    horizontalLineTo(17f)
                    verticalLineTo(12f)
                    horizontalLineTo(13f)
                    close()
                }
            )
        }.build()

        // The cache receives the wrapIcon output, so every later read returns exactly that object.
        imageVector = wrapIcon(vector)
        return imageVector!!
    }

/**
 * Static-style accessor for callers that read the icon as ClockIcon.getClockIcon(IconHolderB.Sharp).
 */
object ClockIcon {
    /**
     * Delegates to the extension so the cached vector is reused rather than rebuilt.
     */
    fun getClockIcon(holder: IconHolderB.Sharp): ImageVector = holder.clockIcon
}
