/*
 * Lists three checkbox color choices as bare names without color values.
 */
package by.zalrezo.compose.designsystem.widgets.checkbox.internal

public enum class CheckBoxColorToken {
    PRIMARY,

    BLUE,

    VIOLET,
}
