/*
 * Builds a 24 by 24 icon the first time IconDefaults.VK is read, caches the finishIcon result in a
 * file-private variable and returns that cached instance from then on. Two filled paths are drawn
 * in the order they are added. First comes a 0xFF0077FF rounded square covering the whole
 * viewport, then a white glyph on top of it. Adding them in the other order would hide the glyph
 * under the square.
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
import icons.finishIcon

/**
 * Stays null until the getter first builds the icon, then holds it for every later read.
 */
private var _vk: ImageVector? = null

val IconDefaults.VK: ImageVector
    get() {
        if (_vk != null) {
            return _vk!!
        }
        _vk = ImageVector.Builder(
            name = "Additional.VK",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF0077FF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Each side is straight only from 11.52 to 12.48, a stretch of 0.96 units in its
                // middle. Each corner is two cubic curves meeting at points such as (1.687, 1.687)
                // and (22.313, 22.313).
                moveTo(0.0f, 11.52f)
                curveTo(0.0f, 6.0890f, 0.0f, 3.3740f, 1.6870f, 1.6870f)
                curveTo(3.3740f, 0.0f, 6.0890f, 0.0f, 11.52f, 0.0f)
                horizontalLineTo(12.480f)
                curveTo(17.9110f, 0.0f, 20.6260f, 0.0f, 22.3130f, 1.6870f)
                curveTo(24.0f, 3.3740f, 24.0f, 6.0890f, 24.0f, 11.520f)
                verticalLineTo(12.480f)
                curveTo(24.0f, 17.9110f, 24.0f, 20.6260f, 22.3130f, 22.313f)
                curveTo(20.6260f, 24.0f, 17.9110f, 24.0f, 12.480f, 24.0f)
                horizontalLineTo(11.52f)
                curveTo(6.0890f, 24.0f, 3.3740f, 24.0f, 1.6870f, 22.3130f)
                curveTo(0.0f, 20.6260f, 0.0f, 17.9110f, 0.0f, 12.480f)
                verticalLineTo(11.52f)
                close()
            }
            path(
                fill = SolidColor(Color.White),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The white glyph spans x 4.05 to 20.06 and y 7.30 to 17.29, about 16 by 10 units
                // centred near (12.06, 12.30) on the square. As a single closed subpath, its
                // outline is simply filled.
                moveTo(12.770f, 17.29f)
                curveTo(7.30f, 17.29f, 4.180f, 13.540f, 4.050f, 7.30f)
                horizontalLineTo(6.790f)
                curveTo(6.880f, 11.88f, 8.90f, 13.820f, 10.50f, 14.22f)
                verticalLineTo(7.30f)
                horizontalLineTo(13.080f)
                verticalLineTo(11.25f)
                curveTo(14.660f, 11.08f, 16.320f, 9.280f, 16.880f, 7.30f)
                horizontalLineTo(19.460f)
                curveTo(19.030f, 9.740f, 17.230f, 11.54f, 15.950f, 12.28f)
                curveTo(17.230f, 12.88f, 19.280f, 14.45f, 20.060f, 17.29f)
                horizontalLineTo(17.220f)
                curveTo(16.610f, 15.39f, 15.09f, 13.920f, 13.080f, 13.72f)
                verticalLineTo(17.29f)
                horizontalLineTo(12.770f)
                close()
            }
        }.build().finishIcon()

        // Returns the stored instance, which later reads get directly from the early return.
        return _vk!!
    }
