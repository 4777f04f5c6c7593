/*
 * Two chip layout choices, Group and Scrollable, declared as bare names.
 */
package by.zalrezo.compose.designsystem.widgets.chips

public enum class ChipsLayoutType {
    Group,
    Scrollable,
}
