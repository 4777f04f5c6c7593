/*
 * Lazily builds an 18 by 18 vector image from eight closed subpaths, all filled in one opaque
 * colour, and caches the result in a file-private field. The getter returns the cached value when
 * there is one. Otherwise it builds the path with ImageVector.Builder, passes the result through
 * finalizeIcon, stores what that returns and returns it, so every later read gets the same
 * instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import icons.IconDefaults
import icons.prepareIcon as finalizeIcon
import app.theme.tokens.ZalrezoTheme as AppTheme

internal val IconDefaults.belcardIcon: ImageVector
    get() {
        // Reading the mutable top-level field into a local lets the null check smart-cast it to a
        // non-null ImageVector.
        val current = _belcardIcon
        if (current != null) return current
        val theme = AppTheme
        val icon = finalizeIcon(
            ImageVector.Builder(
                name = "Additional.Belcard",
                defaultWidth = 18.dp,
                defaultHeight = 18.dp,
                viewportWidth = 18f,
                viewportHeight = 18f,
            ).apply {
                // The colour literal has FF in its top alpha byte, so the fill is fully opaque.
                // Non-zero winding is set explicitly, and it governs how any overlap among the
                // eight subpaths is filled.
                path(
                    fill = SolidColor(Color(0xFF32A8FF)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The eight subpaths come in pairs, each turned 180 degrees about the centre
                    // (9, 9), so a point (x, y) in one matches (18 - x, 18 - y) in its partner.
                    // For example, this start point (9.956, 3.845) matches (8.044, 14.155), where
                    // the fifth subpath starts.
                    moveTo(9.956f, 3.845f)
                    lineTo(12.887f, 0.97f)
                    curveTo(13.083f, 0.778f, 13.081f, 0.531f, 13.013f, 0.363f)
                    curveTo(12.945f, 0.196f, 12.774f, 0.017f, 12.499f, 0.016f)
                    lineTo(7.341f, 0f)
                    // Some points dip slightly below zero, such as -0.001 here and -0.02 later,
                    // and one reaches 18.001, so the outline touches or goes just past the 0 to 18
                    // viewport.
                    curveTo(6.945f, -0.001f, 6.616f, 0.321f, 6.609f, 0.718f)
                    curveTo(6.608f, 0.739f, 6.608f, 0.76f, 6.608f, 0.781f)
                    curveTo(6.604f, 1.911f, 7.053f, 3.017f, 7.845f, 3.824f)
                    curveTo(8.421f, 4.412f, 9.368f, 4.421f, 9.956f, 3.845f)
                    close()
                    // This second subpath pairs with the eighth: (4.523, 6.157) maps to (13.477,
                    // 11.843).
                    moveTo(4.523f, 6.157f)
                    curveTo(3.393f, 6.146f, 2.293f, 5.681f, 1.497f, 4.88f)
                    // These two lines end at the point the curve has already reached, so they add
                    // zero-length segments and no filled area.
                    lineTo(1.497f, 4.879f)
                    lineTo(1.497f, 4.879f)
                    curveTo(1.482f, 4.864f, 1.467f, 4.849f, 1.453f, 4.834f)
                    curveTo(1.177f, 4.548f, 1.182f, 4.089f, 1.463f, 3.809f)
                    lineTo(5.122f, 0.173f)
                    curveTo(5.317f, -0.02f, 5.564f, -0.015f, 5.73f, 0.055f)
                    curveTo(5.897f, 0.125f, 6.073f, 0.299f, 6.07f, 0.574f)
                    lineTo(6.03f, 4.679f)
                    curveTo(6.022f, 5.502f, 5.346f, 6.165f, 4.523f, 6.157f)
                    close()
                    // This third subpath starts near the left edge and pairs with the seventh on
                    // the right edge: (0.718, 11.391) maps to (17.282, 6.609).
                    moveTo(0.718f, 11.391f)
                    curveTo(0.739f, 11.392f, 0.76f, 11.392f, 0.781f, 11.392f)
                    curveTo(1.911f, 11.395f, 3.017f, 10.947f, 3.824f, 10.155f)
                    curveTo(4.412f, 9.579f, 4.421f, 8.632f, 3.845f, 8.044f)
                    lineTo(0.97f, 5.113f)
                    curveTo(0.778f, 4.917f, 0.531f, 4.919f, 0.363f, 4.987f)
                    curveTo(0.196f, 5.055f, 0.017f, 5.226f, 0.016f, 5.501f)
                    lineTo(0f, 10.658f)
                    curveTo(-0.001f, 11.055f, 0.321f, 11.384f, 0.718f, 11.391f)
                    close()
                    // This fourth subpath pairs with the sixth: (0.574, 11.929) maps to (17.426,
                    // 6.071), where the sixth subpath starts.
                    moveTo(0.574f, 11.929f)
                    lineTo(4.679f, 11.969f)
                    curveTo(5.502f, 11.977f, 6.165f, 12.653f, 6.157f, 13.477f)
                    curveTo(6.146f, 14.607f, 5.681f, 15.706f, 4.88f, 16.503f)
                    lineTo(4.88f, 16.503f)
                    curveTo(4.865f, 16.518f, 4.85f, 16.533f, 4.834f, 16.547f)
                    curveTo(4.549f, 16.823f, 4.089f, 16.818f, 3.809f, 16.536f)
                    lineTo(0.173f, 12.878f)
                    curveTo(-0.02f, 12.683f, -0.014f, 12.436f, 0.056f, 12.269f)
                    curveTo(0.126f, 12.103f, 0.299f, 11.926f, 0.574f, 11.929f)
                    close()
                    moveTo(5.113f, 17.029f)
                    lineTo(8.044f, 14.155f)
                    curveTo(8.632f, 13.579f, 9.579f, 13.588f, 10.155f, 14.176f)
                    curveTo(10.947f, 14.983f, 11.395f, 16.089f, 11.392f, 17.219f)
                    curveTo(11.392f, 17.24f, 11.392f, 17.261f, 11.391f, 17.282f)
                    curveTo(11.384f, 17.679f, 11.055f, 18.001f, 10.658f, 18f)
                    lineTo(5.501f, 17.983f)
                    curveTo(5.226f, 17.982f, 5.055f, 17.803f, 4.987f, 17.636f)
                    curveTo(4.919f, 17.469f, 4.917f, 17.222f, 5.113f, 17.029f)
                    close()
                    moveTo(17.426f, 6.071f)
                    lineTo(13.321f, 6.031f)
                    curveTo(12.498f, 6.022f, 11.835f, 5.346f, 11.843f, 4.523f)
                    curveTo(11.854f, 3.393f, 12.319f, 2.293f, 13.12f, 1.497f)
                    curveTo(13.135f, 1.482f, 13.15f, 1.467f, 13.165f, 1.453f)
                    curveTo(13.451f, 1.177f, 13.911f, 1.182f, 14.191f, 1.464f)
                    lineTo(17.826f, 5.122f)
                    curveTo(18.02f, 5.317f, 18.014f, 5.564f, 17.944f, 5.731f)
                    curveTo(17.874f, 5.897f, 17.701f, 6.074f, 17.426f, 6.071f)
                    close()
                    moveTo(17.282f, 6.609f)
                    curveTo(17.261f, 6.608f, 17.24f, 6.608f, 17.219f, 6.608f)
                    curveTo(16.089f, 6.605f, 14.983f, 7.053f, 14.176f, 7.845f)
                    curveTo(13.588f, 8.421f, 13.579f, 9.368f, 14.155f, 9.956f)
                    lineTo(17.029f, 12.887f)
                    curveTo(17.222f, 13.083f, 17.469f, 13.081f, 17.636f, 13.013f)
                    curveTo(17.803f, 12.945f, 17.983f, 12.774f, 17.983f, 12.499f)
                    lineTo(18f, 7.342f)
                    curveTo(18.001f, 6.945f, 17.679f, 6.616f, 17.282f, 6.609f)
                    close()
                    moveTo(13.477f, 11.843f)
                    curveTo(14.607f, 11.854f, 15.707f, 12.319f, 16.503f, 13.12f)
                    lineTo(16.547f, 13.165f)
                    curveTo(16.823f, 13.451f, 16.818f, 13.911f, 16.537f, 14.191f)
                    lineTo(12.878f, 17.826f)
                    curveTo(12.683f, 18.02f, 12.436f, 18.014f, 12.27f, 17.944f)
                    curveTo(12.103f, 17.874f, 11.927f, 17.701f, 11.929f, 17.426f)
                    lineTo(11.97f, 13.321f)
                    curveTo(11.978f, 12.498f, 12.654f, 11.835f, 13.477f, 11.843f)
                    close()
                }
            }.build(),
        )
        // The cached value is the one finalizeIcon returned, not the raw builder output, so the
        // cache and every caller see the same finalized object.
        _belcardIcon = icon
        return icon
    }

private var _belcardIcon: ImageVector? = null
