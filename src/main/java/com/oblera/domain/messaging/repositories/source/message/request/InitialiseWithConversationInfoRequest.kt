/*
 * First load of a conversation addressed by item type, item id and partner id instead of a
 * conversation id. It uses the same query as InitialiseWithConversationIdRequest.
 */
package com.oblera.domain.messaging.repositories.source.message.request

import com.oblera.domain.messaging.repositories.model.api.ConversationMessagesApiResult
import com.oblera.domain.messaging.repositories.source.message.MessageApiRest
import io.reactivex.Single

class InitialiseWithConversationInfoRequest(
    val itemType: String,
    val itemId: String,
    val partnerId: String,
    val userId: String
) : GetMessageRequest {

    override val type = 1
    /**
     * No conversation id is known before this call, so the property stays empty, and execute never
     * reads it.
     */
    override val conversationId = ""

    private fun getToParameters(): Map<String, String> =
        mapOf(
            "expanded" to "true",
            "reverse" to "false",
            "presenceStatus" to "true"
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> =
        apiRest.getConversationMessages(userId, itemType, itemId, partnerId, getToParameters())
}
