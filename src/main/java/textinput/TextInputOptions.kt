package textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.ui.autofill.ContentType

/**
 * Settings of ZalrezoTextInputNewRaw besides its visible parts: keyboard, autofill content type,
 * the transformations of typed and shown text, and the placeholder drawn while the field is empty.
 */
sealed class TextInputOptions {
    abstract val keyboardOptions: KeyboardOptions
    abstract val contentType: ContentType?
    abstract val inputTransformation: InputTransformation?
    abstract val outputTransformation: OutputTransformation?
    abstract val placeholder: String

    /**
     * Default keyboard, no content type or transformations, and an empty placeholder.
     */
    data class Default(
        override val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        override val contentType: ContentType? = null,
        override val inputTransformation: InputTransformation? = null,
        override val outputTransformation: OutputTransformation? = null,
        override val placeholder: String = "",
    ) : TextInputOptions()
}
