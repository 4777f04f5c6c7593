/*
 * Lazily builds a 24 by 24 icon on a yellow rounded square and caches it in a file-private
 * variable, so only the first read of the VasIcons property constructs it. Two white filled paths
 * sit on top: a tilted four-sided body with rounded corners and one flat cut end, and a small
 * wedge resting on the line y 18 beside that cut. The vector passes through prepareIcon before it
 * is cached.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.VasIcons
import icons.prepareIcon

private var cached: ImageVector? = null

public val VasIcons.HighlightRoundedSquare: ImageVector
    get() {
        if (cached != null) return cached!!
        
        cached = ImageVector.Builder(
            name = "Vas.HighlightRoundedSquare",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFFF7D100))) {
                // Rounded square background
                moveTo(8f, 0f)
                lineTo(16f, 0f)
                arcTo(8f, 8f, 0f, false, true, 24f, 8f)
                lineTo(24f, 16f)
                arcTo(8f, 8f, 0f, false, true, 16f, 24f)
                lineTo(8f, 24f)
                arcTo(8f, 8f, 0f, false, true, 0f, 16f)
                lineTo(0f, 8f)
                arcTo(8f, 8f, 0f, false, true, 8f, 0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(12.413f, 5.365f)
                curveTo(12.896f, 4.878f, 13.681f, 4.878f, 14.164f, 5.365f)
                lineTo(19.637f, 10.879f)
                curveTo(20.121f, 11.366f, 20.121f, 12.156f, 19.637f, 12.644f)
                lineTo(16.692f, 15.611f)
                curveTo(16.493f, 15.811f, 16.233f, 15.938f, 15.953f, 15.969f)
                // This straight edge runs from (11.741,16.44) to (8.644,13.321); the wedge's edge
                // below is parallel to it and shifted by about (-1.03,1.04), leaving a gap of
                // roughly 1.5 units.
                lineTo(11.741f, 16.440f)
                lineTo(8.644f, 13.321f)
                lineTo(9.112f, 9.077f)
                curveTo(9.143f, 8.796f, 9.269f, 8.533f, 9.467f, 8.333f)
                lineTo(12.413f, 5.365f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(10.192f, 18f)
                horizontalLineTo(4.0f)
                lineTo(7.612f, 14.361f)
                lineTo(10.708f, 17.480f)
                lineTo(10.192f, 18f)
                close()
            }
        }.build().let { prepareIcon(it) }
        
        return cached!!
    }
