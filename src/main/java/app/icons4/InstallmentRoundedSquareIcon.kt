/*
 * Lazily builds a 24 by 24 icon and caches it in a file-private variable, so only the first read
 * of the VasIcons property constructs it. A red rounded square is drawn first. Three white filled
 * shapes follow: a ring at the upper left, a 45 degree bar and a ring at the lower right. The
 * vector goes through prepareIcon before being cached.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.VasIcons
import icons.prepareIcon

private var cached: ImageVector? = null

public val VasIcons.InstallmentRoundedSquare: ImageVector
    get() {
        if (cached != null) return cached!!
        
        cached = ImageVector.Builder(
            name = "Vas.InstallmentRoundedSquare",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFFFD6B60))) {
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
            // EvenOdd fill makes the inner subpath a hole whatever its winding direction, turning
            // the disc into a ring.
            path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.EvenOdd) {
                // First circle with hole
                moveTo(6.732f, 6.732f)
                curveTo(7.709f, 5.756f, 9.291f, 5.756f, 10.268f, 6.732f)
                curveTo(11.244f, 7.709f, 11.244f, 9.291f, 10.268f, 10.268f)
                curveTo(9.291f, 11.244f, 7.709f, 11.244f, 6.732f, 10.268f)
                curveTo(5.756f, 9.291f, 5.756f, 7.709f, 6.732f, 6.732f)
                close()
                // The inner hole has a radius of about 0.68, since 8.018 sits 0.482 from the
                // centre on each axis, so the ring is about 1.82 thick.
                moveTo(8.018f, 8.018f)
                curveTo(7.752f, 8.284f, 7.752f, 8.716f, 8.018f, 8.982f)
                curveTo(8.284f, 9.248f, 8.716f, 9.248f, 8.982f, 8.982f)
                curveTo(9.248f, 8.716f, 9.248f, 8.284f, 8.982f, 8.018f)
                curveTo(8.716f, 7.752f, 8.284f, 7.752f, 8.018f, 8.018f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                // Diagonal line
                moveTo(15.5f, 7f)
                horizontalLineTo(18.5f)
                lineTo(8.5f, 17f)
                horizontalLineTo(5.5f)
                lineTo(15.5f, 7f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), pathFillType = PathFillType.EvenOdd) {
                // Second circle with hole
                moveTo(17.268f, 13.732f)
                curveTo(16.292f, 12.756f, 14.708f, 12.756f, 13.732f, 13.732f)
                curveTo(12.756f, 14.708f, 12.756f, 16.292f, 13.732f, 17.268f)
                curveTo(14.708f, 18.244f, 16.292f, 18.244f, 17.268f, 17.268f)
                curveTo(18.244f, 16.292f, 18.244f, 14.708f, 17.268f, 13.732f)
                close()
                moveTo(15.018f, 15.982f)
                curveTo(14.752f, 15.716f, 14.752f, 15.284f, 15.018f, 15.018f)
                curveTo(15.284f, 14.752f, 15.716f, 14.752f, 15.982f, 15.018f)
                curveTo(16.248f, 15.284f, 16.248f, 15.716f, 15.982f, 15.982f)
                curveTo(15.716f, 16.248f, 15.284f, 16.248f, 15.018f, 15.982f)
                close()
            }
        }.build().let { prepareIcon(it) }
        
        return cached!!
    }
