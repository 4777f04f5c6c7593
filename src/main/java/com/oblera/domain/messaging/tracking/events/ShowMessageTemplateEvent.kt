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
 * @param templateId identifier of the message template
 * @param templateText text of the message template
 * @param templatePosition position of the message template
 * @param from which part of the app the event comes from
 * @param status status of the conversation
 */
@Suppress("unused")
@Parcelize
data class ShowMessageTemplateEvent(val analyzedMessageId: String? = null,
                                    val itemType: String? = null,
                                    val itemId: String? = null,
                                    val partnerId: String? = null,
                                    val conversationId: String? = null,
                                    val templateId: String? = null,
                                    val templateText: String? = null,
                                    val templatePosition: Int? = null,
                                    val from: Int = -1,
                                    val status: Int = -1) : MessagingBaseEvent, Parcelable {
    /**
     * Template fields templateId, templateText and templatePosition are not part of
     * MessagingBaseEvent and are read through the properties only.
     */
    override fun conversationId(): String? = conversationId

    override fun partnerId(): String? = partnerId

    override fun itemId(): String? = itemId

    override fun itemType(): String? = itemType

    /**
     * messageId maps to analyzedMessageId, matching the other messaging events so trackers can
     * treat them alike.
     */
    override fun messageId(): String? = analyzedMessageId

    /**
     * A value of -1 is the default for both from and status, meaning neither was supplied;
     * templatePosition instead uses null for that.
     */
    override fun from(): Int = from

    override fun status(): Int = status
}
