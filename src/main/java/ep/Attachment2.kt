package ep

import android.net.Uri
import by.zalrezo.messaging.base.backend.entity.AttachmentTypeResponse

/**
 * A picked file copied into the app's attachment folder, ready to be sent: where the copy lies,
 * its size in bytes, display name, MIME type and whether it goes out as an image or a document.
 */
data class Attachment2(
    val uri: Uri,
    val size: Int,
    val name: String,
    val mimeType: String,
    val type: AttachmentTypeResponse
)
