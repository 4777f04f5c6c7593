package com.oblera.domain.messaging.ui.conversation.views

/**
 * Makes a window's content follow the soft keyboard once started (AttachmentPreviewDialogFragment's
 * picture preview, whose message field sits at the bottom).
 */
interface BaseKeyboardAnimator {
    fun start()
}
