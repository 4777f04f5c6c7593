/*
 * Converts cursor positions between raw digits and the masked display text, treating the first
 * four mask characters as a fixed prefix and other non-numberChar characters as inserted
 * separators.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.ui.text.input.OffsetMapping

public class MaskOffsetMapping(public val mask: String, public val numberChar: Char) : OffsetMapping {

    private val prefixLength = 4

    override fun transformedToOriginal(offset: Int): Int {
        // offsets inside the prefix map to the start
        if (offset <= prefixLength) {
            return 0
        }

        // Counts every non-digit mask character before the cursor, prefix included; with mask
        // XYZ-00-00, transformed offset 6 gives 6 - 4 = 2.
        var increaseLength = mask.take(offset).count {
            it != numberChar
        }

        return offset - increaseLength
    }

    override fun originalToTransformed(offset: Int): Int {
        if (offset == 0) {
            return prefixLength
        }

        var spaceCount = prefixLength
        // skip -> prefix
        var index = prefixLength
        while (index < offset + spaceCount && index < mask.length) {
            if (mask[index++] != numberChar) {
                spaceCount++
            }
        }
        return (offset + spaceCount).coerceAtMost(mask.length)
    }
}
