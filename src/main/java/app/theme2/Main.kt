package app.theme2

/**
 * Main color spec.
 *
 * Usage:
 * ```
 * color = Main.themeColor()
 * color = Main.themeColor(isDark = true)
 * ```
 */
data object Main : ColorSpec
