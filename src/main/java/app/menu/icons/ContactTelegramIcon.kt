package app.menu.icons

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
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
 * This cache is private to this file and filled once, after the first build.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter builds a 32 by 32 dp icon on first read from three filled paths, passes it through
 * prepareIcon and caches the result so later reads skip the build. Paths paint in the order
 * listed: two discs of radius 16 that cover the whole viewport, then a white glyph on top. Colours
 * are set inside each path rather than left black. Both discs use EvenOdd, but a single loop that
 * does not cross itself fills the same with NonZero.
 */
val IconHolderC.ContactTelegram: ImageVector
    get() {
        cachedIcon?.let { return it }

        return ZalrezoIcon(
            ImageVector.Builder(
                name = "Menu.ContactTelegram",
                defaultWidth = 32.0.dp,
                defaultHeight = 32.0.dp,
                viewportWidth = 32.0f,
                viewportHeight = 32.0f
            ).apply {
                path(
                    fill = Brush.linearGradient(
                        colorStops = *arrayOf(0f to Color(0xFF1E88E5), 1f to Color(0xFF1E88E5)), // placeholder: the stops are missing, and a gradient needs two
                        start = Offset(21.33472f, 5.3344f),
                        end = Offset(13.33472f, 24.0f)
                    ),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The first move puts the pen at the centre (16,16), and the relative move
                    // shifts it left by the radius to (0,16). The two arcs of radius 16 then go 32
                    // across to (32,16) and back. Both have the same sweep flag, so they take
                    // opposite sides and close a full circle that touches all four viewport edges.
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
                path(
                    fill = SolidColor(Color(0xFF0088CC)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // This is the same disc built from the same centre and radius as the one
                    // above, so the two stay aligned only while their numbers match.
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
                // This path is listed last, so the white glyph is drawn over both discs.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Most segments are relative, each measured from where the previous one ended.
                    // For example, the first ends at (7.242 + 5.17, 16.164 - 2.41) = (12.412,
                    // 13.754), and the third reaches the glyph's rightmost point, (23.0, 10.641).
                    moveTo(x = 7.242f, y = 16.164f)
                    curveToRelative(
                        dx1 = 1.637f,
                        dy1 = -0.902f,
                        dx2 = 3.464f,
                        dy2 = -1.654f,
                        dx3 = 5.17f,
                        dy3 = -2.41f
                    )
                    curveToRelative(
                        dx1 = 2.938f,
                        dy1 = -1.24f,
                        dx2 = 5.887f,
                        dy2 = -2.457f,
                        dx3 = 8.865f,
                        dy3 = -3.59f
                    )
                    curveToRelative(
                        dx1 = 0.58f,
                        dy1 = -0.193f,
                        dx2 = 1.62f,
                        dy2 = -0.382f,
                        dx3 = 1.723f,
                        dy3 = 0.477f
                    )
                    curveToRelative(
                        dx1 = -0.056f,
                        dy1 = 1.215f,
                        dx2 = -0.286f,
                        dy2 = 2.424f,
                        dx3 = -0.444f,
                        dy3 = 3.632f
                    )
                    curveToRelative(
                        dx1 = -0.4f,
                        dy1 = 2.658f,
                        dx2 = -0.863f,
                        dy2 = 5.306f,
                        dx3 = -1.314f,
                        dy3 = 7.955f
                    )
                    curveToRelative(
                        dx1 = -0.156f,
                        dy1 = 0.882f,
                        dx2 = -1.26f,
                        dy2 = 1.34f,
                        dx3 = -1.968f,
                        dy3 = 0.775f
                    )
                    curveToRelative(
                        dx1 = -1.7f,
                        dy1 = -1.148f,
                        dx2 = -3.412f,
                        dy2 = -2.285f,
                        dx3 = -5.09f,
                        dy3 = -3.46f
                    )
                    curveToRelative(
                        dx1 = -0.55f,
                        dy1 = -0.558f,
                        dx2 = -0.04f,
                        dy2 = -1.36f,
                        dx3 = 0.45f,
                        dy3 = -1.76f
                    )
                    curveToRelative(
                        dx1 = 1.4f,
                        dy1 = -1.379f,
                        dx2 = 2.885f,
                        dy2 = -2.55f,
                        dx3 = 4.212f,
                        dy3 = -4.002f
                    )
                    curveToRelative(
                        dx1 = 0.358f,
                        dy1 = -0.864f,
                        dx2 = -0.7f,
                        dy2 = -0.136f,
                        dx3 = -1.049f,
                        dy3 = 0.088f
                    )
                    // This absolute segment starts where the relative chain left the pen, at
                    // (17.797, 13.869). If an earlier relative segment changes, every later
                    // relative point moves with it, but this fixed end does not, which can put a
                    // kink in the outline.
                    curveTo(x1 = 15.881f, y1 = 15.189f, x2 = 14.011f, y2 = 16.59f, x3 = 11.991f, y3 = 17.75f)
                    curveToRelative(
                        dx1 = -1.032f,
                        dy1 = 0.568f,
                        dx2 = -2.235f,
                        dy2 = 0.083f,
                        dx3 = -3.267f,
                        dy3 = -0.234f
                    )
                    // The closing curve is absolute and returns exactly to the start (7.242,
                    // 16.164), so close() adds no extra edge.
                    curveTo(x1 = 7.8f, y1 = 17.134f, x2 = 6.444f, y2 = 16.747f, x3 = 7.242f, y3 = 16.164f)
                    close()
                }
            }.build()
        ).also { cachedIcon = it }
    }
