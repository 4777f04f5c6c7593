/*
 * Hosts the forward-message screen. newIntent packs the message and conversation details into
 * intent extras. On creation, the activity unpacks them to build a ForwardMessageFragment that
 * fills the whole content area. The extra keys written in newIntent and read in
 * showReportUserFragment must match. The up button acts as back and also closes the activity.
 */
package com.oblera.domain.messaging.ui.forwardmessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

open class ForwardMessageActivity : AppCompatActivity() {

    private fun showReportUserFragment() {
        // Looking up by tag reuses a fragment the manager already holds, such as after recreation,
        // instead of building a new one from the extras.
        var fragment = supportFragmentManager.findFragmentByTag(ForwardMessageFragment.TAG)
        if (fragment == null) {
            val bundle = intent.extras
            // A missing bundle or a missing key gives an empty string, or false for isUserMessage,
            // so the fragment never receives null values.
            val messageId = bundle?.getString("MESSAGE_ID", "").orEmpty()
            val messageText = bundle?.getString("FORWARD_MESSAGE_TEXT", "").orEmpty()
            val isUserMessage = bundle?.getBoolean("FORWARD_MESSAGE_IS_USER_MESSAGE", false) ?: false
            val partnerId = bundle?.getString("PARTNER_ID", "").orEmpty()
            val conversationId = bundle?.getString("CONVERSATION_ID", "").orEmpty()
            val itemId = bundle?.getString("ITEM_ID", "").orEmpty()
            val senderType = bundle?.getString("FORWARD_MESSAGE_SENDER_TYPE", "").orEmpty()
            fragment = ForwardMessageFragment.newInstance(
                messageId = messageId,
                messageText = messageText,
                isUserMessage = isUserMessage,
                partnerId = partnerId,
                conversationId = conversationId,
                itemId = itemId,
                senderType = senderType,
            )
        }
        // This check also skips the transaction when the tag belongs to a fragment of some other
        // type.
        if (fragment is ForwardMessageFragment) {
            supportFragmentManager.beginTransaction().replace(
                android.R.id.content, fragment,
                ForwardMessageFragment.TAG
            ).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, which is why the fragment is first looked
        // up by tag.
        showReportUserFragment()
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up button is consumed here by returning true, and any other item goes to the
        // superclass.
        return if (id == android.R.id.home) {
            onBackPressed()
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Builds the intent this activity reads. Each key written here must match the key read in
         * showReportUserFragment, or that value arrives empty.
         */
        fun newIntent(
            context: Context,
            messageId: String,
            messageText: String,
            isUserMessage: Boolean,
            partnerId: String,
            conversationId: String,
            itemId: String,
            senderType: String,
        ): Intent {
            val intent = Intent(context, ForwardMessageActivity::class.java)
            intent.putExtra("MESSAGE_ID", messageId)
            intent.putExtra("FORWARD_MESSAGE_TEXT", messageText)
            intent.putExtra("FORWARD_MESSAGE_IS_USER_MESSAGE", isUserMessage)
            intent.putExtra("PARTNER_ID", partnerId)
            intent.putExtra("CONVERSATION_ID", conversationId)
            intent.putExtra("ITEM_ID", itemId)
            intent.putExtra("FORWARD_MESSAGE_SENDER_TYPE", senderType)
            return intent
        }
    }
}
