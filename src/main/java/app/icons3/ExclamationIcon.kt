/*
 * Builds an exclamation glyph, a filled circle with a bar and a dot cut out, once, and caches it
 * in a file-private variable. The getter checks that cache, builds one black path with three
 * sub-paths under the default non-zero fill, and stores the vector after passing it through
 * wrapIcon. The ExclamationIcon object delegates to the extension and shares the cache.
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
 * Null until the first read; being file-private, it holds only this icon's vector.
 */
private var imageVector: ImageVector? = null

public val IconHolderB.Sharp.exclamationIcon: ImageVector
    get() {
        imageVector?.let {
            return it
        }

        val vector = ImageVector.Builder(
            name = "Basic.Filled.Exclamation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With y pointing down, the circle is traced clockwise. The dot, (11, 15) to (13, 17),
            // and the bar, (11, 7) to (13, 13), both go down the left side and up the right side,
            // which is counterclockwise. Non-zero fill therefore turns them into holes, a 2 by 2
            // dot under a 2 by 6 bar.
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
                    moveTo(11f, 15f)
                    verticalLineTo(17f)
                    horizontalLineTo(13f)
                    verticalLineTo(15f)
                    horizontalLineTo(11f)
                    close()
                    moveTo(11f, 7f)
                    verticalLineTo(13f)
                    horizontalLineTo(13f)
                    verticalLineTo(7f)
                    horizontalLineTo(11f)
                    close()
                }
            )
        }.build()

        // Storing here makes the early return above serve every later read.
        imageVector = wrapIcon(vector)
        return imageVector!!
    }

/**
 * Static-style accessor for callers that read the icon as ExclamationIcon.getExclamationIcon(IconHolderB.Sharp).
 */
object ExclamationIcon {
    /**
     * Goes through the extension, so it never builds a second vector.
     */
    fun getExclamationIcon(holder: IconHolderB.Sharp): ImageVector = holder.exclamationIcon
}
