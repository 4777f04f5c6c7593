package com.fenlelia.trust.common.util

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Gets a theme attribute of type [color][android.content.res.Resources.Color] with [attrRes] identifier.
 */
fun Context.trustGetThemeColorAttribute(@AttrRes attrRes: Int): Int? =
    trustGetAttribute(attrRes) { typedArray ->
        typedArray.takeIf { it.hasValue(0) }?.getColor(0, 0)
    }

/**
 * Gets a theme attribute of type [dimension][android.content.res.Resources.Dimension] with [attrRes] identifier.
 */
fun Context.trustGetThemeDimensionAttribute(@AttrRes attrRes: Int): Float? =
    trustGetAttribute(attrRes) { typedArray ->
        typedArray.takeIf { it.hasValue(0) }?.getDimension(0, 0f)
    }

/**
 * Gets a theme attribute of type [boolean][android.content.res.Resources.Boolean] with [attrRes] identifier.
 */
fun Context.trustGetThemeBooleanAttribute(@AttrRes attrRes: Int, defaultValue: Boolean = false): Boolean =
    trustGetAttribute(attrRes) { typedArray -> typedArray.getBoolean(0, defaultValue) }

/**
 * Gets a theme attribute of type [resource][android.content.res.Resources.Resources] with [attrRes] identifier.
 */
fun Context.trustGetThemeResourceIdAttribute(@AttrRes attrRes: Int): Int? =
    trustGetAttribute(attrRes) { typedArray -> typedArray.getResourceId(0, 0).takeUnless { it == 0 } }

/**
 * Obtains the styled attributes of the custom [attrSet] or the ones defined by the theme using
 * the [attrRes] identifier and applies the [block] to the resources.
 * This method makes sure the [TypedArray] is recycled after the [block].
 *
 * @see obtainStyledAttributes
 */
fun <T> Context.trustGetAttribute(
    @AttrRes attrRes: Int,
    attrSet: AttributeSet? = null,
    block: (TypedArray) -> T
): T {
    // With a null [attrSet] the values come only from the current theme, and index 0 of the result
    // maps to [attrRes].
    val typedArray = obtainStyledAttributes(attrSet, intArrayOf(attrRes))
    try {
        return block(typedArray)
    } finally {
        // Recycling in finally means the array is released even when [block] throws, so [block]
        // must not keep or return the array itself.
        typedArray.recycle()
    }
}

/**
 * Wraps the current context into a [ContextThemeWrapper] using the theme with [themeResId].
 */
fun Context.trustWrapWithTheme(@StyleRes themeResId: Int): ContextThemeWrapper =
    ContextThemeWrapper(this, themeResId)
