/*
 * Builds the SendAction icon on the first read of the IconDefaults extension property, passes it
 * through prepareIcon, caches it in a file-private var and returns that same instance on later
 * reads; its one black-filled path is a right-pointing arrowhead with a notch in its back edge.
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

private var cachedVector: ImageVector? = null

val IconDefaults.SendAction: ImageVector
    get() {
        val currentVector = cachedVector
        if (currentVector != null) return currentVector
        val newVector = prepareIcon(ImageVector.Builder(
            name = "Additional.SendAction",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The shape is mirrored about y = 12: paired y values sum to 24, such as 23.3537
                // and 0.6463 at the back corners, and the tip is rounded by the curve reaching x
                // 21.7457.
                moveTo(1.1293f, 23.3537f)
                curveTo(1.0788f, 23.6061f, 1.3488f, 23.8007f, 1.5723f, 23.673f)
                lineTo(21.5442f, 12.2605f)
                curveTo(21.7457f, 12.1453f, 21.7457f, 11.8547f, 21.5442f, 11.7395f)
                lineTo(1.5723f, 0.327f)
                curveTo(1.3488f, 0.1993f, 1.0788f, 0.3939f, 1.1293f, 0.6463f)
                lineTo(2.9659f, 9.8293f)
                curveTo(2.987f, 9.9348f, 3.063f, 10.021f, 3.1652f, 10.0551f)
                // Deepest point of the notch at x 9, where the two notch edges meet.
                lineTo(9f, 12f)
                lineTo(3.1652f, 13.9449f)
                curveTo(3.063f, 13.979f, 2.987f, 14.0652f, 2.9659f, 14.1707f)
                lineTo(1.1293f, 23.3537f)
                close()
            }
        }.build())
        cachedVector = newVector
        return newVector
    }
