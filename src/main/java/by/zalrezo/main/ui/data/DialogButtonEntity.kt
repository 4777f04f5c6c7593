/*
 * Wraps a dialog button as a Parcelable so it can travel in a Bundle, holding its action data as a
 * JSON string rather than as an object. The DialogButton constructor serializes the action data
 * through one Moshi adapter reached via CREATOR. The Parcel constructor reads the three strings
 * back in the same order that writeToParcel writes them.
 */
package by.zalrezo.main.ui.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.dialog.DialogButton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class DialogButtonEntity(
    private val id: String?,
    val text: String,
    val actionDataString: String
) : Parcelable {

    constructor(dialogButton: DialogButton) : this(dialogButton.id, dialogButton.text, CREATOR.actionDataAdapter.toJson(dialogButton.actionData))

    class DialogButtonEntityCreator : Parcelable.Creator<DialogButtonEntity> {

        override fun createFromParcel(parcel: Parcel): DialogButtonEntity {
            return DialogButtonEntity(parcel)
        }

        override fun newArray(size: Int): Array<DialogButtonEntity?> {
            return arrayOfNulls(size)
        }

        // Built on first access and then reused by every conversion.
        val actionDataAdapter: JsonAdapter<ActionData> by actionDataAdapterLazy
    }

    companion object {
        @JvmField
        val CREATOR = DialogButtonEntityCreator()

        private fun createActionDataAdapter() = Moshi.Builder().build().adapter(ActionData::class.java)
        private val actionDataAdapterLazy = lazy { createActionDataAdapter() }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(actionDataString)
    }

    override fun describeContents(): Int {
        return 0
    }


}
