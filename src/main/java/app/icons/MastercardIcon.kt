/*
 * Builds a 34 by 20 vector image on the first read of the Mastercard property and caches it in a
 * private file-level variable, so later reads get the same instance. Three filled paths are
 * painted in order: a middle rectangle first, then a left shape and a right shape over it. Each
 * shape is a circle with the shared middle lens left out, so the rectangle shows only inside that
 * lens.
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

public val IconDefaults.Mastercard: ImageVector
    get() {
        if (_mastercard != null) {
            return _mastercard!!
        }
        // The viewport matches the default size, so one viewport unit maps to one dp, and the
        // image is wider than it is tall.
        _mastercard = prepareIcon(Builder(
            name = "Mastercard",
            defaultWidth = 34.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 34.0F,
            viewportHeight = 20.0F,
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFF5F00)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                // Spans x 12.579 to 20.421 and y 2.924 to 17.076. Its corners fall inside the
                // circles drawn next. For example, (12.579, 2.924) lies about 7.3 from the left
                // centre (10.961, 10), within that circle's radius of about 9. As a result, only
                // the lens between the circles stays visible.
                moveTo(12.579F, 17.076F)
                horizontalLineTo(20.421F)
                verticalLineTo(2.924F)
                horizontalLineTo(12.579F)
                verticalLineTo(17.076F)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFEB001B)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                // The left circle, centred near (10.961, 10), minus the lens. The contour runs
                // from (13.077, 10) up to the lens tip (16.5, 2.924), around the circle to (16.5,
                // 17.076), and back, instead of following the arc through the lens.
                moveTo(13.077F, 10.0F)
                curveTo(13.077F, 7.129F, 14.416F, 4.572F, 16.5F, 2.924F)
                curveTo(14.976F, 1.719F, 13.052F, 1.0F, 10.961F, 1.0F)
                curveTo(6.012F, 1.0F, 2.0F, 5.029F, 2.0F, 10.0F)
                curveTo(2.0F, 14.97F, 6.012F, 19.0F, 10.961F, 19.0F)
                curveTo(13.052F, 19.0F, 14.976F, 18.281F, 16.5F, 17.076F)
                curveTo(14.416F, 15.428F, 13.077F, 12.871F, 13.077F, 10.0F)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF79E1B)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
            ) {
                // Two small closed outlines share this path's fill. Together they span x 29.965 to
                // 30.72 and y 15.228 to 15.577, which puts them beside the right circle's lower
                // right edge.
                moveTo(30.72F, 15.577F)
                verticalLineTo(15.228F)
                horizontalLineTo(30.629F)
                lineTo(30.525F, 15.468F)
                lineTo(30.42F, 15.228F)
                horizontalLineTo(30.33F)
                verticalLineTo(15.577F)
                horizontalLineTo(30.394F)
                verticalLineTo(15.313F)
                lineTo(30.492F, 15.541F)
                horizontalLineTo(30.558F)
                lineTo(30.656F, 15.313F)
                verticalLineTo(15.577F)
                horizontalLineTo(30.72F)
                close()
                moveTo(30.145F, 15.577F)
                verticalLineTo(15.287F)
                horizontalLineTo(30.261F)
                verticalLineTo(15.228F)
                horizontalLineTo(29.965F)
                verticalLineTo(15.287F)
                horizontalLineTo(30.081F)
                verticalLineTo(15.577F)
                horizontalLineTo(30.145F)
                close()
                // Mirrors the left contour. It traces the right circle from (31, 10), and its
                // inner edge curves through (19.923, 10) between the same lens tips, so the lens
                // stays uncovered.
                moveTo(31.0F, 10.0F)
                curveTo(31.0F, 14.97F, 26.988F, 19.0F, 22.039F, 19.0F)
                curveTo(19.948F, 19.0F, 18.024F, 18.281F, 16.5F, 17.076F)
                curveTo(18.584F, 15.428F, 19.923F, 12.871F, 19.923F, 10.0F)
                curveTo(19.923F, 7.129F, 18.584F, 4.572F, 16.5F, 2.924F)
                curveTo(18.024F, 1.719F, 19.948F, 1.0F, 22.039F, 1.0F)
                curveTo(26.988F, 1.0F, 31.0F, 5.029F, 31.0F, 10.0F)
                close()
            }
        }.build())

        return _mastercard!!
    }

private var _mastercard: ImageVector? = null
