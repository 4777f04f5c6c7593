/*
 * An RxJava Function that can be passed to map. It copies the five credential fields of a
 * GetCredentialsResponse into a new CredentialsDTO by position.
 */
package com.oblera.domain.messaging.attachment.credentials

import io.reactivex.functions.Function

class CredentialsDTOMapper : Function<GetCredentialsResponse, CredentialsDTO> {

    override fun apply(getCredentialsResponse: GetCredentialsResponse): CredentialsDTO {
        // The argument order must match the CredentialsDTO constructor: content type, uuid, upload
        // URL, path, post details.
        return CredentialsDTO(
            getCredentialsResponse.credentials.objectContentType,
            getCredentialsResponse.credentials.uuid,
            getCredentialsResponse.credentials.uploadUrl,
            getCredentialsResponse.credentials.objectPath,
            getCredentialsResponse.credentials.credentialsDetail
        )
    }

}
