/*
 * Closed set of colour choices whose implementers must share this package and module, so when
 * expressions over it can be exhaustive.
 */
package app.theme2

sealed interface ColorSpec {
    data object Unspecified : ColorSpec
    data object Transparent : ColorSpec
    data object White : ColorSpec
    data class LightDarkColor(val light: ThemeColor, val dark: ThemeColor) : ColorSpec {
        override fun toString(): String = "Color(light=$light, dark=$dark)"
    }
}
