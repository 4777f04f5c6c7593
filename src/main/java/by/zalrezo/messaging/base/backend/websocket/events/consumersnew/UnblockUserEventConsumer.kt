package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import javax.inject.Inject

/**
 * A user was unblocked in the listed conversations. An incoming unblock lifts the block the other
 * participant placed on the user (participant_is_me_blocked); otherwise the user unblocked the
 * participant (participant_is_blocked).
 */
class UnblockUserEventConsumer @Inject constructor(
    private val conversationDao: ConversationDAO
) : EventHandler<WebSocketEvent.UnblockUser> {

    override suspend fun handleEvent(event: WebSocketEvent.UnblockUser) {
        val serverIds = event.payload.conversationsIds
        if (serverIds.isEmpty()) return
        if (event.isIncoming) {
            conversationDao.setBlockedByServerIds(serverIds, false)
        } else {
            conversationDao.updateBlockedByServerIds(serverIds, false)
        }
    }
}
