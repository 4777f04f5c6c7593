/*
 * Room converters that store attachment status through toString and read it back after
 * upper-casing the stored text.
 */
package app.di.factories

import androidx.room.TypeConverter
import by.zalrezo.messaging.base.database.entities.AttachmentEntity

class AttachmentStatusConverter {

    /**
     * Text that matches no constant falls back to LOCALLY_CREATED instead of throwing.
     */
    @TypeConverter
    fun fromString(type: String): AttachmentEntity.Status = kotlin.runCatching {
        AttachmentEntity.Status.valueOf(type.uppercase())
    }.getOrDefault(AttachmentEntity.Status.LOCALLY_CREATED)

    @TypeConverter
    fun toText(type: AttachmentEntity.Status): String = type.toString()
}
