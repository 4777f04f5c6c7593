/*
 * Three radio button colour choices, as bare constants without attached values.
 */
package by.zalrezo.compose.designsystem.widgets.radiobuttons

public enum class ZalrezoRadioButtonColorsToken {
    PRIMARY,
    BLUE,
    VIOLET
}
