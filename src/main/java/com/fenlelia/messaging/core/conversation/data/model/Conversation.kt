/*
 * Defines the mutable shape of a conversation, combining item details, partner, unread count,
 * alerts and an optional real-time block. Default methods derive flags from these fields. The
 * typing, connection and jid queries all read through realTime, so a conversation without realTime
 * reports false or null.
 */
package com.fenlelia.messaging.core.conversation.data.model

import com.fenlelia.messaging.core.common.data.database.model.RealTimeEmbeddedModel
import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.HeaderEmbeddedModel
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext
import java.util.Date

interface Conversation {
    var id: Long
    var itemId: String
    var itemIntegrationList: List<String>
    var itemCategoryIds: List<String>
    var itemCustomParameters: Map<String, String>?
    var itemType: String
    var itemImage: String?
    var itemName: String?
    var itemPrice: String?
    var itemOwnerId: String?
    var itemOwnerType: String?
    var conversationServerId: String?
    var conversationAlertList: List<ConversationAlert>
    var partnerId: Long
    var unreadMessages: Int
    var lastMessageDate: Date?
    var lastMessagePreview: String?
    var realTime: RealTimeEmbeddedModel?
    var header: HeaderEmbeddedModel?
    var integrationContextList: List<IntegrationContext>
    var isAvailable: Boolean

    fun isTyping(): Boolean {
        return realTime?.isTyping() ?: false
    }

    fun isConnected(): Boolean {
        return realTime?.isConnected() ?: false
    }

    fun jid(): String? {
        return realTime?.jid
    }

    fun hasJid(): Boolean {
        return jid() != null
    }

    /**
     * A zero or negative unread count reports false.
     */
    fun hasUnseenCounter(): Boolean {
        return unreadMessages > 0
    }

    fun hasItemImage(): Boolean {
        return !itemImage.isNullOrBlank()
    }

    /**
     * Only positive ids count as set, so 0 or a negative id means the conversation has none.
     */
    fun hasId(): Boolean {
        return id > 0
    }

    /**
     * A server id made only of spaces counts as missing, just like null or empty.
     */
    fun hasConversationId(): Boolean {
        return !conversationServerId.isNullOrBlank()
    }

    fun hasRealTime(): Boolean {
        return realTime != null
    }
}
