/*
 * Wraps the Credentials object returned by the credentials endpoint.
 */
package com.oblera.domain.messaging.attachment.credentials.model

import com.oblera.domain.messaging.attachment.credentials.Credentials

class GetCredentialsResponse(val credentials: Credentials)
