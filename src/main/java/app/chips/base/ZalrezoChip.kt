package app.chips.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.chips2.ZalrezoChipIntenal
import app.chips2.getZalrezoChipColors
import app.chips.ZalrezoChipIcon
import app.theme2.ZalrezoColor
import app.theme2.themeColor
import icons.ZalrezoIcon
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsSize
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType
import navigation.animation.zalrezoAnimateColorAsState

/**
 * A chip is a compact element that represents an input, attribute, or action.
 *
 * @param text The main text displayed inside the chip.
 * @param enabled Controls whether the chip is interactive.
 * @param selected Indicates if the chip is currently selected, affecting its appearance.
 * @param colorsScheme The color scheme to be applied to the chip.
 * @param leftIcon The icon displayed to the left of the chip's text.
 * @param rightIcon The icon displayed to the right of the chip's text.
 * @param counter An optional number displayed as a counter within the chip.
 * @param closeable Whether the chip is closeable.
 * @param viewType The visual style of the chip.
 * @param size The size of the chip, affecting its height and padding.
 * @param onClick The action to be performed when the chip is clicked.
 * @param onClose The action to be performed when the close icon is clicked, only while [enabled].
 */

@Composable
internal fun ZalrezoChip(
    text: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    colorsScheme: ZalrezoChipsColorsScheme = ZalrezoChipsColorsScheme.GREEN,
    leftIcon: ZalrezoChipIcon? = null,
    rightIcon: ZalrezoChipIcon? = null,
    counter: Int? = null,
    closeable: Boolean = false,
    viewType: ZalrezoChipsViewType = ZalrezoChipsViewType.DEFAULT,
    size: ZalrezoChipsSize = ZalrezoChipsSize.Small,
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    // Colors come from enabled, selected, scheme and view type, so any change to one of these
    // inputs gives new target colors for the animations below.
    val colors = getZalrezoChipColors(
        checked = selected,
        enabled = enabled,
        colorScheme = colorsScheme,
        chipsType = viewType
    )

    // Each delegated value follows its target through an animation, so a change of selection fades
    // the border, background and badge colors instead of switching them at once.
    val borderColorAnimation by zalrezoAnimateColorAsState(ZalrezoColor(colors.borderColor))
    val backgroundColorAnimation by zalrezoAnimateColorAsState(ZalrezoColor(colors.backgroundColor))
    val closeIconColorAnimation by zalrezoAnimateColorAsState(ZalrezoColor(colors.closeIconColor))
    val counterTextColor by zalrezoAnimateColorAsState(ZalrezoColor(colors.counterTextColor))

    // The text color is passed on without animation
    val textColor = colors.textColor

    // All sizes and paddings come from size alone, so chips of one size always share height
    // and spacing.
    val height: Dp = size.height
    val paddingVertical: Dp = size.paddingVertical
    val paddingLeftText: Dp = size.paddingLeftText
    val paddingRightText: Dp = size.paddingRightText
    val paddingLeftIcon: Dp = size.paddingLeftIcon
    val paddingRightIcon: Dp = size.paddingRightIcon
    val paddingCloseIcon: Dp = size.paddingCloseIcon

    val leftImage: ZalrezoIcon? = leftIcon?.zalrezoIcon
    // A tint is made only when the icon gives a color; otherwise it stays null and the icon is
    // left untinted.
    val leftImageTint: Color? = leftIcon?.iconColor?.themeColor()
    val rightImage: ZalrezoIcon? = rightIcon?.zalrezoIcon
    val rightImageTint: Color? = rightIcon?.iconColor?.themeColor()

    // The close icon gets its own animated color; the inner chip shows it while closeable.
    ZalrezoChipIntenal(
        text = text,
        enabled = enabled,
        borderColor = borderColorAnimation.color,
        backgroundColor = backgroundColorAnimation.color,
        closeIconTint = closeIconColorAnimation.color,
        minWidth = height,
        verticalPadding = paddingVertical,
        startPaddingNoIcon = paddingLeftText,
        endPaddingNoIcon = paddingRightText,
        startPaddingWithIcon = paddingLeftIcon,
        endPaddingWithCloseIcon = paddingRightIcon,
        endPaddingWithCheck = paddingCloseIcon,
        counterTextColor = counterTextColor.color,
        selected = closeable,
        startIcon = leftImage,
        startIconTint = leftImageTint,
        endIcon = rightImage,
        endIconTint = rightImageTint,
        textColor = textColor,
        counter = counter,
        onClick = onClick,
        onCloseClick = {
            if (enabled) {
                // Close clicks are dropped while the chip is disabled, even though the inner chip
                // still receives a close handler; a null onClose does nothing.
                onClose?.invoke()
            }
        }
    )
}
