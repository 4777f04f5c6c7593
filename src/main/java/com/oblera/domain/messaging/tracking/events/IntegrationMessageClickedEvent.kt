/*
 * Immutable record of an integration link's name, URL and label plus conversation, partner, item
 * and message identifiers, all optional and null by default, which the MessagingBaseEvent getters
 * return unchanged.
 */
package com.oblera.domain.messaging.tracking.events

data class IntegrationMessageClickedEvent(
  val integrationName: String? = null,
  val integrationLinkUrl: String? = null,
  val integrationLinkLabel: String? = null,
  val conversationId: String? = null,
  val partnerId: String? = null,
  val itemId: String? = null,
  val itemType: String? = null,
  val messageId: String? = null
) : MessagingBaseEvent {

  override fun conversationId() = conversationId
  override fun partnerId() = partnerId
  override fun itemId() = itemId
  override fun itemType() = itemType
  override fun messageId() = messageId
  /**
   * Fixed codes for every instance: from is 0, status is 6.
   */
  override fun from(): Int = 0
  override fun status(): Int = 6
}
