/*
 * Creates GetAttachmentRequest objects, either from a local file with its content type found from
 * the file path, or from a given remote path, type and cache file.
 */
package com.oblera.domain.messaging.action

import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.model.GetAttachmentRequest
import java.io.File

class GetAttachmentRequestFactory(private val contentTypeProvider: ContentTypeProvider) {

    /**
     * A null file yields null, and a request built here has no remote path.
     */
    fun execute(file: File?): GetAttachmentRequest? {
        return file?.let {
            GetAttachmentRequest(
                null,
                contentTypeProvider.getMimeTypeFromExtension(it.path),
                file)
        }
    }

    fun execute(remotePath: String?, contentType: String?, cacheFile: File?): GetAttachmentRequest =
        GetAttachmentRequest(remotePath, contentType, cacheFile)

}
