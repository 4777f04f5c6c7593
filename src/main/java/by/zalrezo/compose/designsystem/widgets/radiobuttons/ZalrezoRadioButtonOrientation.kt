/*
 * Two radio button orientations, LEFT and RIGHT, as bare enum constants.
 */
package by.zalrezo.compose.designsystem.widgets.radiobuttons

public enum class ZalrezoRadioButtonOrientation {
    LEFT,
    RIGHT
}
