package com.oblera.domain.messaging.attachment.upload

import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import io.reactivex.Observable
import java.io.File

/**
 * Uploads an attached file with the credentials obtained for it.
 */
interface UploadFileDataSource {
    fun uploadFile(credentialsDTO: CredentialsDTO, file: File): Observable<UploadFileDTO>
}
