package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws raw phone digits through [mask]: each '0' in the mask is one digit slot, every other
 * character is shown as is. The mask is shown up to the last filled slot (the literal prefix
 * before the first slot is always shown once a digit is typed); an empty value shows nothing.
 */
class PhoneMaskTransformation(private val mask: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        if (digits.isEmpty()) return TransformedText(text, OffsetMapping.Identity)

        val out = StringBuilder()
        // slotPositions[i] = index in the output of the i-th input character
        val slotPositions = ArrayList<Int>(digits.length)
        var next = 0
        for (c in mask) {
            if (next >= digits.length) break
            if (c == '0') {
                slotPositions.add(out.length)
                out.append(digits[next++])
            } else {
                out.append(c)
            }
        }
        // Characters beyond the mask's slots are appended as typed.
        while (next < digits.length) {
            slotPositions.add(out.length)
            out.append(digits[next++])
        }
        val transformedLength = out.length

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                if (offset >= slotPositions.size) transformedLength else slotPositions[offset]

            override fun transformedToOriginal(offset: Int): Int =
                slotPositions.count { it < offset }
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }
}
