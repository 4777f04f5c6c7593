/*
 * Defines a message-template source whose operations are optional: by default fetching returns an
 * Observable that completes without emitting anything, and populating a conversation's list does
 * nothing, so implementations override only what they support.
 */
package com.oblera.domain.messaging.repositories.source.messagetemplate

import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplateRequest
import com.oblera.domain.messaging.usecases.CloseSession
import io.reactivex.Observable

interface MessageTemplateDataSource : CloseSession {

    fun getMessageTemplateList(userId: String, messageTemplateRequest: MessageTemplateRequest):
            Observable<List<MessageTemplate>> = Observable.empty()

    fun populateMessageTemplateList(messageTemplateList: List<MessageTemplate>, conversationId: String) {}

}
