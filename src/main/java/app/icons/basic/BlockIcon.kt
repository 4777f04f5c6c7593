package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as appIcon

/**
 * Built on first access and then reused for every later read, like the other basic icons.
 */
private var cachedImage: ImageVector? = null

/** Block sign: a ring of radius 10 about (12, 12) crossed by a diagonal bar. */
public val IconHolderB.Block: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.Block",
                defaultWidth = SIZE.dp,
                defaultHeight = SIZE.dp,
                viewportWidth = SIZE,
                viewportHeight = SIZE,
            ).apply {
                path(fill = SolidColor(Color.Black)) {
                    // Outer circle.
                    moveTo(12.0f, 2.0f)
                    arcToRelative(10.0f, 10.0f, 0.0f, true, false, 0.0f, 20.0f)
                    arcToRelative(10.0f, 10.0f, 0.0f, true, false, 0.0f, -20.0f)
                    close()
                    // Upper-left hole, cut off by the bar from (5.69, 16.9) to (16.9, 5.69).
                    moveTo(4.0f, 12.0f)
                    arcToRelative(8.0f, 8.0f, 0.0f, false, true, 12.9f, -6.31f)
                    lineTo(5.69f, 16.9f)
                    arcTo(7.95f, 7.95f, 0.0f, false, true, 4.0f, 12.0f)
                    close()
                    // Lower-right hole.
                    moveTo(12.0f, 20.0f)
                    arcToRelative(7.95f, 7.95f, 0.0f, false, true, -4.9f, -1.69f)
                    lineTo(18.31f, 7.1f)
                    arcTo(8.0f, 8.0f, 0.0f, false, true, 12.0f, 20.0f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
