/*
 * Holds one conversation as a mutable data class that implements the Conversation interface and a
 * diff contract, so lists of conversations can be compared item by item. Diff identity rests on id
 * alone, while content equality compares nearly every field and also requires the new item to pass
 * a blankness check. isAvailable, shouldLoadMoreConversations and selectedToBulkDeletion are left
 * out of that check, so changes to them alone do not count as changed content. Two secondary
 * constructors build a model from item info alone, or from empty strings.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dao.model

import com.fenlelia.messaging.core.common.data.database.model.RealTimeEmbeddedModel
import com.fenlelia.messaging.core.conversation.data.model.Conversation
import com.fenlelia.messaging.core.conversation.data.model.ConversationAlert
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.fenlelia.messaging.core.conversation.data.model.TrustSignals
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext
import extensions.isNotBlank
import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem
import java.util.Date

/**
 * Only itemId and itemType lack defaults, so callers must always supply them. The generated equals
 * and copy cover every constructor property, including the selection and paging flags that
 * areContentsTheSame ignores.
 */
data class ConversationModel(
    override var id: Long = 0L,
    override var partnerId: Long = 0L,
    override var itemId: String,
    override var itemType: String,
    override var itemPrice: String? = null,
    override var itemImage: String? = null,
    override var itemName: String? = null,
    override var itemOwnerId: String? = null,
    override var itemOwnerType: String? = null,
    override var itemIntegrationList: List<String> = listOf(),
    override var itemCategoryIds: List<String> = listOf(),
    override var itemCustomParameters: Map<String, String>? = mapOf(),
    override var integrationContextList: List<IntegrationContext> = listOf(),
    override var conversationAlertList: List<ConversationAlert> = listOf(),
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
) : Conversation, DiffableItem<ConversationModel> {

    /**
     * All other properties keep their defaults, so id stays 0 until it is assigned later.
     */
    constructor(itemId: String, itemType: String) : this(id = 0L, itemId = itemId, itemType = itemType)

    // Empty conversation with blank item info
    constructor() : this("", "")

    /**
     * Two models with equal ids count as the same item, so two unsaved models that both still hold
     * id 0 also match.
     */
    override fun areItemsTheSame(newItem: ConversationModel): Boolean {
        return id == newItem.id
    }

    override fun areContentsTheSame(newItem: ConversationModel): Boolean {
        // The check on newItem runs first; if it fails, the rest is skipped and the contents count
        // as changed even when every field matches. Typing state is compared through isTyping()
        // rather than through a stored property.
        return newItem.isNotBlank() &&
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
     * True only when all three are blank. For example, the no-argument constructor with a null
     * server id gives true, but setting itemId to "42" makes it false.
     */
    val hasBlankInfo: Boolean
        get() = conversationServerId.isNullOrBlank() && itemId.isBlank() && itemType.isBlank()

    /**
     * A count of 1 or more gives true, while zero or a negative count gives false.
     */
    val hasUnreadMessages: Boolean
        get() = unreadMessages >= 1
}
