/*
 * Builds a 24-by-24 filled icon once, as an extension property on IconHolderD, and memoises it in
 * a private top-level variable. The first read builds the ImageVector, passes it through
 * prepareIcon and stores that result, and later reads return the stored object. The drawing is
 * mirror-symmetric about x = 12, so each left subpath has a twin at 24 - x.
 */
package app.beldaro

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderD
import icons.prepareIcon

// Иконка строится один раз и затем берётся из кэша
private var cachedMinskIcon: ImageVector? = null

val IconHolderD.Minsk: ImageVector
    get() {
        // Kotlin will not smart-cast a mutable top-level property, so the !! restates what the
        // null check established.
        if (cachedMinskIcon != null) {
            return cachedMinskIcon!!
        }
        val imageVector = ImageVector.Builder(
            name = "Traveling.Minsk",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so only the fill draws. Under NonZero filling, a subpath wound
            // opposite to the one enclosing it becomes a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left tower outline, clockwise on screen: x 2 to 11 and y 2 to 22, notched at the
                // top between x 4 and 9 down to y 4, and widened to x 0 over the base rows y 20 to
                // 22.
                moveTo(4f, 4f)
                horizontalLineTo(9f)
                verticalLineTo(2f)
                horizontalLineTo(11f)
                verticalLineTo(22f)
                horizontalLineTo(0f)
                verticalLineTo(20f)
                horizontalLineTo(2f)
                verticalLineTo(2f)
                horizontalLineTo(4f)
                verticalLineTo(4f)
                close()

                moveTo(15f, 4f)
                horizontalLineTo(20f)
                verticalLineTo(2f)
                horizontalLineTo(22f)
                verticalLineTo(20f)
                horizontalLineTo(24f)
                verticalLineTo(22f)
                horizontalLineTo(13f)
                verticalLineTo(2f)
                horizontalLineTo(15f)
                verticalLineTo(4f)
                close()

                // Wound counter-clockwise, so the winding inside is 1 - 1 = 0. This cuts a window
                // 4..9 by 6..20, except for a filled tab 5.5..7.5 by 15..20 that the path steps
                // around.
                moveTo(4f, 20f)
                horizontalLineTo(5.5f)
                verticalLineTo(15f)
                horizontalLineTo(7.5f)
                verticalLineTo(20f)
                horizontalLineTo(9f)
                verticalLineTo(6f)
                horizontalLineTo(4f)
                verticalLineTo(20f)
                close()

                moveTo(15f, 20f)
                horizontalLineTo(16.5f)
                verticalLineTo(15f)
                horizontalLineTo(18.5f)
                verticalLineTo(20f)
                horizontalLineTo(20f)
                verticalLineTo(6f)
                horizontalLineTo(15f)
                verticalLineTo(20f)
                close()

                // Circle of radius 1.5 about (6.5, 10) made from four cubic quarters, with control
                // offset 0.828 = 1.5 × 0.552. It is clockwise inside the window, so its winding is
                // 1 - 1 + 1 = 1 and it shows as a solid disc.
                moveTo(6.5f, 8.5f)
                curveTo(7.328f, 8.5f, 8f, 9.172f, 8f, 10f)
                curveTo(8f, 10.828f, 7.328f, 11.5f, 6.5f, 11.5f)
                curveTo(5.672f, 11.5f, 5f, 10.828f, 5f, 10f)
                curveTo(5f, 9.172f, 5.672f, 8.5f, 6.5f, 8.5f)
                close()

                moveTo(17.5f, 8.5f)
                curveTo(18.328f, 8.5f, 19f, 9.172f, 19f, 10f)
                curveTo(19f, 10.828f, 18.328f, 11.5f, 17.5f, 11.5f)
                curveTo(16.672f, 11.5f, 16f, 10.828f, 16f, 10f)
                curveTo(16f, 9.172f, 16.672f, 8.5f, 17.5f, 8.5f)
                close()
            }
        }.build()

        cachedMinskIcon = prepareIcon(imageVector)
        return cachedMinskIcon!!
    }
