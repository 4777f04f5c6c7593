/*
 * A message template with id, text and type, plus optional tracking data, an analyzed message id
 * and a position. It is passed between components as a Parcelable. It implements the diff
 * contract, so list code can tell a moved template from an edited one.
 */
package com.fenlelia.messaging.core.conversation.data.model

import android.os.Parcel
import android.os.Parcelable
import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

data class MessageTemplate(
    val id: String,
    val text: String,
    val type: String,
    val trackingData: Map<String, String>?,
    val analyzedMessageId: String?,
    val position: Int?

) : Parcelable, DiffableItem<MessageTemplate?> {

    /**
     * Identity depends only on id, so a template whose text changed still counts as the same item.
     * A null newItem gives false, because id is never null.
     */
    override fun areItemsTheSame(newItem: MessageTemplate?): Boolean = newItem?.id == id
    /**
     * Compares all six fields, so any change in text, tracking data or position marks the contents
     * as changed. A null newItem gives false.
     */
    override fun areContentsTheSame(newItem: MessageTemplate?): Boolean = newItem?.id == id &&
        newItem?.text == text &&
        newItem?.type == type &&
        newItem?.trackingData == trackingData &&
        newItem?.analyzedMessageId == analyzedMessageId &&
        newItem?.position == position

    /**
     * The order is id, text, type, map, analyzedMessageId, position, and createFromParcel reads in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(type)
        trackingData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(analyzedMessageId)
        // Position 5 is written as 1,5 and null as a single 0. This lets position 0 survive the
        // round trip as a real value.
        position?.apply {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageTemplate> {
        override fun createFromParcel(parcel: Parcel): MessageTemplate {
            return MessageTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // A leading flag of 0 marks a null map, otherwise the size and entries follow
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null }
            )
        }

        override fun newArray(size: Int): Array<MessageTemplate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageTemplate> = Creator()
    }
}
