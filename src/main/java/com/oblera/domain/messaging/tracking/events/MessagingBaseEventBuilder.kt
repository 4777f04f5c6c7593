/*
 * Fluent builder contract: each setter returns the builder so calls chain, and build produces a
 * MessagingBaseEvent.
 */
package com.oblera.domain.messaging.tracking.events

interface MessagingBaseEventBuilder {
  fun build(): MessagingBaseEvent

  fun from(from: Int): MessagingBaseEventBuilder
  fun conversationId(conversationId: String?): MessagingBaseEventBuilder
  fun partnerId(partnerId: String?): MessagingBaseEventBuilder
  fun itemId(itemType: String?): MessagingBaseEventBuilder
  fun itemType(itemType: String?): MessagingBaseEventBuilder
  /**
   * These three setters have no matching getter on MessagingBaseEvent, and the builder has no
   * setter for status or messageId.
   */
  fun isNewConversation(isNewConversation: Boolean?): MessagingBaseEventBuilder
  fun subject(subject: String?): MessagingBaseEventBuilder
  fun extraTrackingData(extraTrackingData: String?): MessagingBaseEventBuilder

}
