package utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import viewutils.AccessibilityAnnouncer

/** Child view [id], looked up on first use (after the layout is inflated). */
fun <V : View> View.viewById(@IdRes id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(id) }

/** VISIBLE when [visible], otherwise GONE. */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Resource id that theme attribute [attr] points at, or null when the theme does not set it. */
fun Context.resolveResourceId(@AttrRes attr: Int): Int? {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true) && value.resourceId != 0) value.resourceId else null
}

/** Colour of theme attribute [attr] (colour resource or literal colour), or null when the theme lacks it. */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return null
    return when {
        value.resourceId != 0 -> ContextCompat.getColor(this, value.resourceId)
        value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> value.data
        else -> null
    }
}

/** Reads [attr] from [attrs] and the theme with [read], given the one-entry array; recycled after. */
fun <T> Context.getStyledAttributes(@AttrRes attr: Int, attrs: AttributeSet?, read: (TypedArray) -> T?): T? {
    val array = obtainStyledAttributes(attrs, intArrayOf(attr))
    return try {
        read(array)
    } finally {
        array.recycle()
    }
}

object AccessibilityUtils {
    /** Reads string [messageId] out through the enabled accessibility services. */
    fun announce(context: Context, @StringRes messageId: Int) =
        AccessibilityAnnouncer.announce(context, context.getString(messageId))
}
