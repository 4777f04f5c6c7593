/*
 * Builds a 24 by 24 dp single-color vector icon on first read and hands back the same stored
 * ImageVector on every later read. The getter on IconDefaults checks the file-private cache. Only
 * when the cache is empty does it run the builder, pass the result through prepareIcon and store
 * what comes back.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon

public val IconDefaults.AppStoreIcon: ImageVector
    get() {
        if (appStoreIcon != null) {
            // Smart casts do not apply to a mutable top-level property, so the value is read again
            // with !! after the null check.
            return appStoreIcon!!
        }
        // The assignment happens before the return, so the builder below runs at most once for
        // each time the cache is empty.
        appStoreIcon = prepareIcon(
            ImageVector.Builder(
                name = " Additional.AppStore",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // One path holds two closed subpaths under the default nonzero fill. The first is
                // small and spans roughly x 11.3 to 16.3 and y 0 to 5.5. The second, larger one
                // lies below it, from about y 5.6 down to 23.3.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    moveTo(16.1356f, 0f)
                    curveTo(16.2875f, 1.3736f, 15.7401f, 2.7271f, 14.9401f, 3.7221f)
                    curveTo(14.1052f, 4.7015f, 12.7697f, 5.4507f, 11.4689f, 5.3542f)
                    curveTo(11.2986f, 4.0325f, 11.9577f, 2.627f, 12.6955f, 1.7695f)
                    curveTo(13.5295f, 0.7965f, 14.9776f, 0.051f, 16.1356f, 0f)
                    close()
                    moveTo(20.3939f, 7.9238f)
                    curveTo(20.2487f, 8.0099f, 17.843f, 9.4377f, 17.8694f, 12.3496f)
                    curveTo(17.9005f, 15.8659f, 20.9634f, 17.0283f, 21.0f, 17.0402f)
                    curveTo(20.9817f, 17.1221f, 20.5203f, 18.7196f, 19.3715f, 20.338f)
                    curveTo(18.4122f, 21.7653f, 17.4071f, 23.1608f, 15.8106f, 23.1844f)
                    curveTo(15.0514f, 23.2023f, 14.5388f, 22.9853f, 14.0046f, 22.7592f)
                    curveTo(13.4477f, 22.5235f, 12.8674f, 22.2778f, 11.9596f, 22.2778f)
                    curveTo(10.9972f, 22.2778f, 10.3911f, 22.5316f, 9.8066f, 22.7763f)
                    curveTo(9.3009f, 22.988f, 8.8114f, 23.193f, 8.1213f, 23.2208f)
                    curveTo(6.6009f, 23.2764f, 5.4392f, 21.6989f, 4.4451f, 20.2843f)
                    curveTo(2.4578f, 17.3979f, 0.9108f, 12.1502f, 2.985f, 8.5793f)
                    curveTo(3.9901f, 6.8279f, 5.8228f, 5.7001f, 7.7817f, 5.6701f)
                    curveTo(8.6443f, 5.6525f, 9.4717f, 5.9831f, 10.197f, 6.2729f)
                    curveTo(10.7516f, 6.4945f, 11.2466f, 6.6923f, 11.652f, 6.6923f)
                    curveTo(12.0081f, 6.6923f, 12.4891f, 6.5024f, 13.0498f, 6.2812f)
                    curveTo(13.9334f, 5.9324f, 15.0148f, 5.5056f, 16.1164f, 5.6209f)
                    curveTo(16.8697f, 5.6428f, 19.0136f, 5.9168f, 20.3968f, 7.9221f)
                    // The previous curve ends at (20.3968, 7.9221), a few thousandths away from
                    // where this subpath started, so this line runs back to (20.3939, 7.9238)
                    // before close.
                    lineTo(20.3939f, 7.9238f)
                    close()
                }
            }.build()
        )
        return appStoreIcon!!
    }

/**
 * Stays null until the first read of AppStoreIcon; nothing in this file resets it.
 */
private var appStoreIcon: ImageVector? = null
