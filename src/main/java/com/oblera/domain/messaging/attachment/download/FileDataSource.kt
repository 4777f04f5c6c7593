/*
 * Defines the attachment transfer contract. Only fetchFile must be implemented: populate defaults
 * to doing nothing, and uploadFile to an Observable that completes without emitting.
 */
package com.oblera.domain.messaging.attachment.download

import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.MessageWithAttachment
import io.reactivex.Observable

interface FileDataSource {
    fun populate(message: MessageWithAttachment) {
    }

    fun fetchFile(userId: String, message: MessageWithAttachment, forceToDownload: Boolean): Observable<MessageWithAttachment>

    fun uploadFile(credentialsDTO: CredentialsDTO, message: MessageModel): Observable<MessageModel> =
            Observable.empty()
}
