/*
 * Builds a filled X-shaped close icon with narrower arms than CloseBold on a 24 by 24 viewport,
 * exposed as an extension property on IconHolderB. The first read builds the vector, passes it
 * through appIcon and stores the result in cachedImage, which each later read returns.
 */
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
 * Holds the built CloseThin vector; it is null until the first read and separate from the
 * cachedImage of the other icon files.
 */
private var cachedImage: ImageVector? = null

public val IconHolderB.CloseThin: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.CloseThin",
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
                    // Same twelve-corner outline as CloseBold but with offsets of 1.067 instead of
                    // 1.41, which narrows every arm; it starts and ends at the right-hand crossing
                    // point (13.067, 12) rather than at an arm's end.
                    moveTo(13.067f, 12.0f)
                    lineTo(19.0f, 6.067f)
                    lineTo(17.933f, 5.0f)
                    lineTo(12.0f, 10.933f)
                    lineTo(6.067f, 5.0f)
                    lineTo(5.0f, 6.067f)
                    lineTo(10.933f, 12.0f)
                    lineTo(5.0f, 17.933f)
                    lineTo(6.067f, 19.0f)
                    lineTo(12.0f, 13.067f)
                    lineTo(17.933f, 19.0f)
                    lineTo(19.0f, 17.933f)
                    lineTo(13.067f, 12.0f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
