/*
 * Defines the set of named colours a theme supplies; AppColors.kt builds a light and a dark
 * instance of it, and AppTheme exposes the chosen one through a composition local.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * isDarkTheme travels with the colours, so readers can branch on the active theme without reading
 * a second local.
 */
data class AppColor(
    val isDarkTheme: Boolean,
    val primary: Color,
    val background: Color,
    val primarySurface: Color,
    val secondarySurface: Color,
    val tertiarySurface: Color,
    val error: Color,
    val errorLight: Color,
    val tertiaryText: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val divider: Color,
    val brandGreen: Color,
    val brandGreenLight: Color,
    val brandGreenDisabled: Color,
    val brandGreenActive: Color,
    val brandBlue: Color,
    val lipstick: Color,
    val outline: Color,
    val orange: Color,
    val orangeLight: Color,
    val highlight: Color,
    val lightPurple: Color,
    val background85: Color,
    val ratingOutline: Color,
    val toolbarColor: Color,
    val chipsFilling: Color
)
