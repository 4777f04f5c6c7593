/*
 * Holds one chat message row with its attachments, so that lists can diff it and it can be passed
 * between Android components as a Parcel. Identity rests on id alone: equals, hashCode and
 * areItemsTheSame all compare only that field, while areContentsTheSame compares most of the
 * content. writeToParcel and CREATOR.createFromParcel must handle the constructor properties in
 * the same order, so adding a field means changing both and the constructor at the same position.
 * The isFirst flag lives in the class body and is left out of the Parcel, toString, copy and
 * content comparison.
 */
package com.oblera.domain.messaging.database.model

import android.os.Parcel
import android.os.Parcelable
import com.oblera.domain.messaging.model.MessageWithAttachment
import java.util.Date
import com.oblera.domain.messaging.ui.utils.Diff as Diffable

/**
 * Every constructor parameter has a default, so callers can name only the fields they know.
 */
data class MessageModel
    constructor(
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
    override var loadPrevious: Boolean = false) : MessageWithAttachment, Diffable<MessageModel> {

    // Builds a message with every default, such as empty TEXT content, status 0 and the current
    // time for both dates.
    constructor(): this(conversation = 0)

    /** The first attachment's file, when it exists on disk. */
    fun hasFile(): Boolean = attachment?.hasFile() == true

    // Null when there is no first attachment; otherwise the attachment supplies or creates the
    // File.
    val file: java.io.File?
        get() = attachment?.orGenerateFile

    /**
     * False for the rows after the first when the server sends one message with several
     * attachments (one row per attachment; only the first row keeps the text).
     */
    var isFirst: Boolean = true

    /** Attachment status 6: the file could not be read for lack of permission. */
    fun isAttachmentStatusErrorPermission(): Boolean = attachment?.status == 6

    // Overwrites any earlier status, including error states.
    fun updateStatusReadOrComplete(isRead: Boolean) {
        // 3 when read, 2 otherwise
        status = if (isRead) 3 else 2
    }

    // Leaves out isSameGroup, isSameTimeline, updateAt and isFirst, so a change to these alone
    // does not count as changed content.
    override fun areContentsTheSame(data: MessageModel?): Boolean {
        return (data != null
                && id == data.id
                && messageServerId == data.messageServerId
                && timestampFromMessageServerId == data.timestampFromMessageServerId
                && conversation == data.conversation
                && attachments == data.attachments
                && (isCreatedOrSending && data.isCreatedOrSending || status == data.status)
                && sendDate == data.sendDate
                && text == data.text
                && type == data.type
                && typeAttributes == data.typeAttributes
                && isDirectionIn == data.isDirectionIn
                && clientId == data.clientId
                && loadPrevious == data.loadPrevious
                && status == data.status)
    }

    // Goes through equals, so two rows with the same id are the same item even when their content
    // differs.
    override fun areItemsTheSame(data: MessageModel?): Boolean {
        return this.equals(data)
    }

    // Both flags are excluded from equals and areContentsTheSame, so setting them does not change
    // how the message is matched in a list.
    fun setTimeAndGroupInfo(isSameGroup: Boolean, isSameTimeline: Boolean) {
        this.isSameGroup = isSameGroup
        this.isSameTimeline = isSameTimeline
    }

    // Only id counts, so two unsaved messages that both keep the default id 0 are equal.
    override fun equals(other: Any?): Boolean {
        return this === other || other is MessageModel && id == other.id
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example, id 5
        // gives 5.
        return (id xor (id ushr 32)).toInt()
    }

    // Lists the constructor properties only; isFirst does not appear.
    override fun toString(): String {
        return "MessageModel(messageServerId=$messageServerId, text=$text, isDirectionIn=$isDirectionIn, type=$type, typeAttributes=$typeAttributes, status=$status, sendDate=$sendDate, timestampFromMessageServerId=$timestampFromMessageServerId, conversation=$conversation, attachments=$attachments, updateAt=$updateAt, isSameGroup=$isSameGroup, isSameTimeline=$isSameTimeline, clientId=$clientId, id=$id, loadPrevious=$loadPrevious)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MessageModel> = object : Parcelable.Creator<MessageModel> {
            // Reads fields in the order writeToParcel writes them, which matches the constructor's
            // parameter order.
            override fun createFromParcel(source: Parcel): MessageModel {
                return MessageModel(source.readString(),
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString()!!,
                        when {
                            // The first int is the null marker written by writeToParcel; when it
                            // is 1, the next int is the entry count.
                            source.readInt() == 0 -> null
                            else -> source.readInt().let { result ->
                                LinkedHashMap<String, String>(result) .apply {
                                    for (i in 0 until result) {
                                        // Key and value alternate, so a map {"a" to "b"} arrives
                                        // as the ints 1, 1 and then the strings "a", "b".
                                        this[source.readString()!!] = source.readString()!!
                                    }
                                }
                            }
                        },
                        source.readInt(),
                        source.readSerializable() as Date,
                        source.readLong(),
                        source.readLong(),
                        when {
                            // Same marker-then-count layout as typeAttributes, but each element is
                            // read by AttachmentModel's own creator.
                            source.readInt() == 0 -> null
                            else -> source.readInt().let { result ->
                                ArrayList<AttachmentModel>(result).apply {
                                    for (i in 0 until result) {
                                        add(AttachmentModel.CREATOR.createFromParcel(source))
                                    }
                                }
                            }
                        },
                        source.readSerializable() as Date,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString(),
                        source.readLong(),
                        source.readInt() != 0)
            }

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<MessageModel?> = Array(size, { null })
        }
    }

    // No file descriptors are written, so the flags are 0.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(messageServerId)
            writeString(text)
            writeInt((if (isDirectionIn) 1 else 0))
            writeString(type)
            // A null map writes only 0; a non-null map writes 1, then its size, then each key and
            // value.
            when (typeAttributes) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    typeAttributes?.let {
                        writeInt(it.size)
                        it.entries.forEach { e ->
                            writeString(e.key)
                            writeString(e.value)
                        }
                    } ; Unit
                }
            }
            writeInt(status)
            // Dates go in as Serializable objects, and createFromParcel casts them back to Date.
            writeSerializable(sendDate)
            writeLong(timestampFromMessageServerId)
            writeLong(conversation)
            // Each attachment writes itself into the same Parcel, after the marker and the count.
            when (attachments) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    attachments?.let {
                        writeInt(it.size)
                        it.forEach { e ->
                            e.writeToParcel(dest, flags)
                        }
                    } ; Unit
                }
            }
            writeSerializable(updateAt)
            writeInt((if (isSameGroup) 1 else 0))
            writeInt((if (isSameTimeline) 1 else 0))
            writeString(clientId)
            writeLong(id)
            // Last field; it must stay the last int that createFromParcel reads.
            writeInt((if (loadPrevious) 1 else 0))
        }
    }
}
