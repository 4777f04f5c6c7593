/*
 * Downloads a document through the API, saves its body with AttachmentFilesRepository and returns
 * a file URI pointing at the stored copy.
 */
package by.zalrezo.messaging.base.data.attachments

import android.net.Uri
import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentDownloaderApi

class AttachmentDownloaderRepository(private val attachmentsFilesRepository: AttachmentFilesRepository, private val api: MessagingAttachmentDownloaderApi) {
    suspend fun downloadDocument(fileName: String, url: String) : Uri {
        // `use` closes the response stream once saveFile has copied it, even if copying throws.
        val file = api.download(url).byteStream().use { inputStream ->
            attachmentsFilesRepository.saveFile(fileName, inputStream)
        }
        return Uri.fromFile(file)
    }
}
