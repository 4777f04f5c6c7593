/*
 * Builds a heart-shaped favorites glyph once, on first read, and returns the cached ImageVector
 * afterwards. The getter checks the file-private cache, builds a single closed black path, and
 * stores the vector returned by wrapIcon. The FavoritesIcon object forwards to the extension, so
 * both routes share the one instance.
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
 * File-private, so it caches this heart only; it stays null until the getter first stores into it.
 */
private var imageVector: ImageVector? = null

public val IconHolderB.Sharp.favoritesIcon: ImageVector
    get() {
        imageVector?.let {
            return it
        }

        val vector = ImageVector.Builder(
            name = "Basic.Filled.Favorites",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The outline mirrors about x = 12. The points 10.55 and 13.45 are 12 minus and plus
            // 1.45, 7.5 pairs with 16.5, and 2 pairs with 22. It starts and ends at the tip (12,
            // 21.35), so close() adds no visible edge.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
                pathBuilder = {
                    moveTo(12f, 21.35f)
                    lineTo(10.55f, 20.03f)
                    curveTo(5.4f, 15.36f, 2f, 12.27f, 2f, 8.5f)
                    curveTo(2f, 5.41f, 4.42f, 3f, 7.5f, 3f)
                    curveTo(9.24f, 3f, 10.91f, 3.81f, 12f, 5.08f)
                    curveTo(13.09f, 3.81f, 14.76f, 3f, 16.5f, 3f)
                    curveTo(19.58f, 3f, 22f, 5.41f, 22f, 8.5f)
                    curveTo(22f, 12.27f, 18.6f, 15.36f, 13.45f, 20.03f)
                    lineTo(12f, 21.35f)
                    close()
                }
            )
        }.build()

        // Caches the wrapIcon output rather than the raw built vector.
        imageVector = wrapIcon(vector)
        return imageVector!!
    }

/**
 * Static-style accessor for callers that read the icon as FavoritesIcon.getFavoritesIcon(IconHolderB.Sharp).
 */
object FavoritesIcon {
    /**
     * Delegates to the extension so callers reuse the cached heart.
     */
    fun getFavoritesIcon(holder: IconHolderB.Sharp): ImageVector = holder.favoritesIcon
}
