/*
 * Theme helpers on Context: resolve an attribute to its raw data, read styled attributes with
 * recycling, and unwrap to an AppCompatActivity.
 */
package by.zalrezo.core.android.ktx

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper

fun Context.resolveThemeAttribute(@AttrRes attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    // With resolveRefs true, a reference attribute is followed to its final value before data is
    // read.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

inline fun Context.withStyledAttributes(attrsSet: AttributeSet?, @StyleableRes attrs: IntArray, @AttrRes defStyleAttr: Int, @StyleRes defStyleRes: Int = -1, func: TypedArray.() -> Unit) {
    val typedArray = theme.obtainStyledAttributes(attrsSet, attrs, defStyleAttr, defStyleRes)
    try {
        func(typedArray)
    } finally {
        // Recycle in finally so the TypedArray is released even if func throws.
        typedArray.recycle()
    }
}

fun Context.asAppCompatActivity(): AppCompatActivity {
    // Only one wrapper level is unwrapped; any other context type makes the cast throw
    // ClassCastException.
    return if (this is ContextThemeWrapper) baseContext as AppCompatActivity else this as AppCompatActivity
}
