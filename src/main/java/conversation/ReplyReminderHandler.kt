/*
 * Reads a conversation id and analytics data from an activity's launch intent. It tracks a
 * conversation-opened event only when the analytics data marks the launch as coming from a reply
 * reminder.
 */
package conversation

import android.app.Activity
import analytics.AnalyticsTracker
import app.activity.ActivityHandler
import app.analytics9.getAnalyticsData
import conversationevents.ConversationOpenedEvent

class ReplyReminderHandler(private val tracker: AnalyticsTracker) : ActivityHandler {

    override fun handle(activity: Activity) {
        val intent = activity.intent
        // Without a conversation id the handler returns early and tracks nothing.
        val conversationId = intent.getStringExtra("conversation_id") ?: return
        val analyticsData = intent.getAnalyticsData()
        // toBoolean is true only for the text "true" in any letter case, and a null analytics
        // object gives false.
        val isFromReplyReminder =
            analyticsData?.getValue("is_from_reply_reminder").toBoolean()
        if (isFromReplyReminder) {
            tracker.track(ConversationOpenedEvent(conversationId))
        }
    }

    companion object
}
