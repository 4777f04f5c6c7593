/*
 * Attachment record whose localPath is read from the file once, at construction.
 */
package com.fenlelia.messaging.core.attachment.data.dto

import java.io.File

internal data class AttachmentDTO(
    val id: String,
    val remotePath: String?,
    val contentType: String?,
    val file: File? = null
) {
    val localPath: String? = file?.path
}
