/*
 * Turns the conversation form's state into LiveData view states and sends UI actions through an
 * auth confirmation step into a command processor, whose results come back as one-shot events.
 * Opening a conversation starts one cancellable job per conversation. That job waits for the web
 * socket to connect, then follows integration changes, loads the conversation and streams presence
 * into a separate screen-state flow. The form must get the view model scope before its flows are
 * collected, which is the order init uses. Integration clicks, reviews and ad opens read from
 * these two states and report through analytics and events.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import analyticsevents.IntegrationClickAnalytics
import analyticsevents.IntegrationShownAnalytics
import analyticsevents.OpenAdAnalytics
import app.analytics13.RateSellerFormSentEvent
import app.analytics13.WriteMessageSentAnalytics
import app.messaging.model.AdInfo2
import app.messaging.model.ConversationParticipant
import app.messaging.model.DataResult
import model.MessageTemplates
import auth4.Checkable
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.messaging.ui.conversation.data.ConversationForm.ConversationState
import by.zalrezo.messaging.ui.conversation.data.ConversationItem
import by.zalrezo.messaging.ui.conversation.data.ConversationScreenState
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationUseCase
import by.zalrezo.messaging.ui.conversation.usecase.GetCustomIntegrationUseCase
import by.zalrezo.messaging.ui.conversation.usecase.GetPresenceUseCase
import by.zalrezo.messaging.ui.inbox.usecase.WebSocketStateUseCase
import by.zalrezo.resources.R
import commands.ActionCommand
import commands.ActionError
import commands.CommandProcessor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger

internal class ConversationVM(
    private val commandProcessor: CommandProcessor,
    private val authorizationAndVerificationApi: Checkable,
    private val form: ConversationForm,
    private val tracker: AnalyticsTracker,
    private val getPresenceUseCase: GetPresenceUseCase,
    private val getIntegrationUseCase: GetCustomIntegrationUseCase,
    private val getConversationUseCase: GetConversationUseCase,
    private val dispatchersProvider: DispatcherProvider,
    private val conversationIntegrationChanges: StateFlow<Pair<String, ConversationIntegration>>,
    private val getSocketStateChangesUseCase: WebSocketStateUseCase,
) : BaseViewModel() {

    /**
     * Holds the latest mapped form state; the review and open-ad handlers read the ad from it, and
     * the Data branch reads its previous items from it.
     */
    val uiState: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * One-shot results for the screen: command errors, the mark-as-unread loader signal and
     * integration URLs or error strings, each wrapped in Resource.
     */
    val events: MutableLiveData<Resource<ActionError>> = MutableLiveData()

    /**
     * Screen state kept apart from uiState: presence, the integration button, its progress flag
     * and whether the ad is the user's own.
     */
    private val mutableFormState: MutableStateFlow<ConversationScreenState> = MutableStateFlow(ConversationScreenState())

    /**
     * The job for the currently opened conversation; its child collectors stop with it when
     * another conversation is opened.
     */
    private var presenceJob: Job? = null

    val formState: StateFlow<ConversationScreenState> = mutableFormState.asStateFlow()

    /**
     * setScope runs first so the form's flows are bound to this scope before subscribeFormChanges
     * starts collecting them.
     */
    init {
        form.setScope(this.viewModelScope)
        subscribeFormChanges()
    }

    private fun subscribeFormChanges() {
        form.stateFlow.onEach {
            when (it) {
                is ConversationState.Data -> {
                    // Read before posting so ItemsUpdated gets the previously applied list and the
                    // new one; it is null when the screen was not yet showing content.
                    val old = (uiState.value as? ViewState.Content2)?.items
                    uiState.postValue(ViewState.Content2(
                        input = it.textInput,
                        isSendButtonActive = it.isSendButtonActive,
                        isAttachmentVisible = it.isAttachmentVisible,
                        userData = it.data.userData,
                        adData = it.data.adData,
                        items = it.items,
                        attachments = it.attachments,
                        attachmentError = it.attachmentsError,
                        newMessagesCount = it.newMessagesCount,
                        isInputShown = it.isInputShown,
                        isAdvertShown = it.isAdvertShown,
                        messageTemplates = it.messageTemplates,
                        rateSellerVisible = it.rateSellerVisible,
                        isBlocked = it.data.isBlocked,
                        showSendFeedbackTooltip = it.data.canSendFeedback,
                    ))
                    // Every Data emission dispatches ItemsUpdated, so it also passes through the
                    // confirmation in dispatchUiAction.
                    dispatchUiAction(ConversationAction.ItemsUpdated(old, it.items))
                }
                is ConversationState.Failed -> uiState.postValue(ViewState.Error)
                ConversationState.Initial -> uiState.postValue(ViewState.Empty)
            }
        }.launchIn(this.viewModelScope)

        // Marks the conversation read whenever an input state carries the flag; upstream work runs
        // on the default dispatcher.
        form.inputStateFlow.onEach {
            if (it.shouldMarkAsRead) {
                dispatchUiAction(ConversationAction.MarkConversationAsRead(it.serverId))
            }
        }.flowOn(dispatchersProvider.default)
            .launchIn(this.viewModelScope)
    }

    /**
     * Runs one action in its own coroutine: side effects first, then the command, then result
     * handling.
     */
    private fun execute(uiAction: ConversationAction) {
        viewModelScope.launch {
            if (uiAction == ConversationAction.MarkAsUnread) {
                events.postValue(Resource(ConversationEvent.ShowMarkAsUnreadLoader))
            }
            // Opening a conversation restarts presence and integration tracking before the command
            // itself runs.
            if (uiAction is ConversationAction.OpenConversation) {
                initPresenceAndIntegrationUpdates(uiAction.conversationID, uiAction.localConversationID)
            }

            if (uiAction is ConversationAction.TemplateSelected || uiAction is ConversationAction.TrackEvent
                || uiAction is ConversationAction.SendMessageTracked
            ) {
                // isNullOrEmpty is also true when no state is loaded yet, so in that case the
                // write-message event is tracked too; with one or more positioned messages it is
                // not.
                if (form.getLoadedState()?.items?.filterIsInstance<ConversationItem.MessageContent.PositionedMessageContent>()
                        .isNullOrEmpty()
                ) {
                    tracker.track(WriteMessageSentAnalytics())
                }
            }

            when (val result = commandProcessor.execute(uiAction)) {
                is ActionCommand.CommandResult.CommandResultValue -> {
                    // An initialization failure triggers authentication, and on success the same
                    // action runs again through execute; if the command fails again the cycle
                    // repeats.
                    if (result.value == ActionError.InitializationFailure) {
                        authorizationAndVerificationApi.authenticate(
                            { execute(uiAction) },
                            { events.postValue(Resource(ActionError.GeneralError)) }
                        )
                    } else {
                        events.postValue(Resource(result.value))
                    }
                }
                // An empty result posts no event.
                ActionCommand.CommandResult.EmptyResult -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Public entry point; every action runs only after confirm calls its success callback,
     * otherwise a general error is posted.
     */
    fun dispatchUiAction(uiAction: ConversationAction) {
        authorizationAndVerificationApi.confirm(
            { execute(uiAction) },
            { events.postValue(Resource(ActionError.GeneralError)) }
        )
    }

    private fun initPresenceAndIntegrationUpdates(conversationId: String?, localConversationId: String?) {
        // Cancelled before the id check, so opening a conversation without both ids still stops
        // the previous listeners.
        presenceJob?.cancel()
        // Presence and the conversation details are requested by both ids; a conversation opened
        // from ad data alone has none yet.
        if (conversationId == null || localConversationId == null) return
        presenceJob = viewModelScope.launch {
            // Suspends until the first CONNECTED state is seen; until then no integration,
            // conversation or presence work starts.
            getSocketStateChangesUseCase.getConnectionState().first { it == WebSocket.State.CONNECTED }
            // Collected as a child of presenceJob; conflate drops stale pairs, and each pair uses
            // the own-ad flag current at the time it is emitted.
            conversationIntegrationChanges.filterNotNull()
                .conflate()
                .onEach { pair -> updateIntegration(conversationId , pair.first, listOf(pair.second), mutableFormState.value.isMineAd) }
                .flowOn(dispatchersProvider.default)
                .launchIn(this)
            // A null result skips both the integration update and presence.
            val conversation = getConversationUseCase.getConversation(conversationId, localConversationId)
            conversation?.let {
                updateIntegration(conversationId, it.conversationId, it.integrations, it.isMyAd)
            }
            // Presence needs the other participant's id; without it the job ends after the
            // integration update.
            val userId = conversation?.userInfo?.id ?: return@launch
            // A presence error is logged and ends that stream without cancelling the rest of the
            // job.
            getPresenceUseCase.presenceFlow(conversationId, localConversationId, userId)
                .onEach { presence ->
                    mutableFormState.update { it.copy(presenceData = presence) }
                }
                .catch { ErrorLogger.error(it) }
                .launchIn(this)
        }
    }

    fun onIntegrationClick(integration: ConversationIntegration, conversationId: String) {
        viewModelScope.launch {
            // A click on an integration already in progress is not tracked, but the lookup still
            // runs.
            if (!integration.inProgress) {
                tracker.track(IntegrationClickAnalytics(integration.id))
            }
            mutableFormState.update { it.copy(integrationProgress = true) }
            // For the user's own ad a non-blank URL is returned directly without a backend call.
            if (integration.labelUrl.isNotBlank() && mutableFormState.value.isMineAd) {
                events.postValue(Resource(ActionError.MessageError(integration.labelUrl, false)))
            } else {
                val result = getIntegrationUseCase.getIntegrationInfo(conversationId, integration.id)
                // A backend exception, a missing item or an item with a blank URL each post the
                // general error string; only a non-blank URL is posted as a message.
                when (result.exceptionOrNull()) {
                    is ZalrezoBackendException -> {
                        events.postValue(Resource(ActionError.ResourceError(R.string.error_general)))
                    }
                    else -> {
                        val integrationItem = result.getOrNull()
                        if (integrationItem != null) {
                            events.postValue(if (integrationItem.labelUrl.isBlank()) {
                                Resource(ActionError.ResourceError(R.string.error_general))
                            } else {
                                Resource(ActionError.MessageError(integrationItem.labelUrl, false))
                            })
                        } else {
                            ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                            events.postValue(Resource(ActionError.ResourceError(R.string.error_general)))
                        }
                    }
                }
            }
            // Reached after every branch, so the progress flag is cleared whatever the outcome.
            mutableFormState.update { it.copy(integrationProgress = false) }
        }
    }

    /**
     * Does nothing unless content with ad data is showing; otherwise it tracks the review and
     * marks that ad as viewed in the form.
     */
    fun sendReview(status: String, score: Int, review: String, conversationId: String) {
        viewModelScope.launch {
            val adData = (uiState.value as? ViewState.Content2)?.adData ?: return@launch
            tracker.track(RateSellerFormSentEvent(adData.id, conversationId, status, score, review))
            form.markAdViewed(adData.id)
        }
    }

    fun openAd(conversationId: String) {
        // Tracked only while content with ad data is showing.
        val adData = (uiState.value as? ViewState.Content2)?.adData ?: return
        tracker.track(OpenAdAnalytics(adData.id, conversationId))
    }

    private fun updateIntegration(conversationId: String?, integrationConversationId: String?, integrations: List<ConversationIntegration>, isAdMine: Boolean) {
        // Drops updates for another conversation; for example, an opened "a" against a change for
        // "b" returns early.
        if (conversationId == null || integrationConversationId == null || conversationId != integrationConversationId) return
        // Only the first integration is used, and it is kept only with a non-blank label and
        // either an own ad or the custom button toggle enabled.
        val integration = integrations.firstOrNull()?.takeIf {
            (isAdMine || FeatureToggles.MC_CUSTOM_INTEGRATION_BUTTON.isEnabled) && it.label.isNotBlank()
        }
        integration?.also {
            // The shown event fires only for a changed, idle integration on someone else's ad, so
            // repeated identical emissions are not tracked twice.
            if(it != mutableFormState.value.integration && !it.inProgress && !isAdMine) {
                tracker.track(IntegrationShownAnalytics(integration.id))
            }
        }
        // Runs even when integration is null, which clears the button from the screen state.
        mutableFormState.update { it.copy(integration = integration, isMineAd = isAdMine) }
    }

    /**
     * Content2 mirrors one Data form state; Error and Empty stand for Failed and Initial.
     */
    sealed class ViewState {
        class Content2(
            val input: String,
            val isSendButtonActive: Boolean,
            val isAttachmentVisible: Boolean,
            val userData: ConversationParticipant,
            val adData: AdInfo2?,
            val items: List<ConversationItem>,
            val attachments: List<DataResult>?,
            val attachmentError: Int?,
            val newMessagesCount: Int,
            val isInputShown: Boolean,
            val isAdvertShown: Boolean,
            val messageTemplates: MessageTemplates?,
            val rateSellerVisible: Boolean,
            val isBlocked: Boolean,
            val showSendFeedbackTooltip: Boolean,
        ) : ViewState()

        object Error : ViewState()
        object Empty : ViewState()
    }

}
