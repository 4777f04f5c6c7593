package app.icons.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB
import icons.prepareIcon as appIcon

/**
 * Built on first access and then reused for every later read, like the other basic icons.
 */
private var cachedImage: ImageVector? = null

/** Arrow pointing up: the ArrowLeft drawing turned a quarter clockwise about the centre. */
public val IconHolderB.ArrowUp: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.ArrowUp",
                defaultWidth = SIZE.dp,
                defaultHeight = SIZE.dp,
                viewportWidth = SIZE,
                viewportHeight = SIZE,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // Shaft from the bottom edge to the head, then the two arms of the head meeting
                    // at (12, 4).
                    moveTo(13.0f, 20.0f)
                    lineTo(13.0f, 7.83f)
                    lineTo(18.59f, 13.42f)
                    lineTo(20.0f, 12.0f)
                    lineTo(12.0f, 4.0f)
                    lineTo(4.0f, 12.0f)
                    lineTo(5.41f, 13.41f)
                    lineTo(11.0f, 7.83f)
                    lineTo(11.0f, 20.0f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
