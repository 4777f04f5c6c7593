package com.oblera.domain.messaging.attachment.credentials

import io.reactivex.Observable

/**
 * A source of the credentials needed to upload an attached file.
 */
interface CredentialsDataSource {
    fun getCredentials(userId: String, contentType: String?): Observable<CredentialsDTO>
}
