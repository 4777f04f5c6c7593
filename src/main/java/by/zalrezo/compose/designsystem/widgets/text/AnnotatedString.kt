/*
 * Wraps a plain string in an AnnotatedString with no styles or annotations.
 */
package by.zalrezo.compose.designsystem.widgets.text

import androidx.compose.ui.text.AnnotatedString

fun String.toAnnotatedString(): AnnotatedString {
    return AnnotatedString(this)
}
