/*
 * Wraps ZalrezoTextField as a single-line phone number field with a phone keyboard by default. The
 * mask string is used twice: it drives the visual transformation that changes how the value is
 * drawn, and it sets the maximum length of text passed back through onValueChange. The caller owns
 * the state: it supplies value and must store whatever the length-limited callback delivers.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import icons.ZalrezoIcon

/**
 * The default interactionSource is remembered at this call site, so it survives recomposition
 * unless the caller supplies its own.
 */
@Composable
fun ZalrezoPhoneInput(
    value: String,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier.fillMaxSize(),
    label: String? = null,
    placeholder: String? = null,
    helperText: String? = null,
    errorText: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: ZalrezoIcon? = null,
    trailingIcon: ZalrezoIcon? = null,
    mask: String = "+375 (00) 000-00-00",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val visualTransformation = PhoneMaskTransformation(mask)

    // Remembered with onValueChange and mask as keys, so the wrapper is rebuilt only when either
    // changes. The default mask has nine '0' slots, so a tenth typed character is dropped. A mask
    // without any '0' would cut every edit to an empty string.
    val onMaskedValueChange: (String) -> Unit =
        remember(onValueChange, mask) {
            { newValue: String ->
                // Each '0' in the mask is one digit slot; input longer than that is cut off
                onValueChange(newValue.take(mask.count { it == '0' }))
            }
        }

    // Single-line behaviour, editability and the absence of supporting content or a focus callback
    // are fixed here and cannot be changed by callers.
    ZalrezoTextField(
        value,
        modifier,
        textFieldModifier = textFieldModifier,
        label = label,
        placeholder = placeholder,
        helperText = helperText,
        errorText = errorText,
        supportingContent = null,
        isError = isError,
        singleLine = true,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        readOnly = false,
        maxLines = 1,
        minLines = 1,
        enabled = enabled,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = onMaskedValueChange,
        onFocusChanged = null,
        interactionSource = interactionSource,
    )
}
