/*
 * Bundles the item, partner, optional subject and first message for creating a conversation, with
 * a transfer policy fixed when the object is built.
 */
package com.oblera.domain.messaging.repositories.source.inbox.request

class CreateConversationRequest(
    val itemId: String,
    val itemType: String,
    val partnerId: String,
    val subject: String?,
    val message: CreateConversationMessageApiRequest) {
    val transferPolicy: CreateConversationTransferPolicyRequest = CreateConversationTransferPolicyRequest.create(false)
}
