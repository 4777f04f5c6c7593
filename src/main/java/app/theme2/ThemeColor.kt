package app.theme2

/**
 * The colour token wrapper under the name many files use: the same class as ZalrezoColor (a
 * Compose Color in a value class, with the mainColor, secondaryColor and accentColor presets).
 * The light and dark halves of a ColorSpec.LightDarkColor are ThemeColors.
 */
typealias ThemeColor = ZalrezoColor
