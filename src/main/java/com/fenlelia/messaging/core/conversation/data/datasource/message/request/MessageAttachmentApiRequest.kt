/*
 * Holds one uploaded attachment's remote path and content type, as sent in a reply body.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request

internal data class MessageAttachmentApiRequest(val path: String, val contentType: String)
