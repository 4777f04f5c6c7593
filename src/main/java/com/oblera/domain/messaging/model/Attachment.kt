/*
 * Describes a file attachment with numeric status codes, a file-existence check and list-diff
 * comparisons by id and content; implementers supply the fields and the file handling.
 */
package com.oblera.domain.messaging.model

import java.io.File
import java.util.Date

import com.oblera.domain.messaging.ui.utils.Diff as Diffable

interface Attachment : Diffable<Attachment> {
    val id: String?
    val localPath: String?
    val remotePath: String?
    val contentType: String?
    var status: Int
    val updateAt: Date
    var orGenerateFile: File?

    // 2: cached
    fun isStatusCached() = status == 2

    // 1: downloading
    fun isDownloading() = status == 1

    // 5: created
    fun isStatusCreated() = status == 5

    fun isStatusCacheOrCreated() = isStatusCached() || isStatusCreated()

    fun hasValidStatus(): Boolean = !hasInvalidStatus()

    /**
     * Invalid only when a file is set but missing on disk while the status says cached; a null
     * file counts as valid.
     */
    fun hasInvalidStatus(): Boolean {
        return null != orGenerateFile && orGenerateFile?.exists() != true && isStatusCached()
    }

    override fun areItemsTheSame(newItem: Attachment?): Boolean {
        return newItem?.id == this.id
    }

    /**
     * Returns false when the new item has no file or its status is 2, so such items always count
     * as changed even when every other field matches.
     */
    override fun areContentsTheSame(attachmentModel: Attachment?): Boolean {
        return attachmentModel?.let {
            it.id == id && it.remotePath == remotePath && it.localPath == localPath && it.contentType == contentType && it.orGenerateFile?.let { file ->
                file == orGenerateFile && it.status == status && it.status != 2
            } ?: false
        } ?: false
    }

    fun configureFile(file: File?)

    fun hasFile(): Boolean
}
