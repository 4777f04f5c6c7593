/*
 * Carries the message plus the from value, subject and tracking string that SendMessageRequest
 * uses to build its tracking events; from defaults to -1 and the strings to null.
 */
package com.oblera.domain.messaging.ui.workers

import com.oblera.domain.messaging.database.model.MessageModel

data class SendMessageRequestModel(
    val message: MessageModel,
    val from: Int = -1,
    val subject: String? = null,
    val extraTrackingData: String? = null
)
