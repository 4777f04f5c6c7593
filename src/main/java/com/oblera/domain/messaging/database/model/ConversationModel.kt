package com.oblera.domain.messaging.database.model

import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext
import com.oblera.domain.messaging.model.Conversation
import com.oblera.domain.messaging.model.ConversationAlert
import com.oblera.domain.messaging.model.TrustSignals
import com.oblera.domain.messaging.ui.utils.Diff as Diffable
import java.util.Date

/**
 * Row of the conversations table. Room reads it through the no-argument constructor and the
 * setters, so every stored field is a var.
 */
data class ConversationModel(
    override var id: Long = 0L,
    override var partnerId: Long = 0L,
    override var itemId: String? = "",
    override var itemType: String? = "",
    override var itemPrice: String? = null,
    override var itemImage: String? = null,
    override var itemName: String? = null,
    override var itemOwnerId: String? = null,
    override var itemOwnerType: String? = null,
    override var itemIntegrationList: List<String> = listOf(),
    override var itemCategoryIds: List<String> = listOf(),
    override var itemCustomParameters: MutableMap<String, String?> = mutableMapOf(),
    override var integrationContextList: MutableList<IntegrationContext>? = mutableListOf(),
    override var conversationAlertList: MutableList<ConversationAlert> = mutableListOf(),
    override var conversationServerId: String? = null,
    override var header: HeaderEmbeddedModel? = null,
    override var lastMessagePreview: String? = null,
    override var lastMessageDate: Date? = null,
    var pageHash: String? = null,
    override var isAvailable: Boolean = true,
    var lastMessageAttachmentCount: Int = 0,
    override var unreadMessages: Int = 0,
    override var realTime: RealTimeEmbeddedModel? = null,
    var shouldLoadMoreConversations: Boolean = false,
    var selectedToBulkDeletion: Boolean = false,
    var initializedStatus: Int = 2,
    var messageTemplateList: List<MessageTemplate> = listOf(),
    var trustSignals: TrustSignals? = null
) : Conversation, Diffable<ConversationModel> {

    /**
     * A conversation known only by its item; the local id stays 0 until it is stored.
     */
    constructor(itemId: String, itemType: String) : this(id = 0L, itemId = itemId, itemType = itemType)

    // Empty conversation with blank item info
    constructor() : this("", "")

    /**
     * Identity is the local id alone.
     */
    override fun areItemsTheSame(newItem: ConversationModel?): Boolean {
        return newItem != null && id == newItem.id
    }

    /**
     * A blank new item is always reported as changed. isTyping() is compared besides realTime;
     * selectedToBulkDeletion, shouldLoadMoreConversations and isAvailable are left out.
     */
    override fun areContentsTheSame(newItem: ConversationModel?): Boolean {
        return newItem != null &&
            newItem.isNotBlank() &&
            this.id == newItem.id &&
            this.conversationServerId == newItem.conversationServerId &&
            this.header == newItem.header &&
            this.partnerId == newItem.partnerId &&
            this.itemId == newItem.itemId &&
            this.itemType == newItem.itemType &&
            this.itemPrice == newItem.itemPrice &&
            this.itemImage == newItem.itemImage &&
            this.itemName == newItem.itemName &&
            this.itemOwnerId == newItem.itemOwnerId &&
            this.itemOwnerType == newItem.itemOwnerType &&
            this.lastMessagePreview == newItem.lastMessagePreview &&
            this.lastMessageDate == newItem.lastMessageDate &&
            this.lastMessageAttachmentCount == newItem.lastMessageAttachmentCount &&
            this.pageHash == newItem.pageHash &&
            this.isTyping() == newItem.isTyping() &&
            this.unreadMessages == newItem.unreadMessages &&
            this.realTime == newItem.realTime &&
            this.integrationContextList == newItem.integrationContextList &&
            this.itemIntegrationList == newItem.itemIntegrationList &&
            this.itemCategoryIds == newItem.itemCategoryIds &&
            this.itemCustomParameters == newItem.itemCustomParameters &&
            this.initializedStatus == newItem.initializedStatus &&
            this.messageTemplateList == newItem.messageTemplateList &&
            this.conversationAlertList == newItem.conversationAlertList &&
            this.trustSignals == newItem.trustSignals
    }

    /**
     * Blank when the server id and both item fields are all empty, as the no-argument
     * constructor leaves them.
     */
    val hasBlankInfo: Boolean
        get() = conversationServerId.isNullOrBlank() && itemId.isNullOrBlank() && itemType.isNullOrBlank()

    fun isNotBlank(): Boolean = !hasBlankInfo

    /**
     * A negative count is treated as no unread messages.
     */
    val hasUnreadMessages: Boolean
        get() = unreadMessages >= 1
}
