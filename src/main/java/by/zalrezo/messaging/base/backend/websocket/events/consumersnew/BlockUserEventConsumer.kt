package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import javax.inject.Inject

/**
 * A user was blocked in the listed conversations. An incoming block is one the other participant
 * placed on the user (participant_is_me_blocked); otherwise the user blocked the participant,
 * e.g. from another device (participant_is_blocked).
 */
class BlockUserEventConsumer @Inject constructor(
    private val conversationDao: ConversationDAO
) : EventHandler<WebSocketEvent.BlockUser> {

    override suspend fun handleEvent(event: WebSocketEvent.BlockUser) {
        val serverIds = event.payload.conversationsIds
        if (serverIds.isEmpty()) return
        if (event.isIncoming) {
            conversationDao.setBlockedByServerIds(serverIds, true)
        } else {
            conversationDao.updateBlockedByServerIds(serverIds, true)
        }
    }
}
