/*
 * Plain value holder for a message attachment, built from a stored AttachmentEntity through the
 * MAPPER companion. Status and type are mapped by name, so entity values the nested enums lack
 * become UNKNOWN instead of failing.
 */
package by.zalrezo.messaging.base.dto

import android.net.Uri
import by.zalrezo.messaging.base.database.entities.AttachmentEntity

class Attachment(val localId: String,
                 val localUri: Uri?,
                 val name: String,
                 val size: Int,
                 val status: Status,
                 val type: Type,
                 val mimeType: String) {
    /**
     * Named companion: call sites can reach the mapper as Attachment.MAPPER or just as Attachment.
     */
    companion object MAPPER {
        fun fromEntity(entity: AttachmentEntity): Attachment {
            return Attachment(entity.localId, entity.localUri, entity.name, entity.size,
                    Status.fromEntity(entity.status), Type.fromEntity(entity.type), entity.mimeType)
        }
    }

    enum class Status {
        LOCALLY_CREATED, ERROR, DELIVERED, INCOMING, INCOMING_DOWNLOAD, INCOMING_DOWNLOADING, INCOMING_DOWNLOADED, UNKNOWN;

        companion object {
            /**
             * Looks up a constant whose name equals the entity value's toString; a name missing
             * here makes valueOf throw, which is caught and returned as UNKNOWN.
             */
            fun fromEntity(status: AttachmentEntity.Status): Status {
                return try {
                    valueOf(status.toString())
                } catch (e: Throwable) {
                    UNKNOWN
                }
            }
        }
    }

    enum class Type {
        IMAGE, DOCUMENT, UNKNOWN;

        companion object {
            /**
             * Same name lookup as Status.fromEntity; an entity type with no like-named constant
             * becomes UNKNOWN.
             */
            fun fromEntity(type: AttachmentEntity.Type): Type {
                return try {
                    valueOf(type.toString())
                } catch (e: Throwable) {
                    UNKNOWN
                }
            }
        }
    }


    /**
     * Equal only when all seven constructor fields match; hashCode reads the same fields, so equal
     * attachments hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attachment) return false

        if (localId != other.localId) return false
        if (localUri != other.localUri) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    /**
     * Folds each field in with the multiplier 31, and Int overflow just wraps. Example: two
     * attachments differing only by size 1 differ in hash by 31³ = 29791, since three more fields
     * are folded in after size.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        // A null localUri adds 0, so it cannot throw.
        result = 31 * result + (localUri?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + size
        result = 31 * result + status.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + mimeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Attachment(localId=$localId, localUri=$localUri, name=$name, size=$size, status=$status, type=$type, mimeType=$mimeType)"
    }
}
