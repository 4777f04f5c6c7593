package app.message

import androidx.compose.ui.text.AnnotatedString

/**
 * A message shown to the user as a snackbar or toast; [secondary] is its text (MessagePair adds a
 * primary text above it).
 */
interface TextHolder {
    val secondary: AnnotatedString
}
