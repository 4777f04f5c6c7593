/*
 * Supplies a visual transformation for text fields that shows the first character in title case,
 * while the value the field holds and reports stays exactly as typed.
 */
package by.zalrezo.card.ui.issue.compose.steps

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Displays the first letter in title case; the entered value itself is left unchanged.
object CapitalizeFirstLetterTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Empty input is returned unchanged, since there is no first character to convert.
        if (text.text.isEmpty()) {
            return TransformedText(text, OffsetMapping.Identity)
        } else {
            // Only a lowercase first character is converted; uppercase letters, digits and other
            // characters stay as typed.
            val capitalizedInput = text.text.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
            return TransformedText(
                AnnotatedString(capitalizedInput),
                OffsetMapping.Identity,
            )
        }
    }
}
