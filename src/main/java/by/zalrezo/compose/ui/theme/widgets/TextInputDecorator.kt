package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.interaction.i_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.l9_2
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
    private val interactionSource: i_2,
    private val padding: PaddingValues,
    private val colors: l9_2,
) {

    /**
     * A non-null label selects the Material 3 decoration box and its own colours, so the colors
     * passed to the constructor are ignored in that case.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun decorate(innerTextField: @Composable () -> Unit) {
        label?.let {
            // Material 3 colours are built on every composition here, separate from the l9_2
            // colours used by the branch without a label.
            val colors2 = textFieldColorsMaterial3()
            decorationBoxMaterial3(
                value = inputState.m(),
                visualTransformation = visualTransformation,
                innerTextField = innerTextField,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                label = it,
                enabled = enabled,
                singleLine = singleLine,
                isError = isError,
                interactionSource = interactionSource,
                rowPadding = padding,
                colors = colors2
            )
            // Returns early so only one decoration box wraps innerTextField; falling through would
            // compose the field twice.
            return
        }

        // The branch without a label uses the constructor colors and passes no label.
        decorationBox(
            value = inputState.m(),
            visualTransformation = visualTransformation,
            innerTextField = innerTextField,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            enabled = enabled,
            singleLine = singleLine,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
            rowPadding = padding
        )
    }
}
