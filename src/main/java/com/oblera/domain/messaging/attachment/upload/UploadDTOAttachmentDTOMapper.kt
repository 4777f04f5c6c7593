package com.oblera.domain.messaging.attachment.upload

import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import com.oblera.domain.messaging.repositories.model.dto.AttachmentDTO
import io.reactivex.functions.BiFunction
import java.io.File

/**
 * Zips the upload credentials with the local file into the attachment that carries the remote path
 * and content type.
 */
class UploadDTOAttachmentDTOMapper : BiFunction<CredentialsDTO, File, AttachmentDTO> {

    /**
     * @param credentialsDTO the upload credentials
     * @param file the uploaded file
     * @return the result mapped
     */
    override fun apply(credentialsDTO: CredentialsDTO, file: File): AttachmentDTO {
        return AttachmentDTO(credentialsDTO.remoteObjectPath, credentialsDTO.contentType, file)
    }

}
