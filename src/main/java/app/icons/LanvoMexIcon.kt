/*
 * Builds the LanvoMex icon on the first read of the IconDefaults extension property, passes it
 * through prepareIcon, caches it and returns the cached vector on later reads; its one filled path
 * is a shield outline with a check mark cut out of it.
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

/**
 * Holds the built vector so later reads of LanvoMex reuse one instance; null until the first read.
 * It is a plain var with no locking, so two threads reading at once may each build a vector and
 * the last write wins.
 */
private var cachedVector: ImageVector? = null

val IconDefaults.LanvoMex: ImageVector
    get() {
        val currentVector = cachedVector
        if (currentVector != null) return currentVector
        val newVector = prepareIcon(ImageVector.Builder(
            name = "ShopIcons.Additional.LanvoMex",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // NonZero filling makes the check mark a hole only because it winds the other way: the
            // outline runs clockwise on screen and the mark counterclockwise, so a point inside
            // the mark counts +1 − 1 = 0 and is left empty.
            path(
                fill = SolidColor(Color(0xFF00AD64)),
                stroke = null,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outline is symmetric about x = 12: each right-side x has a left twin summing
                // to 24, such as 20.217 and 3.783.
                moveTo(12f, 2f)
                lineTo(20.217f, 3.826f)
                curveTo(20.674f, 3.928f, 21f, 4.333f, 21f, 4.802f)
                verticalLineTo(13.789f)
                curveTo(21f, 15.795f, 19.997f, 17.668f, 18.328f, 18.781f)
                lineTo(12f, 23f)
                lineTo(5.672f, 18.781f)
                curveTo(4.003f, 17.668f, 3f, 15.795f, 3f, 13.789f)
                verticalLineTo(4.802f)
                curveTo(3f, 4.333f, 3.326f, 3.928f, 3.783f, 3.826f)
                lineTo(12f, 2f)
                close()
                // The check mark's arms are 2 units thick: its parallel long edges lie on x + y =
                // 24.674 and x + y = 27.503, which are 2.829 / √2 apart.
                moveTo(16.452f, 8.222f)
                lineTo(11.502f, 13.171f)
                lineTo(8.674f, 10.343f)
                lineTo(7.26f, 11.757f)
                lineTo(11.503f, 16f)
                lineTo(17.867f, 9.636f)
                lineTo(16.452f, 8.222f)
                close()
            }
        }.build())
        cachedVector = newVector
        return newVector
    }
