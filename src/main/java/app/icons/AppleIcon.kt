/*
 * Builds a 24 by 24 vector image from two filled black outlines and caches it, so the builder runs
 * only on the first read of the property. The getter checks the file-private field. On a miss it
 * builds the path, passes the result through finalizeIcon, stores what that returns and hands it
 * back, and later reads get that same stored instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon as finalizeIcon

internal val IconDefaults.appleIcon: ImageVector
    get() {
        // Copying the mutable top-level field into a local lets the null check smart-cast it to a
        // non-null ImageVector.
        val current = _appleIcon
        if (current != null) return current
        val icon = finalizeIcon(
            ImageVector.Builder(
                name = "Additional.Apple",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // The viewport and the default size are both 24, so one path unit maps to 1 dp at
                // default size. The first subpath is a small closed shape near the top, spanning y
                // 0 to about 5.45. The second, spanning y from about 5.5 to 23.3, is the larger
                // body.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(16.136f, 0f)
                    curveTo(16.288f, 1.374f, 15.74f, 2.727f, 14.94f, 3.722f)
                    curveTo(14.105f, 4.702f, 12.77f, 5.451f, 11.469f, 5.354f)
                    curveTo(11.299f, 4.032f, 11.958f, 2.627f, 12.696f, 1.77f)
                    curveTo(13.53f, 0.796f, 14.978f, 0.051f, 16.136f, 0f)
                    close()
                    moveTo(20.394f, 7.924f)
                    curveTo(20.249f, 8.01f, 17.843f, 9.438f, 17.869f, 12.35f)
                    curveTo(17.9f, 15.866f, 20.963f, 17.028f, 21f, 17.04f)
                    curveTo(20.982f, 17.122f, 20.52f, 18.72f, 19.372f, 20.338f)
                    curveTo(18.412f, 21.765f, 17.407f, 23.161f, 15.811f, 23.184f)
                    curveTo(15.051f, 23.202f, 14.539f, 22.985f, 14.005f, 22.759f)
                    curveTo(13.448f, 22.524f, 12.867f, 22.278f, 11.96f, 22.278f)
                    curveTo(10.997f, 22.278f, 10.391f, 22.532f, 9.807f, 22.776f)
                    curveTo(9.301f, 22.988f, 8.811f, 23.193f, 8.121f, 23.221f)
                    curveTo(6.601f, 23.276f, 5.439f, 21.699f, 4.445f, 20.284f)
                    curveTo(2.458f, 17.398f, 0.911f, 12.15f, 2.985f, 8.579f)
                    curveTo(3.99f, 6.828f, 5.823f, 5.7f, 7.782f, 5.67f)
                    curveTo(8.644f, 5.653f, 9.472f, 5.983f, 10.197f, 6.273f)
                    curveTo(10.752f, 6.495f, 11.247f, 6.692f, 11.652f, 6.692f)
                    curveTo(12.008f, 6.692f, 12.489f, 6.502f, 13.05f, 6.281f)
                    curveTo(13.933f, 5.932f, 15.015f, 5.506f, 16.116f, 5.621f)
                    curveTo(16.87f, 5.643f, 19.014f, 5.917f, 20.397f, 7.922f)
                    // The previous curve ends at (20.397, 7.922), a few thousandths away from
                    // where this subpath started, so this short line returns exactly to (20.394,
                    // 7.924) before close().
                    lineTo(20.394f, 7.924f)
                    close()
                }
            }.build(),
        )
        _appleIcon = icon
        return icon
    }

private var _appleIcon: ImageVector? = null
