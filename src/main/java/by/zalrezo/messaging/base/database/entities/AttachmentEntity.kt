/*
 * Immutable record of one message attachment, linked to its message by messageId and ordered by
 * position. Each copy gets a random UUID local id by default, so it has an identity while its
 * nullable server id is still unset.
 */
package by.zalrezo.messaging.base.database.entities

import android.net.Uri
import by.zalrezo.messaging.base.backend.entity.AttachmentTypeResponse
import java.util.UUID

data class AttachmentEntity(
    val localId: String = UUID.randomUUID().toString(),
    val messageId: String,
    val localUri: Uri?,
    val id: String? = null,
    val name: String,
    val size: Int,
    val status: Status = Status.LOCALLY_CREATED,
    val mimeType: String,
    val type: Type,
    val downloadLink: String?,
    val position: Int,
) {

    companion object {}

    enum class Status {
        LOCALLY_CREATED,
        ERROR,
        DELIVERED,

        INCOMING,
        INCOMING_DOWNLOAD,
        INCOMING_DOWNLOADING,
        INCOMING_DOWNLOADED,
        UNKNOWN
    }

    enum class Type {
        DOCUMENT,
        IMAGE,
        UNKNOWN;

        companion object {
            /**
             * Maps each backend type to the value with the same name; the when has no else branch,
             * so adding a response constant stops compilation here until it is mapped.
             */
            fun fromResponse(type: AttachmentTypeResponse): Type = when (type) {
                AttachmentTypeResponse.IMAGE -> IMAGE
                AttachmentTypeResponse.DOCUMENT -> DOCUMENT
                AttachmentTypeResponse.UNKNOWN -> UNKNOWN
            }
        }
    }
}
