/*
 * Carries conversation identifiers; unlike in ConversationInfo, partnerId here must be non-null.
 */
package com.oblera.domain.messaging.repositories.source

internal class MessagingConversationInfo(override val itemId: String?, override val itemType: String?, override val conversationId: String?, override val partnerId: String) : ConversationInfo
