/*
 * Lazily builds a 106 by 24 dp arrow icon and caches it in a private file-level variable; the
 * viewport matches the dp size, so one path unit is one dp.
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
 * First access builds the vector; every later access returns the same cached object.
 */
val SocialRegistrationArrowLightIcon: ImageVector
    get() {
        if (SocialRegistrationArrowLight != null) {
            return SocialRegistrationArrowLight!!
        }
        SocialRegistrationArrowLight = prepareIcon(ImageVector.Builder(
            name = "SocialRegistrationArrowLight",
            defaultWidth = 106.dp,
            defaultHeight = 24.dp,
            viewportWidth = 106f,
            viewportHeight = 24f
        ).apply {
            // Drawn first, so the second path covers it; it sits 2 units lower, from y 13 instead
            // of 11, and ends its upper head with a curve instead of a line.
            path(
                stroke = SolidColor(Color(0xFFE3E3E3)),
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
                stroke = SolidColor(Color(0xFF637082)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                // Main arrow: a shaft from x 1.29 to 104.29 at y 11, and two head strokes from the
                // tip back 9.5 units to x 94.79 and 10 units up and down, to y 1 and y 21.
                moveTo(1.29f, 11f)
                horizontalLineTo(104.29f)
                moveTo(104.29f, 11f)
                lineTo(94.79f, 21f)
                moveTo(104.29f, 11f)
                lineTo(94.79f, 1f)
            }
        }.build())

        return SocialRegistrationArrowLight!!
    }

@Suppress("ObjectPropertyName")
private var SocialRegistrationArrowLight: ImageVector? = null
