/*
 * Wraps a text field's inner input in a decoration box, using the Material 3 box when a label is
 * given and the Material 2 box otherwise. All settings are fixed when the object is built.
 * decorate is then called from a text field's decoration slot with the inner text field, and each
 * call emits exactly one box. Both boxes get the same text, visual transformation, icons, flags,
 * interaction source and padding.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TextFieldValue

class TextInputDecorator(
    private val label: (@Composable () -> Unit)?,
    private val inputState: TextFieldValue,
    private val visualTransformation: VisualTransformation,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val padding: PaddingValues,
    private val colors: TextFieldColors,
) {

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    fun decorate(innerTextField: @Composable () -> Unit) {
        // A non-null label selects the Material 3 box, which is the only branch that receives a
        // label. The colors field is not passed here; this branch takes the Material 3 theme
        // defaults instead.
        label?.let {
            val material3Colors = androidx.compose.material3.TextFieldDefaults.colors()
            androidx.compose.material3.TextFieldDefaults.DecorationBox(
                value = inputState.text,
                visualTransformation = visualTransformation,
                innerTextField = innerTextField,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                label = it,
                enabled = enabled,
                singleLine = singleLine,
                isError = isError,
                interactionSource = interactionSource,
                contentPadding = padding,
                colors = material3Colors
            )
            // Returning here stops the Material 2 box from also composing, which would place
            // innerTextField twice.
            return
        }

        TextFieldDefaults.TextFieldDecorationBox(
            value = inputState.text,
            visualTransformation = visualTransformation,
            innerTextField = innerTextField,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            enabled = enabled,
            singleLine = singleLine,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
            contentPadding = padding
        )
    }
}
