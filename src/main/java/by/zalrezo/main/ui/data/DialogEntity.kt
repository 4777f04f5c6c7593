/*
 * Turns DialogData into a Parcelable dialog description, converting the positive button into a
 * DialogButtonEntity and defaulting a missing id to "Unknown". Fields are written to and read from
 * the Parcel in one fixed order, so the write list and the read list must change together.
 */
package by.zalrezo.main.ui.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.sharedmodels.entity.dialog.DialogData

class DialogEntity(
    private val id: String,
    val title: String?,
    val body: String?,
    val negativeButton: String?,
    val positiveButton: DialogButtonEntity?
) : Parcelable {

    constructor(dialogData: DialogData) : this(
        dialogData.id ?: "Unknown",
        dialogData.title,
        dialogData.body,
        dialogData.negativeButton,
        dialogData.positiveButton?.let { DialogButtonEntity(it) })

    class DialogEntityCreator : Parcelable.Creator<DialogEntity> {
        override fun createFromParcel(parcel: Parcel): DialogEntity {
            return DialogEntity(parcel)
        }

        override fun newArray(size: Int): Array<DialogEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DialogEntityCreator()
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "Unknown",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(DialogButtonEntity::class.java.classLoader) as? DialogButtonEntity
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(negativeButton)
        parcel.writeValue(positiveButton)
    }

    override fun describeContents(): Int {
        return 0
    }


}
