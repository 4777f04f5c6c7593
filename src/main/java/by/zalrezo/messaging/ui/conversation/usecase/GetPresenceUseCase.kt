/*
 * Exposes a user's presence in a conversation as a flow of display-ready states. Repository
 * presence records become PresenceState values with a formatted last-seen text, and null records
 * pass through as null. Equal consecutive states are dropped, and the flow emits null before any
 * repository value.
 */
package by.zalrezo.messaging.ui.conversation.usecase

import by.zalrezo.messaging.base.data.UsersRepository
import app.format2.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.messaging.model.PresenceState
import app.resources.StringProvider

class GetPresenceUseCase(
    private val resourcesProvider: StringProvider,
    private val repository: UsersRepository
) {

    fun presenceFlow(conversationId: String, localConversationId: String, userId: String): Flow<PresenceState?> =
        repository.getPresence(userId, conversationId, localConversationId)
            .map {

                // A null record means no presence is known, so the UI receives null rather than an
                // offline state.
                if (it == null) {
                    null
                } else {
                    // If the date formatter yields null, lastSeen falls back to an empty string.
                    PresenceState(
                        isOnline = it.online,
                        lastSeen = DateFormatter.formatRelativeDayWithTime(resourcesProvider, it.time).orEmpty()
                    )
                }

            }
            .distinctUntilChanged()
            .onStart { emit(null) }
}
