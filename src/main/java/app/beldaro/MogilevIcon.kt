/*
 * Builds a 24-by-24 filled icon once, as an extension property on IconHolderD. On the first read
 * it caches the prepareIcon result in a private top-level variable and returns that on later
 * reads. One black NonZero path draws a domed building: a clockwise silhouette, counter-clockwise
 * subpaths that cut arched openings, a wide band and the inside of the dome, and clockwise squares
 * that refill spots within the band. The drawing is mirror-symmetric about x = 12.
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
private var cachedMogilevIcon: ImageVector? = null

val IconHolderD.Mogilev: ImageVector
    get() {
        // The mutable top-level variable cannot be smart-cast, hence the !! after the check.
        if (cachedMogilevIcon != null) {
            return cachedMogilevIcon!!
        }
        val imageVector = ImageVector.Builder(
            name = "Traveling.Mogilev",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With stroke null only the fill draws, and a subpath wound against its enclosing one
            // becomes a hole.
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
                // Outer silhouette, clockwise on screen: a spire at x 11..13 from y 1, and a dome
                // whose arcs meet the roof line y = 7 at x 7.521 and 16.47. The body spans x 2..22
                // down to y 22. The spire's right edge stops at 3.108 and its left edge at 3.105,
                // where each arc begins.
                moveTo(13f, 3.108f)
                curveTo(14.570f, 3.472f, 15.920f, 4.719f, 16.336f, 6.294f)
                curveTo(16.400f, 6.526f, 16.443f, 6.762f, 16.470f, 7.0f)
                horizontalLineTo(22f)
                verticalLineTo(22f)
                horizontalLineTo(2f)
                verticalLineTo(7f)
                horizontalLineTo(7.521f)
                curveTo(7.714f, 5.144f, 9.195f, 3.525f, 11f, 3.105f)
                verticalLineTo(1f)
                horizontalLineTo(13f)
                verticalLineTo(3.108f)
                close()

                // Arched opening, counter-clockwise and so a hole. From the crown (6, 16) it
                // curves down to y 18, runs to the sill at y 20 and curves back. The middle arch
                // at x 12 is taller, with its crown at y 12.
                moveTo(6f, 16f)
                curveTo(5.679f, 16f, 5.364f, 16.076f, 5.082f, 16.223f)
                curveTo(4.429f, 16.555f, 3.992f, 17.265f, 4f, 18f)
                verticalLineTo(20f)
                horizontalLineTo(8f)
                verticalLineTo(18f)
                curveTo(8f, 17.759f, 7.958f, 17.523f, 7.875f, 17.301f)
                curveTo(7.599f, 16.537f, 6.815f, 15.988f, 6f, 16f)
                close()

                moveTo(12f, 12f)
                curveTo(11.165f, 11.987f, 10.366f, 12.564f, 10.106f, 13.354f)
                curveTo(10.036f, 13.561f, 10f, 13.778f, 10f, 14f)
                verticalLineTo(20f)
                horizontalLineTo(14f)
                verticalLineTo(14f)
                curveTo(14f, 13.670f, 13.920f, 13.347f, 13.766f, 13.059f)
                curveTo(13.428f, 12.417f, 12.726f, 11.992f, 12f, 12f)
                close()

                moveTo(18f, 16f)
                curveTo(17.678f, 16f, 17.364f, 16.076f, 17.082f, 16.223f)
                curveTo(16.429f, 16.555f, 15.992f, 17.265f, 16f, 18f)
                verticalLineTo(20f)
                horizontalLineTo(20f)
                verticalLineTo(18f)
                curveTo(20f, 17.759f, 19.958f, 17.523f, 19.875f, 17.301f)
                curveTo(19.599f, 16.537f, 18.816f, 15.988f, 18f, 16f)
                close()

                // Counter-clockwise band cut from y 9 down to a lower edge that rides 2 units
                // above each arch: y 14 over the side crowns at 16, and y 10 over the middle crown
                // at 12. Those 2-unit strips stay filled and frame the arches.
                moveTo(4f, 14.536f)
                curveTo(4.054f, 14.505f, 4.107f, 14.474f, 4.162f, 14.446f)
                curveTo(4.727f, 14.153f, 5.366f, 13.999f, 6f, 14f)
                curveTo(6.704f, 13.991f, 7.396f, 14.189f, 8f, 14.541f)
                verticalLineTo(14f)
                curveTo(8f, 13.563f, 8.071f, 13.123f, 8.214f, 12.707f)
                curveTo(8.735f, 11.122f, 10.332f, 9.977f, 12f, 10f)
                curveTo(13.446f, 9.985f, 14.858f, 10.836f, 15.528f, 12.115f)
                curveTo(15.838f, 12.692f, 16.001f, 13.349f, 16f, 14f)
                verticalLineTo(14.536f)
                curveTo(16.054f, 14.505f, 16.107f, 14.474f, 16.162f, 14.446f)
                curveTo(16.727f, 14.153f, 17.367f, 13.999f, 18f, 14f)
                curveTo(18.704f, 13.991f, 19.396f, 14.189f, 20f, 14.541f)
                verticalLineTo(9f)
                horizontalLineTo(4f)
                verticalLineTo(14.536f)
                close()

                // Clockwise square 5..7 by 10.5..12.5 inside the band: its winding is 1 - 1 + 1 =
                // 1, so it draws solid.
                moveTo(7f, 12.5f)
                horizontalLineTo(5f)
                verticalLineTo(10.5f)
                horizontalLineTo(7f)
                verticalLineTo(12.5f)
                close()

                moveTo(19f, 12.5f)
                horizontalLineTo(17f)
                verticalLineTo(10.5f)
                horizontalLineTo(19f)
                verticalLineTo(12.5f)
                close()

                // Counter-clockwise hole under the dome, from y 5 at its top to the roof line at y
                // 7 between x 9.545 and 14.45. It leaves a dome shell about 2 units thick.
                moveTo(12f, 5f)
                curveTo(10.839f, 4.971f, 9.775f, 5.883f, 9.545f, 7f)
                horizontalLineTo(14.45f)
                curveTo(14.439f, 6.943f, 14.425f, 6.886f, 14.409f, 6.829f)
                curveTo(14.135f, 5.79f, 13.116f, 4.998f, 12.037f, 5f)
                curveTo(12.025f, 5f, 12.012f, 5f, 12f, 5f)
                close()
            }
        }.build()

        cachedMogilevIcon = prepareIcon(imageVector)
        return cachedMogilevIcon!!
    }
