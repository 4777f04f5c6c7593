package com.oblera.domain.messaging.repositories.model.dto

import java.io.File

/**
 * An uploaded attachment: where it is stored remotely, its content type and the local file sent.
 */
data class AttachmentDTO(
    val remotePath: String?,
    val contentType: String?,
    val file: File? = null
)
