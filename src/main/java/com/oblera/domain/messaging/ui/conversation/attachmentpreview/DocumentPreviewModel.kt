/*
 * Holds what a document attachment preview shows and carries it through a Parcel. writeToParcel
 * and createFromParcel must keep the same field order: uri, name, size, then the two flags as
 * ints.
 */
package com.oblera.domain.messaging.ui.conversation.attachmentpreview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * selectedToBulkDeletion is a var but still a data class property, so toggling it changes equals
 * and hashCode.
 */
internal data class DocumentPreviewModel(
    val uri: Uri,
    val name: String,
    val size: String,
    val exceedLimit: Boolean,
    var selectedToBulkDeletion: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DocumentPreviewModel> {
        /**
         * Each !! throws if the parcel holds null at that spot; any nonzero int reads back as
         * true.
         */
        override fun createFromParcel(parcel: Parcel) =
            DocumentPreviewModel(
                parcel.readParcelable<Uri>(DocumentPreviewModel::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<DocumentPreviewModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(name)
        out.writeString(size)
        out.writeInt(if (exceedLimit) 1 else 0)
        out.writeInt(if (selectedToBulkDeletion) 1 else 0)
    }

    override fun describeContents() = 0
}
