/*
 * Describes a conversation as mutable properties for the linked item, the partner, the latest
 * message, unread count, alerts and optional real-time state, with default methods that turn those
 * properties into yes/no checks.
 */
package com.oblera.domain.messaging.model

import com.oblera.domain.messaging.database.model.HeaderEmbeddedModel
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext

import com.oblera.domain.messaging.utils.isNotNull

import java.util.Date

interface Conversation {
    var conversationServerId: String?
    var itemCategoryIds: List<String>
    var itemCustomParameters: MutableMap<String, String?>
    var itemId: String?
    var itemImage: String?
    var itemIntegrationList: List<String>
    var itemName: String?
    var itemOwnerId: String?
    var itemOwnerType: String?
    var itemPrice: String?
    var itemType: String?
    var lastMessageDate: Date?
    var lastMessagePreview: String?
    var partnerId: Long
    var realTime: RealTimeEmbeddedModel?
    var unreadMessages: Int
    var conversationAlertList: MutableList<ConversationAlert>
    var integrationContextList: MutableList<IntegrationContext>?
    var header: HeaderEmbeddedModel?
    var id: Long

    var isAvailable: Boolean
    /**
     * An id of zero or any negative value makes this false.
     */
    fun hasId(): Boolean = id > 0
    /**
     * Null, empty and whitespace-only server ids all count as missing.
     */
    fun hasConversationId(): Boolean = !conversationServerId.isNullOrBlank()
    fun hasUnseenCounter(): Boolean = unreadMessages > 0
    fun jid(): String? = realTime?.jid
    /**
     * With no realTime state, both the typing and connection checks fall back to false instead of
     * null.
     */
    fun isTyping(): Boolean = realTime?.isTyping ?: false
    fun isConnected(): Boolean = realTime?.isConnected ?: false
    fun hasItemImage(): Boolean = !itemImage.isNullOrBlank()
    fun hasRealTime(): Boolean = realTime.isNotNull()
    fun hasJid(): Boolean = jid().isNotNull()
}
