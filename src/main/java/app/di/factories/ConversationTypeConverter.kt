/*
 * Room converters that store conversation type through toString and read it back after
 * upper-casing.
 */
package app.di.factories

import androidx.room.TypeConverter
import by.zalrezo.messaging.base.database.entities.ConversationEntity

class ConversationTypeConverter {

    /**
     * Text that matches no constant maps to UNKNOWN instead of throwing.
     */
    @TypeConverter
    fun fromString(type: String): ConversationEntity.Type = kotlin.runCatching {
        ConversationEntity.Type.valueOf(type.uppercase())
    }.getOrDefault(ConversationEntity.Type.UNKNOWN)

    @TypeConverter
    fun toText(type: ConversationEntity.Type): String = type.toString()
}
