/*
 * Event carrying only an optional conversation identifier; all other identifiers are null, from is
 * -1 and status is 6.
 */
package com.oblera.domain.messaging.tracking.events

class NotificationDismissedEvent(val conversationId: String?) : MessagingBaseEvent {

  /**
   * Gives an event whose conversation identifier is null.
   */
  constructor() : this(null)

  override fun status(): Int {
    return 6
  }

  override fun from(): Int {
    return -1
  }

  override fun conversationId() = conversationId

  override fun partnerId() = null

  override fun itemId() = null

  override fun itemType() = null

  override fun messageId() = null

}
