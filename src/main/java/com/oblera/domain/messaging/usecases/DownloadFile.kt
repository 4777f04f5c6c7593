/*
 * Downloads a message's attachment by delegating to FileAgent.fetchFile, passing forceToDownload
 * through unchanged.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.FileAgent
import com.oblera.domain.messaging.model.MessageWithAttachment

import io.reactivex.Observable

class DownloadFile(
        private val fileAgent: FileAgent) {

    fun execute(message: MessageWithAttachment, forceToDownload: Boolean): Observable<Boolean> {
        return fileAgent.fetchFile(message, forceToDownload)
    }
}
