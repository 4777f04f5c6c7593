/*
 * Describes an attachment by its local and remote paths, content type, update date and a numeric
 * status; statuses 1, 2, 6 and 7 back the downloading, cached, permission-error and created
 * checks.
 */
package com.oblera.domain.messaging.model

import java.io.File
import java.util.Date

interface AttachmentTypeWrapper {
    var orGenerateFile: File?

    fun configureFile(file: File?)
    /**
     * Invalid only when a file is set, is missing on disk and the status is still cached; with no
     * file it counts as valid.
     */
    fun hasInvalidStatus(): Boolean = orGenerateFile.let { it != null && !it.exists() && isStatusCached() }

    fun hasValidStatus(): Boolean = !hasInvalidStatus()
    fun hasFile(): Boolean

    val localPath: String?
    val remotePath: String?
    val contentType: String?
    var status: Int
    fun isDownloading(): Boolean {
        return status == 1
    }

    fun isStatusErrorPermission(): Boolean {
        return status == 6
    }

    fun isStatusCacheOrCreated(): Boolean {
        return isStatusCached() || isStatusCreated()
    }

    fun isStatusCreated(): Boolean {
        return status == 7
    }

    fun isStatusCached(): Boolean {
        return status == 2
    }

    val updateAt: Date?
}
