/*
 * Reads five optional font styles (header, body, detail, button, total score) from a view's XML
 * attributes. buildFromAttrs obtains the TrustBaseView styleable through the context theme and
 * fills each FontStyle with the font, dimension and color helpers. It then recycles the array and
 * turns every style whose three fields are all null into null, so a null slot, or a null theme,
 * means nothing was given for it.
 */
package com.fenlelia.trust.common.config

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import com.fenlelia.trust.common.R
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetDimensionNullable
import com.fenlelia.trust.common.util.trustGetFont

data class TextTheme(
    val headerFontStyle: FontStyle? = null,
    val bodyFontStyle: FontStyle? = null,
    val detailFontStyle: FontStyle? = null,
    val buttonFontStyle: FontStyle? = null,
    val totalScoreFontStyle: FontStyle? = null,
) {
    companion object {
        fun buildFromAttrs(context: Context, attrs: AttributeSet?): TextTheme? {
            // Without an attribute set, as when a view is created from code, there is nothing to
            // read, so the whole theme is null rather than a theme of empty styles.
            if (attrs == null) {
                return null
            }

            // No default style attribute or default style resource is applied, so values come only
            // from the attribute set, a style it names and the current theme.
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TrustBaseView,
                0,
                0
            )

            // Each style reads three separate attributes, and a missing one stays null, so a style
            // can be partly set, e.g. a size with no typeface or color.
            val headerFontStyle = FontStyle(
                typeface = typedArray.trustGetFont(
                    context,
                    R.styleable.TrustBaseView_trust_headerFont
                ),
                size = typedArray.trustGetDimensionNullable(R.styleable.TrustBaseView_trust_headerFontSize),
                color = typedArray.trustGetColorNullable(R.styleable.TrustBaseView_trust_headerFontColor),
            )

            val bodyFontStyle = FontStyle(
                typeface = typedArray.trustGetFont(
                    context,
                    R.styleable.TrustBaseView_trust_bodyFont
                ),
                size = typedArray.trustGetDimensionNullable(R.styleable.TrustBaseView_trust_bodyFontSize),
                color = typedArray.trustGetColorNullable(R.styleable.TrustBaseView_trust_bodyFontColor),
            )

            val detailFontStyle = FontStyle(
                typeface = typedArray.trustGetFont(
                    context,
                    R.styleable.TrustBaseView_trust_detailFont
                ),
                size = typedArray.trustGetDimensionNullable(R.styleable.TrustBaseView_trust_detailFontSize),
                color = typedArray.trustGetColorNullable(R.styleable.TrustBaseView_trust_detailFontColor),
            )

            val buttonFontStyle = FontStyle(
                typeface = typedArray.trustGetFont(
                    context,
                    R.styleable.TrustBaseView_trust_buttonFont
                ),
                size = typedArray.trustGetDimensionNullable(R.styleable.TrustBaseView_trust_buttonFontSize),
                color = typedArray.trustGetColorNullable(R.styleable.TrustBaseView_trust_buttonFontColor),
            )

            val totalScoreFontStyle = FontStyle(
                typeface = typedArray.trustGetFont(
                    context,
                    R.styleable.TrustBaseView_trust_totalScoreFont
                ),
                size = typedArray.trustGetDimensionNullable(R.styleable.TrustBaseView_trust_totalScoreFontSize),
                color = typedArray.trustGetColorNullable(R.styleable.TrustBaseView_trust_totalScoreFontColor),
            )

            // Recycled only after all fifteen reads (five styles with three attributes each); the
            // array must not be read after this call.
            typedArray.recycle()

            // A style with at least one set field is kept as it is; e.g. a header with only a
            // color stays non-null, while a body with nothing set becomes null.
            return TextTheme(
                headerFontStyle = headerFontStyle.orNullIfEmpty(),
                bodyFontStyle = bodyFontStyle.orNullIfEmpty(),
                detailFontStyle = detailFontStyle.orNullIfEmpty(),
                buttonFontStyle = buttonFontStyle.orNullIfEmpty(),
                totalScoreFontStyle = totalScoreFontStyle.orNullIfEmpty(),
            )
        }

        /**
         * A style counts as empty only when typeface, size and color are all null; otherwise the
         * same instance is returned.
         */
        private fun FontStyle.orNullIfEmpty(): FontStyle? {
            return if (
                typeface == null &&
                size == null &&
                color == null
            ) {
                null
            } else {
                this
            }
        }
    }
}
