/*
 * Night counterpart of the light arrow, with the same 106 by 24 geometry and different stroke
 * colors, built on first read and cached in a private file-level variable.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.prepareIcon

/**
 * Cached after the first read; the null check lets later reads skip building.
 */
val SocialRegistrationArrowNightIcon: ImageVector
    get() {
        if (SocialRegistrationArrowNight != null) {
            return SocialRegistrationArrowNight!!
        }
        SocialRegistrationArrowNight = prepareIcon(ImageVector.Builder(
            name = "SocialRegistrationArrowNight",
            defaultWidth = 106.dp,
            defaultHeight = 24.dp,
            viewportWidth = 106f,
            viewportHeight = 24f
        ).apply {
            // Underlying stroke, offset 2 units down from the main arrow and drawn beneath it; its
            // upper head is a cubic curve from the tip at (104.29, 13) to (94.79, 3).
            path(
                stroke = SolidColor(Color(0xFF454D51)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(1.79f, 13f)
                horizontalLineTo(104.29f)
                moveTo(104.29f, 13f)
                lineTo(94.79f, 23f)
                moveTo(104.29f, 13f)
                curveTo(104.29f, 13f, 98.5f, 6.91f, 94.79f, 3f)
            }
            path(
                stroke = SolidColor(Color(0xFFB8BCC2)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                // Top stroke: shaft at y 11 ending at x 104.29, with straight heads reaching back
                // to x 94.79 at y 21 and y 1.
                moveTo(1.29f, 11f)
                horizontalLineTo(104.29f)
                moveTo(104.29f, 11f)
                lineTo(94.79f, 21f)
                moveTo(104.29f, 11f)
                lineTo(94.79f, 1f)
            }
        }.build())

        return SocialRegistrationArrowNight!!
    }

@Suppress("ObjectPropertyName")
private var SocialRegistrationArrowNight: ImageVector? = null
