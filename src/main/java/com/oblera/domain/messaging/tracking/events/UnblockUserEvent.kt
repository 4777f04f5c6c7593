package com.oblera.domain.messaging.tracking.events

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
 * @param isNewConversation whether the conversation is a new one
 * @param subject subject of the conversation
 */
@Suppress("unused")
data class UnblockUserEvent(val analyzedMessageId: String? = null,
                            val itemType: String? = null,
                            val itemId: String? = null,
                            val partnerId: String? = null,
                            val conversationId: String? = null,
                            val extraTrackingData: String? = null,
                            val isNewConversation: Boolean? = null,
                            val subject: String? = null,
                            val from: Int = -1,
                            val status: Int = -1) : MessagingBaseEvent {

    /**
     * Unlike the template events, this one is not Parcelable, so it cannot be put in a Bundle or
     * Intent as is.
     */
    override fun conversationId(): String? = conversationId

    override fun partnerId(): String? = partnerId

    override fun itemId(): String? = itemId

    override fun itemType(): String? = itemType

    /**
     * messageId reports analyzedMessageId; isNewConversation, subject and extraTrackingData are
     * not carried by the interface.
     */
    override fun messageId(): String? = analyzedMessageId

    override fun from(): Int = from

    /**
     * Defaults to -1 when no conversation status was passed in.
     */
    override fun status(): Int = status
}
