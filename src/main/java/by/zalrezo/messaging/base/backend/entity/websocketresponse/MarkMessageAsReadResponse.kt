/*
 * Empty result for marking a message read; carries no data.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkMessageAsReadResponse
