/*
 * Declares the navigation hooks the conversation screen calls, with resource-driven defaults for
 * the offline bar and the keyboard. NullConversationRouting implements the abstract hooks by only
 * logging each request.
 */
package com.oblera.domain.messaging.ui.conversation

import android.content.Context

import com.oblera.domain.messaging.repositories.source.ConversationInfo
import com.oblera.domain.messaging.ui.R

import timber.log.Timber

interface ConversationRouting {

    fun shouldShowOfflineBar(context: Context): Boolean =
            context.resources.getBoolean(R.bool.mc_show_offline_bar_in_conversation)

    fun goToLoginScreen(context: Context?)

    fun openKeyboardForNewConversation(context: Context?): Boolean {

        // A null context yields false, so the keyboard stays closed.
        return (context?.resources?.getBoolean(R.bool.mc_open_keyboard_new_conversation)
                ?: false)
    }

    fun goToItemView(context: Context?, itemType: String, itemId: String) {
        // By default the item type is dropped and only the id is forwarded to the two-argument
        // overload.
        goToItemView(context, itemId)
    }

    fun goToItemView(context: Context?, itemId: String)

    fun goToPartnerProfile(context: Context?, conversationInfo: ConversationInfo)

    /**
     * Performs no navigation; each override only writes a debug log line.
     */
    class NullConversationRouting : ConversationRouting {

        override fun goToLoginScreen(context: Context?) {
            Timber.d("goToLoginScreen")
        }

        override fun goToItemView(context: Context?, itemId: String) {
            Timber.d("goToItemView: itemId: $itemId")
        }

        override fun goToPartnerProfile(context: Context?, conversationInfo: ConversationInfo) {
            Timber.d("goToPartnerProfile: conversationInfo: $conversationInfo")
        }
    }
}
