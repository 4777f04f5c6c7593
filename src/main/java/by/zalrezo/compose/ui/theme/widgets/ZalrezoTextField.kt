/*
 * Turns a caller-held string into a Material 3 TextField. The text is never stored here, so each
 * edit goes to onValueChange and appears only after the caller passes the new value back in.
 * Label, placeholder and icons become slot lambdas only when they are non-null, so an absent one
 * leaves its slot empty. Colours come from zalrezoTextInputColors.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.tokens.ZalrezoTheme
import icons.ZalrezoIcon

/**
 * Value-based text field on the Material 3 TextField, with icons given as [ZalrezoIcon].
 * [modifier] is applied to the whole block, [textFieldModifier] to the field alone.
 *
 * The line below the field shows [supportingContent] when given, otherwise the error text, otherwise
 * the helper. The field is in its error state when [isError] is set or an error text is given.
 */
@Composable
fun ZalrezoTextField(
    value: String,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    errorText: String? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    leadingIcon: ZalrezoIcon? = null,
    trailingIcon: ZalrezoIcon? = null,
    readOnly: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // The elvis chain takes the first non-null source. With errorText "Required" and helperText
    // "Hint", the line shows "Required". A custom supportingContent still hides the error text,
    // while errorText keeps the field red. An empty errorText is non-null, so it gives an empty
    // line and the error state.
    val supporting: (@Composable () -> Unit)? = supportingContent
        ?: errorText?.let { { Text(text = it) } }
        ?: helperText?.let { { Text(text = it) } }
    Column(modifier = modifier) {
        // The focus listener is added after the caller's textFieldModifier, and only when one is
        // given. The text style is always the body style. Neither icon gets a tint argument, so
        // both take the content colour the TextField provides to its slots. maxLines defaults to 1
        // when singleLine is true and is unlimited otherwise.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (onFocusChanged != null) textFieldModifier.onFocusChanged(onFocusChanged) else textFieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = ZalrezoTheme.typography.body.textStyle,
            label = label?.let { { Text(text = it) } },
            placeholder = placeholder?.let { { Text(text = it) } },
            leadingIcon = leadingIcon?.let { { Icon(imageVector = it.imageVector, contentDescription = null) } },
            trailingIcon = trailingIcon?.let { { Icon(imageVector = it.imageVector, contentDescription = null) } },
            supportingText = supporting,
            isError = isError || errorText != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            colors = zalrezoTextInputColors(),
        )
    }
}
