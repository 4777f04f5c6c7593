/*
 * Shows a reply screen launched from a notification. onCreate checks the launching intent's action
 * and its NotificationMessage extra, builds and registers a DirectReplyPresenter from that
 * message, then sets the layout and wires the send button, text watcher and list. The presenter
 * calls back through the View methods to set the title, append messages, hide attachment controls
 * or report a failed send. Typed text goes from the field through the send click into the
 * presenter's sendMessage. createIntent builds the intent onCreate expects, so its action prefix
 * and extra key must match the ones read there.
 */
package com.fenlelia.messaging.core.notification.ui.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.messaging.core.conversation.ui.views.SendImageButton
import com.fenlelia.messaging.core.notification.ui.model.NotificationMessage
import com.google.android.material.snackbar.Snackbar
import f40.AppComponent
import h40.BaseActivity
import p50.DirectReplyPresenter
import s20.LayoutIds
import s20.StringIds
import s20.ViewIds
import t60.NotificationMessagesAdapter

class DirectReplyActivity : BaseActivity(), DirectReplyPresenter.View {

    private val title by lazy { findViewById<TextView>(ViewIds.title) }
    private val pictures by lazy { findViewById<View>(ViewIds.pictures) }
    private val documents by lazy { findViewById<View>(ViewIds.documents) }
    private val location by lazy { findViewById<View>(ViewIds.location) }
    private val camera by lazy { findViewById<View>(ViewIds.camera) }
    private val showAttachmentOptions by lazy { findViewById<View>(ViewIds.showAttachmentOptions) }
    private val messageText by lazy { findViewById<TextView>(ViewIds.messageText) }
    /**
     * The button is disabled on first access; only the text watcher enables it, once the trimmed
     * text is non-empty.
     */
    private val sendMessage by lazy { findViewById<SendImageButton>(ViewIds.sendMessage).apply { isEnabled = false } }
    private val recyclerView by lazy { findViewById<RecyclerView>(ViewIds.recyclerView) }
    private val adapter by lazy { NotificationMessagesAdapter(AppComponent.getPresenterFactory().createAdapterHelper(this)) }
    private val layoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) }
    /**
     * Assigned only in onCreate, and only when the intent carries a notification extra.
     */
    private lateinit var directReplyPresenter: DirectReplyPresenter

    override fun showError() {
        Snackbar.make(sendMessage, StringIds.messageSendError, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Posts to the UI thread so the presenter may call it from any thread. After appending, it
     * scrolls to the last item, e.g. position 4 when there are 5 items; the guard skips scrolling
     * on an empty list.
     */
    override fun showMessages(notificationMessageCollection: List<NotificationMessage>) {
        runOnUiThread {
            adapter.addItems(collection = notificationMessageCollection)
            if (adapter.itemCount > 0) layoutManager.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun showTitle(title: String?) {
        this.title.text = title
    }

    /**
     * A single message goes through the same append-and-scroll path as a batch.
     */
    override fun showNewMessage(notificationMessage: NotificationMessage) {
        showMessages(listOf(notificationMessage))
    }

    /**
     * Hides the four attachment targets and the button that reveals them.
     */
    override fun hideAttachmentOptions() {
        documents.visibility = View.GONE
        pictures.visibility = View.GONE
        location.visibility = View.GONE
        camera.visibility = View.GONE
        showAttachmentOptions.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() only schedules closing and does not return, so the rest of onCreate still runs;
        // an intent whose action lacks this prefix is finished here too.
        if (intent?.action.isNullOrEmpty() || intent?.action?.contains("com.fenlelia.messaging.getUi.utils.ReplyAction") == false) finish()

        // Reads the same extra key that createIntent writes.
        val notification = intent?.extras?.getParcelable<NotificationMessage>("com.fenlelia.messaging.getUi.utils.key_notification")
        if (notification != null) {
            directReplyPresenter = AppComponent.getPresenterFactory().createPresenter(this, this, notification)
            registerPresenter(directReplyPresenter)
        } else {
            finish()
        }

        // The lazy view fields must not be read before this line, since findViewById finds nothing
        // until the layout is set; the three setup calls below are the first to touch them.
        setContentView(LayoutIds.activityDirectReply)

        bindSendClick()
        attachTextWatcher()
        setupRecyclerView()
    }

    private fun attachTextWatcher() {
        messageText.apply {
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Trimming keeps whitespace-only input from enabling send, e.g. "  " trims to ""
                // and leaves the button disabled.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    sendMessage.isEnabled = s?.toString()?.trim()?.isNotEmpty() == true
                }
            })
        }
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
    }

    private fun bindSendClick() {
        sendMessage.setOnClickListener {
            messageText.text.toString().trim().apply {
                if (isNotEmpty()) {
                    // Clearing the field fires the watcher with empty text, which disables the
                    // button again before the presenter sends.
                    messageText.text = ""
                    directReplyPresenter.sendMessage(
                        message = this,
                        replyingTo = this@DirectReplyActivity.resources?.getString(StringIds.replyingTo)
                    )
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context, notification: NotificationMessage, actionId: String): Intent {
            return Intent(context, DirectReplyActivity::class.java).apply {
                // Appending actionId gives each intent its own action string, while onCreate's
                // contains check still accepts it by the shared prefix.
                action = "com.fenlelia.messaging.getUi.utils.ReplyAction$actionId"
                putExtra("com.fenlelia.messaging.getUi.utils.key_notification", notification)
            }
        }
    }
}
