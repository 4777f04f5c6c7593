/*
 * Contract for an attachment item in a diffing list: the status code drives the downloading,
 * cached and created flags, and the two Diff callbacks decide when an item counts as the same or
 * as changed.
 */
package com.fenlelia.messaging.core.attachment.data.model

import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem
import java.io.File
import java.util.Date

internal interface Attachment: DiffableItem<Attachment> {
    val id: String
    val remotePath: String?
    val localPath: String?
    val contentType: String?
    val updateAt: Date
    var status: Int
    var orGenerateFile: File?
    val isDownloading: Boolean
        get() = status == 1
    val isStatusCached: Boolean
        get() = status == 2
    val isStatusCreated: Boolean
        get() = status == 5
    val isStatusCacheOrCreated: Boolean
        get() = isStatusCached || isStatusCreated

    /**
     * True only when a file is set, that file is missing on disk, and the status is cached (2), so
     * a cached item whose file was deleted is flagged.
     */
    fun hasInvalidStatus(): Boolean {
        val file = orGenerateFile
        return file != null && !file.exists() && isStatusCached
    }

    fun hasValidStatus(): Boolean = !hasInvalidStatus()

    fun hasFile(): Boolean

    fun configureFile(file: File?)

    /**
     * Every field must match, including status and the file reference, for the contents to count
     * as the same.
     */
    override fun areContentsTheSame(attachmentModel: Attachment?) : Boolean =
        attachmentModel != null &&
                attachmentModel.id == id &&
                attachmentModel.remotePath == remotePath &&
                attachmentModel.localPath == localPath &&
                attachmentModel.contentType == contentType &&
                attachmentModel.orGenerateFile?.let{ it == orGenerateFile } == true && // null check
                attachmentModel.status == status &&
                attachmentModel.status != 2 // cached attachments never count as unchanged


    override fun areItemsTheSame(newItem: Attachment?): Boolean = newItem?.id == id
}
