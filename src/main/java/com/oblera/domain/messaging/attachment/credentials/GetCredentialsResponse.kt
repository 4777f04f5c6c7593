/*
 * Wraps one Credentials object as the input that CredentialsDTOMapper expects.
 */
package com.oblera.domain.messaging.attachment.credentials

class GetCredentialsResponse(val credentials: Credentials)
