/*
 * Declares the item, conversation and partner identifiers that describe one conversation.
 */
package com.oblera.domain.messaging.repositories.source

interface ConversationInfo {
    val itemId: String?
    val itemType: String?
    val conversationId: String?
    val partnerId: String?
}
