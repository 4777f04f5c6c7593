/*
 * Decides whether text needs letter-spacing handling and strips spans that only change appearance,
 * for use by text layout code. The public entry points isLetterSpacingNeeded and
 * stripNonMetricSpans forward to checkLetterSpacingNeeded and removeNonMetricSpans. Being
 * @JvmStatic, they can be called from Java as static methods. ENABLED is a constant true, exposed
 * both as a field and through isEnabled. Span presence checks use the hasSpan extension.
 */
package app.text2

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import textspans.LetterSpacingSpan
import textspans.ScaleSpan

object SpanText {
    @JvmField
    val ENABLED: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean {
        return ENABLED
    }

    @JvmStatic
    fun isLetterSpacingNeeded(
        desiredWidth: Float,
        charSequence: CharSequence?,
        textPaint: TextPaint?
    ): Boolean {
        return checkLetterSpacingNeeded(desiredWidth, charSequence, textPaint)
    }

    @JvmStatic
    fun stripNonMetricSpans(charSequence: CharSequence?): CharSequence? {
        return removeNonMetricSpans(charSequence)
    }

    /**
     * Checks in order: a zero width returns false at once. A Spanned text with any ScaleSpan or
     * LetterSpacingSpan anywhere returns true. Otherwise the result is whether the paint's letter
     * spacing is nonzero. Example: width 120, a plain String and a paint with letterSpacing 0.05
     * gives true.
     */
    @JvmStatic
    fun checkLetterSpacingNeeded(
        desiredWidth: Float,
        charSequence: CharSequence?,
        textPaint: TextPaint?
    ): Boolean {
        if (!(desiredWidth != 0.0f)) {
            return false
        }
        if (charSequence is Spanned) {
            if (charSequence.hasSpan(
                    ScaleSpan::class.java
                )
                || charSequence.hasSpan(
                    LetterSpacingSpan::class.java
                )
            ) {
                return true
            }
        }
        // textPaint must be non-null whenever this line is reached, that is for a nonzero width
        // with no scale or letter-spacing span.
        return textPaint!!.letterSpacing != 0.0f
    }

    // Returns a copy without the spans that do not affect metrics, or the input if there are none.
    @JvmStatic
    fun removeNonMetricSpans(charSequence: CharSequence?): CharSequence? {
        if (charSequence is Spanned) {
            if (charSequence.hasSpan(
                    CharacterStyle::class.java
                )
            ) {
                val characterStyleArr =
                    charSequence.getSpans(
                        0,
                        charSequence.length,
                        CharacterStyle::class.java
                    )
                if (!characterStyleArr.isNullOrEmpty()) {
                    // The copy is made only when the first non-metric span is found. Text whose
                    // CharacterStyle spans are all MetricAffectingSpan is returned as the same
                    // object.
                    var spannableString: SpannableString? = null
                    for (characterStyle in characterStyleArr) {
                        if (characterStyle !is MetricAffectingSpan) {
                            if (spannableString == null) {
                                spannableString = SpannableString(charSequence)
                            }
                            // Spans are removed from the copy only, so the caller's input is never
                            // changed.
                            spannableString!!.removeSpan(characterStyle)
                        }
                    }
                    if (spannableString != null) {
                        return spannableString
                    }
                }
            }
        }
        return charSequence
    }
}
