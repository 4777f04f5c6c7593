package app.analytics13

import android.net.Uri
import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import analytics.events2.ClickRudderEvent
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.messaging.ui.conversation.data.ConversationItem

class ConversationAnalytics(private val tracker: AnalyticsTracker) {

    /**
     * Kept per instance, so deduplication lasts only as long as this object.
     */
    private val trackedAdIds = mutableListOf<String>()

    @VisibleForTesting
    fun parseQueryParams(url: String?): Map<String, String> {
        // Null or blank links produce an empty map rather than a parse attempt.
        if (!url.isNullOrBlank()) {
            val uri = Uri.parse(url)
            // Only the first value of a repeated query parameter is kept.
            return uri.queryParameterNames.associateWith {
                uri.getQueryParameter(it)
            }
        }
        return emptyMap()
    }

    fun trackOpenChat() {
        tracker.track(OpenChatClickEvent())
    }

    fun trackCallClick() {
        tracker.track(CallClickEvent())
    }

    fun trackSendClick() {
        tracker.track(SendClickEvent())
    }

    fun trackAttachClick() {
        tracker.track(AttachClickEvent())
    }

    fun trackTemplateClick() {
        tracker.track(TemplateClickEvent())
    }

    fun trackReplyClick() {
        tracker.track(ReplyClickEvent())
    }

    fun trackBlockClick() {
        tracker.track(BlockClickEvent())
    }

    fun trackSystemMessageLinkClick(item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent) {
        val url = item.data.systemMessageParameters?.url
        val params = parseQueryParams(url)
        tracker.track(ClickSystemMessageEvent(url, params))
    }

    fun trackSystemMessageShown(item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent) {
        // A show event is sent once per message; the same system message shown again is not
        // tracked again.
        if (trackedAdIds.contains(item.data.localId)){
            return
        }
        trackedAdIds.add(item.data.localId)
        val url = item.data.systemMessageParameters?.url
        val params = parseQueryParams(url)
        tracker.track(ShowSystemMessageEvent(url, params))
    }

    fun trackRateClick() {
        tracker.track(RateClickEvent())
    }

    /**
     * Sent when the user opens the reason of a rejected message.
     * Event name from the method name: none is given in the code.
     */
    fun trackRejectedMessageInfoClick() {
        tracker.track(
            ClickRudderEvent(
                eventName = "Rejected message info click",
                rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
                page = RudderPage(),
            )
        )
    }

    /**
     * Sent when the user opens the custom templates from the message input.
     * Event name from the method name: none is given in the code.
     */
    fun trackCustomTemplatesClick() {
        tracker.track(
            ClickRudderEvent(
                eventName = "Custom templates click",
                rudderObject = RudderObject(type = RudderObject.Type.UI_ELEMENT),
                page = RudderPage(),
            )
        )
    }
}
