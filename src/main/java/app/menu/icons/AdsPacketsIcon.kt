/*
 * Builds a 24 by 24 dp single-colour icon the first time the property is read, passes it through
 * prepareIcon and keeps that result in a file-level cache. Every later read, on any receiver,
 * returns the same instance. The picture is one black-filled path: a rounded rectangle with a
 * U-shaped hole cut into its upper half.
 */
package app.menu.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderC
import icons.prepareIcon as ZalrezoIcon

/**
 * The variable is private to this file, so each icon file keeps its own cache under the same name.
 * It is set only after the first build and is never reset.
 */
private var cachedIcon: ImageVector? = null

val IconHolderC.AdsPackets: ImageVector
    get() {
        cachedIcon?.let { return it }

        return ZalrezoIcon(
            ImageVector.Builder(
                name = "Menu.AdsPackets",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer outline runs left along the bottom, up, right along the top and
                    // back down. Each corner is a cubic with handles 0.552 from its ends, which
                    // approximates a quarter circle of radius 1.
                    moveTo(x = 20.005f, y = 22.0f)
                    horizontalLineTo(x = 4.005f)
                    curveTo(x1 = 3.453f, y1 = 22.0f, x2 = 3.005f, y2 = 21.552f, x3 = 3.005f, y3 = 21.0f)
                    verticalLineTo(y = 3.0f)
                    curveTo(x1 = 3.005f, y1 = 2.448f, x2 = 3.453f, y2 = 2.0f, x3 = 4.005f, y3 = 2.0f)
                    horizontalLineTo(x = 20.005f)
                    curveTo(x1 = 20.557f, y1 = 2.0f, x2 = 21.005f, y2 = 2.448f, x3 = 21.005f, y3 = 3.0f)
                    verticalLineTo(y = 21.0f)
                    curveTo(x1 = 21.005f, y1 = 21.552f, x2 = 20.557f, y2 = 22.0f, x3 = 20.005f, y3 = 22.0f)
                    close()
                    // The U-shaped hole spans x 7 to 17; its bottom is an arc of radius 5 around
                    // (12,8) outside and radius 3 inside. It runs opposite to the outline, so
                    // under NonZero the winding inside is +1 - 1 = 0 and it stays unpainted.
                    // Reversing either loop would fill it.
                    moveTo(x = 9.005f, y = 6.0f)
                    horizontalLineTo(x = 7.005f)
                    verticalLineTo(y = 8.0f)
                    curveTo(x1 = 7.005f, y1 = 10.761f, x2 = 9.243f, y2 = 13.0f, x3 = 12.005f, y3 = 13.0f)
                    curveTo(x1 = 14.766f, y1 = 13.0f, x2 = 17.005f, y2 = 10.761f, x3 = 17.005f, y3 = 8.0f)
                    verticalLineTo(y = 6.0f)
                    horizontalLineTo(x = 15.005f)
                    verticalLineTo(y = 8.0f)
                    curveTo(x1 = 15.005f, y1 = 9.657f, x2 = 13.662f, y2 = 11.0f, x3 = 12.005f, y3 = 11.0f)
                    curveTo(x1 = 10.348f, y1 = 11.0f, x2 = 9.005f, y2 = 9.657f, x3 = 9.005f, y3 = 8.0f)
                    verticalLineTo(y = 6.0f)
                    close()
                }
            }.build()
        ).also { cachedIcon = it }
    }
