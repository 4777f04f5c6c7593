/*
 * Holds the two concrete palettes, light and dark, and the composition local that carries
 * whichever one AppTheme selects. Both palettes fill every AppColor field, so switching themes
 * never leaves a colour unset.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Light palette; primary and brandGreen hold the same value here, as do orangeLight and highlight,
 * but they are separate fields, so changing one does not change the other.
 */
val LightColors = AppColor(
    isDarkTheme = false,
    primary = Color(0xFF00AD64),
    background = Color(0xFFFFFFFF),
    primarySurface = Color(0xFFFFFFFF),
    secondarySurface = Color(0xFFF5F5F5),
    tertiarySurface = Color(0xFFF6F7F7),
    error = Color(0xFFE02020),
    errorLight = Color(0xFFFBEFF1),
    tertiaryText = Color(0xFFA6A6A6),
    primaryText = Color(0xFF262626),
    secondaryText = Color(0xFF808080),
    divider = Color(0xFFEDEDED),
    brandGreen = Color(0xFF00AD64),
    brandGreenLight = Color(0xFFEBF9F3),
    brandGreenDisabled = Color(0xFF7FD5B1),
    brandGreenActive = Color(0xFF008950),
    brandBlue = Color(0xFF007AFF),
    lipstick = Color(0xFFC72A3D),
    outline = Color(0xFFD9D9D9),
    orange = Color(0xFFF7B500),
    orangeLight = Color(0xFFFEF7E5),
    highlight = Color(0xFFFEF7E5),
    lightPurple = Color(0xFFF6EFFF),
    background85 = Color(0xD9000000),
    ratingOutline = Color(0xFFE8AD0E),
    toolbarColor = Color(0xFFFFFFFF),
    chipsFilling = Color(0xFF4B4B4B)
)

/**
 * Dark palette; error and ratingOutline keep the light palette's values, while primary again
 * matches brandGreen.
 */
val DarkColors = AppColor(
    isDarkTheme = true,
    primary = Color(0xFF45B978),
    background = Color(0xFF111519),
    primarySurface = Color(0xFF111519),
    secondarySurface = Color(0xFF2C2D30),
    tertiarySurface = Color(0xFF292C30),
    error = Color(0xFFE02020),
    errorLight = Color(0xFF59474C),
    tertiaryText = Color(0xFF8E8E8E),
    primaryText = Color(0xFFECECEC),
    secondaryText = Color(0xFF8E8E8E),
    divider = Color(0xFF444444),
    brandGreen = Color(0xFF45B978),
    brandGreenLight = Color(0xFF3F4F4A),
    brandGreenDisabled = Color(0xFF307752),
    brandGreenActive = Color(0xFF58C085),
    brandBlue = Color(0xFF58A8FF),
    lipstick = Color(0xFFDD7F8B),
    outline = Color(0xFF5C6871),
    orange = Color(0xFFFFC34C),
    orangeLight = Color(0xFF4E4B45),
    highlight = Color(0xFF554A42),
    lightPurple = Color(0xFF3D3B4D),
    background85 = Color(0xD9414447),
    ratingOutline = Color(0xFFE8AD0E),
    toolbarColor = Color(0xFF1C2024),
    chipsFilling = Color(0xFFECECEC)
)


/**
 * Because the local is static, providing a new value recomposes the whole subtree under the
 * provider rather than only its readers; with no provider, reads fall back to LightColors, so code
 * outside AppTheme gets light colours even in dark mode.
 */
val LocalColors = staticCompositionLocalOf { LightColors }
