/*
 * A sealed message whose secondary text is its own text; Default wraps a single annotated string.
 */
package app.message

import androidx.compose.ui.text.AnnotatedString

sealed class Message2(val text: AnnotatedString) : TextHolder {
    override val secondary: AnnotatedString
        get() = text

    data class Default(val message: AnnotatedString) : Message2(message) {
        override val secondary: AnnotatedString
            get() = message
    }
}
