/*
 * Holds an attachment's content type, remote path, local path, status and update time as a
 * parcelable value, and caches a File for the local path. configureFile sets the file and its path
 * together, and orGenerateFile builds the File from localPath when needed.
 */
package com.oblera.domain.messaging.database.model

import android.os.Parcel
import android.os.Parcelable

import com.oblera.domain.messaging.model.AttachmentTypeWrapper

import java.io.File
import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentEmbeddedModel(
        override var contentType: String? = null,
        override var remotePath: String? = null,
        override var localPath: String? = null,
        override var status: Int = 5,
        override var updateAt: Date = Date()
) : AttachmentTypeWrapper, Parcelable {

  /**
   * Not a primary-constructor property, so Parcelize does not write it. After unparceling it is
   * rebuilt from localPath.
   */
  private var file: File? = null
  override var orGenerateFile: File? = null
    get() {
      return file ?: (localPath?.run { File(this) })
        .also { file = it }
    }

  override fun configureFile(file: File?) {
    this.file = file
    this.localPath = file?.absolutePath
    // Status becomes 2 only for a non-null file. Passing null clears localPath but leaves status
    // unchanged.
    if (file != null) status = 2
  }

  /**
   * Checks the disk without caching the File. Returns false when neither file nor localPath is
   * set.
   */
  override fun hasFile(): Boolean = (file ?: localPath?.run { File(this) })?.run { exists() }?:false

  /**
   * Starts at status 7 and keeps the given File, so orGenerateFile returns that same object.
   */
  constructor(file: File, contentType: String? = null, remotePath: String? = null) : this(
    contentType = contentType,
    remotePath = remotePath,
    localPath = file.path,
    status = 7
  ) {
    this.file = file
  }
}
