/*
 * Carries what is needed to start a conversation about an item with a partner, turns it into a
 * ConversationRequest, and implements Parcelable so it can be written to an Android Parcel.
 * Writing and reading must keep the same field order: three required strings, then subject, then
 * user and partner each preceded by a presence flag, then integrationToOpen.
 */
package com.oblera.domain.messaging.model

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem
import com.fenlelia.messaging.core.conversation.data.model.CreateConversationUserData

import com.oblera.domain.messaging.repositories.source.ConversationRequest

data class CreateConversationData(
    val itemId: String,
    val itemType: String,
    val partnerId: String,
    val subject: String? = null,
    val user: CreateConversationUserData? = null,
    val partner: CreateConversationUserData? = null,
    val integrationToOpen: String? = null
) : Parcelable {

    /**
     * A whitespace-only itemId counts as absent here.
     */
    fun hasItemId(): Boolean = itemId.isNotBlank()
    fun hasItemType(): Boolean = itemType.isNotBlank()
    fun hasItemTypeAndItemId(): Boolean = hasItemType() && hasItemId()

    val conversationItem: ConversationItem
        get() = ConversationItem(itemType, itemId)

    /**
     * This resolves to the four-argument overload, which reaches the primary constructor with user
     * null; partner and integrationToOpen keep their null defaults.
     */
    constructor(itemId: String, itemType: String, partnerId: String) : this(itemId, itemType, partnerId, null)

    constructor(itemId: String, itemType: String, partnerId: String, subject: String?) :
        this(itemId, itemType, partnerId, subject, null)

    /**
     * Only partnerId, itemId and itemType reach the request; subject, user data and
     * integrationToOpen are dropped.
     */
    fun toConversationRequest() = ConversationRequest(partnerId, itemId, itemType)

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(itemId)
            writeString(itemType)
            writeString(partnerId)
            writeString(subject)
            // A leading 1 or 0 marks whether the optional user data follows
            user?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            partner?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(integrationToOpen)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateConversationData> =
            object : Parcelable.Creator<CreateConversationData> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    CreateConversationData(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        if (readInt() == 0) null else CreateConversationUserData.CREATOR.createFromParcel(parcel),
                        if (readInt() == 0) null else CreateConversationUserData.CREATOR.createFromParcel(parcel),
                        readString()
                    )
                }

                override fun newArray(size: Int): Array<CreateConversationData?> = arrayOfNulls(size)
            }
    }
}
