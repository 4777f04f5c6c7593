/*
 * Builds a 17 by 18 outlined vector icon the first time IconDefaults.Email is read, and keeps it
 * in a file-private variable so that every later read returns that stored instance. The image is
 * two black strokes with no fill. Each stroke is 1.5 units wide with round caps and joins: a
 * closed circle, and an open curve that starts on the circle's right edge. The viewport matches
 * the default size, so one path unit maps to one dp.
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
 * Null until the getter first runs; after that it holds the finished icon that each read returns.
 */
private var _email: ImageVector? = null

val IconDefaults.Email: ImageVector
    get() {
        if (_email != null) {
            return _email!!
        }
        // What is stored is the result of finishIcon on the built vector, and the final return
        // hands out that value.
        _email = ImageVector.Builder(
            name = "Additional.Email",
            defaultWidth = 17.0.dp,
            defaultHeight = 18.0.dp,
            viewportWidth = 17.0f,
            viewportHeight = 18.0f,
        ).apply {
            // Two relative arcs of radius 3.333 each sweep half a circle, out to 5.167 + 6.667 =
            // 11.834 and back, giving a circle centred at (8.5, 9.01). A single arc whose end
            // equals its start would draw nothing.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(5.167f, 9.010f)
                arcToRelative(3.333f, 3.333f, 0.0f, true, false, 6.667f, 0.0f)
                arcToRelative(3.333f, 3.333f, 0.0f, true, false, -6.667f, 0.0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at x 11.833, the circle's right edge, and drops to 10.26. It then bends
                // around a hook 4.167 wide that bottoms out at y 12.344, rises to 9.01 at x 16,
                // and sweeps over the top and down the left side. It ends open at (11.417,
                // 15.910), and with no close() that end keeps its round cap.
                moveTo(11.833f, 9.010f)
                verticalLineTo(10.260f)
                curveTo(11.833f, 11.411f, 12.766f, 12.344f, 13.917f, 12.344f)
                curveTo(15.067f, 12.344f, 16.0f, 11.411f, 16.0f, 10.260f)
                verticalLineTo(9.010f)
                curveTo(16.004f, 5.701f, 13.839f, 2.780f, 10.672f, 1.822f)
                curveTo(7.505f, 0.864f, 4.084f, 2.094f, 2.253f, 4.851f)
                curveTo(0.422f, 7.607f, 0.614f, 11.238f, 2.725f, 13.786f)
                curveTo(4.836f, 16.334f, 8.368f, 17.197f, 11.417f, 15.910f)
            }
        }.build().finishIcon()

        return _email!!
    }
