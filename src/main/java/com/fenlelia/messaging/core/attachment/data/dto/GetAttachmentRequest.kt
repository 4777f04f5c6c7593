/*
 * Request to fetch an attachment, identified for equality by its remote path alone.
 */
package com.fenlelia.messaging.core.attachment.data.dto

import extensions.isNotNullOrEmpty
import java.io.File

internal data class GetAttachmentRequest(
    val remotePath: String?,
    val contentType: String?,
    val file: File? = null
) {
    /**
     * Only remotePath counts, so requests with the same path but different files or content types
     * are equal, as are all requests with a null path.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is GetAttachmentRequest) {
            other.remotePath == remotePath
        } else false
    }

    override fun hashCode(): Int = remotePath?.hashCode() ?: 0

    val localPath: String?
        get() = file?.path

    val isNotUploaded: Boolean
        get() = !isUploaded

    val isUploaded: Boolean
        get() = remotePath.isNotNullOrEmpty()
}
