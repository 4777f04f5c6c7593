package dropdowncolors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme

/**
 * Colours of a drop-down field in each of its states: label, value text (and placeholder), fill,
 * outline (plain, expanded, error), supporting text below the field, and the leading icon.
 */
@Immutable
data class DropDownColors(
    val label: Color,
    val labelDisabled: Color,
    val text: Color,
    val textDisabled: Color,
    val placeholder: Color,
    val background: Color,
    val backgroundDisabled: Color,
    val border: Color,
    val borderExpanded: Color,
    val borderError: Color,
    val supporting: Color,
    val supportingDisabled: Color,
    val supportingError: Color,
    val supportingFocused: Color,
    val icon: Color,
)

/**
 * The theme's drop-down colours; a caller overrides only the states it needs.
 */
@Composable
fun dropDownColors(
    label: Color = ZalrezoTheme.colors.text.neutral.secondary,
    labelDisabled: Color = ZalrezoTheme.colors.text.neutral.disabled,
    text: Color = ZalrezoTheme.colors.text.neutral.primary,
    textDisabled: Color = ZalrezoTheme.colors.text.neutral.disabled,
    placeholder: Color = ZalrezoTheme.colors.text.neutral.tertiary,
    background: Color = ZalrezoTheme.colors.background.surface.primary,
    backgroundDisabled: Color = ZalrezoTheme.colors.background.surface.secondary,
    border: Color = ZalrezoTheme.colors.border.neutral.base,
    borderExpanded: Color = ZalrezoTheme.colors.border.neutral.dark,
    borderError: Color = ZalrezoTheme.colors.border.accent.red,
    supporting: Color = ZalrezoTheme.colors.text.neutral.secondary,
    supportingDisabled: Color = ZalrezoTheme.colors.text.neutral.disabled,
    supportingError: Color = ZalrezoTheme.colors.text.accent.red.base,
    supportingFocused: Color = ZalrezoTheme.colors.text.neutral.secondary,
    icon: Color = ZalrezoTheme.colors.icon.neutral.primary,
): DropDownColors = DropDownColors(
    label = label,
    labelDisabled = labelDisabled,
    text = text,
    textDisabled = textDisabled,
    placeholder = placeholder,
    background = background,
    backgroundDisabled = backgroundDisabled,
    border = border,
    borderExpanded = borderExpanded,
    borderError = borderError,
    supporting = supporting,
    supportingDisabled = supportingDisabled,
    supportingError = supportingError,
    supportingFocused = supportingFocused,
    icon = icon,
)
