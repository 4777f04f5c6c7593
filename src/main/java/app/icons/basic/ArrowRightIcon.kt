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

/** Arrow pointing right: ArrowLeft mirrored about the vertical centre line. */
public val IconHolderB.ArrowRight: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.ArrowRight",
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
                    // Shaft from the left edge to the head, then the two arms of the head meeting
                    // at (20, 12).
                    moveTo(4.0f, 11.0f)
                    lineTo(16.17f, 11.0f)
                    lineTo(10.58f, 5.41f)
                    lineTo(12.0f, 4.0f)
                    lineTo(20.0f, 12.0f)
                    lineTo(12.0f, 20.0f)
                    lineTo(10.59f, 18.59f)
                    lineTo(16.17f, 13.0f)
                    lineTo(4.0f, 13.0f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
