/*
 * Shows raw input formatted through a mask, where each '0' is a slot for one input character and
 * every other mask character is copied as literal text. filter truncates the input to the number
 * of slots and walks mask and input together. Cursor mapping is handed to MaskOffsetMapping, built
 * from the same mask. equals and hashCode compare only the mask.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation(private val mask: String) : VisualTransformation {
    companion object {
        const val MASK_NUMBER = '0'
    }

    /**
     * This counts the slots, and input beyond that count is dropped in filter. A mask with no '0'
     * gives 0, so any input renders as empty text.
     */
    private val maxLength: Int = mask
        .count { char -> char == MASK_NUMBER }

    override fun filter(text: AnnotatedString): TransformedText {
        // Empty input gets no literal prefix, and its offsets map one to one.
        if (text.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val trimmed = if (text.length > maxLength) text.take(maxLength) else text
        val builder = AnnotatedString.Builder()
        var maskIndex = 0
        var textIndex = 0
        // With mask "+0 (00)" and input "123", the loop appends "+", "1", " (", "2", "3", giving
        // "+1 (23". The closing ")" is not added because the loop stops when input runs out.
        while (textIndex < trimmed.length && maskIndex < mask.length) {
            if (mask[maskIndex] != MASK_NUMBER) {
                // This is never -1 here, because while input remains, the trimming above
                // guarantees at least one unused slot ahead.
                val nextDigitIndex = mask.indexOf(MASK_NUMBER, maskIndex)
                builder.append(
                    mask.substring(
                        maskIndex,
                        nextDigitIndex,
                    ),
                )
                maskIndex = nextDigitIndex
            }
            builder.append(trimmed[textIndex++])
            maskIndex++
        }

        return TransformedText(builder.toAnnotatedString(), MaskOffsetMapping(mask, MASK_NUMBER))
    }

    override fun hashCode(): Int = mask.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? PhoneVisualTransformation ?: return false

        if (mask != other.mask) return false

        return true
    }
}
