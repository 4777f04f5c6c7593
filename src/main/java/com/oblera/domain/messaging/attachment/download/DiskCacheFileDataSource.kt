/*
 * Serves message attachments from a local file cache and writes the message back through
 * UpdateMessageDAO. fetchFile emits the message only when the cached file exists and download is
 * not forced. populate copies the attachment's file into the cache when it is absent there.
 */
package com.oblera.domain.messaging.attachment.download

import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.model.MessageWithAttachment

import io.reactivex.Observable

import java.io.FileInputStream
import java.io.IOException

import timber.log.Timber

/**
 * Media data source that works with disk cache
 */
class DiskCacheFileDataSource(
    private val fileManager: FileManager,
    private val updateMessageDAO: UpdateMessageDAO
) : FileDataSource {

    /*
     * Try to return a file from Cache
     * return Observable Empty when file is not found.
     */
    override fun fetchFile(
        userId: String,
        message: MessageWithAttachment,
        forceToDownload: Boolean
    ): Observable<MessageWithAttachment> {
        // A forced download or a message without an attachment goes straight to the empty result.
        if (!forceToDownload && message.hasAttachment()) {
            val attachment = message.attachment!!
            try {
                // A null path or content type makes !! throw NullPointerException, which this
                // catch does not handle.
                val remotePath = attachment.remotePath!!
                val contentType = attachment.contentType!!
                val file = fileManager.getFile(remotePath, contentType)
                if (file != null && file.exists()) {
                    attachment.configureFile(file)
                    updateMessage(message)
                    return Observable.just(message)
                }
            } catch (e: IOException) {
                // The IOException is logged and swallowed, so control falls through to the empty
                // result.
                Timber.e(e, "fetchFile (...) IOException")
            }
        }
        return Observable.empty()
    }

    private fun updateMessage(messageModel: MessageWithAttachment) {
        this.updateMessageDAO.executeAtomic(messageModel)
    }

    override fun populate(message: MessageWithAttachment) {
        if (message.hasAttachment()) {
            val attachment = message.attachment!!
            val remotePath = attachment.remotePath!!
            val contentType = attachment.contentType!!
            try {
                // Saves only when the cache lacks this path and content type and the attachment
                // already has a file.
                if (!fileManager.exist(remotePath, contentType) && attachment.hasFile()) {
                    assert(attachment.orGenerateFile != null)
                    val file = attachment.orGenerateFile!!
                    fileManager.save(remotePath, contentType, FileInputStream(file))
                }
                // This runs whether or not a save happened, unless an IOException was thrown
                // first.
                updateMessage(message)
            } catch (e: IOException) {
                Timber.e(e, "populate (...) IOException")
            }
        }
    }
}
