/*
 * Builds and caches a 26 by 26 heart for the Sharp set: a translucent white heart with a solid red
 * heart drawn over it, so the white shows only as a rim about one unit wide. The first read runs
 * the builder output through processIcon and stores the result, and later reads return the stored
 * vector.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderB as IconSet
import icons.prepareIcon as processIcon

/**
 * Stays null until the first read; nothing here clears it.
 */
private var _FavoritesStrokeActive: ImageVector? = null

val IconSet.Sharp.FavoritesStrokeActive: ImageVector
    get() {
        if (_FavoritesStrokeActive != null) return _FavoritesStrokeActive!!
        _FavoritesStrokeActive = processIcon(ImageVector.Builder(
            name = "Basic.Filled.FavoritesStrokeActive",
            defaultWidth = 26.0.dp,
            defaultHeight = 26.0.dp,
            viewportWidth = 26.0f,
            viewportHeight = 26.0f
        ).apply {
            // The brush alpha 0xCC (about 0.8) and fillAlpha 0.8 multiply, so this white layer
            // paints at roughly 0.64 opacity. Its outline spans x 1.17 to 24.83 and y 2.0 to
            // 24.21.
            path(
                fill = SolidColor(Color(0xCCFFFFFF)),
                fillAlpha = 0.8f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(11.9831f, 23.6016f)
                curveTo(12.1679f, 23.7105f, 12.3362f, 23.8097f, 12.4853f, 23.8992f)
                lineTo(12.9998f, 24.2079f)
                lineTo(13.5143f, 23.8992f)
                curveTo(13.6634f, 23.8097f, 13.8318f, 23.7105f, 14.0166f, 23.6016f)
                curveTo(15.4657f, 22.7477f, 17.9306f, 21.2954f, 20.1181f, 19.2328f)
                curveTo(22.5895f, 16.9026f, 24.8332f, 13.6784f, 24.8332f, 9.5f)
                curveTo(24.8332f, 5.2186f, 21.7784f, 2.0f, 17.8748f, 2.0f)
                curveTo(15.9274f, 2.0f, 14.2152f, 2.8536f, 12.9998f, 3.8274f)
                curveTo(11.7844f, 2.8536f, 10.0723f, 2.0f, 8.1248f, 2.0f)
                curveTo(4.2663f, 2.0f, 1.1665f, 5.214f, 1.1665f, 9.5f)
                curveTo(1.1665f, 13.6784f, 3.4101f, 16.9026f, 5.8815f, 19.2328f)
                curveTo(8.0691f, 21.2954f, 10.534f, 22.7477f, 11.9831f, 23.6016f)
                close()
                moveTo(12.9998f, 23.0417f)
                curveTo(12.8454f, 22.949f, 12.6734f, 22.8476f, 12.4863f, 22.7372f)
                lineTo(12.4867f, 22.7375f)
                curveTo(12.6737f, 22.8477f, 12.8455f, 22.9491f, 12.9998f, 23.0417f)
                close()
            }
            // This path is drawn after the white one, so it covers it. The red heart spans x 2.17
            // to 23.83 and y 3.0 to 23.04, which is exactly one unit inside the white on the left,
            // right and top, for example 1.1665 + 1 = 2.1665.
            path(
                fill = SolidColor(Color(0xFFFF3B4C)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(17.8748f, 3.0f)
                curveTo(21.1656f, 3.0f, 23.8332f, 5.7083f, 23.8332f, 9.5f)
                curveTo(23.8332f, 17.0833f, 15.7082f, 21.4167f, 12.9998f, 23.0417f)
                curveTo(10.2915f, 21.4167f, 2.1665f, 17.0833f, 2.1665f, 9.5f)
                curveTo(2.1665f, 5.7083f, 4.8748f, 3.0f, 8.1248f, 3.0f)
                curveTo(10.1398f, 3.0f, 11.9165f, 4.0833f, 12.9998f, 5.1667f)
                curveTo(14.0832f, 4.0833f, 15.8598f, 3.0f, 17.8748f, 3.0f)
                close()
            }
        }.build())
        return _FavoritesStrokeActive!!
    }
