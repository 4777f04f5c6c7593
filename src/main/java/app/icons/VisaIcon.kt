/*
 * Builds a 45 by 26 filled vector icon the first time IconDefaults.Visa is read, caches the
 * finishIcon result in a file-private variable and returns it from then on. All drawing is one
 * path in 0xFF1434CB inside a group whose transform and clip change nothing, so shapes appear
 * exactly at their path coordinates. The path is five closed subpaths under the NonZero rule. The
 * last one is a small triangle that stays a hole inside the fourth.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.finishIcon

/**
 * Null before the first read, then the finished icon that every read returns.
 */
private var _visa: ImageVector? = null

val IconDefaults.Visa: ImageVector
    get() {
        if (_visa != null) {
            return _visa!!
        }
        _visa = ImageVector.Builder(
            name = "Visa",
            defaultWidth = 45.0.dp,
            defaultHeight = 26.0.dp,
            viewportWidth = 45.0f,
            viewportHeight = 26.0f,
        ).apply {
            // Rotation 0, scale 1, translation 0 and EmptyPath as the clip leave the child path
            // unchanged, so the drawing matches an ungrouped path.
            group(
                name = "",
                rotate = 0.0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f,
                clipPathData = EmptyPath,
            ) {
                path(
                    fill = SolidColor(Color(0xFF1434CB)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // First subpath: a closed curved outline starting at (28.9414, 6.5) that
                    // reaches down to y 20.8. That is slightly beyond the y 6.7207 to 20.5724 band
                    // the other subpaths share.
                    moveTo(28.9414f, 6.500f)
                    curveTo(25.8030f, 6.500f, 22.9985f, 8.1243f, 22.9985f, 11.1253f)
                    curveTo(22.9985f, 14.5668f, 27.9725f, 14.8045f, 27.9725f, 16.5335f)
                    curveTo(27.9725f, 17.2614f, 27.137f, 17.9131f, 25.710f, 17.9131f)
                    curveTo(23.6848f, 17.9131f, 22.1712f, 17.0025f, 22.1712f, 17.0025f)
                    lineTo(21.5235f, 20.0308f)
                    curveTo(21.5235f, 20.0308f, 23.2672f, 20.8f, 25.5822f, 20.8f)
                    curveTo(29.0134f, 20.8f, 31.7134f, 19.096f, 31.7134f, 16.0437f)
                    curveTo(31.7134f, 12.4071f, 26.7186f, 12.1764f, 26.7186f, 10.5717f)
                    curveTo(26.7186f, 10.0014f, 27.4045f, 9.3766f, 28.8274f, 9.3766f)
                    curveTo(30.4329f, 9.3766f, 31.7428f, 10.0388f, 31.7428f, 10.0388f)
                    lineTo(32.3766f, 7.1139f)
                    curveTo(32.3766f, 7.1139f, 30.9514f, 6.5f, 28.9414f, 6.500f)
                    close()
                    // Second subpath, starting at the far left at x 0.2283. Its bottom edge lies
                    // along y 20.5724 from x 7.3699 to 11.1367. The rising line meets the top at x
                    // 16.9398, comes back along y 6.7207 to 13.1816, and dips to (9.4528, 16.1385)
                    // before climbing to the top-left.
                    moveTo(0.2283f, 6.7207f)
                    lineTo(0.1523f, 7.1622f)
                    curveTo(0.1523f, 7.1622f, 1.4727f, 7.4035f, 2.6618f, 7.8848f)
                    curveTo(4.193f, 8.4367f, 4.302f, 8.758f, 4.5599f, 9.756f)
                    lineTo(7.3699f, 20.5724f)
                    horizontalLineTo(11.1367f)
                    lineTo(16.9398f, 6.7207f)
                    horizontalLineTo(13.1816f)
                    lineTo(9.4528f, 16.1385f)
                    lineTo(7.9312f, 8.1556f)
                    curveTo(7.7917f, 7.2419f, 7.0848f, 6.7207f, 6.2196f, 6.7207f)
                    horizontalLineTo(0.2283f)
                    close()
                    // Third subpath: a slanted four-sided bar, 19.0866 − 15.5028 = 3.58 wide at
                    // the bottom and 22.0244 − 18.451 = 3.57 at the top.
                    moveTo(18.451f, 6.7207f)
                    lineTo(15.5028f, 20.5724f)
                    horizontalLineTo(19.0866f)
                    lineTo(22.0244f, 6.7207f)
                    horizontalLineTo(18.451f)
                    close()
                    // Fourth subpath, running from the top at x 38.4387 down to the bottom line y
                    // 20.5724. It has a raised step at y 18.4753 between x 36.0156 and 40.5942,
                    // which leaves two feet about 2.1 units high.
                    moveTo(38.4387f, 6.7207f)
                    curveTo(37.5746f, 6.7207f, 37.1167f, 7.1827f, 36.7807f, 7.990f)
                    lineTo(31.5303f, 20.5724f)
                    horizontalLineTo(35.2885f)
                    lineTo(36.0156f, 18.4753f)
                    horizontalLineTo(40.5942f)
                    lineTo(41.0363f, 20.5724f)
                    horizontalLineTo(44.3523f)
                    lineTo(41.4594f, 6.7207f)
                    horizontalLineTo(38.4387f)
                    close()
                    // This triangle is traced the opposite way round from the fourth subpath. Its
                    // shoelace sum is about +15, against about −219 for the outer corners (38.44,
                    // 6.72), (31.53, 20.57), (44.35, 20.57), (41.46, 6.72). So winding numbers +1
                    // and −1 add to 0 inside it, and NonZero leaves it unfilled; reversing either
                    // one would fill it.
                    moveTo(38.9275f, 10.463f)
                    lineTo(40.0415f, 15.6608f)
                    horizontalLineTo(37.0571f)
                    lineTo(38.9275f, 10.463f)
                    close()
                }
            }
        }.build().finishIcon()

        return _visa!!
    }
