package app.analytics13

import android.net.Uri
import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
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
            val params = uri.queryParameterNames.associateWith {
                uri.getQueryParameter(it)
            }
            return params
        }
        return emptyMap()
    }

    fun trackOpenChat() {
        tracker.track(ApplyButtonModelBase())
    }

    fun trackCallClick() {
        tracker.track(FilterQueryComposer())
    }

    fun trackSendClick() {
        tracker.track(InterstitialOwner())
    }

    fun trackAttachClick() {
        tracker.track(AttachClickEvent())
    }

    fun trackTemplateClick() {
        tracker.track(DateRangeFormatter())
    }

    fun trackReplyClick() {
        tracker.track(InterstitialTarget())
    }

    fun trackBlockClick() {
        tracker.track(PriceFormatter())
    }

    fun trackSystemMessageLinkClick(item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent) {
        val url = item.data.systemMessageParameters?.url
        val params = parseQueryParams(url)
        tracker.track(ClickSystemMessageEvent(url, params))
    }

    fun trackSystemMessageShown(item: ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent) {
        // A show event is sent once per ad id; later system messages for the same ad are not
        // tracked again.
        if (trackedAdIds.contains(item.data.adId)){
            return
        }
        trackedAdIds.add(item.data.adId)
        val url = item.data.systemMessageParameters?.url
        val params = parseQueryParams(url)
        tracker.track(ShowSystemMessageEvent(url, params))
    }

    fun trackRateClick() {
        tracker.track(DatesMainCardViewKt())
    }
}
