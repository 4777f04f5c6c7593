/*
 * Reports whether two nullable char sequences differ in content.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.text.Spanned

fun CharSequence?.isDifferent(other: CharSequence?): Boolean {
    // The same reference, including both being null, counts as equal. If only one side is null,
    // the code reaches the final return true.
    if (this === other) return false
    val s1 = this
    if (s1 != null && other != null) {
        val length = s1.length
        if (length != other.length) return true
        // Spanned text is compared with equals instead of the loop; plain text is compared
        // character by character, so "ab" against "ac" differs at index 1.
        if (s1 is Spanned) {
            return s1 != other
        }
        for (i in 0 until length) {
            if (s1[i] != other[i]) {
                return true
            }
        }

        return false
    }

    return true
}
