/*
 * Wrapper whose credentials field holds the Credentials object from the server response.
 */
package com.fenlelia.messaging.core.attachment.data.credentials.model

internal class GetCredentialsResponse(
    val credentials: Credentials,
)
