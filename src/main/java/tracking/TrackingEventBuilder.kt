/*
 * Declares chained setters that a caller fills from a conversation, followed by build to get the
 * TrackingEvent.
 */
package tracking

import com.fenlelia.messaging.core.common.data.model.ExtraTrackingData

/**
 * Builds a [TrackingEvent] from the conversation context; every setter returns the builder.
 */
interface TrackingEventBuilder {
    /**
     * Every setter except setFrom accepts null, so a missing value can be passed on as it is.
     */
    fun setItemType(itemType: String?): TrackingEventBuilder
    fun setItemId(itemId: String?): TrackingEventBuilder
    fun setPartnerId(partnerId: String?): TrackingEventBuilder
    fun setConversationId(conversationId: String?): TrackingEventBuilder
    fun setSubject(subject: String?): TrackingEventBuilder
    fun setIsNewConversation(isNewConversation: Boolean?): TrackingEventBuilder
    fun setFrom(from: Int): TrackingEventBuilder
    fun setExtraTrackingData(extraTrackingData: ExtraTrackingData?): TrackingEventBuilder
    /**
     * Takes no arguments, so the event holds only what was set before the call.
     */
    fun build(): TrackingEvent
}
