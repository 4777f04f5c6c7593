/*
 * Carries everything needed to create a conversation. Only message is required, and the nested
 * Builder enforces that at build time; every other field may stay null.
 */
package com.oblera.domain.messaging.repositories.model.dto

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.database.model.UserModel

/**
 * What a new conversation is created from: the item, the partner, the first message and the
 * stored user and partner when there are any (InboxApiClient builds it step by step).
 */
data class CreateConversationDTO(
    val itemType: String?,
    val itemId: String?,
    val partnerId: String?,
    val message: MessageModel,
    val partner: PartnerModel?,
    val user: UserModel?,
    val subject: String?
) {

    /**
     * The constructor is internal, so outside this module the builder is reached only through
     * builder(). Each setter returns the same instance for chaining, and a later call overwrites
     * an earlier one.
     */
    class Builder internal constructor() {
        private var itemType: String? = null
        private var itemId: String? = null
        private var partnerId: String? = null
        private var message: MessageModel? = null
        private var partner: PartnerModel? = null
        private var user: UserModel? = null
        private var subject: String? = null

        fun itemType(itemType: String?) = apply { this.itemType = itemType }
        fun itemId(itemId: String?) = apply { this.itemId = itemId }
        fun partnerId(partnerId: String?) = apply { this.partnerId = partnerId }
        fun message(message: MessageModel) = apply { this.message = message }
        fun partner(partner: PartnerModel?) = apply { this.partner = partner }
        fun user(user: UserModel?) = apply { this.user = user }
        fun subject(subject: String?) = apply { this.subject = subject }

        /**
         * Throws IllegalArgumentException with "Missing required property: message" when message()
         * was never called. For example, setting only itemId and partnerId fails here.
         */
        fun build() = CreateConversationDTO(itemType, itemId, partnerId,
            requireNotNull(message) { "Missing required property: message" }, partner, user, subject)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
