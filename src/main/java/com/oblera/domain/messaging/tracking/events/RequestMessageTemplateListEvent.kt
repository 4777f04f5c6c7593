package com.oblera.domain.messaging.tracking.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Event for tracing when an action has happened in the app.
 *
 *
 * @param analyzedMessageId identifier of the analyzed message
 * @param itemType type of the item
 * @param itemId classified identifier
 * @param partnerId identifier of the partner of the conversation
 * @param conversationId current conversation identifier
 * @param extraTrackingData extra information that might be added in order to analyze some behaviour
 * @param from which part of the app the event comes from
 * @param status status of the conversation
 */
@Suppress("unused")
@Parcelize
data class RequestMessageTemplateListEvent(val analyzedMessageId: String? = null,
                                           val itemType: String? = null,
                                           val itemId: String? = null,
                                           val partnerId: String? = null,
                                           val conversationId: String? = null,
                                           val extraTrackingData: String? = null,
                                           val from: Int = -1,
                                           val status: Int = -1) : MessagingBaseEvent, Parcelable {

    /**
     * Only the fields exposed through MessagingBaseEvent are mapped here; extraTrackingData stays
     * reachable solely as a data class property.
     */
    override fun conversationId(): String? = conversationId

    override fun partnerId(): String? = partnerId

    override fun itemId(): String? = itemId

    override fun itemType(): String? = itemType

    /**
     * The interface's messageId is served by analyzedMessageId, so consumers reading messageId get
     * the analyzed message, not a separate id.
     */
    override fun messageId(): String? = analyzedMessageId

    /**
     * Returns -1 when the caller gave no source, so a negative value means the origin was not set.
     */
    override fun from(): Int = from

    override fun status(): Int = status
}
