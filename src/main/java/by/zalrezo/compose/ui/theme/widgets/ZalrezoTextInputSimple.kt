/*
 * Draws a stateless text field whose only state is value and onValueChange. Before layout it
 * derives the error flag, the trailing slot and the supporting slot from the parameters, then
 * passes them to one Material 3 TextField inside a Column. Every edit goes through a length filter
 * on its way to onValueChange, so the caller stores and feeds back the filtered string.
 * zalrezoTextInputColors supplies the default colours for this field and for ZalrezoTextField.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.icons.basic.CloseThin
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoSpannableText
import by.zalrezo.sharedmodels.entity.SpanContent
import icons.IconHolderB

/**
 * Plain value-based text field on the Material 3 TextField. [modifier] is applied to the whole
 * block (field plus the line below it), [textFieldModifier] to the field alone.
 *
 * The line below the field shows, in this order: the span error (with clickable links), the
 * error text, the helper. Either error also switches the field to its error state.
 * With [maxLength] set, input past that length is cut off before [onValueChange] gets it.
 * [clearable] shows a clear button while the field holds text and can be edited; it takes the
 * place of [trailingContent] then.
 */
@Composable
fun ZalrezoTextInputSimple(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier.fillMaxWidth(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = ZalrezoTheme.typography.body.textStyle,
    label: String? = null,
    placeholder: String? = null,
    helper: String? = null,
    errorText: String? = null,
    errorSpanText: SpanContent? = null,
    onErrorSpanTextClick: (String) -> Unit = {},
    maxLength: Int? = null,
    clearable: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = zalrezoTextInputColors(),
) {
    // There is no isError parameter; the error state follows only the two error inputs. An empty
    // errorText still counts, because only null is checked.
    val isError = errorText != null || errorSpanText != null
    // All four conditions must hold. A tap must not empty a disabled or read-only field, and an
    // empty value has nothing to clear.
    val showClear = clearable && enabled && !readOnly && value.isNotEmpty()
    // With clearable true and trailingContent given, the value "abc" shows the clear button and
    // the value "" shows trailingContent again; the two never appear together.
    val trailing: (@Composable () -> Unit)? = if (showClear) {
        {
            // Clearing sends the empty string straight to onValueChange and skips the length
            // filter, which could not shorten it anyway. The field empties only once the caller
            // passes the empty string back.
            IconButton(onClick = { onValueChange("") }) {
                Icon(imageVector = IconHolderB.CloseThin, contentDescription = null)
            }
        }
    } else {
        trailingContent
    }
    // The branches are tried from top to bottom, so with both errorSpanText and errorText set only
    // the span is shown. With no error and no helper the slot is null and no line appears below
    // the field.
    val supporting: (@Composable () -> Unit)? = when {
        errorSpanText != null -> {
            {
                // The red base colour is passed in directly rather than read from the supporting
                // text colours. Tapping a link passes its String to onErrorSpanTextClick, which
                // does nothing by default.
                ZalrezoSpannableText(
                    spanContent = errorSpanText,
                    baseTextColor = ZalrezoTheme.colors.text.accent.red.base,
                    onLinkClick = onErrorSpanTextClick,
                )
            }
        }
        // This is a plain Text with no style, so it takes the typography and the normal or error
        // supporting colour that the TextField gives its slot.
        errorText != null -> { { Text(text = errorText) } }
        helper != null -> { { Text(text = helper) } }
        else -> null
    }
    Column(modifier = modifier) {
        // The length filter wraps the caller's callback. With maxLength 5, pasting "abcdefgh"
        // delivers "abcde"; with maxLength 0, every edit delivers "". take throws on a negative
        // count. The incoming value is never cut, so a longer value set by the caller is shown in
        // full.
        TextField(
            value = value,
            onValueChange = { newValue ->
                onValueChange(if (maxLength != null) newValue.take(maxLength) else newValue)
            },
            modifier = textFieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label?.let { { Text(text = it) } },
            placeholder = placeholder?.let { { Text(text = it) } },
            trailingIcon = trailing,
            supportingText = supporting,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            colors = colors,
        )
    }
}

/**
 * Colours of [ZalrezoTextInputSimple]: Material 3 TextField colours from the theme tokens, with a
 * transparent container so the field takes the background it sits on.
 */
@Composable
fun zalrezoTextInputColors(
    disabledTextColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    focusedIndicatorColor: Color = ZalrezoTheme.colors.border.neutral.dark,
    unfocusedIndicatorColor: Color = ZalrezoTheme.colors.border.neutral.base,
    disabledIndicatorColor: Color = ZalrezoTheme.colors.border.neutral.tertiary,
    errorIndicatorColor: Color = ZalrezoTheme.colors.border.accent.red,
): TextFieldColors {
    // Only the five parameters can be overridden; every other colour is read from the theme tokens
    // on each call.
    val colors = ZalrezoTheme.colors
    // In the error state the typed text keeps the primary colour, while the indicator, cursor,
    // label and supporting line turn red and the trailing icon stays secondary. The container is
    // transparent in all four states, and leading icon colours fall back to TextFieldDefaults.
    return TextFieldDefaults.colors(
        focusedTextColor = colors.text.neutral.primary,
        unfocusedTextColor = colors.text.neutral.primary,
        disabledTextColor = disabledTextColor,
        errorTextColor = colors.text.neutral.primary,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = colors.text.neutral.primary,
        errorCursorColor = colors.text.accent.red.base,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        focusedLabelColor = colors.text.neutral.secondary,
        unfocusedLabelColor = colors.text.neutral.secondary,
        disabledLabelColor = colors.text.neutral.disabled,
        errorLabelColor = colors.text.accent.red.base,
        focusedPlaceholderColor = colors.text.neutral.tertiary,
        unfocusedPlaceholderColor = colors.text.neutral.tertiary,
        disabledPlaceholderColor = colors.text.neutral.disabled,
        errorPlaceholderColor = colors.text.neutral.tertiary,
        focusedSupportingTextColor = colors.text.neutral.secondary,
        unfocusedSupportingTextColor = colors.text.neutral.secondary,
        disabledSupportingTextColor = colors.text.neutral.disabled,
        errorSupportingTextColor = colors.text.accent.red.base,
        focusedTrailingIconColor = colors.icon.neutral.secondary,
        unfocusedTrailingIconColor = colors.icon.neutral.secondary,
        disabledTrailingIconColor = colors.icon.neutral.disabled,
        errorTrailingIconColor = colors.icon.neutral.secondary,
    )
}
