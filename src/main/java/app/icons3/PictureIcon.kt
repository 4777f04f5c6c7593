/*
 * Builds the picture icon once into a file-level cache and returns the same vector on later reads.
 * It adds two paths: first a frame ring filled with EvenOdd, then the hill and the sun, which use
 * the default NonZero fill and sit inside the frame's opening.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import icons.ZalrezoIcons
import icons.prepareIcon

private var cachedPicture: ImageVector? = null

/**
 * Picture (a frame with a hill and the sun), the choose-a-photo action. Built on first access and
 * reused afterwards.
 */
val ZalrezoIcons.Sharp.PictureIcon: ImageVector
    get() {
        cachedPicture?.let { return it }
        val icon = prepareIcon(ImageVector.Builder(
            name = "Sharp.Picture",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathData {
                    // Frame with a 1.5 wide border.
                    moveTo(3f, 4f)
                    lineTo(21f, 4f)
                    lineTo(21f, 20f)
                    lineTo(3f, 20f)
                    close()
                    // Under EvenOdd, this inner rectangle from 4.5 to 19.5 across and 5.5 to 18.5
                    // down becomes the opening inside the frame.
                    moveTo(4.5f, 5.5f)
                    lineTo(4.5f, 18.5f)
                    lineTo(19.5f, 18.5f)
                    lineTo(19.5f, 5.5f)
                    close()
                },
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            )
            addPath(
                pathData = PathData {
                    // Hill along the bottom of the frame.
                    moveTo(4.5f, 17f)
                    lineTo(9.5f, 11f)
                    lineTo(13f, 15f)
                    lineTo(15f, 13f)
                    lineTo(19.5f, 17f)
                    lineTo(19.5f, 18.5f)
                    lineTo(4.5f, 18.5f)
                    close()
                    // Sun: radius 1.5 centred at (15.5, 8.5).
                    moveTo(17f, 8.5f)
                    // The sun spans x from 14 to 17 and y from 7 to 10, so it stays inside the
                    // opening and clear of the hill, whose highest point is at y 11.
                    arcTo(1.5f, 1.5f, 0f, true, false, 14f, 8.5f)
                    arcTo(1.5f, 1.5f, 0f, true, false, 17f, 8.5f)
                    close()
                },
                fill = SolidColor(Color.Black),
            )
        }.build())
        cachedPicture = icon
        return icon
    }
