/*
 * Replaces each text view that this inflater creates with McTextView, and keeps the inherited
 * handling for other tags.
 */
package by.zalrezo.mc.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.theme.MaterialComponentsViewInflater
import widget.McTextView

class McZalrezoViewInflater : MaterialComponentsViewInflater() {
    override fun createTextView(
        context: Context,
        attrs: AttributeSet?,
    ): AppCompatTextView = McTextView(context, attrs)
}
