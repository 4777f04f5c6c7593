/*
 * Loads the first page of a conversation addressed by item type, item id and partner id, for use
 * when only those three values are at hand.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request

import com.fenlelia.messaging.core.conversation.data.datasource.dto.ConversationMessagesApiResult
import com.fenlelia.messaging.core.conversation.data.datasource.message.MessageApiRest
import io.reactivex.Single

internal class InitialiseWithConversationInfoRequest(
    val itemType: String,
    val itemId: String,
    val partnerId: String,
    val userId: String,
) : GetMessageRequest {

    override val type = 1
    /**
     * execute never reads this fixed value; the request routes through itemType, itemId and
     * partnerId instead.
     */
    override val conversationId: String = ""

    private val toParameters: Map<String, String>
        get() = mapOf(
            "expanded" to "true",
            "reverse" to "false",
            "presenceStatus" to "true",
        )

    override fun execute(apiRest: MessageApiRest): Single<ConversationMessagesApiResult> {
        // Passing five arguments selects the item-based overload of getConversationMessages.
        return apiRest.getConversationMessages(
            userId,
            itemType,
            itemId,
            partnerId,
            this.toParameters,
        )
    }
}
