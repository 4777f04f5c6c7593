package com.fenlelia.trust.common.util

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.AnyRes
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * Returns the custom [Typeface] using the attribute at [index] or, if not set, [default].
 */
fun TypedArray.trustGetFont(context: Context, index: Int, default: Typeface? = null): Typeface? {
    var typeface = default
    if (hasValue(index)) {
        // Zero is the "not a reference" result, which separates font resources from plain
        // family-name strings.
        val fontResId = getResourceId(index, 0)
        if (fontResId != 0) {
            typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(fontResId)
            } else {
                ResourcesCompat.getFont(context, fontResId)
            }
        } else {
            // A zero resource id with a value present means the attribute holds a string, treated
            // as a family name with style 0 (normal).
            typeface = Typeface.create(getString(index), 0)
        }
    }
    return typeface
}

/**
 * Gets an integer representing a color at [index].
 * Returns [defaultValue] in case the attribute value is unset.
 */
fun TypedArray.trustGetColorNullable(@StyleableRes index: Int, @ColorInt defaultValue: Int? = null): Int? =
    if (hasValue(index)) {
        // The 0 fallback is never used because hasValue was checked, so a real transparent black 0
        // is still returned rather than treated as unset.
        getColor(index, 0)
    } else {
        defaultValue
    }

/**
 * Gets an integer representing a dimension in pixels at [index].
 * Returns [defaultValue] in case the attribute value is unset.
 */
fun TypedArray.trustGetDimensionNullable(@StyleableRes index: Int, @Dimension defaultValue: Int? = null): Int? =
    if (hasValue(index)) {
        val dimension = getDimension(index, 0f)
        // Rounds to whole pixels, for example 10.5px becomes 11 and 10.4px becomes 10.
        dimension.roundToInt()
    } else {
        defaultValue
    }

/**
 * Gets the resource value at [index].
 * Returns [defaultValue] if the value is not set, or is not a reference to another resource.
 */
fun TypedArray.trustGetResourceNullable(@StyleableRes index: Int, @AnyRes defaultValue: Int? = null): Int? =
    getResourceId(index, 0).takeUnless { it == 0 } ?: defaultValue
