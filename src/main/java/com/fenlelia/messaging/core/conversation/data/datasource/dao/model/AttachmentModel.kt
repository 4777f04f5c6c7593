/*
 * Carries one attachment's id, content type, remote and local paths, status and update time, and
 * can be passed between Android components as a Parcelable. The local File sits in a transient
 * cache that is filled from localPath on demand, while configureFile and the File constructor keep
 * cache, path and status in step. Upload state is judged only from remotePath.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dao.model

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.attachment.data.model.Attachment
import extensions.isNotNullOrEmpty
import java.io.File
import java.util.Date

data class AttachmentModel(
    override var id: String,
    override var contentType: String? = null,
    override var remotePath: String? = null,
    override var localPath: String? = null,
    override var status: Int = 4,
    override var updateAt: Date = Date()
) : Attachment, Parcelable {

    /**
     * Returns the cached file, or builds one from localPath and caches it; with no cache and a
     * null localPath it returns null and caches nothing.
     */
    @Transient
    override var orGenerateFile: File? = null
        get() {
            var current = file
            if (current == null) {
                current = localPath?.let { File(it) }
                file = current
            }
            return current
        }

    @Transient
    private var file: File? = null

    /**
     * Stores file.path as localPath with status 5 and caches the given File so it is not rebuilt
     * later.
     */
    constructor(id: String, file: File, contentType: String? = null, remotePath: String? = null) : this(
        id,
        contentType,
        remotePath,
        file.path,
        5
    ) {
        this.file = file
    }

    /**
     * A null file clears both the cache and localPath but leaves status unchanged; a non-null one
     * sets status to 2.
     */
    override fun configureFile(file: File?) {
        this.file = file
        this.localPath = file?.absolutePath
        if (file != null) {
            this.status = 2
        }
    }

    /**
     * Unlike orGenerateFile, builds the File without caching it, and is true only if that file
     * exists on disk.
     */
    override fun hasFile(): Boolean {
        val current = file ?: localPath?.let { File(it) }
        return current != null && current.exists()
    }

    fun changeContentTypeToJpeg() {
        contentType = CONTENT_MIME_TYPE_IMAGE_JPG
    }

    private fun isUploaded() = remotePath.isNotNullOrEmpty()

    fun isNotUploaded() = !isUploaded()

    /**
     * Field order must match the reads in Creator; the cached File is not written, so a restored
     * copy rebuilds it from localPath.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(contentType)
        out.writeString(remotePath)
        out.writeString(localPath)
        out.writeInt(status)
        out.writeSerializable(updateAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AttachmentModel> {
        override fun createFromParcel(parcel: Parcel): AttachmentModel {
            return AttachmentModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<AttachmentModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentModel> = Creator()
    }
}
