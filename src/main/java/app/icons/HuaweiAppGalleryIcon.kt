/*
 * Lazily builds and caches a 24×24 black vector: a filled rounded square with a row of small
 * shapes and an arc cut out of it by opposite winding. On the first read, the getter builds a
 * single path, hands the built vector to prepareIcon and stores the result in a file-private
 * nullable field. Later reads return that field, and only this getter writes it.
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

val IconDefaults.huaweiAppGallery: ImageVector
    get() {
        // Later reads return the cached instance; the !! below is needed because a mutable
        // top-level property cannot be smart-cast after a null check.
        if (_huaweiAppGallery != null) {
            return _huaweiAppGallery!!
        }
        // All subpaths share one path, so NonZero winding decides what is cut out: the square
        // winds clockwise on screen, and the row shapes and the arc wind counterclockwise, giving
        // winding 0 inside them.
        _huaweiAppGallery = prepareIcon(ImageVector.Builder(
            name = "Additional.HuaweiAppGallery",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Rounded square from 1 to 23 on both axes; each corner curve spans 4.667 units (5.667
            // − 1), leaving a 1-unit margin to the 24-unit viewport.
            moveTo(18.333f, 1.0f)
            curveTo(20.911f, 1.0f, 23.0f, 3.09f, 23.0f, 5.667f)
            verticalLineTo(18.333f)
            curveTo(23.0f, 20.911f, 20.91f, 23.0f, 18.333f, 23.0f)
            horizontalLineTo(5.667f)
            curveTo(3.089f, 23.0f, 1.0f, 20.91f, 1.0f, 18.333f)
            verticalLineTo(5.667f)
            curveTo(1.0f, 3.089f, 3.09f, 1.0f, 5.667f, 1.0f)
            horizontalLineTo(18.333f)
            close()

            // The row shapes all sit between y≈11.82 and y≈14.75, about 2.9 units tall, and each
            // one is closed on its own, so each forms a separate hole.
            moveTo(9.124f, 11.826f)
            horizontalLineTo(8.53f)
            verticalLineTo(13.475f)
            lineTo(8.525f, 13.587f)
            curveTo(8.489f, 13.983f, 8.258f, 14.193f, 7.865f, 14.193f)
            curveTo(7.433f, 14.193f, 7.195f, 13.936f, 7.195f, 13.455f)
            verticalLineTo(11.828f)
            horizontalLineTo(6.6f)
            verticalLineTo(13.475f)
            lineTo(6.606f, 13.623f)
            curveTo(6.659f, 14.341f, 7.108f, 14.75f, 7.856f, 14.75f)
            curveTo(8.662f, 14.75f, 9.124f, 14.276f, 9.124f, 13.451f)
            verticalLineTo(11.826f)
            close()

            // Built only from horizontal and vertical lines, each upright 0.595 units wide (3.248
            // to 3.843).
            moveTo(3.843f, 11.826f)
            horizontalLineTo(3.248f)
            verticalLineTo(14.706f)
            horizontalLineTo(3.843f)
            verticalLineTo(13.536f)
            horizontalLineTo(5.185f)
            verticalLineTo(14.706f)
            horizontalLineTo(5.779f)
            verticalLineTo(11.826f)
            horizontalLineTo(5.185f)
            verticalLineTo(12.988f)
            horizontalLineTo(3.843f)
            verticalLineTo(11.826f)
            close()

            moveTo(14.734f, 11.824f)
            horizontalLineTo(14.249f)
            lineTo(13.584f, 13.804f)
            lineTo(12.937f, 11.826f)
            horizontalLineTo(12.305f)
            lineTo(13.325f, 14.705f)
            horizontalLineTo(13.817f)
            lineTo(14.484f, 12.813f)
            lineTo(15.15f, 14.705f)
            horizontalLineTo(15.646f)
            lineTo(16.664f, 11.825f)
            horizontalLineTo(16.048f)
            lineTo(15.399f, 13.805f)
            lineTo(14.734f, 11.825f)
            verticalLineTo(11.824f)
            close()

            // The opening inside this outline is not cut here; the triangle further down sits
            // inside it and restores the fill.
            moveTo(11.237f, 11.824f)
            horizontalLineTo(10.717f)
            lineTo(9.427f, 14.704f)
            horizontalLineTo(10.033f)
            lineTo(10.283f, 14.146f)
            lineTo(10.3f, 14.104f)
            horizontalLineTo(11.64f)
            lineTo(11.903f, 14.704f)
            horizontalLineTo(12.527f)
            lineTo(11.247f, 11.842f)
            lineTo(11.237f, 11.825f)
            verticalLineTo(11.824f)
            close()

            moveTo(19.298f, 11.827f)
            horizontalLineTo(17.143f)
            verticalLineTo(14.703f)
            horizontalLineTo(19.355f)
            verticalLineTo(14.179f)
            horizontalLineTo(17.729f)
            verticalLineTo(13.466f)
            horizontalLineTo(18.809f)
            verticalLineTo(12.941f)
            horizontalLineTo(17.729f)
            verticalLineTo(12.352f)
            horizontalLineTo(19.299f)
            verticalLineTo(11.827f)
            horizontalLineTo(19.298f)
            close()

            moveTo(20.648f, 11.825f)
            horizontalLineTo(20.062f)
            verticalLineTo(14.701f)
            horizontalLineTo(20.648f)
            verticalLineTo(11.825f)
            close()

            // Winds clockwise like the square, so inside it the winding is +1 (square) −1
            // (enclosing shape) +1 (triangle) = +1, and the triangle is filled again.
            moveTo(10.968f, 12.554f)
            lineTo(11.393f, 13.518f)
            lineTo(11.421f, 13.584f)
            horizontalLineTo(10.523f)
            lineTo(10.551f, 13.518f)
            lineTo(10.969f, 12.554f)
            horizontalLineTo(10.968f)
            close()

            // Arc band with a round end of radius about 0.625 at each side (x 5.738–6.99 and
            // 16.933–18.185); it is about 0.52 thick at its middle (y 6.173 to 6.697) and is cut
            // out like the row shapes.
            moveTo(17.558f, 2.438f)
            curveTo(17.212f, 2.438f, 16.933f, 2.718f, 16.933f, 3.062f)
            curveTo(16.933f, 3.205f, 16.982f, 3.337f, 17.064f, 3.442f)
            curveTo(15.847f, 5.164f, 13.973f, 6.17f, 11.936f, 6.173f)
            curveTo(9.906f, 6.173f, 8.046f, 5.188f, 6.828f, 3.48f)
            curveTo(6.928f, 3.37f, 6.99f, 3.223f, 6.99f, 3.06f)
            lineTo(6.983f, 2.968f)
            curveTo(6.937f, 2.668f, 6.677f, 2.438f, 6.363f, 2.438f)
            curveTo(6.017f, 2.438f, 5.737f, 2.718f, 5.738f, 3.062f)
            curveTo(5.738f, 3.4f, 6.008f, 3.674f, 6.343f, 3.685f)
            curveTo(7.549f, 5.705f, 9.596f, 6.697f, 11.935f, 6.697f)
            curveTo(14.266f, 6.693f, 16.328f, 5.695f, 17.535f, 3.685f)
            horizontalLineTo(17.559f)
            curveTo(17.905f, 3.685f, 18.185f, 3.406f, 18.185f, 3.06f)
            lineTo(18.178f, 2.968f)
            curveTo(18.133f, 2.668f, 17.872f, 2.438f, 17.558f, 2.438f)
            close()
        }.build())
        return _huaweiAppGallery!!
    }

/**
 * The leading underscore marks a backing field, a name the ObjectPropertyName inspection would
 * otherwise flag.
 */
@Suppress("ObjectPropertyName")
private var _huaweiAppGallery: ImageVector? = null
