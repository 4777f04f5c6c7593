/*
 * A null color leaves the drawable alone; otherwise a one-color tint goes on its compat wrapper.
 * The receiver is returned in both cases.
 */
package ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat as TintUtils

fun Drawable.tint(tintColor: Int?) = this
    .also {
        if (tintColor != null) TintUtils.setTintList(
            TintUtils.wrap(it),
            ColorStateList.valueOf(tintColor)
        )
    }
