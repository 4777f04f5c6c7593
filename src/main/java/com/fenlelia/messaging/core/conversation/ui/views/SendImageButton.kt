/*
 * Image button that tints its icon from two color resources loaded at construction. Each
 * setEnabled call applies the matching color with SRC_IN, even if the state did not change. If
 * initColors is called again, the new colors take effect only at the next setEnabled.
 */
package com.fenlelia.messaging.core.conversation.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.oblera.domain.messaging.ui.R

class SendImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    var enabledColor: Int = 0
    var disabledColor: Int = 0

    init {
        initColors(context)
    }

    fun initColors(context: Context) {
        enabledColor = ContextCompat.getColor(context, R.color.send_button_enabled)
        disabledColor = ContextCompat.getColor(context, R.color.send_button_disabled)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setColorFilter(if (enabled) enabledColor else disabledColor, PorterDuff.Mode.SRC_IN)
    }
}
