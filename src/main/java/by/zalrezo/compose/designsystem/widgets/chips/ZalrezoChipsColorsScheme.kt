/*
 * Names two chip color schemes, GREEN and BLACK, without attached color values.
 */
package by.zalrezo.compose.designsystem.widgets.chips

public enum class ZalrezoChipsColorsScheme {
    GREEN,

    BLACK,
}
