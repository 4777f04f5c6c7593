package by.zalrezo.re.core.kotlin.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Loads the drawable referenced by the given attribute index,
 * or returns null when the attribute holds no resource.
 */
fun TypedArray.getSupportDrawable(context: Context, resourceId: Int): Drawable? {
    // -1 is the fallback when the attribute is unset or not a resource reference, mapped to null
    // below.
    val value = getResourceId(resourceId, -1)
    return when (value) {
        -1 -> null
        else -> ContextCompat.getDrawable(context, value)
    }
}
