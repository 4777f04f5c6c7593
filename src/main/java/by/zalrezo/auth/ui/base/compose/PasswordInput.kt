/*
 * Renders a single-line password field with an icon button that shows or hides the text, and
 * reports validity to the caller. Validation starts only once the field has gained focus, so an
 * untouched field shows no error and counts as valid. The caller is told about validity again only
 * when the computed error changes. An errorText passed in overrides the validator's message, which
 * is shown only if showValidationError is true.
 */
package by.zalrezo.auth.ui.base.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import icons.IconHolderB
import app.icons.basic.EyeClosed
import app.icons.basic.EyeOpened
import app.text.StringResource
import app.validators.resolve
import app.validation2.Validator

@Composable
fun PasswordInput(
    password: String,
    label: String = stringResource(id = R.string.signup_password),
    errorText: String? = null,
    content: SpanContent? = null,
    onSpanClick: ((String) -> Unit)? = null,
    validator: Validator? = null,
    showValidationError: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    testTag: String = "passwordInput",
    onChanged: (String) -> Unit,
    onInputValid: (Boolean) -> Unit,
    onFocusGained: (Boolean) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // Set to true on the first focus gain and never reset, so validation keeps running after the
    // field loses focus.
    var isFocused by remember { mutableStateOf(false) }
    // Ошибка валидации пересчитывается только после того, как поле получило фокус
    val validationError: StringResource? by remember(password) {
        // Rebuilt for each new password. Because it also reads isFocused, the first focus gain
        // recomputes the error for the current text without any edit.
        derivedStateOf {
            // Null means valid here. It is null before focus or without a validator; after focus
            // it is whatever the validator returns.
            if (isFocused && validator != null) validator.validate(password) else null
        }
    }
    // The text starts masked.
    var isVisible by remember { mutableStateOf(false) }

    // Runs once at first composition, which reports true, and then on each change of the error.
    // Going from null to a message reports false, so the caller is not notified on every
    // keystroke.
    LaunchedEffect(key1 = validationError) {
        onInputValid.invoke(validationError == null)
    }
    // The field is controlled: it shows the password argument and sends edits to onChanged, so the
    // text changes only after the caller passes the new value back.
    ZalrezoTextInputSimple(
        value = password,
        modifier = Modifier
            .animateContentSize()
            .onFocusChanged {
                // Every focus change is forwarded, but only a gain marks the field as touched and
                // calls onFocusGained.
                onFocusChanged(it.hasFocus)
                if (it.hasFocus) {
                    isFocused = true
                    onFocusGained(true)
                }
            }
            .testTag(testTag),
        label = label,
        errorText = errorText ?: if (showValidationError) validationError.resolve() else null,
        errorSpanText = content,
        onErrorSpanTextClick = { onSpanClick?.invoke(it) },
        singleLine = true,
        trailingContent = {
            IconButton(onClick = { isVisible = !isVisible }) {
                // The open eye pairs with VisualTransformation.None below, and the closed eye
                // pairs with PasswordVisualTransformation.
                Icon(
                    imageVector = if (isVisible) IconHolderB.EyeOpened else IconHolderB.EyeClosed,
                    contentDescription = null,
                )
            }
        },
        maxLines = 1,
        visualTransformation = if (isVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = onChanged,
    )
}
