/*
 * Backs a screen that forwards one message to other conversations. It loads unblocked
 * conversations from the database, adds integration icon info to each, and publishes the list
 * through LiveData. The selection and the editable text both recompute whether the submit button
 * is enabled. forwardMessage enqueues one WorkManager send job per selected conversation, records
 * a tracking event and emits a one-shot completion event. Setters and forwardMessage write
 * LiveData with setValue, so they must run on the main thread.
 */
package com.oblera.domain.messaging.ui.forwardmessage

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.Gson
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.model.ConversationPartnerAndIntegrationInfoModel
import com.fenlelia.messaging.core.integration.data.model.IntegrationInfo
import com.oblera.domain.messaging.model.SenderType
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.workers.SendMessageWorker
import events.ForwardMessageEvent
import integrations.IconForIntegration
import integrations.IntegrationByName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.Event
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.actions.GenerateMessage
import com.oblera.domain.messaging.actions.GetConfiguration
import usecases.LoadConversationAndPartnerListFromDatabase
import utils.isNotNullOrEmpty
import workerdata.SendMessageRequest
import workerdata.createSendMessageInputData

/**
 * Holds a Context only to reach WorkManager; when it is null, messages are still generated but no
 * send work is enqueued.
 */
@SuppressLint("StaticFieldLeak")
internal class ForwardMessageViewModel(private val context: Context?,
                                       private val loadConversationAndPartnerListFromDatabase: LoadConversationAndPartnerListFromDatabase,
                                       private val generateMessage: GenerateMessage,
                                       private val getConfiguration: GetConfiguration,
                                       private val integrationByName: IntegrationByName,
                                       private val iconForIntegration: IconForIntegration,
                                       private val integrationIconUrlExtension: String,
                                       private val gson: Gson,
                                       private val trackerManager: TrackerManager,
                                       private val messageId: String,
                                       private var originalMessageText: String,
                                       private val isUserMessage: Boolean,
                                       private val partnerId: String,
                                       private val conversationId: String,
                                       private val itemId: String,
                                       private val senderType: SenderType) : ViewModel() {

    /**
     * Reported as isEditedBeforeSharing in the tracking event; it only changes through the
     * forwardMessageText setter.
     */
    private var isMessageModified = false

    /**
     * Every assignment recomputes submit state, even when the same list is assigned again.
     */
    var selectedConversationList: List<ConversationModel> = emptyList()
        set(value) {
            field = value
            updateSubmitButtonEnableStatus()
        }

    /**
     * The initializer bypasses the setter, so submit stays disabled after construction until a
     * selection or text is assigned.
     */
    var forwardMessageText = originalMessageText
        set(value) {
            field = value
            // Compared against the original each time, so editing "hi" to "hi!" sets true and
            // editing back to "hi" resets it to false.
            isMessageModified = value != originalMessageText
            updateSubmitButtonEnableStatus()
        }

    val conversationPartnerAndIntegrationInfoListLiveData: LiveData<List<ConversationPartnerAndIntegrationInfoModel>>
        get() = _conversationPartnerAndIntegrationInfoListLiveData

    /**
     * Starts as an empty list so that the guard in loadConversationsFromDatabase lets the first
     * load through.
     */
    private val _conversationPartnerAndIntegrationInfoListLiveData =
            MutableLiveData<List<ConversationPartnerAndIntegrationInfoModel>>(emptyList())

    /**
     * Wrapped in Event so that observers can treat the completion as consumed once.
     */
    private val _isMessageForwardedEvent = MutableLiveData<Event<Boolean>>()

    val isMessageForwardedEvent: LiveData<Event<Boolean>>
        get() = _isMessageForwardedEvent

    private val _submitButtonEnableLiveData = MutableLiveData(false)

    val submitButtonEnableLiveData: LiveData<Boolean>
        get() = _submitButtonEnableLiveData

    fun loadConversationsFromDatabase() {
        // Conversations are only loaded while the list is still empty
        if (_conversationPartnerAndIntegrationInfoListLiveData.value.isNullOrEmpty()) {
            // Runs on the IO dispatcher, which is why results are published with postValue instead
            // of value.
            viewModelScope.launch(Dispatchers.IO) {
                // Configuration is read once per load, and its integrations are reused for every
                // list the flow emits.
                val configuration = getConfiguration.execute()
                val integrations = configuration.integrations
                // Each emission replaces the whole published list; collection lasts until the flow
                // completes or viewModelScope is cancelled.
                loadConversationAndPartnerListFromDatabase.execute()
                        .collect { conversationWithPartnerList ->
                            _conversationPartnerAndIntegrationInfoListLiveData.postValue(
                                    conversationWithPartnerList.filter { it.partnerModel.isUnblock }
                                            .map { conversationPartner ->
                                                val partnerModel = conversationPartner.partnerModel
                                                val conversationModel = conversationPartner.conversationModel
                                                // Only the first integration context is used; an
                                                // empty or null list yields null integration info.
                                                val integrationInfo = if (conversationModel
                                                                .integrationContextList.isNotNullOrEmpty()) {
                                                    val integrationName = conversationModel
                                                            .integrationContextList[0].integrationName
                                                    // The URL is null when no integration with this name
                                                    // exists in the configuration, while the local icon
                                                    // is still looked up.
                                                    val integrationIconUrl = integrationByName.execute(integrationName,
                                                            integrations)?.iconUrl
                                                    val integrationIcon = iconForIntegration.execute(integrationName)
                                                    IntegrationInfo(integrationIconUrl,
                                                            integrationIcon,
                                                            integrationIconUrlExtension)
                                                } else {
                                                    null
                                                }
                                                ConversationPartnerAndIntegrationInfoModel(conversationModel,
                                                        partnerModel,
                                                        integrationInfo)
                                            })
                        }
            }
        }
    }

    /**
     * Send jobs are launched asynchronously, so the tracking event and completion event fire
     * before any message is generated or enqueued.
     */
    fun forwardMessage() {
        selectedConversationList.forEach {
            enqueueSendMessageWorker(it)
        }
        trackerManager.trackEvent(ForwardMessageEvent(
                appTrackingHandle = conversationId,
                userTrackingHandle = partnerId,
                sharedItemId = itemId,
                originalMessageId = messageId,
                sharedSenderType = senderType,
                isEditedBeforeSharing = isMessageModified,
                isRequestedMessage = isUserMessage,
                destinationConversationTypes = selectedConversationList.map { it.conversationServerId.toString() }))
        // Set with value rather than postValue, so this must be called on the main thread.
        _isMessageForwardedEvent.value = Event(true)
    }

    private fun updateSubmitButtonEnableStatus() {
        // Blank text such as "  " or an empty selection disables submit; both checks must pass to
        // enable it.
        _submitButtonEnableLiveData.value =
                forwardMessageText.isNotBlank() && selectedConversationList.isNotNullOrEmpty()
    }

    private fun enqueueSendMessageWorker(conversation: ConversationModel) {
        // Blank text skips the conversation silently, though forwardMessage still tracks it and
        // reports success.
        if (forwardMessageText.isNotBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                val conversationRequest = ConversationRequest().copyFromConversationModel(conversation)
                // A null result from generateMessage means nothing is enqueued for this
                // conversation.
                generateMessage.execute(forwardMessageText, conversationRequest = conversationRequest)?.let { message ->
                    val data = createSendMessageInputData(SendMessageRequest(message, 0),
                            conversationRequest,
                            gson)
                    // A one-time request with no constraints; the request and message are
                    // serialised with gson into its input data.
                    val worker = OneTimeWorkRequestBuilder<SendMessageWorker>().setInputData(data).build()
                    context?.let { WorkManager.getInstance(it).enqueue(worker) }
                }
            }
        }
    }
}
