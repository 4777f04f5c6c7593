/*
 * Hosts the forward-message screen. createIntent packs the message id, text, user-message flag,
 * partner, conversation, item id and sender type into extras. showForwardFragment reads them back
 * under the same string keys to build ForwardMessageFragment, which fills the activity's whole
 * content area. The keys are literals written out in both places, so renaming one means changing
 * the other too. Before reading extras, the fragment is looked up by its TAG, so an instance the
 * fragment manager kept across recreation is reused rather than rebuilt.
 */
package com.fenlelia.messaging.core.forwardmessage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.oblera.domain.messaging.ui.forwardmessage.ForwardMessageFragment

open class ForwardMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on each creation, including recreation, when the fragment manager may already hold
        // the fragment from before.
        showForwardFragment()
    }

    private fun showForwardFragment() {
        var forwardMessageFragment =
            supportFragmentManager.findFragmentByTag(ForwardMessageFragment.TAG)
        // Extras are read only when no fragment with this tag exists.
        if (forwardMessageFragment == null) {
            val extras = intent.extras

            // The default argument covers an absent key and the elvis covers a null extras bundle,
            // so every value ends up as an empty string or false.
            val messageID = extras?.getString("MESSAGE_ID", "") ?: ""
            val forwardMessageText = extras?.getString(
                "FORWARD_MESSAGE_TEXT", ""
            ) ?: ""
            val isUserMessage = extras?.getBoolean(
                "FORWARD_MESSAGE_IS_USER_MESSAGE", false
            ) ?: false
            val partnerId = extras?.getString(
                "PARTNER_ID", ""
            ) ?: ""
            val conversationId = extras?.getString(
                "CONVERSATION_ID",
                ""
            ) ?: ""
            val itemId =
                extras?.getString("ITEM_ID", "")
                    ?: ""
            val senderType = extras?.getString(
                "FORWARD_MESSAGE_SENDER_TYPE", ""
            ) ?: ""

            forwardMessageFragment = ForwardMessageFragment.newInstance(
                messageID,
                forwardMessageText,
                isUserMessage,
                partnerId,
                conversationId,
                itemId,
                senderType
            )
        }
        // The type check smart-casts the tag lookup and skips the transaction if the tag belongs
        // to another fragment type. Replacing into android.R.id.content puts the fragment in the
        // root view without needing a layout.
        if (forwardMessageFragment is ForwardMessageFragment) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, forwardMessageFragment, ForwardMessageFragment.TAG)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up button runs the back action, finishes the activity and returns true to
        // consume the event; other items get the default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Every parameter is non-null, so the empty and false defaults on the reading side only
         * apply to intents built elsewhere.
         */
        fun createIntent(
            context: Context,
            messageId: String,
            forwardMessageText: String,
            isUserMessage: Boolean,
            partnerId: String,
            conversationId: String,
            itemId: String,
            senderType: String
        ): Intent {
            return Intent(context, ForwardMessageActivity::class.java).apply {
                putExtra("MESSAGE_ID", messageId)
                putExtra(
                    "FORWARD_MESSAGE_TEXT",
                    forwardMessageText
                )
                putExtra(
                    "FORWARD_MESSAGE_IS_USER_MESSAGE",
                    isUserMessage
                )
                putExtra(
                    "PARTNER_ID",
                    partnerId
                )
                putExtra(
                    "CONVERSATION_ID",
                    conversationId
                )
                putExtra(
                    "ITEM_ID",
                    itemId
                )
                putExtra("FORWARD_MESSAGE_SENDER_TYPE", senderType)
            }
        }
    }
}
