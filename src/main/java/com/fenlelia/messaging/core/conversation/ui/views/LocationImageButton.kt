/*
 * Attachment button that hides itself at construction when the app's UI configuration turns off
 * the location button. It only ever hides; GONE always passes the gated setVisibility. An
 * uninitialized configuration is caught and logged, and the button is left as it is.
 */
package com.fenlelia.messaging.core.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import component.AppComponent

class LocationImageButton(context: Context, attrs: AttributeSet?) : AttachmentIconImageButton(context, attrs) {

    init {
        updateVisibility()
    }

    fun updateVisibility() {
        try {
            if (!AppComponent.getUiConfiguration().isLocationButtonEnabled()) {
                visibility = View.GONE
            }
        } catch (e: UninitializedPropertyAccessException) {
            st0.a_2.a.s("MESSAGING_TAG").a("MessagingUI not initialized")
        }
    }
}
