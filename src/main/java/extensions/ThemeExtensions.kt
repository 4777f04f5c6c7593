package extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** Colour of theme attribute [attrRes] (a colour resource or a literal colour), or null when the theme lacks it. */
@ColorInt
fun resolveColor(context: Context, @AttrRes attrRes: Int): Int? {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attrRes, value, true)) return null
    return when {
        value.resourceId != 0 -> ContextCompat.getColor(context, value.resourceId)
        value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> value.data
        else -> null
    }
}

/** Reads [attr] from [attrs] (and the theme) with [read], given the one-entry array; the array is recycled after. */
fun <T> resolveAttr(context: Context, @AttrRes attr: Int, attrs: AttributeSet?, read: (TypedArray) -> T?): T? {
    val array = context.obtainStyledAttributes(attrs, intArrayOf(attr))
    return try {
        read(array)
    } finally {
        array.recycle()
    }
}

/** Tints [drawable] with [color] through a colour filter (cleared with clearColorFilter); a null leaves it as is. */
fun setTint(drawable: Drawable?, @ColorInt color: Int?) {
    if (drawable != null && color != null) drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
