/*
 * Parcelable value for one document attachment preview: its uri, display name, size text, an
 * over-limit flag and a mutable bulk-deletion selection flag. writeToParcel and
 * DocumentPreviewCreator must handle the fields in the same order, because the parcel holds only
 * values and no field names.
 */
package com.fenlelia.messaging.core.conversation.ui.attachmentpreview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DocumentPreviewModel(
    val uri: Uri,
    val name: String,
    val size: String,
    val exceedLimit: Boolean,
    var selectedToBulkDeletion: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(name)
        out.writeString(size)
        // Booleans are written as 1 or 0, and the creator reads any nonzero int as true.
        out.writeInt(if (exceedLimit) 1 else 0)
        out.writeInt(if (selectedToBulkDeletion) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentPreviewModel> = DocumentPreviewCreator()
    }

    class DocumentPreviewCreator : Parcelable.Creator<DocumentPreviewModel> {
        override fun createFromParcel(parcel: Parcel): DocumentPreviewModel {
            return DocumentPreviewModel(
                uri = parcel.readParcelable(DocumentPreviewModel::class.java.classLoader)!!,
                name = parcel.readString()!!,
                size = parcel.readString()!!,
                exceedLimit = parcel.readInt() != 0,
                selectedToBulkDeletion = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DocumentPreviewModel?> {
            return arrayOfNulls(size = size)
        }
    }
}
