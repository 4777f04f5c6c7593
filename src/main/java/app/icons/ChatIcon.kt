/*
 * Builds an 18 dp icon on the first read of IconDefaults.ChatIcon and returns the cached result of
 * prepareIcon after that. Two NonZero paths are painted in order: a filled disc first, then a
 * white speech bubble on top. The bubble's three small squares wind the other way, so they stay
 * empty and the disc shows through them.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

private var cachedIcon: ImageVector? = null

public val IconDefaults.ChatIcon: ImageVector
    get() {
        // The cache is null until the first read. That read builds and stores the icon, and later
        // reads return the same instance.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // This icon uses a 24 by 24 viewport like the 24 unit icons, but an 18 dp default size,
        // so its coordinates are on a 24 unit scale.
        cachedIcon = prepareIcon(ImageVector.Builder(name = "Additional.Chat", defaultWidth = 18.dp,
        		defaultHeight = 18.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            path(
                fill = SolidColor(Color(0xFF00AD64)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The circle has centre (12, 12) and radius 12 in a 24 unit viewport, so it spans
                // 0 to 24 and fills the viewport.
                moveTo(12.0f, 12.0f)
                moveToRelative(-12.0f, 0.0f)
                // An arc whose end equals its start draws nothing, so the circle is made of two
                // half arcs: from (0, 12) to (24, 12) and back again.
                arcToRelative(12.0f, 12.0f, 0.0f, true, true, 24.0f, 0.0f)
                arcToRelative(12.0f, 12.0f, 0.0f, true, true, -24.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The bubble body spans x 6 to 18 and y 7 to 15.8, with corners rounded by about
                // 0.6. The tail runs from (9.6, 15.8) down to (6, 18) and then straight up the
                // left edge.
                moveTo(9.6f, 15.8f)
                lineTo(6.0f, 18.0f)
                verticalLineTo(7.55f)
                curveTo(6.0f, 7.246f, 6.269f, 7.0f, 6.6f, 7.0f)
                horizontalLineTo(17.4f)
                curveTo(17.731f, 7.0f, 18.0f, 7.246f, 18.0f, 7.55f)
                verticalLineTo(15.25f)
                curveTo(18.0f, 15.554f, 17.731f, 15.8f, 17.4f, 15.8f)
                horizontalLineTo(9.6f)
                close()
                // These are three 1.2 by 1.1 squares with left edges at 9, 11.4 and 13.8, a 2.4
                // pitch. Each one winds opposite to the bubble outline.
                moveTo(9.0f, 10.85f)
                verticalLineTo(11.95f)
                horizontalLineTo(10.2f)
                verticalLineTo(10.85f)
                horizontalLineTo(9.0f)
                close()
                moveTo(11.4f, 10.85f)
                verticalLineTo(11.95f)
                horizontalLineTo(12.6f)
                verticalLineTo(10.85f)
                horizontalLineTo(11.4f)
                close()
                moveTo(13.8f, 10.85f)
                verticalLineTo(11.95f)
                horizontalLineTo(15.0f)
                verticalLineTo(10.85f)
                horizontalLineTo(13.8f)
                close()
            }
        }.build())
        return cachedIcon!!
    }
