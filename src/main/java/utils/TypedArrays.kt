package utils

import android.content.res.TypedArray
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes

/** Colour at [index], or null when the attribute is not set. */
@ColorInt
fun TypedArray.getColorOrNull(@StyleableRes index: Int): Int? =
    if (hasValue(index)) getColor(index, 0) else null
