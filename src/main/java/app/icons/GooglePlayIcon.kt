/*
 * Supplies a 24 by 24 black vector icon as an extension property on the IconDefaults alias. It is
 * built once through ImageVector.Builder and prepareIcon, and the stored result is returned on
 * later reads. One path holds four closed subpaths that do not touch, so they render as four
 * separate shapes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults as Additional
import icons.prepareIcon

private var googlePlayIcon: ImageVector? = null

@Suppress("ObjectPropertyName")
val Additional.GooglePlay: ImageVector
    get() {
        if (googlePlayIcon != null) {
            return googlePlayIcon!!
        }
        googlePlayIcon = prepareIcon(ImageVector.Builder(
            name = "Additional.GooglePlay",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Gaps between subpaths keep the shapes apart: along y 12.064 the left piece ends at x
            // 14.2592 and the right piece starts at 15.7183, leaving 1.4591 unpainted.
            path(fill = SolidColor(Color.Black)) {
                moveTo(22.8149f, 10.5618f)
                curveTo(23.8109f, 11.1399f, 23.8109f, 12.5782f, 22.815f, 13.1564f)
                lineTo(19.1435f, 15.2876f)
                lineTo(15.7183f, 12.064f)
                lineTo(19.4127f, 8.5869f)
                lineTo(22.8149f, 10.5618f)
                close()
                moveTo(18.5102f, 8.063f)
                lineTo(5.253f, 0.3676f)
                curveTo(4.6464f, 0.0154f, 3.9466f, 0.1424f, 3.49f, 0.5549f)
                lineTo(14.9888f, 11.3773f)
                lineTo(18.5102f, 8.063f)
                close()
                moveTo(14.2592f, 12.064f)
                lineTo(3.0112f, 1.4776f)
                curveTo(3.0038f, 1.5386f, 3.0f, 1.601f, 3.0f, 1.6648f)
                verticalLineTo(22.0536f)
                curveTo(3.0f, 22.2399f, 3.0325f, 22.4149f, 3.0913f, 22.575f)
                lineTo(14.2592f, 12.064f)
                close()
                moveTo(3.734f, 23.3433f)
                lineTo(14.9888f, 12.7506f)
                lineTo(18.241f, 15.8115f)
                lineTo(5.253f, 23.3509f)
                curveTo(4.7464f, 23.645f, 4.1747f, 23.6049f, 3.734f, 23.3433f)
                close()
            }
        }.build())
        return googlePlayIcon!!
    }
