/*
 * Builds a 24 by 24 dp icon on first read, passes it through prepareIcon and caches the result in
 * a file-private variable that every later read returns. The picture is one black path: a rounded
 * panel with a right-pointing arrow carved into it from its left edge.
 */
package app.menu.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderC
import icons.prepareIcon as ZalrezoIcon

/**
 * This cache is private to this file and is set once, after the first build.
 */
private var cachedIcon: ImageVector? = null

val IconHolderC.Exit: ImageVector
    get() {
        cachedIcon?.let { return it }

        return ZalrezoIcon(
            ImageVector.Builder(
                name = "Menu.Exit",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outline is a single loop. It leaves the panel's left edge at y 10.5 and
                    // goes around the panel back to y 13.5. It then runs in along the arrow's
                    // lower shaft, out to the tip at (15.5, 12) and back along the upper head.
                    // Shaft and head lie outside the loop, so they stay unpainted without relying
                    // on winding.
                    moveTo(x = 10.0f, y = 10.5f)
                    horizontalLineTo(x = 4.0f)
                    verticalLineTo(y = 3.0f)
                    curveTo(x1 = 4.0f, y1 = 2.448f, x2 = 4.448f, y2 = 2.0f, x3 = 5.0f, y3 = 2.0f)
                    horizontalLineTo(x = 19.0f)
                    curveTo(x1 = 19.552f, y1 = 2.0f, x2 = 20.0f, y2 = 2.448f, x3 = 20.0f, y3 = 3.0f)
                    verticalLineTo(y = 21.0f)
                    curveTo(x1 = 20.0f, y1 = 21.552f, x2 = 19.552f, y2 = 22.0f, x3 = 19.0f, y3 = 22.0f)
                    horizontalLineTo(x = 5.0f)
                    curveTo(x1 = 4.448f, y1 = 22.0f, x2 = 4.0f, y2 = 21.552f, x3 = 4.0f, y3 = 21.0f)
                    verticalLineTo(y = 13.5f)
                    horizontalLineTo(x = 10.0f)
                    verticalLineTo(y = 17.0f)
                    lineTo(x = 15.5f, y = 12.0f)
                    lineTo(x = 10.0f, y = 7.0f)
                    verticalLineTo(y = 10.5f)
                    close()
                }
            }.build()
        ).also { cachedIcon = it }
    }
