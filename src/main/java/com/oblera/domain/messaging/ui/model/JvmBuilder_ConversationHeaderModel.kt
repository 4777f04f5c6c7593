/*
 * Fluent builder for ConversationHeaderModel: each setter stores one optional field and returns
 * the builder for chaining, and build copies a default-constructed model, replacing only the
 * fields that were set to non-null values.
 */
package com.oblera.domain.messaging.ui.model

import com.fenlelia.messaging.core.conversation.data.model.ConversationItem

/**
 * Setters may be called in any order or repeated; the last value wins.
 */
class JvmBuilder_ConversationHeaderModel {
    private var title: String? = null
    private var content: String? = null
    private var showMoreText: String? = null
    private var conversationItem: ConversationItem? = null
    private var conversationId: String? = null
    private var partnerId: String? = null

    fun title(title: String?): JvmBuilder_ConversationHeaderModel {
        this.title = title
        return this
    }

    fun content(content: String?): JvmBuilder_ConversationHeaderModel {
        this.content = content
        return this
    }

    fun showMoreText(showMoreText: String?): JvmBuilder_ConversationHeaderModel {
        this.showMoreText = showMoreText
        return this
    }

    fun conversationItem(conversationItem: ConversationItem?): JvmBuilder_ConversationHeaderModel {
        this.conversationItem = conversationItem
        return this
    }

    fun conversationId(conversationId: String?): JvmBuilder_ConversationHeaderModel {
        this.conversationId = conversationId
        return this
    }

    fun partnerId(partnerId: String?): JvmBuilder_ConversationHeaderModel {
        this.partnerId = partnerId
        return this
    }

    /**
     * Passing null to a setter does not clear a field but keeps the default; for example
     * title("Inbox") alone yields the default model with only title changed to "Inbox".
     */
    fun build(): ConversationHeaderModel {
        val reference = ConversationHeaderModel()
        return reference.copy(
                title = title ?: reference.title,
                content = content ?: reference.content,
                showMoreText = showMoreText ?: reference.showMoreText,
                conversationItem = conversationItem ?: reference.conversationItem,
                conversationId = conversationId ?: reference.conversationId,
                partnerId = partnerId ?: reference.partnerId,
        )
    }
}
