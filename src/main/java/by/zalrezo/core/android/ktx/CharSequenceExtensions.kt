/*
 * Compares two possibly null char sequences by content, ruling out identity, nulls and length
 * first.
 */
package by.zalrezo.core.android.ktx

import android.text.Spanned

fun CharSequence?.isContentDifferent(other: CharSequence?): Boolean {
    if (this === other) {
        return false
    }
    if (this == null || other == null) {
        return true
    }
    val length = length
    if (length != other.length) {
        return true
    }
    // Spanned input is compared with equals instead of char by char.
    if (this is Spanned) {
        return this != other
    }
    for (i in 0 until length) {
        if (this[i] != other[i]) {
            return true
        }
    }
    return false
}
