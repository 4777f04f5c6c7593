/*
 * Runs as a started Android service that sends batches of messages and initializes
 * conversation-list messages in the background. Callers build a start intent with one of the
 * companion factories, and onStartCommand reads its extras and hands the work to one of two
 * executers kept in a set. The service stops itself once checkIfExecuterListHaveFinished finds
 * every executer finished, and on destroy it notifies each of them.
 */
package com.oblera.domain.messaging.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.R
import io.reactivex.schedulers.Schedulers
import kotlinx.parcelize.Parcelize

/**
 * Either dependency may be passed in. When one is null, the field initializers below build a
 * default instance bound to this service.
 */
class MessagingService(
    sendMessageRequest: SendMessageRequest? = null,
    conversationListRequest: InitializeConversationListMessages? = null
) : Service() {

    @Parcelize
    data class SendMessageRequestModel(
        val message: MessageModel,
        val request: ConversationRequest,
        val from: Int = -1,
        val subject: String? = null,
        val extraTrackingData: String? = null
    ) : Parcelable

    companion object {
        /**
         * Both keys are built from the class name. sendMessageIntent and onStartCommand must read
         * and write through the same constant.
         */
        private val REQUEST =
            MessagingService::class.java.name + ".SendMessageRequestModel"
        private val CONVERSATION_LIST =
            MessagingService::class.java.name + ".ConversationList"

        /**
         * Generates the Intent needed to send messages to server
         *
         * @return Intent
         */
        fun sendMessageIntent(
            context: Context,
            requestModel: ArrayList<SendMessageRequestModel>
        ): Intent {
            val intent = Intent(context, MessagingService::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(REQUEST, requestModel)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Generates the Intent needed to initialize conversation list messages
         *
         * @return Intent
         */
        fun initializeConversationListMessagesIntent(context: Context): Intent {
            val intent = Intent(context, MessagingService::class.java)
            val bundle = Bundle()
            bundle.putBoolean(CONVERSATION_LIST, true)
            intent.putExtras(bundle)
            return intent
        }
    }

    private val sendMessageRequest: SendMessageRequest = sendMessageRequest ?: SendMessageRequest(this)
    private val initializeConversationListMessages: InitializeConversationListMessages = conversationListRequest ?: InitializeConversationListMessages(this)
    /**
     * This must stay below both fields because Kotlin initializes properties in order, so moved
     * above them the set would be built before they are assigned. Both executers are seeded here,
     * so executersHaveFinished waits on both even when only one was started.
     */
    private val executersCollection = hashSetOf<MessagingServiceExecuter>(this.sendMessageRequest, initializeConversationListMessages)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A null list means the intent either came from initializeConversationListMessagesIntent
        // or carries neither extra.
        val messages = intent.getParcelableArrayListExtra<SendMessageRequestModel>(REQUEST)
        val executer: MessagingServiceExecuter? =
            if (messages != null) {
                // If the send executer returns null, a conversation-list flag on the same intent
                // is still honoured. The failure-message string is read from resources on every
                // start.
                sendMessageRequest.execute(messages, Schedulers.io(), Schedulers.io(), resources?.getString(R.string.mc_notification_failed_message))
                    ?: if (intent.getBooleanExtra(CONVERSATION_LIST, false)) {
                        initializeConversationListMessages.execute()
                    } else {
                        null
                    }

            } else if (intent.getBooleanExtra(CONVERSATION_LIST, false)) {
                initializeConversationListMessages.execute()
            } else {
                null
            }

        executer?.let {
            executersCollection.add(it)
        }

        // With START_NOT_STICKY the system does not recreate the service after killing it, so
        // unfinished work is not restarted from here.
        return Service.START_NOT_STICKY
    }

    fun checkIfExecuterListHaveFinished() {
        if (executersHaveFinished()) {
            stopSelf()
        }
    }

    internal fun executersHaveFinished(): Boolean {
        // The fold starts from true, so an empty set counts as finished. Once the result is false,
        // && skips calling hasFinished on the remaining executers.
        return executersCollection.fold(true) { allFinished : Boolean, executer: MessagingServiceExecuter -> allFinished&&executer.hasFinished() }
    }

    override fun onDestroy() {
        // Every executer gets onFinished here, whether or not it reported finished.
        executersCollection.forEach { it.onFinished() }
    }
}
