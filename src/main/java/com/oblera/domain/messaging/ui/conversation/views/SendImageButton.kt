/*
 * Send button that tints its icon with the enabled or disabled color from resources whenever
 * setEnabled is called. Unlike AttachmentIconImageButton, no flags gate the enabled state.
 */
package com.oblera.domain.messaging.ui.conversation.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.oblera.domain.messaging.ui.R

internal class SendImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {

    private var enabledColor = 0

    private var disabledColor = 0

    init {
        initColors(context)
    }

    internal fun initColors(context: Context) {
        enabledColor = ContextCompat.getColor(context, R.color.send_button_enabled)
        disabledColor = ContextCompat.getColor(context, R.color.send_button_disabled)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The tint is reapplied on every call, even when the enabled state does not change.
        setColorFilter(if (enabled) enabledColor else disabledColor, PorterDuff.Mode.SRC_IN)
    }
}
