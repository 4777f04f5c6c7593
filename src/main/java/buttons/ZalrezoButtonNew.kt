/*
 * Draws three kinds of design-system buttons in Compose: a loading-capable button with optional
 * icons (plus a String overload that wraps its text and delegates), a single-choice segmented row,
 * and a gradient call-to-action button. Both loading-capable buttons stack a loader and their
 * content in one centred Box, each inside a fade-visibility block keyed on the same loading flag,
 * so the two cross-fade instead of swapping abruptly. While loading or disabled, those buttons
 * ignore clicks. The segmented row keeps no selection state of its own: the caller owns
 * selectedIndex and must pass back the index it receives from onSelectedIndexChange for the
 * highlight to move.
 */
package buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.ZalrezoGradientDirection
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.modifiers.zalrezoGradientBackground
import designsystem.widgets.loader.ZalrezoLoader
import by.zalrezo.compose.designsystem.widgets.loader.model.ZalrezoLoaderColorToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoOptionalImageNew
import by.zalrezo.compose.ui.theme.widgets.annotatedText as zalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import app.icons.basic.Check
import icons.BasicIcons
import icons.IconHolderB
import icons.ZalrezoIcon
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import loader2.LoaderSize
import button.ZalrezoButtonColorDefaults as ButtonColorDefaults
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import ui.typography.ZalrezoTextStyle
import ui.typography.medium
import ui.typography.regular
import ui.typography.semiBold

/**
 * Zalrezo button with loading state and optional leading/trailing icons.
 * Loader and content are switched with a fade animation.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ZalrezoButtonNew(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    size: ButtonSize = ButtonSize.Medium,
    colors: ButtonColorDefaults = zalrezoAccentGreenButtonColors(),
    startIcon: ZalrezoIcon? = null,
    endIcon: ZalrezoIcon? = null,
    fullWidth: Boolean = true,
    iconSize: Dp = size.iconSize.dp,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // Each colour animates toward its enabled or disabled token when enabled flips, so toggling
    // enabled fades background, border and text over several frames.
    val backgroundColor by animateColorAsState(targetValue = if (enabled) colors.backgroundColor.color else colors.disabledBackgroundColor.color)
    val borderColor by animateColorAsState(targetValue = if (enabled) colors.borderColor.color else colors.disabledBorderColor.color)
    val contentColor by animateColorAsState(targetValue = if (enabled) colors.contentColor.color else colors.disabledContentColor.color)
    // Text buttons use the small loader; icon-only buttons match the loader to the button size.
    var loaderSize: LoaderSize by remember {
        // remember has no keys, so this is computed once, on first composition, and later changes
        // to text or size keep the first LoaderSize. isBlank treats whitespace-only text as blank.
        // For example, text "" with ButtonSize.Large gives LoaderSize.Large, and text "Pay" gives
        // LoaderSize.Small whatever the size.
        mutableStateOf(
            if (text.isBlank()) {
                when (size) {
                    ButtonSize.Large -> { LoaderSize.Large }
                    ButtonSize.Medium -> { LoaderSize.Medium }
                    ButtonSize.Small -> { LoaderSize.Small }
                }
            } else {
                LoaderSize.Small
            }
        )
    }

    // The ripple configuration applies to everything inside this block. RippleAlpha takes dragged,
    // focused, hovered and pressed alphas in that order, so the press ripple is drawn at half
    // opacity and the other states at full.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = colors.rippleColor.color,
            rippleAlpha = RippleAlpha(1f, 1f, 1f, 0.5f),
        ),
    ) {
        Box(
            modifier = modifier
                .height(size.buttonSize.dp)
                .then(
                    if (text.isNotBlank() && fullWidth) {
                        Modifier.fillMaxWidth()
                    } else {
                        if (startIcon == null && endIcon == null) {
                            Modifier
                        } else {
                            Modifier.defaultMinSize(
                                minWidth = size.buttonSize.dp,
                            )
                        }
                    }
                )
                .zalrezoBackground(backgroundColor, ZalrezoTheme.shapes.zeroCorners())
                .zalrezoBorder(borderColor, 1.dp, ZalrezoTheme.shapes.zeroCorners())
                .zalrezoClip(ZalrezoTheme.shapes.zeroCorners())
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = colors.rippleColor.color),
                    enabled = enabled && !loading,
                    onClick = onClick,
                )
                .padding(horizontal = if (fullWidth) 8.dp else 16.dp)
                .testTag("ZalrezoButton"),
            contentAlignment = Alignment.Center,
        ) {
            // Both visibility blocks share the Box's centre. During a transition both can be
            // visible and overlap. The Box height is fixed, so switching between loader and
            // content does not change the button's height.
            ZalrezoFadeAnimatedVisibility(
                visible = loading,
            ) {
                ZalrezoLoader(
                    color = colors.loaderColorToken,
                    size = loaderSize,
                )
            }
            ZalrezoFadeAnimatedVisibility(
                visible = !loading,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icons are tinted with colors.iconColor whatever the value of enabled, and
                    // that colour is not animated. Only the text follows the animated
                    // contentColor.
                    startIcon?.let {
                        ZalrezoImageNew(
                            imageVector = it.imageVector,
                            tint = colors.iconColor.color,
                            modifier = Modifier.size(iconSize),
                        )
                    }

                    // Blank text is left out of the Row entirely. The 4 dp spacing therefore
                    // appears only between children that are present, so an icon-only button has
                    // no stray gap.
                    if (text.isNotBlank()) {
                        zalrezoAnnotatedText(
                            text = text,
                            color = contentColor,
                            style = size.textStyle.semiBold(),
                        )
                    }

                    endIcon?.let {
                        ZalrezoImageNew(
                            imageVector = it.imageVector,
                            tint = colors.iconColor.color,
                            modifier = Modifier.size(iconSize),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Convenience variant of [ZalrezoButtonNew] that accepts plain [String] as content.
 * The string is wrapped into [AnnotatedString].
 */
@Composable
fun ZalrezoButtonNew(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize = ButtonSize.Medium,
    colors: ButtonColorDefaults = zalrezoAccentGreenButtonColors(),
    startIcon: ZalrezoIcon? = null,
    endIcon: ZalrezoIcon? = null,
    fullWidth: Boolean = true,
    iconSize: Dp = size.iconSize.dp,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // The plain string becomes an AnnotatedString with no spans, and every other argument is
    // forwarded unchanged.
    ZalrezoButtonNew(
        modifier = modifier,
        text = AnnotatedString(text),
        size = size,
        colors = colors,
        startIcon = startIcon,
        endIcon = endIcon,
        fullWidth = fullWidth,
        iconSize = iconSize,
        enabled = enabled,
        loading = loading,
        onClick = onClick
    )
}

/**
 * Segmented button row with a leading check icon for the selected item.
 */
@Composable
fun ZalrezoSegmentedButton(
    items: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    checkIcon: ZalrezoIcon? = ZalrezoIcon(BasicIcons.Check),
    checkIconColor: Color = ZalrezoTheme.colors.icon.neutral.primary,
    selectedContentColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    unselectedContentColor: Color = ZalrezoTheme.colors.text.neutral.secondary,
    selectedTextStyle: ZalrezoTextStyle = ZalrezoTheme.typography.label.medium(),
    unselectedTextStyle: ZalrezoTextStyle = ZalrezoTheme.typography.body.regular(),
    selectedContainerColor: Color = ZalrezoTheme.colors.background.control.selected,
    unselectedContainerColor: Color = ZalrezoTheme.colors.background.control.unselected,
    selectedBorderColor: Color = ZalrezoTheme.colors.border.control.regular,
    unselectedBorderColor: Color = ZalrezoTheme.colors.border.control.regular,
    cornerRadius: Dp = 24.dp,
    onSelectedIndexChange: (Int) -> Unit = { },
) {
    // fillMaxWidth comes after the caller's modifier, so the row always takes the full available
    // width.
    SingleChoiceSegmentedButtonRow(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // An empty list gives an empty row. A selectedIndex outside 0 until items.size leaves no
        // segment selected.
        items.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex

            // itemShape rounds only the outer corners of the first and last segments with the
            // given radius. For example, with three items, index 0 gets rounded start corners,
            // index 1 gets none, and index 2 gets rounded end corners.
            SegmentedButton(
                shape = SegmentedButtonDefaults.itemShape(
                    index = index,
                    count = items.size,
                    baseShape = RoundedCornerShape(cornerRadius),
                ),
                colors = SegmentedButtonDefaults.colors().copy(
                    activeContainerColor = selectedContainerColor,
                    activeBorderColor = selectedBorderColor,
                    inactiveContainerColor = unselectedContainerColor,
                    inactiveBorderColor = unselectedBorderColor,
                ),
                onClick = { onSelectedIndexChange(index) },
                selected = isSelected,
                icon = {
                    if (isSelected) {
                        // The check icon is drawn only for the selected segment; a null checkIcon
                        // is passed through to ZalrezoOptionalImageNew.
                        ZalrezoOptionalImageNew(imageVector = checkIcon, tint = checkIconColor)
                    }
                },
                label = {
                    ZalrezoTextNew(
                        text = item,
                        color = if (isSelected) selectedContentColor else unselectedContentColor,
                        style = if (isSelected) selectedTextStyle else unselectedTextStyle
                    )
                }
            )
        }
    }
}

/**
 * VAS-style CTA with gradient background.
 * Shows [ZalrezoLoader] when [loading] is active and respects [enabled] state.
 */
@Composable
fun ZalrezoVasButtonNew(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    icon: ZalrezoIcon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // In the disabled state both gradient stops are the same colour, so the gradient renders as a
    // flat fill.
    val gradientColors =
        if (enabled) {
            listOf(ZalrezoTheme.colors.background.accent.violet.base, ZalrezoTheme.colors.background.accent.violet.dark)
        } else {
            listOf(ZalrezoTheme.colors.background.control.disabled, ZalrezoTheme.colors.background.control.disabled)
        }
    // Text buttons use the small loader; icon-only buttons match the loader to the button size.
    var loaderSize: LoaderSize by remember {
        // As in ZalrezoButtonNew, remember has no keys, so the loader size is fixed at first
        // composition.
        mutableStateOf(
            if (text.isBlank()) {
                when (size) {
                    ButtonSize.Large -> { LoaderSize.Large }
                    ButtonSize.Medium -> { LoaderSize.Medium }
                    ButtonSize.Small -> { LoaderSize.Small }
                }
            } else {
                LoaderSize.Small
            }
        )
    }
    // This single animated colour tints both the icon and the text, unlike ZalrezoButtonNew, where
    // icons use a separate, unanimated colour.
    val contentColor by animateColorAsState(
        targetValue = if (enabled) ZalrezoTheme.colors.text.inverse.primary else ZalrezoTheme.colors.text.neutral.disabled
    )

    // Unlike ZalrezoButtonNew, this button always fills the available width and has no border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(size.buttonSize.dp)
            .zalrezoGradientBackground(
                gradientColors.map { ZalrezoColor(it) },
                ZalrezoGradientDirection.VERTICAL,
                ZalrezoTheme.shapes.zeroCorners(),
            )
            .zalrezoClip(ZalrezoTheme.shapes.zeroCorners())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ZalrezoTheme.colors.background.inverse.pressed),
                enabled = enabled && !loading,
                onClick = onClick,
            )
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        ZalrezoFadeAnimatedVisibility(
            visible = loading,
        ) {
            // The loader always uses the INVERSE colour token, in both the enabled and disabled
            // states.
            ZalrezoLoader(
                color = ZalrezoLoaderColorToken.INVERSE,
                size = loaderSize,
            )
        }
        ZalrezoFadeAnimatedVisibility(
            visible = !loading,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon gets no size modifier, unlike ZalrezoButtonNew's iconSize, and the text
                // uses size.textStyle as is, without the semiBold weight that ZalrezoButtonNew
                // applies.
                icon?.let {
                    ZalrezoImageNew(it.imageVector, tint = contentColor)
                }
                // The text is always drawn here, even when blank, unlike ZalrezoButtonNew, which
                // drops a blank label.
                zalrezoText(text = text, color = contentColor, style = size.textStyle)
            }
        }
    }
}
