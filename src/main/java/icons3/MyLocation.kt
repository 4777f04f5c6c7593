/*
 * Builds a black outlined arrow pointer on a 24×24 viewport and caches it in a private field. When
 * the field is already set, the getter returns it unchanged. Otherwise it builds the image, passes
 * it through AppIcon, and saves what AppIcon returns, so each later call returns that same object
 * without rebuilding.
 */
package icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.AppIcon
import icons.IconDefaults

/**
 * Only the getter's also block writes this field, so it goes from null to the first built icon and
 * never changes after that.
 */
private var myLocation: ImageVector? = null

public val IconDefaults.Rounded.MyLocation: ImageVector
    get() {
        val cached = myLocation
        if (cached != null) return cached

        return AppIcon(
            ImageVector.Builder(
                name = "Additional.Outlined.MyLocaiton",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // With the EvenOdd fill, any area covered by both contours is left unpainted. The
                // first contour, starting at (4.7237,4.8223), lies entirely inside the second, so
                // only the band between them gets paint. This works whichever direction each
                // contour is drawn.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(4.7237f, 4.8223f)
                    lineTo(8.2695f, 17.2327f)
                    lineTo(11.3102f, 11.1514f)
                    lineTo(16.9468f, 8.8967f)
                    lineTo(4.7237f, 4.8223f)
                    close()
                    // This is the outer arrow, with its tip near (2,2). Each pair of curveTo calls
                    // rounds one corner: the tip, the right corner near (21.7,8.9), and the bottom
                    // corner near (7.7,21.8). The straight segments between these corners run
                    // parallel to the edges of the inner contour.
                    moveTo(2.6582f, 2.0257f)
                    lineTo(21.464f, 8.2943f)
                    curveTo(21.726f, 8.3816f, 21.8676f, 8.6647f, 21.7803f, 8.9267f)
                    curveTo(21.7338f, 9.0662f, 21.6282f, 9.1782f, 21.4916f, 9.2328f)
                    lineTo(12.759f, 12.7259f)
                    lineTo(8.3338f, 21.5762f)
                    curveTo(8.2103f, 21.8232f, 7.91f, 21.9233f, 7.663f, 21.7998f)
                    curveTo(7.5376f, 21.7371f, 7.4443f, 21.6247f, 7.4058f, 21.49f)
                    lineTo(2.0194f, 2.6374f)
                    curveTo(1.9435f, 2.3719f, 2.0972f, 2.0951f, 2.3628f, 2.0192f)
                    curveTo(2.4597f, 1.9916f, 2.5626f, 1.9938f, 2.6582f, 2.0257f)
                    close()
                }
            }.build(),
        ).also { myLocation = it }
    }
