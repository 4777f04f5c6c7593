/*
 * Produces a message id by adding a fixed offset of 100 years of 365 days to the conversation's
 * last message date.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.database.dao.message.GetMessageDAO
import com.oblera.domain.messaging.utils.Mockable
import java.util.concurrent.TimeUnit

@Mockable
open class GenerateNewMessageTimestampId(private val messageDAO: GetMessageDAO) {
    /**
     * Equals 36,500 days, i.e. 3,153,600,000,000 ms; leap days are not counted.
     */
    internal val oneHundredYearsInMilliseconds = TimeUnit.DAYS.toMillis(100L * 365)

    fun execute(conversationId: Long): Long {
        return messageDAO.lastMessageDate(conversationId) + oneHundredYearsInMilliseconds
    }
}
