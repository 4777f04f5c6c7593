/*
 * Context shortcuts for loading drawables and colours through ContextCompat, and for resolving a
 * colour attribute from the current theme.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getSupportDrawable(@DrawableRes resId: Int?): Drawable? {
    // A null id returns null without touching resources.
    resId?.let {
        return ContextCompat.getDrawable(this, resId)
    }
    return null
}

fun Context.getSupportColor(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun Context.getColorFromAttr(@AttrRes attrColor: Int, typedValue: TypedValue = TypedValue(),
                             resolveRefs: Boolean = true): Int {
    // The Boolean result of resolveAttribute is not checked; data is read from typedValue as it
    // stands. Callers can pass their own typedValue to reuse one instance across calls.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    // data holds the colour only when the attribute resolves to a colour value; with resolveRefs
    // false, a reference leaves a resource id here instead.
    return typedValue.data
}
