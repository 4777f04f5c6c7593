package app.chips.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.chips.base.ZalrezoChip
import app.chips2.getZalrezoChipColors
import app.chips.ZalrezoChipIcon
import app.theme2.ZalrezoColor
import app.theme2.themeColor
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
 * @param chipSize The size of the chip, affecting its height and padding.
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
    chipSize: ZalrezoChipsSize = ZalrezoChipsSize.Small,
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    // Colors come from enabled, selected, scheme and view type, so any change to one of these
    // inputs gives new target colors for the animations below.
    val colors = getZalrezoChipColors(
        enabled = enabled,
        selected = selected,
        colorsScheme = colorsScheme,
        viewType = viewType
    )

    // Each delegated value follows its target through an animation, so a change of selection fades
    // the border, background and badge colors instead of switching them at once.
    val borderColorAnimation by zalrezoAnimateColorAsState(colors.borderColorAnimation)
    val backgroundColorAnimation by zalrezoAnimateColorAsState(colors.backgroundColorAnimation)
    val closeIconColorAnimation by zalrezoAnimateColorAsState(colors.closeIconColorAnimation)
    val counterTextColor by zalrezoAnimateColorAsState(colors.counterTextColorAnimation)

    // The text color is passed on without animation
    val textColor = colors.textColorAnimation

    // All sizes and paddings come from chipSize alone, so chips of one size always share height
    // and spacing.
    val height: Dp = chipSize.height
    val paddingVertical: Dp = chipSize.paddingVertical
    val paddingLeftText: Dp = chipSize.paddingLeftText
    val paddingRightText: Dp = chipSize.paddingRightText
    val paddingLeftIcon: Dp = chipSize.paddingLeftIcon
    val paddingRightIcon: Dp = chipSize.paddingRightIcon
    val paddingCloseIcon: Dp = chipSize.paddingCloseIcon

    val leftImage: ImageVector? = leftIcon?.zalrezoIcon
    // A tint is made only when the icon gives a color; otherwise it stays null and the icon is
    // left untinted.
    val leftImageTint: ZalrezoColor? = leftIcon?.iconColor?.let { ZalrezoColor(it.themeColor()) }
    val rightImage: ImageVector? = rightIcon?.zalrezoIcon
    val rightImageTint: ZalrezoColor? = rightIcon?.iconColor?.let { ZalrezoColor(it.themeColor()) }

    // The close icon's animated color is passed as the count block background, so the counter
    // badge and close icon share one color.
    ZalrezoChip(
        text = text,
        enabled = enabled,
        borderColor = borderColorAnimation,
        backgroundColor = backgroundColorAnimation,
        countBlockBackgroundColor = closeIconColorAnimation,
        chipHeight = height,
        paddingVertical = paddingVertical,
        paddingLeftText = paddingLeftText,
        paddingRightText = paddingRightText,
        paddingLeftIcon = paddingLeftIcon,
        paddingRightIcon = paddingRightIcon,
        paddingCloseIcon = paddingCloseIcon,
        textCountColor = counterTextColor,
        showCount = closeable,
        leftImage = leftImage,
        leftImageTint = leftImageTint,
        rightImage = rightImage,
        rightImageTint = rightImageTint,
        textColor = textColor,
        count = counter,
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
