/*
 * Builds a 24 by 24 vector image on the first read of the MailRu property and stores it in a
 * private file-level variable, so every later read returns that same instance. The image is two
 * filled paths painted in order: a disc covering the whole viewport, then a glyph in a second
 * color drawn over it. The Builder is filled in with apply and built. The result goes through
 * prepareIcon, and whatever prepareIcon returns is what gets cached.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

public val IconDefaults.MailRu: ImageVector
    get() {
        if (_mailru != null) {
            return _mailru!!
        }
        // This is reached only while the cache is null. The built image is stored here, so the
        // next read takes the early return above.
        _mailru = prepareIcon(Builder(
            name = "Additional.MailRu",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF005FF9)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                // Starts at the centre and steps 12 to the left, to (0, 12). It then draws two
                // semicircles of radius 12, first to (24, 12) and then back. Both use the same
                // sweep direction, so the second traces the opposite half, and together they close
                // a full circle that touches all four viewport edges.
                moveTo(12.0F, 12.0F)
                moveToRelative(-12.0F, 0.0F)
                arcToRelative(12.0F, 12.0F, 0.0F, isMoreThanHalf = true, isPositiveArc = true, 24.0F, 0.0F)
                arcToRelative(12.0F, 12.0F, 0.0F, isMoreThanHalf = true, isPositiveArc = true, -24.0F, 0.0F)
            }
            // Declared after the disc, so it is painted on top of it.
            path(
                fill = SolidColor(Color(0xFFFF9E00)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                // Four cubic curves approximate a circle of radius 2.106 (14.106 minus 12) about
                // (12, 12). This is the innermost contour of the glyph.
                moveTo(14.106F, 12.0F)
                curveTo(14.106F, 13.161F, 13.161F, 14.106F, 12.0F, 14.106F)
                curveTo(10.839F, 14.106F, 9.894F, 13.161F, 9.894F, 12.0F)
                curveTo(9.894F, 10.839F, 10.839F, 9.894F, 12.0F, 9.894F)
                curveTo(13.161F, 9.894F, 14.106F, 10.839F, 14.106F, 12.0F)
                close()
                // Starts the outer contour at (12, 5), the top of a radius-7 arc that reaches (12,
                // 19) at the bottom. The contour then turns back inward through the short straight
                // steps below and returns to this start point.
                moveTo(12.0F, 5.0F)
                curveTo(8.14F, 5.0F, 5.0F, 8.14F, 5.0F, 12.0F)
                curveTo(5.0F, 15.86F, 8.14F, 19.0F, 12.0F, 19.0F)
                curveTo(13.414F, 19.0F, 14.778F, 18.579F, 15.943F, 17.782F)
                lineTo(15.963F, 17.768F)
                lineTo(15.02F, 16.672F)
                lineTo(15.004F, 16.683F)
                curveTo(14.107F, 17.26F, 13.068F, 17.565F, 12.0F, 17.565F)
                curveTo(8.931F, 17.565F, 6.435F, 15.069F, 6.435F, 12.0F)
                curveTo(6.435F, 8.931F, 8.931F, 6.435F, 12.0F, 6.435F)
                curveTo(15.069F, 6.435F, 17.565F, 8.931F, 17.565F, 12.0F)
                curveTo(17.565F, 12.398F, 17.521F, 12.8F, 17.434F, 13.196F)
                curveTo(17.258F, 13.918F, 16.752F, 14.14F, 16.372F, 14.111F)
                curveTo(15.99F, 14.079F, 15.544F, 13.807F, 15.541F, 13.141F)
                verticalLineTo(12.634F)
                verticalLineTo(12.0F)
                // A circle of radius 3.541 (12 minus 8.459) around the centre, lying between the
                // small inner circle and the outer contour.
                curveTo(15.541F, 10.047F, 13.953F, 8.459F, 12.0F, 8.459F)
                curveTo(10.047F, 8.459F, 8.459F, 10.047F, 8.459F, 12.0F)
                curveTo(8.459F, 13.953F, 10.047F, 15.541F, 12.0F, 15.541F)
                curveTo(12.948F, 15.541F, 13.838F, 15.17F, 14.509F, 14.495F)
                curveTo(14.898F, 15.102F, 15.534F, 15.483F, 16.257F, 15.541F)
                curveTo(16.319F, 15.546F, 16.383F, 15.549F, 16.446F, 15.549F)
                curveTo(16.955F, 15.549F, 17.46F, 15.378F, 17.866F, 15.069F)
                curveTo(18.286F, 14.751F, 18.599F, 14.29F, 18.772F, 13.736F)
                curveTo(18.8F, 13.647F, 18.851F, 13.442F, 18.851F, 13.441F)
                lineTo(18.853F, 13.434F)
                curveTo(18.955F, 12.99F, 19.0F, 12.547F, 19.0F, 12.0F)
                curveTo(19.0F, 8.14F, 15.86F, 5.0F, 12.0F, 5.0F)
            }
        }.build())

        return _mailru!!
    }

private var _mailru: ImageVector? = null
