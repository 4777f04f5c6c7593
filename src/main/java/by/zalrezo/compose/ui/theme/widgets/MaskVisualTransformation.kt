/*
 * Renders raw digit input through a mask where '0' marks a digit slot: input is capped at the slot
 * count, the four-character prefix is always shown, and separators are inserted before each digit
 * that follows them.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

public class MaskVisualTransformation(public val mask: String) : VisualTransformation {

    private val digitCount = mask.count { it == '0' }

    private val prefix = mask.take(4)

    override fun filter(text: AnnotatedString): TransformedText {
        val fixedText = if (text.length > digitCount) {
            text.take(digitCount)
        } else {
            text
        }
        var index = 0

        val combinator = AnnotatedString.Builder()
        combinator.append(prefix)

        if (fixedText.isNotEmpty()) {
            var i = prefix.length
            // Separators after the last typed digit are not emitted; with mask XYZ-00-00, input
            // 123 becomes XYZ-12-3.
            while (index < fixedText.length && i < mask.length) {
                if (mask[i] != '0') {
                    // copy the separator up to the next digit slot
                    val newCursor = mask.indexOf('0', i)
                    combinator.append(mask.substring(i, newCursor))
                    i = newCursor
                }

                combinator.append(fixedText[index++])
                i++
            }
        }

        return TransformedText(combinator.toAnnotatedString(), MaskOffsetMapping(mask, '0'))
    }

    /**
     * Equality and hash depend only on mask, so separate instances with the same mask compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskVisualTransformation) return false

        if (mask != other.mask) return false

        return true
    }

    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
