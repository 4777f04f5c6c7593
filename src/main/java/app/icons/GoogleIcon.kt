/*
 * Adds a lazily built Google vector icon to IconDefaults, using the same cache pattern as the
 * other icon getters. The file-private googleIcon var is checked first. Only when it is null is a
 * 24 by 24 dp ImageVector with a 24-unit viewport built, passed through AppIcon, stored and
 * returned. The vector is made of four separately filled paths, each with its own opaque solid
 * color. They are painted in declaration order, so a later path covers an earlier one wherever
 * they overlap.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.AppIcon
import icons.IconDefaults

public val IconDefaults.Google: ImageVector
    get() {
        // Copying the cache into a local val allows the smart cast to a non-null ImageVector for
        // the early return.
        val current = googleIcon
        if (current != null) return current

        val icon = AppIcon(
            ImageVector.Builder(
                name = "Additional.Google",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // fillAlpha = 1f and NonZero are written out here, but they equal the path
                // builder's defaults. This first path is the right-hand piece, bounded by x 12.0
                // to 20.64 and y 10.364 to 18.82.
                path(fill = SolidColor(Color(0xFF4285F4)), fillAlpha = 1f, pathFillType = PathFillType.NonZero) {
                    moveTo(20.64f, 12.205f)
                    curveTo(20.64f, 11.566f, 20.583f, 10.953f, 20.476f, 10.364f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(13.845f)
                    horizontalLineTo(16.844f)
                    curveTo(16.635f, 14.97f, 16.001f, 15.923f, 15.048f, 16.561f)
                    verticalLineTo(18.82f)
                    horizontalLineTo(17.956f)
                    curveTo(19.658f, 17.253f, 20.64f, 14.946f, 20.64f, 12.205f)
                    close()
                }
                // This is the lower arc, running from (12.0, 21.0). It meets the first path at
                // (15.048, 16.561) and (17.956, 18.82), so the two pieces butt together without a
                // gap.
                path(fill = SolidColor(Color(0xFF34A853)), fillAlpha = 1f, pathFillType = PathFillType.NonZero) {
                    moveTo(12.0f, 21.0f)
                    curveTo(14.43f, 21.0f, 16.467f, 20.194f, 17.956f, 18.82f)
                    lineTo(15.048f, 16.561f)
                    curveTo(14.242f, 17.101f, 13.211f, 17.42f, 12.0f, 17.42f)
                    curveTo(9.656f, 17.42f, 7.672f, 15.837f, 6.964f, 13.71f)
                    horizontalLineTo(3.957f)
                    verticalLineTo(16.042f)
                    curveTo(5.438f, 18.983f, 8.482f, 21.0f, 12.0f, 21.0f)
                    close()
                }
                // This is the left piece, between x 3.0 and 6.964. Its corners (3.957, 7.958) and
                // (3.957, 16.042) are shared with the upper and lower arcs.
                path(fill = SolidColor(Color(0xFFFBBC05)), fillAlpha = 1f, pathFillType = PathFillType.NonZero) {
                    moveTo(6.964f, 13.71f)
                    curveTo(6.784f, 13.17f, 6.682f, 12.593f, 6.682f, 12.0f)
                    curveTo(6.682f, 11.407f, 6.784f, 10.83f, 6.964f, 10.29f)
                    verticalLineTo(7.958f)
                    horizontalLineTo(3.957f)
                    curveTo(3.348f, 9.173f, 3.0f, 10.548f, 3.0f, 12.0f)
                    curveTo(3.0f, 13.452f, 3.348f, 14.827f, 3.957f, 16.042f)
                    lineTo(6.964f, 13.71f)
                    close()
                }
                // This is the upper arc, from (12.0, 6.58) out to (18.022, 5.344). It closes
                // against the left piece at (6.964, 10.29).
                path(fill = SolidColor(Color(0xFFEA4335)), fillAlpha = 1f, pathFillType = PathFillType.NonZero) {
                    moveTo(12.0f, 6.58f)
                    curveTo(13.321f, 6.58f, 14.508f, 7.034f, 15.441f, 7.925f)
                    lineTo(18.022f, 5.344f)
                    curveTo(16.463f, 3.892f, 14.426f, 3.0f, 12.0f, 3.0f)
                    curveTo(8.482f, 3.0f, 5.438f, 5.017f, 3.957f, 7.958f)
                    lineTo(6.964f, 10.29f)
                    curveTo(7.672f, 8.163f, 9.656f, 6.58f, 12.0f, 6.58f)
                    close()
                }
            }.build()
        )

        // The icon is cached so later reads return this instance without rebuilding the four
        // paths.
        googleIcon = icon
        return icon
    }

/**
 * This is the backing cache for Google. It stays null until the first read of the getter.
 */
private var googleIcon: ImageVector? = null
