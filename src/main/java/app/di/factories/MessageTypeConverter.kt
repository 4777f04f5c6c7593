/*
 * Room converters that store message type through toString and read it back after upper-casing the
 * stored text.
 */
package app.di.factories

import androidx.room.TypeConverter
import by.zalrezo.messaging.base.database.entities.MessageEntity

class MessageTypeConverter {

    /**
     * Text that matches no constant becomes UNKNOWN instead of throwing.
     */
    @TypeConverter
    fun fromString(type: String): MessageEntity.Type = kotlin.runCatching {
        MessageEntity.Type.valueOf(type.uppercase())
    }.getOrDefault(MessageEntity.Type.UNKNOWN)

    @TypeConverter
    fun toText(type: MessageEntity.Type): String = type.toString()
}
