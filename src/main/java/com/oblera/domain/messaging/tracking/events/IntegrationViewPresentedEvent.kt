/*
 * Holds an integration's name, callback and flow plus optional conversation, item and partner
 * identifiers, and reports them through MessagingBaseEvent with constant codes.
 */
package com.oblera.domain.messaging.tracking.events

data class IntegrationViewPresentedEvent(
    val integrationName: String?,
    val integrationCallback: String?,
    val integrationFlow: String?,
    val conversationId: String? = null,
    val itemId: String? = null,
    val itemType: String? = null,
    val partnerId: String? = null
) : MessagingBaseEvent {
    /**
     * These are body properties, not constructor parameters, so they are left out of the generated
     * equals, hashCode, toString and copy; from is always 2, status always 6.
     */
    val status: Int = 6
    val from: Int = 2
    override fun status(): Int = status
    override fun from(): Int = from
    override fun conversationId() = conversationId
    override fun partnerId() = partnerId
    override fun itemId() = itemId
    override fun itemType() = itemType
    override fun messageId(): String? = null
}
