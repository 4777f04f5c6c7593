package com.oblera.domain.messaging.ui.utils.views.highlight

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Shows one highlight (a popup anchored to the highlighted view) at a time. hide() takes the popup
 * off the screen but keeps it, so it can be shown again; dismiss() drops it for good (the highlight
 * was handled).
 */
class HighlightViewManager private constructor() {

    private var popupWindow: PopupWindow? = null
    private var anchor: View? = null

    val isShown: Boolean
        get() = popupWindow?.isShowing == true

    /**
     * Shows [content] anchored below [viewToHighlight], replacing a highlight already shown.
     */
    fun show(viewToHighlight: View, content: View) {
        dismiss()
        anchor = viewToHighlight
        popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).also {
            if (viewToHighlight.windowToken != null) it.showAsDropDown(viewToHighlight)
        }
    }

    /**
     * Shows again a highlight that was hidden.
     */
    fun showAgain() {
        val popup = popupWindow ?: return
        val view = anchor ?: return
        if (!popup.isShowing && view.windowToken != null) popup.showAsDropDown(view)
    }

    fun hide() {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    fun dismiss() {
        hide()
        popupWindow = null
        anchor = null
    }

    companion object {
        @JvmStatic
        fun create() = HighlightViewManager()
    }
}
