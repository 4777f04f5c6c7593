/*
 * Builds a 24-by-24 filled icon once, as an extension property on IconHolderD. On the first read
 * it stores the prepareIcon result in a private top-level variable and returns it afterwards. A
 * single black NonZero path draws a central block with a sloped roof and spire between two lower
 * wings. A clockwise silhouette, three counter-clockwise holes and a clockwise disc that refills
 * one spot make up the drawing, all mirror-symmetric about x = 12.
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
private var cachedVitebskIcon: ImageVector? = null

val IconHolderD.Vitebsk: ImageVector
    get() {
        if (cachedVitebskIcon != null) {
            return cachedVitebskIcon!!
        }
        val imageVector = ImageVector.Builder(
            name = "Traveling.Vitebsk",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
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
                // Silhouette, clockwise: a spire at x 11..13 from y 1, and roof slopes down to y
                // 5.684 at x 7 and 17. The wing shoulders at y 11.5 chamfer out to x 2 and 22 at y
                // 14.723, and the base is at y 22. The roof cubics keep their control points on
                // the chord, so those edges render straight.
                moveTo(13f, 3.417f)
                curveTo(13.488f, 3.693f, 13.975f, 3.970f, 14.463f, 4.246f)
                curveTo(15.139f, 4.630f, 15.817f, 5.013f, 16.493f, 5.396f)
                lineTo(17f, 5.684f)
                verticalLineTo(11.5f)
                horizontalLineTo(20.066f)
                lineTo(22f, 14.723f)
                verticalLineTo(22f)
                horizontalLineTo(2f)
                verticalLineTo(14.723f)
                lineTo(3.934f, 11.5f)
                horizontalLineTo(7f)
                verticalLineTo(5.684f)
                lineTo(7.507f, 5.396f)
                curveTo(8.671f, 4.737f, 9.836f, 4.077f, 11f, 3.417f)
                verticalLineTo(1f)
                horizontalLineTo(13f)
                verticalLineTo(3.417f)
                close()

                // Counter-clockwise, so this is a hole: the left wing's window, x 4..7 from y 13.5
                // to 20, with its top-left corner cut along the wing's slope.
                moveTo(4f, 15.276f)
                verticalLineTo(20f)
                horizontalLineTo(7f)
                verticalLineTo(13.5f)
                horizontalLineTo(5.066f)
                lineTo(4f, 15.276f)
                close()

                // Counter-clockwise hole in the central block, x 9..15 from a top edge parallel to
                // the roof down to y 20. The path steps around 11..13 by 15..20, so that tab stays
                // filled.
                moveTo(9f, 6.849f)
                verticalLineTo(20f)
                horizontalLineTo(11f)
                verticalLineTo(15f)
                horizontalLineTo(13f)
                verticalLineTo(20f)
                horizontalLineTo(15f)
                verticalLineTo(6.849f)
                curveTo(14.493f, 6.561f, 13.985f, 6.274f, 13.477f, 5.986f)
                curveTo(12.985f, 5.707f, 12.492f, 5.428f, 12f, 5.149f)
                curveTo(11.0f, 5.716f, 10f, 6.282f, 9f, 6.849f)
                close()

                moveTo(17f, 20f)
                horizontalLineTo(20f)
                verticalLineTo(15.276f)
                lineTo(18.934f, 13.5f)
                horizontalLineTo(17f)
                verticalLineTo(20f)
                close()

                // Circle of radius 1.5 about (12, 10), with control offset 0.828 = 1.5 × 0.552. It
                // is clockwise inside the hole, so its winding is 1 - 1 + 1 = 1 and it fills.
                moveTo(12f, 8.5f)
                curveTo(12.828f, 8.5f, 13.5f, 9.172f, 13.5f, 10f)
                curveTo(13.5f, 10.828f, 12.828f, 11.5f, 12f, 11.5f)
                curveTo(11.172f, 11.5f, 10.5f, 10.828f, 10.5f, 10f)
                curveTo(10.5f, 9.172f, 11.172f, 8.5f, 12f, 8.5f)
                close()
            }
        }.build()

        // Only the prepareIcon result is cached, so this read and every cached read return the
        // same processed object.
        cachedVitebskIcon = prepareIcon(imageVector)
        return cachedVitebskIcon!!
    }
