/*
 * Carries an attachment's path together with its content type.
 */
package com.oblera.domain.messaging.repositories.source.message

data class MessageAttachmentApiRequest(
    val path: String,
    val contentType: String
)
