package textinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme

/**
 * Colours of ZalrezoTextInputNewRaw for each part and state: label, text, background, border
 * (plain, focused, error), helper line (disabled, error, success; [hintColor] otherwise, also the
 * placeholder), cursor, suffix and the two icons.
 */
@Immutable
data class TextInputColors(
    val labelColor: Color,
    val disabledLabelColor: Color,
    val textColor: Color,
    val disabledTextColor: Color,
    val backgroundColor: Color,
    val disabledBackgroundColor: Color,
    val borderColor: Color,
    val focusedBorderColor: Color,
    val errorBorderColor: Color,
    val disabledHelperColor: Color,
    val errorHelperColor: Color,
    val successHelperColor: Color,
    val hintColor: Color,
    val cursorColor: Color,
    val suffixColor: Color,
    val disabledSuffixColor: Color,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
)

/**
 * The theme's input colours, the same roles the plain text input uses (zalrezoTextInputColors);
 * only the cursor can be changed by the caller.
 */
@Composable
fun kufarTextInputColors(
    cursorColor: Color = ZalrezoTheme.colors.text.neutral.primary,
): TextInputColors {
    val colors = ZalrezoTheme.colors
    return TextInputColors(
        labelColor = colors.text.neutral.secondary,
        disabledLabelColor = colors.text.neutral.disabled,
        textColor = colors.text.neutral.primary,
        disabledTextColor = colors.text.neutral.disabled,
        backgroundColor = colors.background.neutral.primary,
        disabledBackgroundColor = colors.background.neutral.disabled,
        borderColor = colors.border.neutral.base,
        focusedBorderColor = colors.border.neutral.dark,
        errorBorderColor = colors.border.accent.red,
        disabledHelperColor = colors.text.neutral.disabled,
        errorHelperColor = colors.text.accent.red.base,
        successHelperColor = colors.text.accent.green.base,
        hintColor = colors.text.neutral.tertiary,
        cursorColor = cursorColor,
        suffixColor = colors.text.neutral.secondary,
        disabledSuffixColor = colors.text.neutral.disabled,
        leadingIconColor = colors.icon.neutral.secondary,
        trailingIconColor = colors.icon.neutral.secondary,
    )
}
