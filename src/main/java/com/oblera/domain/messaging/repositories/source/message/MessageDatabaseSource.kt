/*
 * Defines the local-store side of messages, closable through CloseSession: a Flowable of a
 * conversation's messages plus one-shot Single updates whose Optional results wrap a Boolean, an
 * Int or a list.
 */
package com.oblera.domain.messaging.repositories.source.message

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.usecases.CloseSession
import io.reactivex.Flowable
import io.reactivex.Single

interface MessageDatabaseSource : CloseSession {

    /**
     * Returns a Flowable, so subscribers may receive more than one list over time.
     */
    fun getMessagesFromDatabase(request: ConversationRequest): Flowable<List<MessageModel>>

    fun deleteMessage(messageId: Long): Single<Optional<Boolean>>

    fun markMessageAsReadInDatabase(messageId: String): Single<Optional<Boolean>>

    fun updateAttachmentStatus(messageId: Long, attachmentStatus: Int): Single<Optional<Boolean>>

    fun updateAttachmentStatusWithErrorPermissionAsIdle(): Single<Optional<Int>>

    fun getIdleMessages(request: ConversationRequest): Single<Optional<List<MessageModel>>>
}
