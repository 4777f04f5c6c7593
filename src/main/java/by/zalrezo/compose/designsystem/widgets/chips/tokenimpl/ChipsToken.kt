/*
 * Seven chip variants, told apart by icons, close button, counter or tag.
 */
package by.zalrezo.compose.designsystem.widgets.chips.tokenimpl

enum class ChipsToken {
    DEFAULT,
    ICON_LEFT,
    CLOSE,
    ICON_LEFT_CLOSE,
    ICON_LEFT_RIGHT,
    COUNTER,
    TAG
}
