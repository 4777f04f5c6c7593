/*
 * Lazily builds and caches a 24×24 black outline icon with a separate curved band beside it. On
 * the first read, the getter builds one filled path of three subpaths, passes the built vector
 * through prepareIcon, stores the result in a file-private nullable field and returns it. Every
 * later read returns that field. Only this getter writes the field.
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

val IconDefaults.handSelection: ImageVector
    get() {
        // A non-null field means an earlier read already built the icon, so the path below runs
        // only on a read that finds the field empty.
        if (_handSelection != null) {
            // The !! is required because the compiler cannot smart-cast a mutable top-level
            // property after the null check.
            return _handSelection!!
        }
        // A 24 dp default size over a 24-unit viewport maps one path unit to one dp, so the
        // coordinates below read directly as dp at default size; with stroke null, only the black
        // fill is drawn.
        _handSelection = prepareIcon(ImageVector.Builder(
            name = "Additional.HandSelection",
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
            // Inner outline: it runs down the column at x≈10.11, along the bottom edge at y=20 and
            // up the right side, winding opposite to the outer outline that follows, so under
            // NonZero the area it encloses stays unfilled.
            moveTo(10.113f, 4.859f)
            curveTo(10.113f, 4.903f, 10.114f, 4.95f, 10.114f, 5.0f)
            verticalLineTo(16.0f)
            lineTo(8.51f, 16.787f)
            lineTo(8.149f, 16.501f)
            curveTo(7.93f, 16.328f, 7.637f, 16.095f, 7.338f, 15.856f)
            curveTo(7.04f, 15.618f, 6.733f, 15.371f, 6.488f, 15.172f)
            curveTo(6.273f, 14.997f, 6.037f, 14.803f, 5.942f, 14.707f)
            curveTo(5.435f, 14.196f, 5.097f, 14.108f, 4.93f, 14.1f)
            curveTo(4.762f, 14.092f, 4.576f, 14.156f, 4.358f, 14.337f)
            curveTo(4.191f, 14.474f, 4.04f, 14.652f, 3.913f, 14.833f)
            lineTo(9.037f, 20.0f)
            lineTo(17.689f, 20.0f)
            lineTo(18.77f, 12.736f)
            curveTo(18.848f, 12.208f, 18.502f, 11.712f, 17.983f, 11.607f)
            lineTo(11.601f, 10.32f)
            verticalLineTo(5.0f)
            curveTo(11.601f, 4.827f, 11.542f, 4.544f, 11.392f, 4.334f)
            curveTo(11.278f, 4.175f, 11.08f, 4.0f, 10.61f, 4.0f)
            curveTo(10.349f, 4.0f, 10.253f, 4.054f, 10.235f, 4.066f)
            curveTo(10.224f, 4.073f, 10.208f, 4.083f, 10.185f, 4.137f)
            curveTo(10.157f, 4.205f, 10.132f, 4.314f, 10.12f, 4.478f)
            curveTo(10.111f, 4.607f, 10.112f, 4.722f, 10.113f, 4.859f)
            close()
            // Outer outline, about 2 units outside the inner one (column edge x=8.13 vs 10.114,
            // top y=2 vs 4, bottom y=22 vs 20); that gap is the drawn line thickness.
            moveTo(2.105f, 13.964f)
            curveTo(2.313f, 13.626f, 2.644f, 13.166f, 3.102f, 12.788f)
            curveTo(3.565f, 12.406f, 4.216f, 12.064f, 5.024f, 12.103f)
            curveTo(5.833f, 12.142f, 6.611f, 12.554f, 7.344f, 13.293f)
            curveTo(7.346f, 13.294f, 7.468f, 13.399f, 7.734f, 13.616f)
            curveTo(7.853f, 13.713f, 7.988f, 13.822f, 8.13f, 13.936f)
            verticalLineTo(5.0f)
            curveTo(8.13f, 4.975f, 8.13f, 4.945f, 8.129f, 4.911f)
            curveTo(8.125f, 4.608f, 8.114f, 3.944f, 8.356f, 3.363f)
            curveTo(8.507f, 3.0f, 8.764f, 2.636f, 9.18f, 2.372f)
            curveTo(9.59f, 2.113f, 10.076f, 2.0f, 10.61f, 2.0f)
            curveTo(11.726f, 2.0f, 12.52f, 2.492f, 13.001f, 3.166f)
            curveTo(13.446f, 3.789f, 13.585f, 4.507f, 13.585f, 5.0f)
            verticalLineTo(8.68f)
            lineTo(18.372f, 9.646f)
            curveTo(19.929f, 9.96f, 20.967f, 11.45f, 20.731f, 13.033f)
            lineTo(19.397f, 22.0f)
            lineTo(8.215f, 22.0f)
            lineTo(1.5f, 15.228f)
            curveTo(1.684f, 14.796f, 1.858f, 14.365f, 2.105f, 13.964f)
            close()
            // Separate band, 2 units thick at its left end (y 2 to 4 at x=15.568), sweeping to the
            // right edge near y≈7.5 without touching either outline.
            moveTo(19.097f, 4.762f)
            curveTo(18.357f, 4.249f, 17.243f, 4.0f, 15.568f, 4.0f)
            verticalLineTo(2.0f)
            curveTo(17.364f, 2.0f, 18.977f, 2.251f, 20.221f, 3.113f)
            curveTo(21.513f, 4.009f, 22.227f, 5.433f, 22.5f, 7.359f)
            lineTo(20.537f, 7.641f)
            curveTo(20.313f, 6.067f, 19.788f, 5.241f, 19.097f, 4.762f)
            close()
        }.build())
        return _handSelection!!
    }

/**
 * The leading underscore marks a backing field, a name the ObjectPropertyName inspection would
 * otherwise flag.
 */
@Suppress("ObjectPropertyName")
private var _handSelection: ImageVector? = null
