/*
 * Builds and launches an intent that opens a messaging conversation. The secondary constructor
 * packs a conversation id and a reply-reminder flag into ActionData. createIntent first calls
 * openPlatformConversation on the feature from createFeature, then reads both values back and asks
 * the injected mediator for the conversation intent, tagging it with the flag. mediator is
 * lateinit and must be injected before open or createIntent runs.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import analytics.putAnalyticsData
import actions.ActionHandler
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData
import javax.inject.Inject

class OpenConversationAction(actionData: ActionData) : ActionHandler(actionData) {

    @Inject
    lateinit var mediator: FeatureProvider

    constructor(
        conversationId: String,
        isFromReplyReminder: Boolean
    ) : this(
        ActionData(
            type = "open_zalrezo_conversation",
            params = mutableMapOf(
                "conversation_id" to conversationId,
                "is_from_reply_reminder" to isFromReplyReminder,
            ),
        ),
    )

    override fun open(context: Context) {
        context.startActivity(createIntent(context))
    }

    override fun createIntent(context: Context): Intent {
        createFeature(context).openPlatformConversation(this)

        val conversationId = actionData.params["conversation_id"].toString()
        // Values go through toString, so a missing key becomes "null" and reads as false, while a
        // stored Boolean true or String "true" both give true.
        val isFromReplyReminder = actionData.params["is_from_reply_reminder"].toString().toBoolean()

        val intent = mediator.messagingFeature.createConversationIntent(context, conversationId)
        return intent.putAnalyticsData { put("is_from_reply_reminder", isFromReplyReminder.toString()) }
    }

    companion object
}
