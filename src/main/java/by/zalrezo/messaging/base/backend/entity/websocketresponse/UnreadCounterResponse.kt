package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonClass

/**
 * Reply to UnreadCounter (MessagingWebSocketApiImpl.getUnreadCounter). No field of it is read.
 */
@JsonClass(generateAdapter = true)
class UnreadCounterResponse
