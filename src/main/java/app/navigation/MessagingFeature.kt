/*
 * Builds Intents for a conversation by id, for the inbox, or from a ConversationInfo. The last can
 * also carry a message string and a flag marking it as a template. The contract also supplies a
 * Fragment.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import chat.ConversationInfo

interface MessagingFeature {
    fun createConversationIntent(context: Context, conversationId: String): Intent
    fun createInboxIntent(context: Context): Intent
    fun createDataIntent(context: Context, data: ConversationInfo): Intent
    fun createMessageIntent(context: Context, data: ConversationInfo, message: String, isMessageTemplate: Boolean): Intent
    fun createFragment(): Fragment
}
