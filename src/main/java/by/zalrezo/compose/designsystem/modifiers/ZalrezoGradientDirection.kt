/*
 * Axis choice that zalrezoGradientBackground maps to a horizontal or vertical brush.
 */
package by.zalrezo.compose.designsystem.modifiers

enum class ZalrezoGradientDirection {
    HORIZONTAL,
    VERTICAL
}
