/*
 * Helpers that apply a text style through the compat layer and set text while hiding empty views.
 */
package by.zalrezo.core.android.ktx

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

@Suppress("DEPRECATION")
fun TextView.setTextAppearance(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}

fun TextView.setTextOrHide(newText: CharSequence?) {
    // Null or empty text hides the view, and the text is still assigned.
    isVisible = !newText.isNullOrEmpty()
    text = newText
}
