/*
 * Builds a 24 by 24 dp icon on the first read of IconDefaults.SuperHostIcon and returns the cached
 * result of prepareIcon afterwards. Four NonZero paths are painted in order, each over the ones
 * before it: two ribbon tails, a badge with eight rounded points, and a white four-pointed star on
 * the badge. Both ribbon paths share one fill colour, and the badge, painted third, covers their
 * upper tips where they overlap.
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

private var cachedIcon: ImageVector? = null

public val IconDefaults.SuperHostIcon: ImageVector
    get() {
        // Only the first read runs the builder, and the file-private cache answers every later
        // read.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = prepareIcon(ImageVector.Builder(name = "Additional.SuperHost", defaultWidth = 24.dp,
        		defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
            path(
                fill = SolidColor(Color(0xFF007AFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This is the left tail, a diamond with its apex at (7.2, 12.309), right corner
                // (12.297, 17.406), bottom (7.2, 22.502) and left corner (2.103, 17.406). Its
                // lower-left side is pushed in to a rounded inner corner near (6, 18.6).
                moveTo(7.2f, 12.309f)
                lineTo(12.297f, 17.406f)
                lineTo(7.2f, 22.502f)
                lineTo(6.326f, 19.007f)
                curveTo(6.237f, 18.649f, 5.957f, 18.369f, 5.599f, 18.279f)
                lineTo(2.103f, 17.406f)
                lineTo(7.2f, 12.309f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF007AFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This mirrors the left tail about x = 12. Each x is 24 minus the matching x
                // above, so 7.2 becomes 16.8 and 2.103 becomes 21.897, while every y is unchanged.
                moveTo(16.8f, 12.309f)
                lineTo(11.703f, 17.406f)
                lineTo(16.8f, 22.502f)
                lineTo(17.674f, 19.007f)
                curveTo(17.763f, 18.649f, 18.043f, 18.369f, 18.401f, 18.279f)
                lineTo(21.897f, 17.406f)
                lineTo(16.8f, 12.309f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFA000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The badge outline is symmetric about x = 12 and spans y 1.675 to 17.537, so its
                // centre is near y 9.6. Straight edges alternate with short curves. Every other
                // curve rounds one of the eight points, and the rest round the valleys between
                // them, for example (14.373, 3.249) to (14.818, 3.433) between the top and
                // upper-right points.
                moveTo(11.406f, 1.936f)
                curveTo(11.759f, 1.675f, 12.241f, 1.675f, 12.594f, 1.936f)
                lineTo(14.373f, 3.249f)
                curveTo(14.504f, 3.345f, 14.657f, 3.409f, 14.818f, 3.433f)
                lineTo(17.004f, 3.763f)
                curveTo(17.438f, 3.828f, 17.778f, 4.169f, 17.844f, 4.602f)
                lineTo(18.173f, 6.789f)
                curveTo(18.198f, 6.95f, 18.261f, 7.102f, 18.358f, 7.233f)
                lineTo(19.67f, 9.013f)
                curveTo(19.931f, 9.366f, 19.931f, 9.847f, 19.67f, 10.2f)
                lineTo(18.358f, 11.979f)
                curveTo(18.261f, 12.11f, 18.198f, 12.263f, 18.173f, 12.424f)
                lineTo(17.844f, 14.61f)
                curveTo(17.778f, 15.044f, 17.438f, 15.384f, 17.004f, 15.45f)
                lineTo(14.818f, 15.78f)
                curveTo(14.657f, 15.804f, 14.504f, 15.867f, 14.373f, 15.964f)
                lineTo(12.594f, 17.277f)
                curveTo(12.241f, 17.537f, 11.759f, 17.537f, 11.406f, 17.277f)
                lineTo(9.627f, 15.964f)
                curveTo(9.496f, 15.867f, 9.344f, 15.804f, 9.183f, 15.78f)
                lineTo(6.996f, 15.45f)
                curveTo(6.562f, 15.384f, 6.222f, 15.044f, 6.156f, 14.61f)
                lineTo(5.827f, 12.424f)
                curveTo(5.803f, 12.263f, 5.739f, 12.11f, 5.643f, 11.979f)
                lineTo(4.33f, 10.2f)
                curveTo(4.069f, 9.847f, 4.069f, 9.366f, 4.33f, 9.013f)
                lineTo(5.643f, 7.233f)
                curveTo(5.739f, 7.102f, 5.803f, 6.95f, 5.827f, 6.789f)
                lineTo(6.156f, 4.602f)
                curveTo(6.222f, 4.169f, 6.562f, 3.828f, 6.996f, 3.763f)
                lineTo(9.183f, 3.433f)
                curveTo(9.344f, 3.409f, 9.496f, 3.345f, 9.627f, 3.249f)
                lineTo(11.406f, 1.936f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The star is centred at (12, 9.703) and reaches from 7.9 to 16.1 across and from
                // 5.603 to 13.803 down, 8.2 units both ways. Its long curves bow inward, and the
                // tiny ones blunt each tip.
                moveTo(11.989f, 5.603f)
                curveTo(11.993f, 5.593f, 12.007f, 5.593f, 12.012f, 5.603f)
                curveTo(12.784f, 7.45f, 14.253f, 8.919f, 16.1f, 9.691f)
                curveTo(16.11f, 9.696f, 16.11f, 9.71f, 16.1f, 9.714f)
                curveTo(14.253f, 10.487f, 12.784f, 11.955f, 12.012f, 13.803f)
                curveTo(12.007f, 13.813f, 11.993f, 13.813f, 11.989f, 13.803f)
                curveTo(11.216f, 11.955f, 9.748f, 10.487f, 7.9f, 9.714f)
                curveTo(7.89f, 9.71f, 7.89f, 9.696f, 7.9f, 9.691f)
                curveTo(9.748f, 8.919f, 11.216f, 7.45f, 11.989f, 5.603f)
                close()
            }
        }.build())
        return cachedIcon!!
    }
