/*
 * Fetches message templates for a user from the REST layer and maps the response into
 * MessageTemplate objects. Optional request fields are sent as empty strings instead of null.
 */
package com.oblera.domain.messaging.repositories.source.messagetemplate

import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplateRequest
import com.oblera.domain.messaging.repositories.mapper.MessageTemplateListApiMapper
import io.reactivex.Observable

internal class MessageTemplateApiClient (private val messageTemplateApiRest: MessageTemplateApiRest,
                                         private val messageTemplateListApiMapper: MessageTemplateListApiMapper    )
    : MessageTemplateDataSource {

    override fun getMessageTemplateList(userId: String, messageTemplateRequest: MessageTemplateRequest):
            Observable<List<MessageTemplate>> {
        return messageTemplateApiRest.getMessageTemplateList(
                userId,
                messageTemplateRequest.itemId,
                messageTemplateRequest.itemType,
                messageTemplateRequest.partnerId,
                messageTemplateRequest.conversationId.orEmpty(),
                messageTemplateRequest.messageId.orEmpty(),
                messageTemplateRequest.itemCategoryIds.orEmpty().joinToString(","),
                messageTemplateRequest.itemOwnerId.orEmpty(),
                messageTemplateRequest.itemOwnerType.orEmpty(),
                messageTemplateRequest.language.orEmpty(),
                messageTemplateRequest.templateId.orEmpty()).map {
            // The mapper receives each response together with the request's message id, empty when
            // absent.
            messageTemplateListApiMapper.apply(it, messageTemplateRequest.messageId.orEmpty())
        }
    }
}
