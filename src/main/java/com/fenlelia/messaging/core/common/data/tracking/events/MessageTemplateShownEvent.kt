/*
 * Holds one tracking event for a shown message template and carries it across an Android Parcel.
 * Seven properties come from TrackingEvent and four template fields belong to this event alone.
 * Parcel data is read back by position with no field names, so writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in the same order. Android uses CREATOR to
 * rebuild instances. equals and hashCode use every constructor value, so events with equal fields
 * behave as one key in sets and maps.
 */
package com.fenlelia.messaging.core.common.data.tracking.events

import android.os.Parcel
import android.os.Parcelable

import tracking.TrackingEvent

/**
 * Every parameter has a default, so callers may pass any subset by name. The non-null ints from
 * and status default to -1 rather than null.
 */
public class MessageTemplateShownEvent(
    public override val messageId: String? = null,
    public override val itemType: String? = null,
    public override val itemId: String? = null,
    public override val partnerId: String? = null,
    public override val conversationId: String? = null,
    public override val from: Int = -1,
    public override val status: Int = -1,
    public val analyzedMessageId: String? = null,
    public val templateId: String? = null,
    public val templateText: String? = null,
    public val templatePosition: Int? = null
) : TrackingEvent, Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageTemplateShownEvent) return false

        if (messageId != other.messageId) return false
        if (itemType != other.itemType) return false
        if (itemId != other.itemId) return false
        if (partnerId != other.partnerId) return false
        if (conversationId != other.conversationId) return false
        if (from != other.from) return false
        if (status != other.status) return false
        if (analyzedMessageId != other.analyzedMessageId) return false
        if (templateId != other.templateId) return false
        if (templateText != other.templateText) return false
        if (templatePosition != other.templatePosition) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 and using 0 for null. Int
     * overflow wraps silently. Example with all defaults: the five strings give 0, from gives -1,
     * status gives 31*-1-1 = -32, and the four null template fields multiply by 31 each time,
     * ending at -29552672.
     */
    override fun hashCode(): Int {
        var result = messageId?.hashCode() ?: 0
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (partnerId?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + from
        result = 31 * result + status
        result = 31 * result + (analyzedMessageId?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + (templateText?.hashCode() ?: 0)
        result = 31 * result + (templatePosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageTemplateShownEvent(messageId=$messageId, " +
            "itemType=$itemType, " +
            "itemId=$itemId, " +
            "partnerId=$partnerId, " +
            "conversationId=$conversationId, " +
            "from=$from, " +
            "status=$status, " +
            "analyzedMessageId=$analyzedMessageId, " +
            "templateId=$templateId, " +
            "templateText=$templateText, " +
            "templatePosition=$templatePosition)"
    }

    /**
     * writeString accepts null strings, so the strings need no flag. writeInt has no null form,
     * which is why the nullable templatePosition needs the flag below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(itemType)
        dest.writeString(itemId)
        dest.writeString(partnerId)
        dest.writeString(conversationId)
        dest.writeInt(from)
        dest.writeInt(status)
        dest.writeString(analyzedMessageId)
        dest.writeString(templateId)
        dest.writeString(templateText)
        // Presence flag first, then the value when there is one
        if (templatePosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: position 3 is written as the ints 1 then 3, while null is written as a
            // single 0.
            dest.writeInt(templatePosition)
        }
    }

    public class ParcelCreator : Parcelable.Creator<MessageTemplateShownEvent> {

        /**
         * Kotlin evaluates named arguments in the order they appear at the call site. That order
         * is the read order, so reordering these arguments would misread the parcel.
         */
        override fun createFromParcel(source: Parcel): MessageTemplateShownEvent {
            return MessageTemplateShownEvent(
                messageId = source.readString(),
                itemType = source.readString(),
                itemId = source.readString(),
                partnerId = source.readString(),
                conversationId = source.readString(),
                from = source.readInt(),
                status = source.readInt(),
                analyzedMessageId = source.readString(),
                templateId = source.readString(),
                templateText = source.readString(),
                templatePosition = source.readInt().let {
                    when (it) {
                        // Any non-zero flag causes the value to be read. A 0 flag reads nothing
                        // more, so the next read starts at the next field.
                        0 -> null
                        else -> source.readInt()
                    }
                }
            )
        }

        /**
         * Android uses this when it unparcels arrays of this type. Slots start null.
         */
        override fun newArray(size: Int): Array<MessageTemplateShownEvent?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MessageTemplateShownEvent> = ParcelCreator()
    }
}
