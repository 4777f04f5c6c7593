/*
 * Carries the data of a block-user messaging event and answers the MessagingBaseEvent accessors
 * from its constructor properties. The extraTrackingData, isNewConversation and subject properties
 * are reachable only as data-class properties, since no override returns them.
 */
package com.oblera.domain.messaging.tracking.events

/**
 * Every property has a default, so callers may set only some of them; from and status fall back to
 * -1, the rest to null.
 */
data class BlockUserEvent(
                             val analyzedMessageId: String? = null,
                             val itemType: String? = null,
                             val itemId: String? = null,
                             val partnerId: String? = null,
                             val conversationId: String? = null,
                             val extraTrackingData: String? = null,
                             val isNewConversation: Boolean? = null,
                             val subject: String? = null,
                             val from: Int = -1,
                             val status: Int = -1) : MessagingBaseEvent {
    override fun conversationId() = this.conversationId

    override fun partnerId() = this.partnerId

    override fun itemId() = this.itemId

    override fun itemType() = this.itemType

    /**
     * The message id is backed by analyzedMessageId, not by a property named messageId.
     */
    override fun messageId() = this.analyzedMessageId

    override fun from() = this.from

    override fun status() = this.status

}
