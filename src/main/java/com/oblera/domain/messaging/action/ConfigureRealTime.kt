/*
 * Derives a conversation's new real-time state from a status string, starting from its current
 * state or a default one.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.RealTimeEmbeddedModel
import java.util.Date

class ConfigureRealTime {
    fun execute(conversation: ConversationModel, realTimeStatus: String, partnerJid: String?): RealTimeEmbeddedModel {
        val isTyping = "typing".equals(realTimeStatus, true)
        val realTime = (conversation.realTime ?: RealTimeEmbeddedModel()).copy(
            jid = partnerJid,
            typing = isTyping,
            updateAt = Date())

        // A typing status keeps the prior status; any other string, e.g. "online", becomes the
        // status with typing set to false.
        return when {
            isTyping -> realTime
            else -> realTime.copy(status = realTimeStatus)
        }
    }
}
