package by.zalrezo.re.core.kotlin.extensions

import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(value: CharSequence?) {
    // Null and empty text both give GONE, and the text is still assigned.
    visibility = if (value?.isNotEmpty() == true) View.VISIBLE else View.GONE
    text = value
}
