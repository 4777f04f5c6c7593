/*
 * Builds a filled X-shaped close icon on a 24 by 24 viewport and exposes it as an extension
 * property on IconHolderB. The getter builds the vector on its first read, passes it through
 * appIcon and stores the result in cachedImage, which each later read returns.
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
 * Null until the first read of CloseBold; it is private to this file, so no other icon file shares
 * it.
 */
private var cachedImage: ImageVector? = null

public val IconHolderB.CloseBold: ImageVector
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming")
    get() {
        if (cachedImage != null) {
            return cachedImage!!
        }

        cachedImage = appIcon(
            ImageVector.Builder(
                name = "Basic.CloseBold",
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
                    // Twelve corners trace the X: pairs 1.41 apart, such as (19, 6.41) and (17.59,
                    // 5), square off each arm's end, and points 1.41 from the centre (12, 12) mark
                    // where the arms cross.
                    moveTo(19.0f, 6.41f)
                    lineTo(17.59f, 5.0f)
                    lineTo(12.0f, 10.59f)
                    lineTo(6.41f, 5.0f)
                    lineTo(5.0f, 6.41f)
                    lineTo(10.59f, 12.0f)
                    lineTo(5.0f, 17.59f)
                    lineTo(6.41f, 19.0f)
                    lineTo(12.0f, 13.41f)
                    lineTo(17.59f, 19.0f)
                    lineTo(19.0f, 17.59f)
                    lineTo(13.41f, 12.0f)
                    lineTo(19.0f, 6.41f)
                    close()
                }
            }
                .build()
        )

        return cachedImage!!
    }

private const val SIZE = 24f
