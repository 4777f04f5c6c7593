/*
 * Pairs a conversation entity with an advert that may be null; the user property is read from the
 * conversation on every access rather than stored.
 */
package app.messaging

import by.zalrezo.messaging.base.database.entities.AdEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.UserEntity

data class ConversationWithAd(
    val conversation: ConversationEntity,

    val advert: AdEntity?
) {
    val user: UserEntity get() = conversation.user

    override fun toString(): String {
        return "ConversationWithAdEntity(conversation=$conversation, advert=$advert)"
    }
}
