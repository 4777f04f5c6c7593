/*
 * Room converters that store message status through toString and read it back after upper-casing
 * the stored text.
 */
package app.di.factories

import androidx.room.TypeConverter
import by.zalrezo.messaging.base.database.entities.MessageEntity

class MessageStatusConverter {

    /**
     * Text that matches no constant becomes UNKNOWN instead of throwing.
     */
    @TypeConverter
    fun fromString(type: String): MessageEntity.Status = kotlin.runCatching {
        MessageEntity.Status.valueOf(type.uppercase())
    }.getOrDefault(MessageEntity.Status.UNKNOWN)

    @TypeConverter
    fun toText(type: MessageEntity.Status): String = type.toString()
}
