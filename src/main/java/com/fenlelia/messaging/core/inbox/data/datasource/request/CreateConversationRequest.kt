/*
 * Request body for starting a conversation about an item with a partner, carrying the first
 * message.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.request

class CreateConversationRequest(
    val itemId: String,
    val itemType: String,
    val partnerId: String,
    val subject: String?,
    val message: CreateConversationMessageApiRequest
) {
    /**
     * Every request gets a policy created from false; the constructor offers no way to change it.
     */
    val transferPolicy: CreateConversationTransferPolicyRequest = CreateConversationTransferPolicyRequest.create(false)
}
