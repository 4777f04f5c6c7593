/*
 * Writes a real-time status and jid onto stored conversations for a partner, either with no result
 * through the atomic handler or as a Single through the single handler. ConfigureRealTime decides
 * the real-time value on both paths, but only the Single path applies it and saves the
 * conversation here. That path finds the conversation from an item id that
 * ItemInformationExtractor splits into an id and a type.
 */
package com.oblera.domain.messaging.database.dao.conversation

import com.oblera.domain.messaging.action.ConfigureRealTime
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.utils.ItemInformationExtractor
import com.oblera.domain.messaging.utils.emptyOptional

import io.reactivex.Single

class UpdateRtmConversationDAO constructor(
    private val atomicDatabaseHandler: AtomicDatabaseHandler,
    private val singleDatabaseHandler: SingleDatabaseHandler,
    private val configureRealTime: ConfigureRealTime,
    private val itemIdExtractor: ItemInformationExtractor
) {

    fun execute(realTimeStatus: String, realTimeJid: String?, partnerId: String) {
        // An empty status or partner id skips the write entirely, while a null realTimeJid is
        // passed through as is.
        if (realTimeStatus.isNotEmpty() && partnerId.isNotEmpty()) {
            atomicDatabaseHandler.executeConversation { conversationDAO ->
                conversationDAO.updateRtmStatus(realTimeStatus, realTimeJid, partnerId, configureRealTime)
            }
        }
    }

    fun executeSingle(
        realTimeStatus: String,
        realTimeJid: String?,
        partnerId: String,
        itemId: String?
    ): Single<Optional<ConversationModel>> {
        // Unlike execute, a whitespace-only partner id, or a null or blank item id, also returns
        // an empty Optional without touching the database.
        return if (realTimeStatus.isNotEmpty() && partnerId.isNotBlank() && !itemId.isNullOrBlank()) {
            singleDatabaseHandler.executeConversation { conversationDAO ->
                var conversation: ConversationModel? = null
                // If no id can be extracted from the raw item id, no lookup happens and the result
                // stays null.
                val itemInfoDAO = itemIdExtractor.itemId(itemId)
                val extractedItemId = itemInfoDAO.itemId
                if (extractedItemId != null) {
                    val itemType = itemInfoDAO.itemType
                    if (itemType != null) {
                        conversation = conversationDAO.getConversation(partnerId, itemType, extractedItemId)
                        if (conversation != null) {
                            conversation.realTime = configureRealTime.execute(conversation, realTimeStatus, realTimeJid)
                            conversationDAO.updateConversation(conversation)
                        }
                    }
                    // Without an item type, or when nothing matched it, fall back to the item id alone
                    if (conversation == null) {
                        conversation = conversationDAO.getConversationByItemIdAndPartnerId(extractedItemId, partnerId)
                        conversation!!.realTime = configureRealTime.execute(conversation, realTimeStatus, realTimeJid)
                        conversationDAO.updateConversation(conversation)
                    }
                }
                // The updated conversation, or null, is what the lambda hands back to the handler.
                conversation

            }
        } else Single.just(emptyOptional())
    }

    fun invalidateStaleTyping(conversationId: String?) {
        // Uses the consumer variant of the atomic handler, so nothing is returned to the caller.
        atomicDatabaseHandler.executeConversationConsumer { conversationDAO -> conversationDAO.invalidateStaleTyping(conversationId!!) }
    }
}
