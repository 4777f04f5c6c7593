package com.oblera.domain.messaging.model

import java.io.File

/**
 * An attachment to send or fetch: a local file still to be uploaded has no remote path yet.
 */
data class GetAttachmentRequest(
    val remotePath: String?,
    val contentType: String?,
    val file: File? = null
) {
    fun isUploaded(): Boolean = !remotePath.isNullOrEmpty()

    fun isNotUploaded(): Boolean = !isUploaded()
}
