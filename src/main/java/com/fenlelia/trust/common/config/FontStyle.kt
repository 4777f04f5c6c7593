/*
 * A text style of optional typeface, size and color, where null means unset.
 */
package com.fenlelia.trust.common.config

import android.graphics.Typeface

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

data class FontStyle(
    val typeface: Typeface? = null,
    @Dimension val size: Int? = null,
    @ColorInt val color: Int? = null,
) {
    companion object {
        /**
         * Combines two styles field by field, so a partial override keeps the base's remaining
         * values.
         */
        @JvmStatic
        fun merge(
            baseFontStyle: FontStyle?,
            overrideFontStyle: FontStyle?,
        ): FontStyle {
            // Each field takes the override's value when non-null, else the base's; e.g.
            // override(size 14) over base(size 12, color C) gives size 14, color C. When both
            // inputs are null the result has all three fields null.
            val newTypeface = overrideFontStyle?.typeface ?: baseFontStyle?.typeface
            val newSize = overrideFontStyle?.size ?: baseFontStyle?.size
            val newColor = overrideFontStyle?.color ?: baseFontStyle?.color
            return FontStyle(newTypeface, newSize, newColor)
        }
    }
}
