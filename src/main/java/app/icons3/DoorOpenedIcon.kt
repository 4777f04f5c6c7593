/*
 * Builds an open-door glyph once and serves the cached ImageVector on each later read of the
 * extension. The getter tests the file-private cache, builds one black path from a frame outline
 * and a small square, then stores the wrapIcon result. The DoorOpenedIcon object forwards to the
 * extension, so it shares the same single instance.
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
 * File-private cache for this icon; null until the getter first completes and stores a value.
 */
private var imageVector: ImageVector? = null

public val IconHolderB.Sharp.doorOpenedIcon: ImageVector
    get() {
        imageVector?.let {
            return it
        }

        val vector = ImageVector.Builder(
            name = "Basic.Filled.DoorOpened",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The outer outline is one clockwise polygon. It rises from (1.998, 21), runs over the
            // door top near y 2, comes down the post at x 19.998 and returns along y 21, with a
            // notch that skips x 14.998 to 17.998 below y 5.9. The 2 by 2 square at x 10 to 12, y
            // 10.937 to 12.95 lies inside the door leaf and is traced counterclockwise, so the
            // non-zero fill makes it a hole.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
                pathBuilder = {
                    moveTo(1.998f, 21f)
                    verticalLineTo(18.987f)
                    lineTo(3.998f, 18.987f)
                    verticalLineTo(4.733f)
                    curveTo(3.998f, 4.247f, 4.344f, 3.83f, 4.819f, 3.743f)
                    lineTo(14.291f, 2.01f)
                    curveTo(14.617f, 1.95f, 14.929f, 2.168f, 14.988f, 2.496f)
                    curveTo(14.995f, 2.532f, 14.998f, 2.568f, 14.998f, 2.604f)
                    verticalLineTo(3.893f)
                    lineTo(18.998f, 3.893f)
                    curveTo(19.55f, 3.893f, 19.998f, 4.344f, 19.998f, 4.899f)
                    verticalLineTo(18.987f)
                    lineTo(21.998f, 18.987f)
                    verticalLineTo(21f)
                    horizontalLineTo(17.998f)
                    verticalLineTo(5.906f)
                    lineTo(14.998f, 5.905f)
                    verticalLineTo(21f)
                    horizontalLineTo(1.998f)
                    close()
                    moveTo(11.998f, 10.937f)
                    horizontalLineTo(9.998f)
                    verticalLineTo(12.95f)
                    horizontalLineTo(11.998f)
                    verticalLineTo(10.937f)
                    close()
                }
            )
        }.build()

        // Keeps the wrapped vector so later reads return before the builder runs.
        imageVector = wrapIcon(vector)
        return imageVector!!
    }

/**
 * Static-style accessor for callers that read the icon as DoorOpenedIcon.getDoorOpenedIcon(IconHolderB.Sharp).
 */
object DoorOpenedIcon {
    /**
     * Uses the extension, so this accessor and direct callers both see the one cached vector.
     */
    fun getDoorOpenedIcon(holder: IconHolderB.Sharp): ImageVector = holder.doorOpenedIcon
}
