/*
 * Builds a 32 by 32 dp icon on the first read of the property, runs it through prepareIcon and
 * caches the result in a file-private variable for every later read. Four paths paint in order: a
 * purple disc of radius 16 that fills the viewport, two stroked white paths holding three open
 * arcs, and a filled white outline on top. The stroked paths have no fill, so only their lines
 * show. The filled outline mixes relative and absolute commands, so its points depend on the order
 * of the steps.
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
 * This cache is private to this file and is written once, after the first build.
 */
private var cachedIcon: ImageVector? = null

val IconHolderC.ContactViber: ImageVector
    get() {
        cachedIcon?.let { return it }

        return ZalrezoIcon(
            ImageVector.Builder(
                name = "Menu.ContactViber",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF7360F2)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Starting at the centre and moving one radius left puts the pen at (0,16).
                    // The two arcs of radius 16 go to (32,16) and back on opposite sides with the
                    // same sweep flag, closing the disc.
                    moveTo(x = 16.0f, y = 16.0f)
                    moveToRelative(dx = -16.0f, dy = 0.0f)
                    arcToRelative(
                        a = 16.0f,
                        b = 16.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        dx1 = 32.0f,
                        dy1 = 0.0f
                    )
                    arcToRelative(
                        a = 16.0f,
                        b = 16.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        dx1 = -32.0f,
                        dy1 = 0.0f
                    )
                }
                // This path is stroked white at width 0.775 with no fill, so pathFillType has no
                // effect on it. Round caps and joins give the open ends rounded tips. It holds two
                // separate arcs, the smallest and the middle one.
                path(
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    strokeLineWidth = 0.775f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The smallest arc runs from (19.119, 14.654) to (19.119 - 2.058, 14.654 -
                    // 2.129) = (17.061, 12.525).
                    moveTo(x = 19.119f, y = 14.654f)
                    curveToRelative(
                        dx1 = -0.066f,
                        dy1 = -1.351f,
                        dx2 = -0.753f,
                        dy2 = -2.06f,
                        dx3 = -2.058f,
                        dy3 = -2.129f
                    )
                    // This new move starts a separate subpath, so the middle arc shares the stroke
                    // settings but is not joined to the smallest one. Its two curves end at
                    // (19.769, 12.091) and then (16.539, 10.676).
                    moveTo(x = 20.887f, y = 15.246f)
                    curveToRelative(
                        dx1 = 0.028f,
                        dy1 = -1.258f,
                        dx2 = -0.345f,
                        dy2 = -2.31f,
                        dx3 = -1.118f,
                        dy3 = -3.155f
                    )
                    curveToRelative(
                        dx1 = -0.777f,
                        dy1 = -0.847f,
                        dx2 = -1.852f,
                        dy2 = -1.314f,
                        dx3 = -3.23f,
                        dy3 = -1.415f
                    )
                }
                // The largest arc sits in its own path with the same stroke settings as the two
                // above. A change of width or colour has to be made in both stroked paths to keep
                // the arcs matching.
                path(
                    fill = null,
                    stroke = SolidColor(Color(0xFFFFFFFF)),
                    strokeLineWidth = 0.775f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(x = 22.697f, y = 15.954f)
                    curveToRelative(
                        dx1 = -0.017f,
                        dy1 = -2.184f,
                        dx2 = -0.67f,
                        dy2 = -3.904f,
                        dx3 = -1.958f,
                        dy3 = -5.16f
                    )
                    // This absolute end (15.931, 8.889) follows a relative curve that ends at
                    // (20.739, 10.794), so the arc's reach depends on both numbers.
                    curveTo(x1 = 19.45f, y1 = 9.536f, x2 = 17.848f, y2 = 8.901f, x3 = 15.931f, y3 = 8.889f)
                }
                // The white outline is filled with no stroke and traced as one closed loop, mostly
                // with relative steps, so each step's end depends on every step before it.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // For example, after the quadratic and the first line, the pen is at (17.129 +
                    // 0.745 + 0.509, 19.269 - 0.281 - 0.64) = (18.383, 18.348).
                    moveTo(x = 17.129f, y = 19.269f)
                    quadToRelative(
                        dx1 = 0.484f,
                        dy1 = 0.04f,
                        dx2 = 0.745f,
                        dy2 = -0.281f
                    )
                    // The space in "- 0.64f" is only Kotlin's unary minus, so the value is -0.64.
                    lineToRelative(0.509f, - 0.64f)
                    curveToRelative(
                        dx1 = 0.245f,
                        dy1 = -0.317f,
                        dx2 = 0.837f,
                        dy2 = -0.519f,
                        dx3 = 1.416f,
                        dy3 = -0.196f
                    )
                    curveToRelative(
                        dx1 = 0.434f,
                        dy1 = 0.248f,
                        dx2 = 0.856f,
                        dy2 = 0.517f,
                        dx3 = 1.263f,
                        dy3 = 0.807f
                    )
                    curveToRelative(
                        dx1 = 0.385f,
                        dy1 = 0.282f,
                        dx2 = 1.172f,
                        dy2 = 0.94f,
                        dx3 = 1.175f,
                        dy3 = 0.94f
                    )
                    curveToRelative(
                        dx1 = 0.375f,
                        dy1 = 0.316f,
                        dx2 = 0.462f,
                        dy2 = 0.781f,
                        dx3 = 0.206f,
                        dy3 = 1.272f
                    )
                    // This step moves only (-0.002, 0.01). It barely shows on screen, but removing
                    // it would shift every later relative point by that amount.
                    lineToRelative(-0.002f, 0.01f)
                    curveToRelative(
                        dx1 = -0.281f,
                        dy1 = 0.488f,
                        dx2 = -0.638f,
                        dy2 = 0.927f,
                        dx3 = -1.058f,
                        dy3 = 1.303f
                    )
                    curveToRelative(
                        dx1 = -0.005f,
                        dy1 = 0.002f,
                        dx2 = -0.005f,
                        dy2 = 0.005f,
                        dx3 = -0.01f,
                        dy3 = 0.007f
                    )
                    curveToRelative(
                        dx1 = -0.364f,
                        dy1 = 0.305f,
                        dx2 = -0.722f,
                        dy2 = 0.478f,
                        dx3 = -1.074f,
                        dy3 = 0.52f
                    )
                    curveToRelative(
                        dx1 = -0.052f,
                        dy1 = 0.009f,
                        dx2 = -0.104f,
                        dy2 = 0.012f,
                        dx3 = -0.157f,
                        dy3 = 0.01f
                    )
                    curveToRelative(
                        dx1 = -0.155f,
                        dy1 = 0.001f,
                        dx2 = -0.31f,
                        dy2 = -0.023f,
                        dx3 = -0.457f,
                        dy3 = -0.07f
                    )
                    lineToRelative(-0.011f, - 0.018f)
                    curveToRelative(
                        dx1 = -0.542f,
                        dy1 = -0.152f,
                        dx2 = -1.447f,
                        dy2 = -0.535f,
                        dx3 = -2.954f,
                        dy3 = -1.366f
                    )
                    curveToRelative(
                        dx1 = -0.872f,
                        dy1 = -0.476f,
                        dx2 = -1.702f,
                        dy2 = -1.024f,
                        dx3 = -2.481f,
                        dy3 = -1.64f
                    )
                    curveToRelative(
                        dx1 = -0.39f,
                        dy1 = -0.308f,
                        dx2 = -0.763f,
                        dy2 = -0.638f,
                        dx3 = -1.116f,
                        dy3 = -0.99f
                    )
                    // These four short steps add up to (-0.151, -0.15), a tiny diagonal run that
                    // ends near (12.972, 18.787).
                    lineToRelative(-0.038f, - 0.037f)
                    lineToRelative(-0.037f, - 0.037f)
                    lineToRelative(-0.038f, - 0.038f)
                    lineToRelative(-0.038f, - 0.038f)
                    curveToRelative(
                        dx1 = -0.35f,
                        dy1 = -0.352f,
                        dx2 = -0.681f,
                        dy2 = -0.725f,
                        dx3 = -0.99f,
                        dy3 = -1.116f
                    )
                    curveToRelative(
                        dx1 = -0.615f,
                        dy1 = -0.78f,
                        dx2 = -1.163f,
                        dy2 = -1.61f,
                        dx3 = -1.639f,
                        dy3 = -2.48f
                    )
                    // This absolute curve picks up from the relative chain at about (10.343,
                    // 15.191); its first control (9.512, 13.682) is measured from there. The
                    // following absolute lineTo fixes the pen at (8.959, 12.225), whatever the
                    // earlier steps added up to.
                    curveTo(x1 = 9.512f, y1 = 13.682f, x2 = 9.13f, y2 = 12.779f, x3 = 8.977f, y3 = 12.235f)
                    lineTo(x = 8.959f, y = 12.225f)
                    curveToRelative(
                        dx1 = -0.048f,
                        dy1 = -0.148f,
                        dx2 = -0.072f,
                        dy2 = -0.302f,
                        dx3 = -0.07f,
                        dy3 = -0.457f
                    )
                    curveToRelative(
                        dx1 = -0.003f,
                        dy1 = -0.053f,
                        dx2 = 0.0f,
                        dy2 = -0.105f,
                        dx3 = 0.01f,
                        dy3 = -0.157f
                    )
                    curveToRelative(
                        dx1 = 0.043f,
                        dy1 = -0.351f,
                        dx2 = 0.217f,
                        dy2 = -0.71f,
                        dx3 = 0.52f,
                        dy3 = -1.075f
                    )
                    curveToRelative(
                        dx1 = 0.002f,
                        dy1 = -0.005f,
                        dx2 = 0.005f,
                        dy2 = -0.005f,
                        dx3 = 0.007f,
                        dy3 = -0.01f
                    )
                    curveToRelative(
                        dx1 = 0.375f,
                        dy1 = -0.42f,
                        dx2 = 0.815f,
                        dy2 = -0.776f,
                        dx3 = 1.303f,
                        dy3 = -1.057f
                    )
                    lineToRelative(0.01f, - 0.003f)
                    curveToRelative(
                        dx1 = 0.49f,
                        dy1 = -0.255f,
                        dx2 = 0.956f,
                        dy2 = -0.169f,
                        dx3 = 1.272f,
                        dy3 = 0.204f
                    )
                    // From here the steps mirror earlier ones with x and y swapped. For example,
                    // (1.416, -0.196) near the start pairs with (-0.197, 1.417) below, and line
                    // (0.509, -0.64) pairs with (-0.64, 0.508). Editing one side alone makes the
                    // outline lopsided.
                    curveToRelative(
                        dx1 = 0.002f,
                        dy1 = 0.003f,
                        dx2 = 0.658f,
                        dy2 = 0.79f,
                        dx3 = 0.94f,
                        dy3 = 1.175f
                    )
                    curveToRelative(
                        dx1 = 0.29f,
                        dy1 = 0.408f,
                        dx2 = 0.559f,
                        dy2 = 0.83f,
                        dx3 = 0.807f,
                        dy3 = 1.264f
                    )
                    curveToRelative(
                        dx1 = 0.323f,
                        dy1 = 0.58f,
                        dx2 = 0.12f,
                        dy2 = 1.173f,
                        dx3 = -0.197f,
                        dy3 = 1.417f
                    )
                    lineToRelative(-0.64f, 0.508f)
                    curveToRelative(
                        dx1 = -0.322f,
                        dy1 = 0.261f,
                        dx2 = -0.28f,
                        dy2 = 0.745f,
                        dx3 = -0.28f,
                        dy3 = 0.745f
                    )
                    // The absolute quadratic ends exactly at the start point (17.129, 19.269), so
                    // the loop closes where it began, whatever rounding built up in the relative
                    // steps.
                    quadTo(x1 = 13.589f, y1 = 18.365f, x2 = 17.129f, y2 = 19.269f)
                    close()
                }
            }.build()
        ).also { cachedIcon = it }
    }
