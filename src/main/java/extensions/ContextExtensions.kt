package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The drawable [id] resolved against this context's theme, or `null` when it cannot be loaded.
 */
fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * The colour [id] resolved against this context's theme, as an ARGB int.
 */
fun Context.colorInt(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
