/*
 * Turns a message entity into a display model, copying its fields and adding two formatted strings
 * built from its timestamp. The mapper needs the string provider only for the relative day label.
 * The clock time is formatted from the timestamp alone. The raw timestamp is kept alongside both
 * formatted strings.
 */
package app.messaging.model

import app.format2.DateFormatter
import app.resources.StringProvider
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.base.dto.Message
import app.messaging.model2.SystemMessageParameters
import java.time.ZonedDateTime

data class MessageData(
    val localId: String,
    val id: String?,
    val text: String,
    val rawTime: ZonedDateTime,
    val time: String?,
    val date: String?,
    val isMy: Boolean,
    val partnerUrl: String?,
    val status: Message.Status,
    val type: Message.Type,
    val systemMessageParameters: SystemMessageParameters?,
    val attachments: List<Attachment>,
    val warning: String?,
    val rejectReason: String?
) {

    class MessageDataMapper(private val resourcesProvider: StringProvider) {
        fun map(item: Message): MessageData {
            val localId = item.localId
            val id = item.serverId
            val text = item.message
            val isMy = item.isMy
            val partnerUrl = item.userAvatar
            // time and date come from the same timestamp, and only the date label draws on
            // provider strings.
            val time = DateFormatter.formatTodayOrDate(item.timestamp)
            val date = DateFormatter.formatRelativeDay(resourcesProvider, item.timestamp)
            val rawTime = item.timestamp
            val status = item.status
            val type = item.type
                val systemMessageParameters = item.systemMessageParameters
            val attachments = item.attachments
            val warning = item.warning
            val rejectReason = item.rejectReason

            // The arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return MessageData(localId, id,text, rawTime, time,date, isMy, partnerUrl, status, type,  systemMessageParameters, attachments, warning, rejectReason)
        }
    }
}
