/*
 * Fetches upload credentials for a user from the REST API and turns each reply into a
 * CredentialsDTO through CredentialsDTOMapper.
 */
package com.oblera.domain.messaging.attachment.credentials

import io.reactivex.Observable

class ApiClientCredentialsDataSource(
    private val credentialsApiRest: CredentialsApiRest
) : CredentialsDataSource {

    private val credentialsDTOMapper = CredentialsDTOMapper()

    override fun getCredentials(userId: String, contentType: String?): Observable<CredentialsDTO> {
        // A null content type is sent as an empty string.
        return credentialsApiRest
            .getCredentials(userId, contentType.orEmpty())
            .toObservable()
            .map { credentialsDTOMapper.apply(GetCredentialsResponse(it.credentials)) }
    }

}
