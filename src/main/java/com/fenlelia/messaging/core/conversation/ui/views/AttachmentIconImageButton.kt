/*
 * Image button whose enabled and visible states are gated by a server permit, a client setting and
 * the reply box state. setEnabled refuses to enable the button unless all three allow it, and it
 * tints the icon whenever the state changes. setVisibility refuses to show the button unless both
 * server and client allow it, but it always records the requested value in visibilityState.
 * enableFromServer starts false, so it has to be set true before the button can be enabled or
 * shown.
 */
package com.fenlelia.messaging.core.conversation.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.oblera.domain.messaging.ui.R

/**
 * For handling the deny and permit mechanism from the server.
 */
open class AttachmentIconImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {

    var visibilityState = 0
    var enabledColor: Int = 0
    var disabledColor: Int = 0
    private var clientEnabled = true
    var enableFromServer: Boolean = false
    private var replyBoxEnable: Boolean = false
    var changeColorWhenEnable: Boolean = true

    init {
        initColors(context)
    }

    private fun setColorFilterLollipopAndPreviousVersions(enabled: Boolean) {
        drawable?.let {
            val unwrappedDrawable = it.mutate()
            unwrappedDrawable.setColorFilter(if (enabled) enabledColor else disabledColor, PorterDuff.Mode.SRC_IN)
            LayerDrawable(arrayOf(unwrappedDrawable)).alpha = if (enabled) 255 else 128
        }
    }

    fun initColors(context: Context) {
        enabledColor = ContextCompat.getColor(context, R.color.attachment_icon_enabled)
        disabledColor = ContextCompat.getColor(context, R.color.attachment_icon_disabled)
    }

    fun setEnableInClient(enableInClient: Boolean) {
        clientEnabled = enableInClient
        // Turning the client off also forces the button to disabled and GONE; turning the client
        // back on restores neither.
        if (clientEnabled.not()) {
            isEnabled = false
            visibility = View.GONE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabling always goes through. Enabling returns early, leaving both state and tint
        // unchanged, if any of the three gates is closed.
        if (enabled && (!enableFromServer || !clientEnabled || !replyBoxEnable)) {
            return
        }
        // The icon is tinted only on a real state change. On API 21 and below, the drawable is
        // mutated first so that the filter is not shared with other users of the same drawable.
        if (changeColorWhenEnable && isEnabled != enabled) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                setColorFilterLollipopAndPreviousVersions(enabled)
            } else {
                setColorFilter(if (enabled) enabledColor else disabledColor, PorterDuff.Mode.SRC_IN)
            }
        }
        super.setEnabled(enabled)
    }

    fun setReplyBoxEnable(enableReplyFromState : Boolean) {
        replyBoxEnable = enableReplyFromState
        // This call goes through the gated setEnabled, so passing true still leaves the button
        // disabled while the server or client gate is closed.
        isEnabled = enableReplyFromState
    }

    override fun setVisibility(visibility: Int) {
        visibilityState = visibility
        if (!enableFromServer || !clientEnabled) {
            // While blocked, GONE and INVISIBLE are still applied and only VISIBLE is dropped.
            if (visibility != View.VISIBLE) {
                super.setVisibility(visibility)
            }
        } else {
            super.setVisibility(visibility)
        }
    }

    fun setVisibleOnceEnableFromServer(visibility: Int) {
        visibilityState = visibility
        setVisibility(visibility)
    }
}
