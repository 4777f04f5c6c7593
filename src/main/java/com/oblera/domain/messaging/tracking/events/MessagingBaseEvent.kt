/*
 * Read contract shared by the event classes here: two integer codes and five nullable identifiers.
 */
package com.oblera.domain.messaging.tracking.events

interface MessagingBaseEvent {
  fun status(): Int
  fun from (): Int
  fun conversationId(): String?
  fun partnerId(): String?
  fun itemId(): String?
  fun itemType(): String?
  fun messageId(): String?
}
