/*
 * Exposes a 45 by 26 icon as an extension property on IconDefaults.Filled. It is built on the
 * first read and then reused from a file-private cache. The vector holds one group with identity
 * transform values and an empty clip list. That group wraps four paths, all with the same fill
 * color, full fill alpha, no stroke and non-zero winding. The built vector goes through
 * prepareIcon before caching, so callers receive prepareIcon's result.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineMiter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

/**
 * This cache is separate from the same-named one in other icon files, because a private top-level
 * declaration is scoped to its file.
 */
private var cachedIcon: ImageVector? = null

public val IconDefaults.Filled.Visa: ImageVector
    get() {
        // Every read after the first returns the already built vector.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport equals the default dp size, so coordinates map one to one to dp. The paths
        // use x up to 44.3523 and y from 6.5 to 20.8.
        cachedIcon = prepareIcon(ImageVector.Builder(
            name = "VisaNight",
            defaultWidth = 45.dp,
            defaultHeight = 26.dp,
            viewportWidth = 45f,
            viewportHeight = 26f,
        ).apply {
            // With zero rotation, unit scale, zero translation and an empty clip list, the group
            // draws its four paths exactly at their given coordinates.
            group(
                name= "",
                rotate = 0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f,
                clipPathData = emptyList(),
            ) {
                // First path: a four-sided outline with two slanted edges and two horizontal
                // edges, on rows y 6.7207 and 20.5724.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(18.451f, 6.7207f)
                        lineTo(15.5028f, 20.5724f)
                        // horizontalLineTo keeps y at 20.5724 from the previous point, so this
                        // edge runs from x 15.5028 to 19.0866.
                        horizontalLineTo(19.0866f)
                        lineTo(22.0244f, 6.7207f)
                        horizontalLineTo(18.451f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFFECECEC)),
                    fillAlpha = DefaultAlpha,
                    stroke = null,
                    strokeAlpha = DefaultAlpha,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = DefaultStrokeLineMiter,
                    pathFillType = PathFillType.NonZero
                )
                // Second path: mostly cubic curves plus two straight segments. It alone spans the
                // full vertical range, from y 6.5 to 20.8.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(28.9414f, 6.5f)
                        curveTo(25.8030f, 6.5f, 22.9985f, 8.1243f, 22.9985f, 11.1253f)
                        curveTo(22.9985f, 14.5668f, 27.9725f, 14.8045f, 27.9725f, 16.5335f)
                        curveTo(27.9725f, 17.2614f, 27.1370f, 17.9131f, 25.710f, 17.9131f)
                        curveTo(23.6848f, 17.9131f, 22.1712f, 17.0025f, 22.1712f, 17.0025f)
                        // This straight segment runs from (22.1712, 17.0025) to (21.5235,
                        // 20.0308). The curve before it ends with a control point equal to its
                        // end, and the curve after starts with one equal to its start, so both
                        // curves meet the line at a corner.
                        lineTo(21.5235f, 20.0308f)
                        curveTo(21.5235f, 20.0308f, 23.2672f, 20.8f, 25.5822f, 20.8f)
                        curveTo(29.0134f, 20.8f, 31.7134f, 19.096f, 31.7134f, 16.0437f)
                        curveTo(31.7134f, 12.4071f, 26.7186f, 12.1764f, 26.7186f, 10.5717f)
                        curveTo(26.7186f, 10.0014f, 27.4045f, 9.3766f, 28.8274f, 9.3766f)
                        curveTo(30.4329f, 9.3766f, 31.7428f, 10.0388f, 31.7428f, 10.0388f)
                        // Second straight segment, from (31.7428, 10.0388) to (32.3766, 7.1139).
                        // The following curve ends back at the start point (28.9414, 6.5), so
                        // close() adds no visible edge.
                        lineTo(32.3766f, 7.1139f)
                        curveTo(32.3766f, 7.1139f, 30.9514f, 6.5f, 28.9414f, 6.5f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFFECECEC)),
                    fillAlpha = DefaultAlpha,
                    stroke = null,
                    strokeAlpha = DefaultAlpha,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = DefaultStrokeLineMiter,
                    pathFillType = PathFillType.NonZero
                )
                // Third path: it starts near the left edge at x 0.2283. Like the first and fourth
                // paths, its horizontal edges sit on rows 6.7207 and 20.5724.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(0.2283f, 6.7207f)
                        lineTo(0.1523f, 7.1622f)
                        curveTo(0.1523f, 7.1622f, 1.4727f, 7.4035f, 2.6618f, 7.8848f)
                        curveTo(4.1930f, 8.4367f, 4.3020f, 8.7580f, 4.5599f, 9.7560f)
                        lineTo(7.3699f, 20.5724f)
                        // The y stays at 20.5724 from the previous lineTo, so this bottom edge
                        // runs from x 7.3699 to 11.1367.
                        horizontalLineTo(11.1367f)
                        lineTo(16.9398f, 6.7207f)
                        horizontalLineTo(13.1816f)
                        lineTo(9.4528f, 16.1385f)
                        lineTo(7.9312f, 8.1556f)
                        // This curve goes from (7.9312, 8.1556) up to the top row at (6.2196,
                        // 6.7207). The next horizontal line then returns to the start x 0.2283.
                        curveTo(7.7917f, 7.2419f, 7.0848f, 6.7207f, 6.2196f, 6.7207f)
                        horizontalLineTo(0.2283f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFFECECEC)),
                    fillAlpha = DefaultAlpha,
                    stroke = null,
                    strokeAlpha = DefaultAlpha,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = DefaultStrokeLineMiter,
                    pathFillType = PathFillType.NonZero
                )
                // Fourth path: two subpaths. The outer outline sits on rows 6.7207 and 20.5724 and
                // reaches x 44.3523, the largest x in the icon.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(38.4387f, 6.7207f)
                        curveTo(37.5746f, 6.7207f, 37.1167f, 7.1827f, 36.7807f, 7.9900f)
                        lineTo(31.5303f, 20.5724f)
                        horizontalLineTo(35.2885f)
                        lineTo(36.0156f, 18.4753f)
                        horizontalLineTo(40.5942f)
                        lineTo(41.0363f, 20.5724f)
                        horizontalLineTo(44.3523f)
                        lineTo(41.4594f, 6.7207f)
                        horizontalLineTo(38.4387f)
                        close()
                        // Inner triangle with corners (38.9275, 10.4630), (40.0415, 15.6608) and
                        // (37.0571, 15.6608). It runs opposite to the outer outline. Under
                        // non-zero winding the counts inside it cancel to zero, so the triangle is
                        // left unfilled.
                        moveTo(38.9275f, 10.4630f)
                        lineTo(40.0415f, 15.6608f)
                        horizontalLineTo(37.0571f)
                        lineTo(38.9275f, 10.4630f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFFECECEC)),
                    fillAlpha = DefaultAlpha,
                    stroke = null,
                    strokeAlpha = DefaultAlpha,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = DefaultStrokeLineMiter,
                    pathFillType = PathFillType.NonZero
                )
           }
        }.build())
        // The cache was assigned just above and nothing in this file resets it, so the non-null
        // assertion holds.
        return cachedIcon!!
    }
