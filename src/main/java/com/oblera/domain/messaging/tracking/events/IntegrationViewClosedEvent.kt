/*
 * Holds an integration's name, callback and flow and a cancelled flag; only the four identifier
 * fields default to null, so the first four must always be passed.
 */
package com.oblera.domain.messaging.tracking.events

data class IntegrationViewClosedEvent(
    val integrationName: String?,
    val integrationCallback: String?,
    val integrationFlow: String?,
    val cancelled: Boolean,
    val conversationId: String? = null,
    val itemId: String? = null,
    val itemType: String? = null,
    val partnerId: String? = null
) : MessagingBaseEvent {
    override fun conversationId() = conversationId
    override fun partnerId() = partnerId
    override fun itemId() = itemId
    override fun itemType() = itemType
    /**
     * The class has no message identifier field, so this is always null.
     */
    override fun messageId(): String? = null
    /**
     * from is 4 and status is 6 whatever cancelled holds.
     */
    override fun from(): Int = 4
    override fun status(): Int = 6
}
