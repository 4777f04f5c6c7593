/*
 * Wraps a raw attachment and its display status as either a document, which also carries a
 * description, or an image. The shared properties read straight from the wrapped attachment.
 */
package app.messaging.model

import android.net.Uri
import by.zalrezo.messaging.base.dto.Attachment
import by.zalrezo.messaging.ui.conversation.view.AttachmentStatusView

/**
 * Both subclasses override these constructor properties, so the base getters read the subclass's
 * rawEntity.
 */
sealed class AttachmentItem(open val rawEntity: Attachment, open val status: AttachmentStatusView.Status) {
    val title: String?
        get() = rawEntity.name
    val uri: Uri?
        get() = rawEntity.localUri
    val previewUrl: String?
        get() = rawEntity.mimeType
    val downloadUrl: String
        get() = rawEntity.name

    data class DocumentItem(
        override val rawEntity: Attachment,
        override val status: AttachmentStatusView.Status,
        val description: String
    ) : AttachmentItem(rawEntity, status)

    data class ImageItem(
        override val rawEntity: Attachment,
        override val status: AttachmentStatusView.Status
    ) : AttachmentItem(rawEntity, status)
}
