/*
 * Shows the messages of a notification and lets the user reply to them in a small chat screen.
 * onCreate checks the intent's action and its NotificationMessage extra, gets a
 * DirectReplyPresenter from MessagingUI.objectLocator, and then inflates the layout and wires up
 * the input, the send button and the list. The presenter calls back through the Ui methods to add
 * messages, set the title, hide attachment options or report errors. A tap on send passes the
 * trimmed text to the presenter's sendMessage.
 */
package com.oblera.domain.messaging.ui.notification.ui

import adapter.DirectReplyAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblera.baseui.error.UiError
import com.oblera.domain.messaging.ui.base.BaseActivity

import com.google.android.material.snackbar.Snackbar
import com.oblera.domain.messaging.ui.conversation.views.SendImageButton
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R

import com.oblera.domain.messaging.ui.presenters.DirectReplyPresenter

/**
 * Direct Reply activity implementation to allow the user to reply in a simple way to a notification.
 */
class DirectReplyActivity : BaseActivity(), DirectReplyPresenter.Ui {
	/**
	 * Each view is looked up lazily on first access, so none may be touched before setContentView
	 * in onCreate.
	 */
	private val title by lazy { findViewById<TextView>(R.id.title) }
	private val pictures by lazy { findViewById<View>(R.id.pictures) }
	private val documents by lazy { findViewById<View>(R.id.documents) }
	private val location by lazy { findViewById<View>(R.id.location) }
	private val camera by lazy { findViewById<View>(R.id.camera) }
	private val showAttachmentOptions by lazy { findViewById<View>(R.id.show_attachment_options) }
	private val messageText by lazy { findViewById<TextView>(R.id.message_text) }
	private val sendMessage by lazy {
		findViewById<SendImageButton>(R.id.send_message).apply {
			// The button starts disabled and is only enabled by the text watcher once non-blank
			// text is typed.
			isEnabled = false
		}
	}
	private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
	private val chatAdapter by lazy { DirectReplyAdapter() }
	private val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL, false) }
	/**
	 * Only assigned when the intent carries the notification extra.
	 */
	lateinit var directReplyPresenter: DirectReplyPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (intent?.action?.isNotEmpty() == true) {
			// createIntent appends an actionId to this prefix, so the check uses contains, not
			// equals: for actionId "7" the action is the prefix followed by "7". finish() only
			// schedules closing, so the lines below still run.
			if (intent?.action?.contains("com.oblera.domain.messaging.getUi.utils.ReplyAction") != true) finish()
		} else {
			finish()
		}
		var displayUi = false

		intent?.extras?.getParcelable<NotificationMessage>("com.oblera.domain.messaging.getUi.utils.key_notification")?.let {
			directReplyPresenter = MessagingUI.objectLocator.provideDirectReplyPresenter(this, this, it)
			addPresenter(directReplyPresenter)
			displayUi = true
		}

		if (!displayUi) {
			finish()
		}
		setContentView(R.layout.activity_direct_reply)
		setupSendButton()
		initMessageInput()
		setupRecyclerView()
	}

	override fun addNotification(notificationMessageCollection: List<NotificationMessage>) {
		// runOnUiThread runs the block at once on the main thread or posts it there from any other
		// thread, so adapter changes always happen on the main thread.
		runOnUiThread { appendAndScroll(this, notificationMessageCollection) }
	}

	override fun addNotification(notificationMessage: NotificationMessage) {
		// A single message becomes a one-element list and takes the same path.
		addNotification(listOf(notificationMessage))
	}

	override fun updateAdTitle(it: String) {
		title.text = it
	}

	override fun hideAttachmentOptions() {
		documents.visibility = View.GONE
		pictures.visibility = View.GONE
		location.visibility = View.GONE
		camera.visibility = View.GONE
		showAttachmentOptions.visibility = View.GONE
	}

	override fun showErrorSendingMessage() {
		Snackbar.make(sendMessage, R.string.unnable_toast_by_send_message, -1).show()
	}

	// Both the activity base and the presenter's Ui give one: the base's error widget shows it.
	override fun showGenericError(uiError: UiError) = super<BaseActivity>.showGenericError(uiError)

	private fun initMessageInput() {
		messageText.requestFocus()
		messageText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			}

			override fun afterTextChanged(s: Editable) {
			}

			override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
				val trimmedMessage = sequence?.toString()?.trim()
				// Whitespace-only input such as "  " trims to empty and keeps the button disabled.
				sendMessage.isEnabled = !trimmedMessage.isNullOrEmpty()
			}
		})
	}

	private fun setupRecyclerView() {
		recyclerView.adapter = chatAdapter
		recyclerView.layoutManager = layoutManager
	}

	private fun setupSendButton() {
		sendMessage.setOnClickListener { onSendClicked(this, it) }
	}

	companion object {
		/**
		 * Different actionIds give intents with different actions, so one notification's reply
		 * intent does not match another's.
		 */
		fun createIntent(context: Context, notification: NotificationMessage, actionId: String) = Intent(context, DirectReplyActivity::class.java).apply {
			action = "com.oblera.domain.messaging.getUi.utils.ReplyAction" + actionId
			putExtra("com.oblera.domain.messaging.getUi.utils.key_notification", notification)
		}

		private fun appendAndScroll(sendMessageActivity: DirectReplyActivity, collection: List<NotificationMessage>) {
			sendMessageActivity.chatAdapter.appendOrUpdate(collection)
			// After the merge, scroll to the last item; the size check avoids asking for position
			// -1 on an empty list.
			val size = sendMessageActivity.chatAdapter.itemCount
			if (size > 0) {
				sendMessageActivity.layoutManager.scrollToPosition(size - 1)
			}
		}

		private fun onSendClicked(sendMessageActivity: DirectReplyActivity, @Suppress("UNUSED_PARAMETER") view: View) {
			// The text is trimmed again here, so the presenter never gets leading or trailing
			// whitespace.
			val messageText = sendMessageActivity.messageText.text.toString().trim()
			if (messageText.isNotEmpty()) {
				// Clearing the field fires the text watcher, which disables the send button again.
				sendMessageActivity.messageText.text = ""
				sendMessageActivity.directReplyPresenter.sendMessage(messageText)
			}

		}
	}
}
