/*
 * Describes an item attached to a conversation and exposes it through ItemDataUi, so display code
 * can read it without knowing the concrete class. An ItemData is built from a stored
 * ConversationModel or rebuilt from a Parcel. The writer and Creator must handle the ten fields in
 * the same order, because the parcel holds only values with no field names.
 */
package com.fenlelia.messaging.core.conversation.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.ConversationModel

data class ItemData(
    override val id: String? = null,
    override val name: String? = null,
    override val image: String? = null,
    override val price: String? = null,
    override val type: String? = null,
    override val integrationNames: List<String>? = null,
    override val categoryIds: List<String>? = null,
    override val ownerId: String? = null,
    override val ownerType: String? = null,
    override val customParameters: Map<String, String>? = null
) : Parcelable, ItemDataUi {

    /**
     * Any change to the write order must be made in createFromParcel in the same way, or later
     * fields will be read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(price)
        parcel.writeString(type)
        parcel.writeStringList(integrationNames)
        parcel.writeStringList(categoryIds)
        parcel.writeString(ownerId)
        parcel.writeString(ownerType)
        // The map is written as a presence int, then the size, then key and value pairs. For
        // example, {"a":"b"} becomes 1, 1, "a", "b", and null becomes a single 0.
        customParameters?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ItemData> {
        override fun createFromParcel(parcel: Parcel): ItemData = ItemData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            // A leading flag of 0 marks a null map, otherwise the size and entries follow
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // A LinkedHashMap keeps the entries in the order they were written, which is the
                // source map's iteration order.
                val map = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    // The key is read before its value, matching the write order. If a key
                    // repeats, the later value replaces the earlier one.
                    map[parcel.readString()] = parcel.readString()
                }
                // The map is built with nullable types because readString returns String?. It is
                // cast to the non-null type the property declares.
                @Suppress("UNCHECKED_CAST")
                map as Map<String, String>
            }
        )

        override fun newArray(size: Int): Array<ItemData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemData> = Creator()

        /**
         * Copies each item-prefixed column of the conversation record into the property of the
         * same meaning, with no conversion. Null columns stay null.
         */
        fun extractFromConversationModel(conversationModel: ConversationModel) = ItemData(
            id = conversationModel.itemId,
            name = conversationModel.itemName,
            image = conversationModel.itemImage,
            price = conversationModel.itemPrice,
            type = conversationModel.itemType,
            integrationNames = conversationModel.itemIntegrationList,
            categoryIds = conversationModel.itemCategoryIds,
            ownerId = conversationModel.itemOwnerId,
            ownerType = conversationModel.itemOwnerType,
            customParameters = conversationModel.itemCustomParameters
        )
    }
}
