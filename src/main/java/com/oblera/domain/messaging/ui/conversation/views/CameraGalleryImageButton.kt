/*
 * Attachment button for camera and gallery that hides itself when the configuration turns that
 * feature off. It checks at construction and again on each updateVisibility call.
 */
package com.oblera.domain.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.oblera.domain.messaging.ui.MessagingUI
import timber.log.Timber

internal class CameraGalleryImageButton(context: Context, attrs: AttributeSet?) :
    AttachmentIconImageButton(context, attrs) {

    init {
        updateVisibility()
    }

    fun updateVisibility() {
        try {
            val isCameraGalleryEnabled = MessagingUI.instance.configuration().isCameraGalleryEnabled()
            if (!isCameraGalleryEnabled) {
                visibility = View.GONE
            }
        } catch (e: UninitializedPropertyAccessException) {
            Timber.Forest.tag("MESSAGING_TAG").a("MessagingUI not initialized")
        }
    }
}
