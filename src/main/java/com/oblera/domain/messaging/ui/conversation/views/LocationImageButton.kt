/*
 * Location attachment button that hides itself when the configuration turns location attachments
 * off. It checks at construction and again on each updateVisibility call.
 */
package com.oblera.domain.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.oblera.domain.messaging.ui.MessagingUI
import timber.log.Timber

internal class LocationImageButton(context: Context, attrs: AttributeSet?) :
    AttachmentIconImageButton(context, attrs) {

    init {
        updateVisibility()
    }

    fun updateVisibility() {
        try {
            val isLocationAttachmentSettingEnabled = MessagingUI.instance.configuration().isLocationAttachmentEnabled()
            if (!isLocationAttachmentSettingEnabled) {
                visibility = View.GONE
            }
        } catch (e: UninitializedPropertyAccessException) {
            Timber.Forest.tag("MESSAGING_TAG").a("MessagingUI not initialized")
        }
    }
}
