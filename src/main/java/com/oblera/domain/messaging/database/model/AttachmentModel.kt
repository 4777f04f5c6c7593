/*
 * Attachment record that can be passed between Android components as a Parcelable. A local file is
 * held both as a cached File and as localPath. status is a plain Int: 4 by default, 5 from the
 * File constructor, and 2 once configureFile gets a non-null file. Upload state is judged only by
 * whether remotePath has content.
 */
package com.oblera.domain.messaging.database.model

import android.os.Parcel
import android.os.Parcelable
import com.oblera.domain.messaging.model.Attachment
import extensions.hasContent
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
     * Sets the cached file directly, so hasFile can use it without rebuilding it from localPath.
     */
    constructor(
        id: String,
        file: File,
        contentType: String? = null,
        remotePath: String? = null) : this(
        id,
        contentType,
        remotePath,
        file.path,
        5
    ) {
        this.file = file
    }

    private var file: File? = null

    /**
     * Each read rebuilds the cache from localPath and replaces any File set earlier, so a null
     * localPath clears it.
     */
    override var orGenerateFile: File? = null
        get() {
            file = localPath?.let { File(it) }
            return file
        }

    /**
     * A null file clears localPath but leaves status unchanged.
     */
    override fun configureFile(file: File?) {
        this.file = file
        this.localPath = file?.absolutePath
        file?.let {
            status = 2
        }
    }

    override fun hasFile(): Boolean {
        val file = file ?: (localPath?.let { File(it) })
        return file?.exists() ?: false
    }

    fun isNotUploaded(): Boolean {
        return !isUploaded()
    }

    private fun isUploaded(): Boolean {
        return remotePath.hasContent()
    }

    fun changeContentTypeToJpeg(){
        this.contentType = "image/jpg"
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AttachmentModel> {
            override fun createFromParcel(parcel: Parcel) =
                AttachmentModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date)

            override fun newArray(size: Int) = arrayOfNulls<AttachmentModel>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel, which reads id, contentType, remotePath, localPath,
     * status and updateAt in this same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(contentType)
        out.writeString(remotePath)
        out.writeString(localPath)
        out.writeInt(status)
        out.writeSerializable(updateAt)
    }
}
