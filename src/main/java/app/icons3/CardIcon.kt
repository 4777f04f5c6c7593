/*
 * Builds a 24 by 24 filled card glyph on first read and keeps it in a file-private cache, so later
 * reads return the same ImageVector. The getter checks the cache first; otherwise it builds one
 * black path with three sub-paths, passes the result through wrapIcon and stores what wrapIcon
 * returns. The CardIcon object only forwards to the extension, so both entry points share one
 * cache.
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
 * Private to this file, so each icon file has its own cache even though the name repeats; it stays
 * null until the first read.
 */
private var imageVector: ImageVector? = null

public val IconHolderB.Sharp.cardIcon: ImageVector
    get() {
        // A hit returns at once and skips building, so the path data below runs at most once per
        // successful store.
        imageVector?.let {
            return it
        }

        val vector = ImageVector.Builder(
            name = "Basic.Filled.Card",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The top band covers y 4 to 8 and the body covers y 11 to 20, which leaves an
            // unfilled strip from 8 to 11. The rectangle from (8, 15) to (4, 17) is traced
            // counterclockwise, against the clockwise body, so the default non-zero fill cuts it
            // out.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
                pathBuilder = {
                    moveTo(2f, 6f)
                    curveTo(2f, 4.895f, 2.895f, 4f, 4f, 4f)
                    horizontalLineTo(20f)
                    curveTo(21.105f, 4f, 22f, 4.895f, 22f, 6f)
                    verticalLineTo(8f)
                    horizontalLineTo(2f)
                    verticalLineTo(6f)
                    close()
                    moveTo(2f, 11f)
                    horizontalLineTo(22f)
                    verticalLineTo(18f)
                    curveTo(22f, 19.105f, 21.105f, 20f, 20f, 20f)
                    horizontalLineTo(4f)
                    curveTo(2.895f, 20f, 2f, 19.105f, 2f, 18f)
                    verticalLineTo(11f)
                    close()
                    moveTo(8f, 15f)
                    horizontalLineTo(4f)
                    verticalLineTo(17f)
                    horizontalLineTo(8f)
                    verticalLineTo(15f)
                    close()
                }
            )
        }.build()

        // The cache holds the wrapIcon result, not the raw builder output.
        imageVector = wrapIcon(vector)
        return imageVector!!
    }

/**
 * Static-style accessor for callers that read the icon as CardIcon.getCardIcon(IconHolderB.Sharp).
 */
object CardIcon {
    /**
     * Reads through the extension instead of building again, so callers get the cached instance.
     */
    fun getCardIcon(holder: IconHolderB.Sharp): ImageVector = holder.cardIcon
}
