/*
 * Records a click on an integration. Conversation, partner and item accessors pass through
 * constructor properties, while from and status are constant.
 */
package com.oblera.domain.messaging.tracking.events

data class IntegrationClickedEvent(
        val integrationName: String? = null,
        val area: Int = -1,
        val integrationLabel: String? = null,
        val integrationHRef: String? = null,
        val customIcon: Int? = null,
        val iconUrl: String? = null,
        val isHtml: Boolean? = null,
        val conversationId: String? = null,
        val itemId: String? = null,
        val itemType: String? = null,
        val partnerId: String? = null) : MessagingBaseEvent {

    override fun conversationId() = this.conversationId

    override fun partnerId() = this.partnerId

    override fun itemId() = this.itemId

    override fun itemType() = this.itemType

    /**
     * Fixed at 0 regardless of constructor input, unlike the -1 default of the other events.
     */
    override fun from() = 0

    /**
     * No message id is carried, so this is always null.
     */
    override fun messageId(): String? = null

    override fun status() = 6
}
