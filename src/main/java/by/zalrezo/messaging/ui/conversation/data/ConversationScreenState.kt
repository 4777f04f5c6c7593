/*
 * Immutable screen state holding partner presence, integration data, its progress flag and whether
 * the advert is the user's.
 */
package by.zalrezo.messaging.ui.conversation.data

import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import app.messaging.model.PresenceState

data class ConversationScreenState(
    val presenceData: PresenceState? = null,
    val integration: ConversationIntegration? = null,
    val isMineAd: Boolean = false,
    val integrationProgress: Boolean = false,
)
