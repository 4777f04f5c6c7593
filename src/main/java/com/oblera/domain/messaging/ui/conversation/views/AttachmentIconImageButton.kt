/*
 * Image button for an attachment option whose enabling and showing depend on the enableInClient,
 * enableFromServer and replyBoxEnable flags. setEnabled drops enable requests unless all three are
 * true, and tints the icon when the state really changes. setVisibility always applies hiding but
 * shows the view only when the server and client flags are both true. It records every request in
 * visibilityState.
 */
package com.oblera.domain.messaging.ui.conversation.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.oblera.domain.messaging.ui.R

internal open class AttachmentIconImageButton(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageButton(context, attrs) {

    /**
     * The last visibility requested through setVisibility, stored even when the gating keeps the
     * view from showing.
     */
    @VisibleForTesting
    internal var visibilityState = View.VISIBLE

    private var enabledColor = 0

    private var disabledColor = 0

    /**
     * Turning it off disables and hides the button; turning it back on neither re-enables nor
     * re-shows it.
     */
    var enableInClient = true
        set(value) {
            field = value
            if (!value) {
                isEnabled = false
                visibility = View.GONE
            }
        }

    var enableFromServer = false
        get() = field

    /**
     * Goes through setEnabled, so true only takes effect when the server and client flags are also
     * true.
     */
    var replyBoxEnable: Boolean = false
        set(value) {
            field = value
            isEnabled = value
        }

    var changeColorWhenEnable:Boolean = true

    init {
        initColors(context)
    }

    private fun setColorFilterLollipopAndPreviousVersions(enabled: Boolean) {
        if (drawable != null) {
            // mutate() gives this view its own drawable state, so the filter does not tint other
            // users of the same drawable.
            val mDrawable = drawable.mutate()
            mDrawable.setColorFilter(if (enabled) enabledColor else disabledColor, PorterDuff.Mode.SRC_IN)

            val layerDrawable = LayerDrawable(arrayOf(mDrawable))
            layerDrawable.alpha = if (enabled) 255 else 128
        }
    }

    internal fun initColors(context: Context) {
        enabledColor = ContextCompat.getColor(context, R.color.attachment_icon_enabled)
        disabledColor = ContextCompat.getColor(context, R.color.attachment_icon_disabled)
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabling always goes through. Enabling is dropped unless all three flags are true; for
        // example, with enableFromServer false the button stays disabled.
        if (enabled && (!enableFromServer || !enableInClient || !replyBoxEnable)) {
            return
        }

        // Recolors only on a real state change, checked before super updates isEnabled.
        if (changeColorWhenEnable && this.isEnabled != enabled) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                setColorFilterLollipopAndPreviousVersions(enabled)
            } else {
                setColorFilter(if (enabled) enabledColor else disabledColor, PorterDuff.Mode.SRC_IN)
            }
        }
        super.setEnabled(enabled)
    }

    override fun setVisibility(visibility: Int) {
        visibilityState = visibility

        // Showing needs both server and client enablement; hiding is always applied
        if (enableFromServer && enableInClient) {
            super.setVisibility(visibility)
        } else if (visibility != View.VISIBLE) {
            super.setVisibility(visibility)
        }
    }

    fun setVisibleOnceEnableFromServer(visibility: Int) {
        visibilityState = visibility
        setVisibility(visibilityState)
    }

}
