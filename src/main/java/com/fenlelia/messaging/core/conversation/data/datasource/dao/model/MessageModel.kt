/*
 * MessageModel holds one chat message, with display grouping flags, and serves both a list differ
 * and Android parcelling. The differ treats two models as the same item when their ids match, and
 * as unchanged when a fixed set of fields compares equal. writeToParcel and the private
 * constructor must walk the fields in the same order. Each nullable collection is written as a
 * presence int, then a size, then its entries. The grouping flags and the status are changed in
 * place by the two setter methods.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dao.model

import android.os.Parcel
import android.os.Parcelable
import com.fenlelia.messaging.core.conversation.data.model.MessageWithAttachment
import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem
import java.util.Date

data class MessageModel(
    override var messageServerId: String? = null,
    override var text: String = "",
    override var isDirectionIn: Boolean = false,
    override var type: String = "TEXT",
    override var typeAttributes: Map<String, String>? = null,
    override var status: Int = 0,
    override var sendDate: Date = Date(),
    var timestampFromMessageServerId: Long = 0,
    override var conversation: Long = 0,
    override var attachments: List<AttachmentModel>? = null,
    var updateAt: Date = Date(),
    override var isSameGroup: Boolean = false,
    override var isSameTimeline: Boolean = false,
    override var clientId: String? = null,
    override var id: Long = 0,
    override var loadPrevious: Boolean = false,
    var sentWithSharingConfirmation: Boolean = false,
) : DiffableItem<MessageModel>, MessageWithAttachment, Parcelable {
    /**
     * Values are read in exactly the sequence writeToParcel writes them, so reordering either side
     * corrupts every later field. The text and type fields turn a null string into "", while
     * messageServerId and clientId stay nullable.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readInt() != 0,
        parcel.readString().orEmpty(),
        if (parcel.readInt() != 0) {
            // A nonzero marker means a size follows, then that many key and value strings in
            // pairs. A null key or value comes back as "".
            val size = parcel.readInt()
            val parceledMap: MutableMap<String, String> = LinkedHashMap(size)
            for (i in 0 until size) {
                parceledMap[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
            }
            parceledMap
        } else {
            null
        },
        parcel.readInt(),
        parcel.readSerializable() as Date,
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() != 0) {
            // Each attachment is rebuilt by AttachmentModel's own creator, which reads the same
            // number of values its writeToParcel wrote.
            val size = parcel.readInt()
            val parcelledList: MutableList<AttachmentModel> = ArrayList(size)
            for (i in 0 until size) {
                parcelledList.add(AttachmentModel.CREATOR.createFromParcel(parcel))
            }
            parcelledList
        } else {
            null
        },
        parcel.readSerializable() as Date,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    /**
     * updateAt, isSameGroup, isSameTimeline and sentWithSharingConfirmation are not compared. A
     * model that differs only in those fields therefore counts as unchanged content.
     */
    override fun areContentsTheSame(newItem: MessageModel?): Boolean {
        return (
            newItem != null &&
                id == newItem.id &&
                messageServerId == newItem.messageServerId &&
                timestampFromMessageServerId == newItem.timestampFromMessageServerId &&
                conversation == newItem.conversation &&
                attachments == newItem.attachments &&
                (isCreatedOrSending && newItem.isCreatedOrSending || status == newItem.status) &&
                sendDate == newItem.sendDate &&
                text == newItem.text &&
                type == newItem.type &&
                typeAttributes == newItem.typeAttributes &&
                isDirectionIn == newItem.isDirectionIn &&
                clientId == newItem.clientId &&
                loadPrevious == newItem.loadPrevious &&
                status == newItem.status
            )
    }

    /**
     * Identity rests on id alone. A message with id 5 is the same item before and after its text
     * or status changes.
     */
    override fun areItemsTheSame(newItem: MessageModel?): Boolean = equals(newItem)

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = parcel.run {
        writeString(messageServerId)
        writeString(text)
        writeInt(if (isDirectionIn) 1 else 0)
        writeString(type)
        // A null map writes 0. An empty map writes 1 and then 0, and it reads back as an empty
        // map, not null.
        if (typeAttributes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(typeAttributes!!.size)
            typeAttributes!!.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
        writeInt(status)
        // Dates are written as Serializable and cast back to Date on read.
        writeSerializable(sendDate)
        writeLong(timestampFromMessageServerId)
        writeLong(conversation)
        if (attachments == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(attachments!!.size)
            attachments!!.forEach {
                // Attachments are written inline one after another, with no marker before each
                // item.
                it.writeToParcel(parcel, flags)
            }
        }
        writeSerializable(updateAt)
        writeInt(if (isSameGroup) 1 else 0)
        writeInt(if (isSameTimeline) 1 else 0)
        writeString(clientId)
        writeLong(id)
        writeInt(if (loadPrevious) 1 else 0)
        writeInt(if (sentWithSharingConfirmation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Only id is compared, so all models left at the default id 0 are equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is MessageModel && id == other.id)

    override fun hashCode(): Int = id.hashCode()

    /**
     * These flags affect display only and are outside the content comparison.
     */
    fun setTimeAndGroupInfo(sameGroup: Boolean, sameTimeline: Boolean) {
        isSameGroup = sameGroup
        isSameTimeline = sameTimeline
    }

    /**
     * Only 2 or 3 is ever assigned here. Any other status value comes from the constructor or a
     * direct write to the property.
     */
    fun updateStatusReadOrComplete(readOrComplete: Boolean) {
        // 3: read, 2: complete
        status =
            when (readOrComplete) {
                true -> 3
                else -> 2
            }
    }

    /**
     * The companion is named CREATOR, which gives Parcel the static CREATOR field it looks up to
     * rebuild MessageModel.
     */
    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel = MessageModel(parcel)

        override fun newArray(size: Int): Array<MessageModel?> = arrayOfNulls(size)
    }
}
