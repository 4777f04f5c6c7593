/*
 * Declares the storage operations for attachment rows: lookups and deletes by local id or message
 * id, a bulk status swap, and a default upsert that matches on server id before choosing update or
 * insert.
 */
package by.zalrezo.messaging.base.database.dao

import by.zalrezo.messaging.base.database.entities.AttachmentEntity

interface AttachmentDAO {

    suspend fun getByLocalId(localId: String?): AttachmentEntity?

    suspend fun deleteByLocalId(localId: String)

    suspend fun deleteByMessageId(localId: String)

    suspend fun getByLocalIds(localIds: List<String>): List<AttachmentEntity>

    // An attachment already stored under the same server id is updated and keeps its stored local id.
    suspend fun upsert(entities: List<AttachmentEntity>) {
        entities.forEach {
            // A null server id is bound as NULL by the implementation, and `id = NULL` never
            // matches in SQL, so such attachments always go to insert.
            val persisted = getById(it.id)
            if (persisted != null) {
                update(it.copy(localId = persisted.localId))
            } else {
                insert(it)
            }
        }
    }

    suspend fun insert(entity: AttachmentEntity): Long

    suspend fun getById(id: String?): AttachmentEntity?

    suspend fun update(entity: AttachmentEntity)

    suspend fun updateStatus(fromStatus: AttachmentEntity.Status, toStatus: AttachmentEntity.Status)
}
