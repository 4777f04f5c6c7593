/*
 * Maps a template list result to MessageTemplate models, stamping each with the analyzed message
 * id and its position in the list.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.fenlelia.messaging.core.conversation.data.datasource.dto.MessageTemplateListApiResult
import io.reactivex.functions.BiFunction

class MessageTemplateListApiMapper(private val messageTemplateTypeApiMapper: MessageTemplateTypeApiMapper)
    : BiFunction<MessageTemplateListApiResult, String, List<MessageTemplate>> {
    override fun apply(messageTemplateApiResult: MessageTemplateListApiResult, analyzedMessageId: String): List<MessageTemplate> {
        val results = messageTemplateApiResult.results
        // Null results give an empty list; the index starts at 0, so the third template gets
        // position 2.
        return results?.mapIndexed { index, result ->
            MessageTemplate(
                result.id,
                result.text,
                messageTemplateTypeApiMapper.execute(result.type),
                result.trackingData,
                analyzedMessageId,
                index
            )
        }.orEmpty()
    }
}
