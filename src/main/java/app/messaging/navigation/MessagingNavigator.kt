/*
 * Supplies the messaging feature's screens: an inbox fragment and intents for a conversation, a
 * prefilled message and the inbox. The conversation-id and data intents each build a new inbox
 * component from the dependencies registered on the context. When that component's preferences
 * report messaging unavailable, they return the inbox intent instead. The message intent opens the
 * conversation screen without that check.
 */
package app.messaging.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import chat.ConversationInfo
import app.di4.contextDependencies
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import app.navigation.MessagingFeature
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import by.zalrezo.messaging.ui.inbox.InboxFragment
import by.zalrezo.messaging.ui.update.UpdateMessagingActivity

class MessagingNavigator : MessagingFeature {
    override fun createFragment(): Fragment {
        return InboxFragment()
    }

    override fun createMessageIntent(
        context: Context,
        data: ConversationInfo,
        message: String,
        isMessageTemplate: Boolean
    ): Intent {
        return ConversationActivity.newIntentWithMessage(context, data, message, isMessageTemplate)
    }

    override fun createInboxIntent(context: Context): Intent {
        return Intent(context, UpdateMessagingActivity::class.java)
    }

    override fun createConversationIntent(context: Context, conversationId: String): Intent {
        // Each call builds its own component; nothing is kept between calls.
        val componentFactory = DaggerInboxComponent.factory()
        // If the looked-up object is of another type, this cast throws ClassCastException.
        val featureDependencies =
            context.contextDependencies().get(MessagingFeatureDependencies::class.java) as MessagingFeatureDependencies
        val component = componentFactory.create(featureDependencies)
        // When messaging is unavailable, the conversation id is dropped and the caller lands on
        // the inbox screen.
        return if (component.preferences.isMessagingAvailable()) ConversationActivity.newIntent(
            context,
            conversationId
        ) else createInboxIntent(context)
    }

    override fun createDataIntent(context: Context, data: ConversationInfo): Intent {
        val componentFactory = DaggerInboxComponent.factory()
        val featureDependencies =
            context.contextDependencies().get(MessagingFeatureDependencies::class.java) as MessagingFeatureDependencies
        val component = componentFactory.create(featureDependencies)
        return if (component.preferences.isMessagingAvailable()) {
            ConversationActivity.newIntentFromData(
                context,
                data
            )
        } else createInboxIntent(context)
    }
}
