/*
 * Callbacks through which message presenters pass user actions, file opening and permission
 * requests to the code that implements it.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.model.message.Message
import java.io.File

interface MessagePresenterBinder {
    fun avatarClicked()
    fun onOpenImage(file: File, mimeType: String)
    fun requestRuntimePermission(permission: Array<out String>, requestCode: Int)
    fun onContentLongPressed(message: Message)
    fun onRetry(message: Message)
}
