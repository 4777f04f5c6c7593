package app.epoxy

import androidx.compose.runtime.Composable
import by.zalrezo.messaging.ui.inbox.compose.ConversationMessagePlaceholder

/**
 * The companion holds one shared instance and a composable lambda that draws the conversation
 * message placeholder.
 */
class ConversationComposables {
    companion object {
        val instance = ConversationComposables()
        val conversationLambda = @Composable  {
           ConversationMessagePlaceholder()
        }
    }
}
