/*
 * Turns nullable credential fields into non-null properties, using an empty string or an empty map
 * in place of null.
 */
package com.oblera.domain.messaging.attachment.credentials

import com.oblera.domain.messaging.utils.Mockable

@Mockable
open class CredentialsDTO(
    contentType: String?,
    uuid: String?,
    uploadUrl: String?,
    objectPath: String?,
    credentialsDetails: Map<String, String>?
) {

    /**
     * This uses the raw parameters, so a null path or uuid becomes the text "null". For example,
     * path "p" and uuid "u1" give "p/u1".
     */
    val remoteObjectPath: String = (objectPath + "/") + uuid
    val contentType: String = contentType ?: ""
    val uuid: String = uuid ?: ""
    val uploadUrl: String = uploadUrl ?: ""
    val credentialsDetails: Map<String, String> = credentialsDetails ?: emptyMap()

}
