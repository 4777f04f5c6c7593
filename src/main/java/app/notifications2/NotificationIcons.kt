/*
 * Adds a Notifications icon to the extended icon holder. It is built once as a 24 by 24 vector and
 * kept in a file-level variable, so later reads return the same object. The getter checks that
 * cache, builds the vector from two filled subpaths on the first read, stores it and returns it.
 */
package app.notifications2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconHolderC
import icons.ZalrezoIcon

/**
 * This private cache stays null until the first read of the getter below, and nothing in this file
 * resets it.
 */
private var notificationsIcon: ZalrezoIcon? = null

val IconHolderC.Extended.Notifications: ZalrezoIcon
    get() {
        if (notificationsIcon != null) {
            return notificationsIcon!!
        }
        notificationsIcon = ZalrezoIcon(
            ImageVector.Builder(
                name = "Menu.Filled.Notifications",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The fill is solid black with no stroke, so the stroke width, cap, join and miter
                // values have no visible effect.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The first subpath is a closed outline spanning x 3 to 21 and y 1 to about
                    // 19.6, mirrored around x 12.
                    moveTo(13.682f, 2.553f)
                    curveTo(13.612f, 1.682f, 12.887f, 1f, 12f, 1f)
                    curveTo(11.066f, 1f, 10.313f, 1.756f, 10.313f, 2.692f)
                    verticalLineTo(3.459f)
                    lineTo(10.067f, 3.523f)
                    curveTo(6.991f, 4.375f, 5.25f, 7.204f, 5.25f, 10.59f)
                    verticalLineTo(16.231f)
                    lineTo(3f, 18.487f)
                    verticalLineTo(19.615f)
                    horizontalLineTo(21f)
                    verticalLineTo(18.487f)
                    lineTo(18.75f, 16.231f)
                    verticalLineTo(10.59f)
                    lineTo(18.746f, 10.325f)
                    curveTo(18.654f, 6.979f, 16.823f, 4.207f, 13.688f, 3.459f)
                    verticalLineTo(2.692f)
                    lineTo(13.682f, 2.553f)
                    close()
                    // The second subpath is a separate closed shape from y 20.744 down to 23,
                    // below the first one and centred on x 12.
                    moveTo(14.25f, 20.744f)
                    horizontalLineTo(9.75f)
                    curveTo(9.75f, 21.61f, 10.238f, 22.366f, 10.957f, 22.744f)
                    curveTo(11.268f, 22.907f, 11.623f, 23f, 12f, 23f)
                    curveTo(12.374f, 23f, 12.727f, 22.907f, 13.039f, 22.744f)
                    curveTo(13.757f, 22.366f, 14.25f, 21.61f, 14.25f, 20.744f)
                    close()
                }
            }.build()
        )
        return notificationsIcon!!
    }
