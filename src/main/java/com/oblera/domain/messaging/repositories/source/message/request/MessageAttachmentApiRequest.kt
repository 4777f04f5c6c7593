/*
 * One attachment entry of a reply body: a remote path and its content type.
 */
package com.oblera.domain.messaging.repositories.source.message.request

data class MessageAttachmentApiRequest(
    val path: String,
    val contentType: String
)
