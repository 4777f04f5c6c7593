/*
 * Turns backend attachment payloads into database attachment rows tied to a local message id, and
 * toEntities numbers the list so each row keeps its order.
 */
package app.di.factories

import by.zalrezo.messaging.base.backend.entity.AttachmentPayload
import by.zalrezo.messaging.base.database.entities.AttachmentEntity

class AttachmentMapper {

    /**
     * New rows start as INCOMING with no local file, and name, size, MIME type and link are read
     * from payload.params.
     */
    fun toEntity(payload: AttachmentPayload, localMessageId: String, position: Int) = AttachmentEntity(
        messageId = localMessageId,
        localUri = null,
        id = payload.id,
        name = payload.params.fileName,
        size = payload.params.size,
        status = AttachmentEntity.Status.INCOMING,
        mimeType = payload.params.mimeType,
        type = AttachmentEntity.Type.fromResponse(payload.type),
        downloadLink = payload.params.downloadLink,
        position = position
    )

    /**
     * Position is the list index, so the first attachment gets 0; an empty list gives no rows.
     */
    fun toEntities(payload: List<AttachmentPayload>, localMessageId: String): List<AttachmentEntity> =
        payload.mapIndexed { index, attachment ->
            toEntity(attachment, localMessageId, index)
        }
}
