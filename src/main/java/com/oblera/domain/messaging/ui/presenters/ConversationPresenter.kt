/*
 * Drives the conversation screen. It resolves and keeps the ConversationRequest, streams messages,
 * conversation and partner data from the local database to the Ui, refreshes from the server, and
 * hands text, template and attachment messages to a send worker through the Ui. initialize runs
 * once per screen creation and completes the request from the database before loading; update and
 * pause bracket the visible period. update registers RTM, network and notification listeners into
 * resumeSubscriptions, and pause clears them and sends a stop-typing event. The mutable request is
 * shared state: server results and database loads replace it, and every later use case and
 * tracking event reads the current value.
 */
package com.oblera.domain.messaging.ui.presenters

import io.reactivex.functions.Function
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.actions.GenerateMessage
import com.oblera.domain.messaging.actions.HasIntegrationsOngoing
import com.oblera.domain.messaging.actions.LoadConversationFromDatabase
import com.oblera.domain.messaging.actions.LoadMessageFromDatabase
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.actions.MarkConversationAsRead
import com.oblera.domain.messaging.actions.MarkMessageAsRead
import com.oblera.domain.messaging.actions.UpdateAttachmentStatus
import com.oblera.domain.messaging.actions.UpdateConversationRequest
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.fenlelia.messaging.core.conversation.data.model.exceptions.BlockUserException
import com.fenlelia.messaging.core.conversation.data.model.exceptions.DeleteConversationException
import com.oblera.domain.messaging.exceptions.IntegrationOnGoingException
import com.fenlelia.messaging.core.conversation.data.model.exceptions.NoAdException
import com.oblera.domain.messaging.exceptions.ServerException
import com.fenlelia.messaging.core.conversation.data.model.exceptions.UnblockUserException
import com.oblera.domain.messaging.model.Conversation
import com.oblera.domain.messaging.model.CreateConversationData
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.model.rtm.`in`.RtmConnectedInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmNewInMessage
import com.oblera.domain.messaging.model.rtm.`in`.RtmReconnectingMessage
import com.oblera.domain.messaging.repositories.source.ConversationInfo
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.MessagingConversationInfo
import com.oblera.domain.messaging.repositories.source.rtm.RtmMessageBus
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.BlockUserEvent
import com.oblera.domain.messaging.tracking.events.CloseConversationEvent
import com.oblera.domain.messaging.tracking.events.DeleteConversationEvent
import com.oblera.domain.messaging.tracking.events.InfoAreaSeenEvent
import com.oblera.domain.messaging.tracking.events.MessageContentCopyToClipboardEvent
import com.oblera.domain.messaging.tracking.events.MessageTemplateClickedEvent
import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent
import com.oblera.domain.messaging.tracking.events.MessagingBaseEventBuilder
import com.oblera.domain.messaging.tracking.events.OpenItemViewEvent
import com.oblera.domain.messaging.tracking.events.OpenMenuViewEvent
import com.oblera.domain.messaging.tracking.events.OpenPartnerProfileEvent
import com.oblera.domain.messaging.tracking.events.ReadMessageEvent
import com.oblera.domain.messaging.tracking.events.SendButtonClickedEvent
import com.oblera.domain.messaging.tracking.events.UnblockUserEvent
import com.oblera.domain.messaging.tracking.events.ViewPresentedEvent
import com.oblera.domain.messaging.ui.actions.ConversationToolbarMenuProvider
import com.oblera.domain.messaging.ui.actions.GetIdleMessages
import com.oblera.domain.messaging.ui.actions.ValidateAttachments
import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider
import com.oblera.domain.messaging.ui.base.CoroutineScopePresenter
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.addToCompositeDisposable
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.conversation.AdapterDiffCallback
import androidx.recyclerview.widget.DiffUtil
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.base.executeUseCaseK
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.ui.errors.ErrorResolver
import com.oblera.domain.messaging.ui.errors.isOffline
import com.oblera.domain.messaging.ui.messagetemplate.MessageTemplateAction
import com.oblera.domain.messaging.ui.model.ConversationHeaderModel
import com.oblera.domain.messaging.ui.notification.NotificationHandler
import com.oblera.domain.messaging.ui.notification.NotificationHandlerPool
import com.oblera.domain.messaging.ui.notification.model.MessagingNotification
import com.oblera.domain.messaging.ui.utils.ConversationHeaderProvider
import com.oblera.domain.messaging.ui.utils.IsNetworkAvailable
import com.oblera.domain.messaging.ui.workers.SendMessageRequestModel
import com.oblera.domain.messaging.usecases.BlockingUseCase
import com.oblera.domain.messaging.usecases.CheckCacheConversations
import com.oblera.domain.messaging.usecases.CountUnreadMessages
import com.oblera.domain.messaging.usecases.DeleteConversation
import com.oblera.domain.messaging.usecases.GetItemInfo
import com.oblera.domain.messaging.usecases.GetMessageTemplateList
import com.oblera.domain.messaging.usecases.GetMessages
import com.oblera.domain.messaging.usecases.GetNewMessages
import com.oblera.domain.messaging.usecases.RegisterToRtmEvents
import com.oblera.domain.messaging.usecases.RemoveMessageTemplateList
import com.oblera.domain.messaging.usecases.SendRtmEvent
import com.oblera.domain.messaging.utils.FileOpener
import com.oblera.domain.messaging.utils.FunctionIdlingResource
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.isNotEmpty
import com.oblera.domain.messaging.utils.isNull
import com.oblera.domain.messaging.utils.requireNonNull
import com.oblera.domain.messaging.utils.singleJust
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The same value that blockUser emits in place of a block result when an integration is ongoing.
 */
private const val USER_HAS_INTEGRATION_ON_GOING = -1

/**
 * Maximum interval between successive typing events
 */
private const val MAX_TYPING_INTERVAL = 3000


/** result value when the user was blocked */
private const val USER_WAS_BLOCKED = 1
/**
 * Result value when the user was not blocked.
 */
private const val USER_WAS_NOT_BLOCKED = 0

/**
 * Maps true to USER_WAS_BLOCKED (1) and false to USER_WAS_NOT_BLOCKED (0), the same mapping
 * blockUser applies inline.
 */
private object BlockUserBooleanToInt : Function<Boolean, Int> {
	override fun apply(it: Boolean) = if (it) USER_WAS_BLOCKED else USER_WAS_NOT_BLOCKED
}

/**
 * request is a var because server loads, database loads and the request update from the database
 * replace it. enterToConversation is a var so that the header event is tracked only on the first
 * display and can be written out in save().
 */
@Mockable
class ConversationPresenter(
    override val ui: ConversationPresenter.Ui,
    private var request: ConversationRequest,
    private val itemInfo: GetItemInfo,
    private val messages: GetMessages,
    private val newMessages: GetNewMessages,
    private val idleMessages: GetIdleMessages,
    private val isNetworkAvailable: IsNetworkAvailable,
    private val blockingUseCase: BlockingUseCase,
    private val deleteConversation: DeleteConversation,
    private val countUnreadMessages: CountUnreadMessages,
    private val notificationHandlerPool: NotificationHandlerPool,
    private val subject: String?,
    private val sendEvent: SendRtmEvent,
    private val fileOpener: FileOpener,
    private val createConversationData: CreateConversationData?,
    private val conversationHeaderProvider: ConversationHeaderProvider,
    private val generateMessage: GenerateMessage,
    private val attachmentProviders: List<AttachmentProvider>,
    private val validateAttachments: ValidateAttachments,
    private val extraTrackingData: String?,
    private val errorResolver: ErrorResolver<ConversationPresenter.Ui>,
    private val timeProvider: TimeProvider,
    private val markMessageAsRead: MarkMessageAsRead,
    private val markConversationAsRead: MarkConversationAsRead,
    private val loadMessagesFromDatabase: LoadMessageFromDatabase,
    private val loadConversationFromDatabase: LoadConversationFromDatabase,
    private val loadPartnerFromDatabase: LoadPartnerFromDatabase,
    private val updateConversationRequest: UpdateConversationRequest,
    private val registerToRtmEvents: RegisterToRtmEvents,
    private val hasIntegrationOnGoing: HasIntegrationsOngoing,
    private val rtmMessageBus: RtmMessageBus,
    private val trackerManager: TrackerManager,
    private val conversationRequestPublisher: ConversationRequestPublisher,
    private val menuProvider: ConversationToolbarMenuProvider,
    private val realTimeConversationIdlingResource: FunctionIdlingResource<ConversationModel>,
    private val updateAttachmentStatus: UpdateAttachmentStatus,
    private val checkCacheConversations: CheckCacheConversations,
    private var enterToConversation: Boolean = false,
    private val getMessageTemplateList: GetMessageTemplateList,
    private val removeMessageTemplateList: RemoveMessageTemplateList,
    override val executionContext: ExecutionContext
) :
    CoroutineScopePresenter<ConversationPresenter.Ui>(),
    NotificationHandler,
    MessagePresenterBinder,
    MessageClickListener,
    MessageSeenPresenterBinder,
    MessageTemplateAction {

    // Overrides the base presenter's container; the RTM listeners are added here as well as to
    // resumeSubscriptions.
    override val compositeDisposable = CompositeDisposable()

    // Handle of the latest newest-messages request; it is disposed before each new request so that
    // only one runs.
    private var getNewMessagesSubscription: Disposable? = null

    // Non-null while an item info request runs, or after one ended with NoAdException; in both
    // cases loadItemInfo starts no new request.
    private var getItemSubscription: Disposable? = null

    // Disposed and replaced on every update(), so only one unread counter stream is active.
    private var counterSubscription: Disposable? = null

    // Each database stream starts only when its handle is null or disposed, so repeated
    // loadFromDatabase calls do not stack duplicate subscriptions.
    private var loadMessagesFromDatabaseSubscription: Disposable? = null
    private var loadConversationFromDatabaseSubscription: Disposable? = null
    private var loadPartnerFromDatabaseSubscription: Disposable? = null

    // Set when the header request starts and reset only on error, so the header is requested once
    // unless the request fails.
    private var loadConversationHeaderSubscription: Disposable? = null

    // listeners registered in update() and disposed in pause()
    private val resumeSubscriptions = CompositeDisposable()

    // throttles the "start typing" events sent while the user writes
    private var lastTimeIsComposingEmitted = -3000L

    // Last conversation emitted by the database; trackSendButtonClicked reads its message template
    // list.
    private var conversationModel: ConversationModel? = null

    // True while the network or RTM reports reconnecting; during that time
    // conversationLoadedFromDatabase leaves the partner status untouched.
    private var isReconnecting = false
    // Current blocked state of the partner; it feeds the options menu and turns the reply box off
    // when true.
    private var isPartnerBlocked = false
    // Set before the mark-as-read call so that no duplicate call starts, then replaced by the
    // call's result, so a false result allows a retry on the next update().
    private var isMarkedConversationAsRead = false

    // Contract implemented by the view; the methods with empty bodies are optional hooks.
    interface Ui : Presenter.Ui {

        /**
         * Messages currently displayed; loadFromDatabase diffs the first database emission against
         * this list.
         */
        val listInTheView: MutableList<MessageModel>

        fun showEmptyInfo()

        fun showItemInfo(conversation: Conversation)

        fun showPartnerTyping(request: ConversationRequest)

        fun showPartnerName(partnerName: String)

        fun showPartnerConnected()

        fun hidePartnerStatus()

        fun syncMessages(updatedValues: UpdatedValues<MessageModel>)

        fun showReconnectingMessage()

        fun hideReconnectingMessage()

        fun showOfflineUi()

        fun willLoadConversationMessages() {}

        fun initializingReplyBox() {}

        fun showInitialState()

        fun hideKeyboardVisibility()

        fun isKeyboardShown(): Boolean

        fun notifySendMessageWorker(sendMessageRequestModel: SendMessageRequestModel, request: ConversationRequest)

        fun willReplyToMessage() {}

        fun copyToClipboard(text: String)

        fun showToastCopiedToClipboard()

        fun executeFileOpener(fileOpener: FileOpener, file: File, mimeType: String)

        fun requestRuntimePermissions(permission: Array<String>, requestCode: Int)

        fun goToUserProfile(conversationInfo: ConversationInfo)

        fun showFileNotSupportedError()

        fun showFileExceededMaximumSizeError()

        fun setConversationHeader(conversationHeader: ConversationHeaderModel)

        fun willDeleteConversation() {}

        fun loginRequired()

        fun hideLoginViewIfVisible()

        fun didDeleteConversation()

        fun showDeleteConversationDialog()

        fun setReplyBoxEnable(enabled: Boolean)

        fun goToItemView(itemType: String, itemId: String)

        fun prepareOptionsMenu(isPartnerBlock: Boolean)

        fun connectivityManager(): ConnectivityManager

        fun showActionNotAvailableWhileOffline()

        fun showDeleteUserErrorWhenIntegrationOnGoing()

        fun showBlockUserErrorWhenIntegrationOnGoing()

        fun showGenericError(stringResource: Int)

        fun showAttachmentPreview(attachmentProvider: AttachmentProvider, data: Intent)

        fun cancelNotification(conversationId: String)

        fun goToLoginScreen()

        fun showErrorCheckingUser() {}

        companion object {
            const val TAG = "ConversationPresenterUi"
        }
    }

    // Blocks the partner after checking for an ongoing integration. The check and the block run as
    // one observable, so both outcomes reach a single success callback as an Int.
    fun blockUser() {
        // -1 signals that an integration is ongoing and the user can't be blocked
        val useCase = hasIntegrationOnGoing.execute(request).flatMapObservable {
            // -1 skips the block call, and nothing is tracked on this path.
            if (it) return@flatMapObservable Observable.just(-1)

            trackBlockUser(5)

            // Maps the block result to 1 or 0 so that it shares the Int channel with the -1 value;
            // for example, true becomes 1, which the success callback turns into isBlocked = true.
            return@flatMapObservable blockingUseCase.blockUser(request.partnerId)
                .map { if (it) 1 else 0 }
        }

        executeUseCase(useCase,
            {
                // -1 means an integration is ongoing; any other value updates the blocked state
                // and tracks status 6.
                if (it != null && it == -1) ui.showBlockUserErrorWhenIntegrationOnGoing()
                else {
                    internalBlockUserProcess(it == 1)
                    trackBlockUser(6)
                }

            },
            {
                // Failures track status 7. An IntegrationOnGoingException gets the same message as
                // the -1 path; other errors are wrapped in BlockUserException.
                trackBlockUser(7)

                if (it is IntegrationOnGoingException) ui.showBlockUserErrorWhenIntegrationOnGoing()
                else errorResolver.displayError(BlockUserException(it), ui)
            })
    }

    // Keeps isPartnerBlocked and the reply box in step: while the partner is blocked, replying is
    // disabled.
    private fun internalBlockUserProcess(isBlocked: Boolean) {
        isPartnerBlocked = isBlocked
        ui.setReplyBoxEnable(!isPartnerBlocked)
    }

    // Tracks the menu opening and lets the Ui prepare the menu for the current blocked state.
    fun prepareOptionsMenu() {
        buildAndTrackEvent(OpenMenuViewEvent.builder())
        ui.prepareOptionsMenu(isPartnerBlocked)
    }

    // Status 5 is tracked before the call, 6 on success and 7 on failure.
    fun unblockUser() {
        trackUnblockUser(5)

        val useCase = blockingUseCase.unblockUser(request.partnerId)
        executeUseCase(useCase,
            {
                trackUnblockUser(6)
                // The result is negated to give the blocked flag, so true leaves the partner
                // unblocked and re-enables the reply box.
                internalBlockUserProcess(!it)
            },
            {
                trackUnblockUser(7)

                errorResolver.displayError(UnblockUserException(it), ui)
            })
    }

    // Reads the partner's blocked state to enable or disable the reply box. It runs on every
    // successful server load; a failure calls showErrorCheckingUser and leaves the current state
    // unchanged.
    internal fun initReplyBox() {
        ui.initializingReplyBox()

        val useCase = blockingUseCase.isBlockedUser(request.partnerId)
        executeUseCase(useCase,
            { internalBlockUserProcess(it) },
            { ui.showErrorCheckingUser() })

    }

    // ViewPresentedEvent is tracked only when there is no saved state, so recreating the screen
    // from a bundle does not track it again. The request is published and RTM events are
    // registered before loading starts.
    override fun initialize(state: Bundle?) {
        if (isNull(state)) {
            this.let {
                buildAndTrackEvent(
                    ViewPresentedEvent.builder()
                        .isNewConversation(it.request.hasNoConversationId)
                )
            }
        }
        conversationRequestPublisher.updateConversationRequest(request)
        registerToRtmEvents.execute()
        ui.showInitialState()
        // Completes the request from the database when needed; its continuation starts the
        // database streams.
        updateConversationRequestWithDatabase()
        loadItemInfo()
        // Every message that idleMessages returns is handed to the send worker again; errors are
        // ignored.
        doSendIdleMessages()
    }

    private fun doSendIdleMessages() {
        val useCase = SingleExecutor.paramBuilderK(idleMessages.execute(request),
            {
                it.forEach {
                    ui.notifySendMessageWorker(it.generateSendMessageWorkerRequest(), request)
                }
            }, { })
        executeUseCase(useCase)
    }

    // Starts the database streams for messages, conversation and partner unless they are already
    // running, then requests item info and the header, both of which guard against duplicates
    // themselves.
    private fun loadFromDatabase() {
        val messagesSubscription = loadMessagesFromDatabaseSubscription
        if (messagesSubscription == null || messagesSubscription.isDisposed) {
            // scan is seeded with the displayed list and a null diff, and then diffs each emitted
            // list against the previous one; the filter passes only values that carry a diff
            // result. For example, with [m1] displayed and the database emitting [m1, m2],
            // syncMessages receives [m1, m2] with the diff computed against [m1], and the next
            // emission is diffed against [m1, m2].
            val flowable = loadMessagesFromDatabase.execute(request)
                .scan(
                    UpdatedValues(ui.listInTheView, null),
                    { previous, newValues ->
                        UpdatedValues(newValues, DiffUtil.calculateDiff(AdapterDiffCallback(previous.items, newValues)))
                    }
                )
                .filter { it.hasDiffResult }
            loadMessagesFromDatabaseSubscription =
                    executeUseCaseK(flowable) { messagesLoadedFromDatabase(it) }
        }
        val conversationSubscription = loadConversationFromDatabaseSubscription
        // An empty Optional from the conversation query is ignored.
        if (conversationSubscription == null || conversationSubscription.isDisposed)
            loadConversationFromDatabaseSubscription =
                    executeUseCaseK(loadConversationFromDatabase.execute(request)) {
                        it.getOrNull()?.apply { conversationLoadedFromDatabase(this@apply) }
                    }
        val partnerSubscription = loadPartnerFromDatabaseSubscription
        // Partner data is loaded only when the request already knows the partner id.
        if (request.hasPartnerId && (partnerSubscription == null || partnerSubscription.isDisposed)) {
            loadPartnerFromDatabaseSubscription =
                    executeUseCaseK(loadPartnerFromDatabase
                            .execute(request.partnerId.requireNonNull())
                    ) {
                        it.getOrNull()?.apply { partnerLoadedFromDatabase(this@apply) }
                    }
        }
        loadItemInfo()
        loadConversationHeader()
    }

    // Stores the conversation. For a request still without a conversation id, it adopts the server
    // id so that later calls address the existing conversation.
    private fun conversationLoadedFromDatabase(conversation: ConversationModel) {
        conversationModel = conversation
        if (request.hasNoConversationId) {
            request = request.copy(conversationId = conversation.conversationServerId)
        }
        // An unavailable conversation shows the empty info state instead of the item.
        if (conversation.isAvailable) ui.showItemInfo(conversation)
        else ui.showEmptyInfo()
        // While reconnecting, the partner status is left as it is. Otherwise typing takes
        // precedence over connected, and neither clears the status; the idling resource is
        // evaluated only when realtime data is present.
        if (!isReconnecting) {
            conversation.realTime?.let {
                if (it.isTyping) {
                    ui.showPartnerTyping(request)
                } else if (it.isConnected) {
                    ui.showPartnerConnected()
                } else {
                    ui.hidePartnerStatus()
                }
                realTimeConversationIdlingResource.evaluate(conversation)
            }
        }
    }

    private fun messagesLoadedFromDatabase(updatedValues: UpdatedValues<MessageModel>) {
        ui.syncMessages(updatedValues)
    }

    // Applies the partner's blocked flag to the reply box and shows the name only when it is
    // non-empty.
    private fun partnerLoadedFromDatabase(partnerModel: PartnerModel) {
        internalBlockUserProcess(partnerModel.isBlock)
        ui.setReplyBoxEnable(!partnerModel.isBlock)
        partnerModel.name?.takeIf { it.isNotEmpty() }?.let { ui.showPartnerName(it) }
    }

    // When the request lacks fields, the database lookup completes it. Either way
    // afterUpdateConversationRequestWithDatabase continues the flow, with null meaning that the
    // current request is kept.
    private fun updateConversationRequestWithDatabase() {
        if (request.isNoComplete) {
            SingleExecutor.paramBuilderK(
                updateConversationRequest.execute(request),
                { afterUpdateConversationRequestWithDatabase(it) },
                onErrorLoadingConversations()
            ).run {
                executeUseCase(this)
            }
        } else {
            afterUpdateConversationRequestWithDatabase(null)
        }
    }

    // A non-null result replaces the request; the current request is then published and the
    // database streams are started.
    private fun afterUpdateConversationRequestWithDatabase(request: ConversationRequest?) {
        request?.let { this@ConversationPresenter.request = request }
        conversationRequestPublisher.updateConversationRequest(this@ConversationPresenter.request)
        loadFromDatabase()
    }

    // Runs only with a conversation id and only while no mark call is pending or has succeeded.
    private fun domarkConversationAsRead() {
        if (request.hasConversationId && !isMarkedConversationAsRead) {
            isMarkedConversationAsRead = true
            val useCase = markConversationAsRead.execute(request.conversationId!!)
            executeUseCase(useCase,
                {
                    isMarkedConversationAsRead = it
                })
        }
    }

    private fun cancelNotification() {
        // Dismisses this conversation's notification while the screen is active; it is skipped
        // when the id is null or empty.
        if (!request.conversationId.isNullOrEmpty()) ui.cancelNotification(request.conversationId!!)
    }

    private fun loadConversationHeader() {
        // The header needs item type, item id and partner id, and is requested only while no
        // header request handle is held.
        if (isNull(loadConversationHeaderSubscription) && request.hasItemTypeItemIdAndPartnerId) {
            loadConversationHeaderSubscription = executeUseCase(conversationHeaderProvider
                    .provideConversationHeaderModel(
                        request.generateConversationItem(),
                        request.conversationId,
                        request.partnerId
                    ),
                {
                    it.getOrNull()?.let { conversationHeader ->
                        if (!enterToConversation) {
                            buildAndTrackEvent(
                                InfoAreaSeenEvent.builder()
                                    .infoAreaTitle(conversationHeader.title)
                                    .infoAreaContent(conversationHeader.content)
                                    .infoAreaShowMoreText(conversationHeader.showMoreText)
                            )
                        }
                        ui.setConversationHeader(conversationHeader)
                        enterToConversation = true
                    }
                },
                {
                    // Clearing the handle lets the next loadFromDatabase request the header again.
                    loadConversationHeaderSubscription = null
                }
            )
        }
    }

    // Fills the fields shared by every event built here from the current request, with from fixed
    // at 0.
    private fun buildEvent(builder: MessagingBaseEventBuilder): MessagingBaseEventBuilder =
        builder
            .itemType(request.itemType)
            .itemId(request.itemId)
            .subject(subject)
            .conversationId(request.conversationId)
            .partnerId(request.partnerId)
            .isNewConversation(request.hasNoConversationId)
            .from(0)
            .extraTrackingData(extraTrackingData)

    private fun buildAndTrackEvent(builder: MessagingBaseEventBuilder) {
        buildEvent(builder).build().trackBuiltEvent()
    }

    private fun MessagingBaseEvent.trackBuiltEvent() {
        trackerManager.trackEvent(this)
    }

    // Runs when the screen becomes active. It refreshes the unread counter and the messages,
    // clears the notification, marks the conversation read and registers listeners that pause()
    // later removes.
    override fun update() {
        loadUnreadMessagesCounter()
        requestConversationMessages()
        cancelNotification()
        domarkConversationAsRead()
        // While registered, this presenter receives incoming notifications through notify().
        notificationHandlerPool.register(this)
        subscribeToRtmNewMessagesEvents()
        subscribeToRtmReconnectingEvents()
        subscribeToRtmConnectedEvents()
        registerToNetworkChanges()
    }

    // listenChanges only reacts to going offline, while listenStatus toggles both the reconnecting
    // message and the isReconnecting flag.
    private fun registerToNetworkChanges() {
        executeUseCase(isNetworkAvailable.listenChanges()) {
            if (!it) ui.showOfflineUi()
        }?.let { resumeSubscriptions.add(it) }

        executeUseCase(isNetworkAvailable.listenStatus()) {
            if (it) {
                isReconnecting = false
                ui.hideReconnectingMessage()
            } else {
                isReconnecting = true
                ui.showReconnectingMessage()
            }
        }?.let { resumeSubscriptions.add(it) }
    }

    private fun subscribeToRtmConnectedEvents() {
        // Added to resumeSubscriptions so that pause() disposes it; the listener is also held in
        // compositeDisposable.
        addToCompositeDisposable(rtmMessageBus.registerK(
            RtmConnectedInMessage::class.java,
            executionContext.observeScheduler
        ) {
            isReconnecting = false
            ui.hideReconnectingMessage()
        }.also { resumeSubscriptions.add(it) })
    }

    private fun subscribeToRtmReconnectingEvents() {
        addToCompositeDisposable(rtmMessageBus.registerK(
            RtmReconnectingMessage::class.java,
            executionContext.observeScheduler
        ) {
            isReconnecting = true
            ui.showReconnectingMessage()
        }.also { resumeSubscriptions.add(it) })
    }

    private fun subscribeToRtmNewMessagesEvents() {
        addToCompositeDisposable(rtmMessageBus.registerK(RtmNewInMessage::class.java, executionContext.observeScheduler,
                {
                    // Only new-message events for this conversation refresh the list; with no
                    // conversation id, no event triggers a refresh.
                    if (request.hasConversationId && it.conversationId == request.conversationId)
                        requestConversationMessages()
                }).also { resumeSubscriptions.add(it) })
    }

    // CompositeDisposable.clear disposes every listener that update() registered but keeps the
    // container usable for the next update(); the partner is then told typing has stopped.
    override fun pause() {
        notificationHandlerPool.unregister(this)
        resumeSubscriptions.clear()
        sendStopComposing()
    }

    // A pending scheduled message count above 0 triggers a messages refresh; errors are ignored.
    private fun loadUnreadMessagesCounter() {
        counterSubscription?.dispose()
        counterSubscription = executeUseCase(countUnreadMessages.scheduledPendingMessages,
            { if (it > 0) requestConversationMessages() },
            { }
        )
    }

    // Item info is fetched only for a new conversation (no conversation id) whose item type and id
    // come from the request or the creation data, and only when no handle is held. A NoAdException
    // shows the empty state and keeps the handle, so there is no retry; other errors clear the
    // handle, so the next loadFromDatabase retries.
    private fun loadItemInfo() {
        if (isNull(getItemSubscription) &&
            (request.hasItemTypeAndItemId || createConversationData != null && createConversationData.hasItemTypeAndItemId()) && request.hasNoConversationId
        ) {
            getItemSubscription = executeUseCase(itemInfo.execute(request, createConversationData), {
                loadFromDatabase()
            }) {
                if (it is NoAdException) {
                    ui.showEmptyInfo()
                } else {
                    getItemSubscription = null
                }
            }
        }
    }

    // Fetches the conversation from the server. Success adopts the returned request and starts the
    // follow-up loads; failure checks whether the conversation was deleted and shows the error.
    private fun requestConversationMessages() {
        ui.willLoadConversationMessages()
        val useCase = SingleExecutor.paramBuilderK(
            messages.execute(request),
            onConversationLoaded(),
            onErrorLoadingConversations()
        )
        executeUseCase(useCase)
    }

    private fun requestMessageTemplateList(clickedTemplateId: String?) {
        // Templates are requested only for an existing conversation.
        if (request.conversationId != null) {
            val useCase = SingleExecutor.paramBuilder(getMessageTemplateList.execute(request, clickedTemplateId))
            executeUseCase(useCase)
        }
    }

    private fun removeMessageTemplateList() {
        val useCase = SingleExecutor.paramBuilder(removeMessageTemplateList.execute(request))
        executeUseCase(useCase)
    }

    // With a known conversation id, the cache check may close the screen; the error is displayed
    // either way.
    private fun onErrorLoadingConversations(): (Throwable) -> Unit = { error ->
        request.conversationId?.let { conversationId ->
            executeUseCase(checkCacheConversations.execute(conversationId), ::closeConversationIfDeleted)
        }
        errorResolver.displayError(error.toMessagingException(), ui)
    }

    internal fun closeConversationIfDeleted(conversationDeleted: Boolean) {
        if (conversationDeleted) {
            ui.didDeleteConversation()
        }
    }

    // Every successful load re-checks the blocked state. An empty Optional still hides the login
    // view but skips the rest.
    private fun onConversationLoaded(): (Optional<ConversationRequest>) -> Unit = {
        ui.hideLoginViewIfVisible()

        initReplyBox()

        it.getOrNull()?.apply {
            request = this

            requestMessageTemplateList(null)
            requestNewestMessages()

            loadFromDatabase()
        }
    }

    // The template list is removed on every call, even when nothing is sent. Text that is null,
    // empty or only whitespace is not sent; for example, "  " trims to "" and the method stops
    // here.
    fun generateMessageInDDBB(messageText: String?, messageTemplate: MessageTemplate?) {
        removeMessageTemplateList()

        if (messageText != null && messageText.isNotEmpty() && messageText.trim().isNotEmpty()) {
            ui.willReplyToMessage()

            SingleExecutor.paramBuilderK(
                generateMessage.execute(
                    messageText = messageText,
                    file = null,
                    request = request,
                    createConversationData = createConversationData
                ), {
                    // An empty Optional from generateMessage sends nothing.
                    it.getOrNull()?.apply { doSendMessage(this, messageTemplate) }
                }).run { executeUseCase(this) }
        }
    }

    // A template message tracks a template click and any other message tracks a send-button click,
    // both keyed by the client id; the worker is asked to send only after that.
    private fun doSendMessage(message: Message, messageTemplate: MessageTemplate?) {
        messageTemplate?.let {
            trackMessageTemplateClicked(it, message.clientId)
        } ?: run {
            trackSendButtonClicked(message.clientId)
        }

        ui.notifySendMessageWorker(message.generateSendMessageWorkerRequest(), request)
    }

    // The cast requires a MessageModel and throws ClassCastException for any other Message.
    private fun Message.generateSendMessageWorkerRequest() = SendMessageRequestModel(
        this as MessageModel,
        0,
        createConversationData?.subject,
        extraTrackingData
    )

    // The message is handed to the send worker again only when the check returns a non-empty
    // Optional; errors are ignored.
    override fun onRetry(message: Message) {
        SingleExecutor.paramBuilderK(
            idleMessages.checkIfMessageStatusHasFailed(request, message),
            {
                it.getOrNull()?.apply {
                    ui.notifySendMessageWorker(
                        generateSendMessageWorkerRequest(),
                        request
                    )
                }
            },
            { }
        ).run { executeUseCase(this) }
    }

    // Status 5 is tracked before the request. A true result tracks 6 and closes the screen; a
    // false result or an error tracks 7 and shows a delete error.
    fun doDeleteConversation() {
        ui.willDeleteConversation()

        buildAndTrackEvent(
            DeleteConversationEvent.builder()
                .status(5)
        )

        val useCase = deleteConversation.execute(request)
        executeUseCase(useCase,
            onDeletingConversation(),
            {
                buildAndTrackEvent(
                    DeleteConversationEvent.builder()
                        .status(7)
                )

                errorResolver.displayError(DeleteConversationException(it), ui)
            }
        )
    }

    // While offline, the action is refused. Otherwise an ongoing integration shows an error
    // instead of the confirmation dialog.
    fun checkIfShouldDeleteConversation() {
        if (ui.connectivityManager().isOffline()) {
            ui.showActionNotAvailableWhileOffline()
        } else {
            SingleExecutor.paramBuilderK(
                hasIntegrationOnGoing.execute(request),
                {
                    if (it) ui.showDeleteUserErrorWhenIntegrationOnGoing()
                    else ui.showDeleteConversationDialog()
                }
            ).run { executeUseCase(this) }
        }
    }

    private fun onDeletingConversation(): (Boolean) -> Unit = {
        if (it) {
            buildAndTrackEvent(
                DeleteConversationEvent.builder()
                    .status(6)
            )

            ui.didDeleteConversation()
        } else {
            buildAndTrackEvent(
                DeleteConversationEvent.builder()
                    .status(7)
            )

            // A false result is reported as a ServerException wrapped in
            // DeleteConversationException.
            errorResolver.displayError(DeleteConversationException(ServerException()), ui)
        }
    }

    override fun onMessagePresented(message: Message) {
        // Only unread incoming messages with a server id are marked read. The same builder tracks
        // status 5 now and then 6 or 7 when the mark call ends, and each tracking call fills the
        // shared fields again from the current request.
        if (message.isNonRead && message.isDirectionIn && message.hasServerId()) {
            val messageId = message.messageServerId!!
            val builder =
                ReadMessageEvent.builder().messageId(messageId).messageContent(message.text)
                    .apply {
                        this@ConversationPresenter.buildAndTrackEvent(
                            this
                                .status(5)
                        )
                    }
            val useCase = markMessageAsRead.execute(request, messageId)
            SingleExecutor.paramBuilderK(useCase, { builder.apply {
                buildAndTrackEvent(
                    this
                        .status(6)
                )
            } }, { builder.apply {
                buildAndTrackEvent(
                    this
                        .status(7)
                )
            } })
                .run { executeUseCase(this) }
        }
    }

    override fun onContentLongPressed(message: Message) {
        // Only messages with text are copied, tracked with status 6.
        if (message.hasText()) {
            buildAndTrackEvent(
                MessageContentCopyToClipboardEvent.builder()
                    .messageContent(message.text)
                    .messageId(message.messageServerId)
                    .status(6)
            )

            // Removes the two-character sequences backslash-n, backslash-r and backslash-t from
            // the text; actual newline, return and tab characters are kept.
            ui.copyToClipboard(
                message.text
                    .replace("\\n", "")
                    .replace("\\r", "")
                    .replace("\\t", "")
            )
            ui.showToastCopiedToClipboard()
        }
    }

    override fun onOpenImage(file: File, mimeType: String) {
        ui.executeFileOpener(fileOpener, file, mimeType)
    }

    // Avatar clicks track source 1 and username clicks track source 0; both then open the profile.
    override fun avatarClicked() {
        buildAndTrackEvent(
            OpenPartnerProfileEvent.builder()
                .source(1)
                .status(6)
        )
        goToUserProfile()
    }

    override fun requestRuntimePermission(permission: Array<out String>, requestCode: Int) {
        // Spread into a new Array<String> because the Ui takes an invariant array, not Array<out
        // String>.
        ui.requestRuntimePermissions(arrayOf(*permission), requestCode)
    }

    fun onUsernameClicked() {
        buildAndTrackEvent(
            OpenPartnerProfileEvent.builder()
                .source(0)
                .status(6)
        )
        goToUserProfile()
    }

    // Opens the profile only when the partner id is known.
    private fun goToUserProfile() {
        if (request.hasPartnerId) {
            ui.goToUserProfile(
                MessagingConversationInfo(
                    request.itemId,
                    request.itemType,
                    request.conversationId,
                    request.partnerId.requireNonNull()
                )
            )
        }
    }

    // False for a null message and for null or empty text.
    private fun Message?.hasText(): Boolean = !this?.text.isNullOrEmpty()

    // There is nothing to fetch for a conversation that does not exist yet. Any previous request
    // is disposed so that only the latest runs, and errors are shown as MessagingException.
    fun requestNewestMessages() {
        if (request.hasNoConversationId) {
            return
        }
        getNewMessagesSubscription?.dispose()
        getNewMessagesSubscription = SingleExecutor.paramBuilderWithErrorK(
            newMessages.execute(request)
        ) { errorResolver.displayError(it.toMessagingException(), ui) }
            .run { executeUseCase(this) }
    }

    fun loginRequiredClicked() {
        ui.goToLoginScreen()
    }

    override fun notify(notification: MessagingNotification?): Boolean {
        // True when the notification belongs to this screen: a non-empty conversation id that
        // matches the request's ignoring case, or any non-empty id while the request has none. For
        // example, "ABC" matches a request with "abc", and a null or empty id never matches.
        val result = (!notification?.conversationId.isNullOrEmpty()
                && (request.hasNoConversationId
                || notification?.conversationId.equals(request.conversationId, true)))
        if (result) {
            requestConversationMessages()
        }
        return result;
    }

    fun onItemClick() {
        buildAndTrackEvent(OpenItemViewEvent.builder())
        // Navigation needs both item type and item id, but the click is tracked regardless.
        if (request.hasItemTypeAndItemId) {
            ui.goToItemView(request.itemType!!, request.itemId!!)
        }
    }

    // Sends at most one start-typing event per MAX_TYPING_INTERVAL. For example, a first keystroke
    // at t=10000 passes 10000 >= -3000+3000 and sends; one at 12000 fails 12000 >= 13000; one at
    // 13000 sends again. Clearing the text sends stop-typing and sets the timestamp to -1, so the
    // next keystroke sends at once.
    fun onTextChanged(currentText: String) {
        if (currentText.isEmpty()) {
            sendStopComposing()
        } else if (timeProvider.getTime() >= lastTimeIsComposingEmitted +
            MAX_TYPING_INTERVAL
        ) {
            sendStartComposing()
            lastTimeIsComposingEmitted = timeProvider.getTime()
        }
    }

    private fun sendStartComposing() {
        // Typing event failures become false, so they never reach the error resolver.
        val useCase = sendEvent.executeStartTyping(request)
            .onErrorResumeNext(singleJust(false))
        executeUseCase(useCase)
    }

    private fun sendStopComposing() {
        // Resets the throttle so that typing right after stopping is reported immediately.
        lastTimeIsComposingEmitted = -1

        val useCase = sendEvent.executeStopTyping(request)
            .onErrorResumeNext(singleJust(false))
        executeUseCase(useCase)
    }

    fun onActivityResult(requestCode: Int, data: Intent?, context: Context?) {
        // Only the first provider with a matching request code is used, and unmatched codes do
        // nothing. Other types send at once with empty text, and a type 1 result without data is
        // dropped.
        attachmentProviders
            .firstOrNull { attachmentProvider -> attachmentProvider.requestCode == requestCode }
            ?.let { attachmentProvider ->
                // type 1 providers show a preview before sending
                if (attachmentProvider.type == 1) {
                    data?.let {
                        ui.showAttachmentPreview(attachmentProvider, it)
                    }
                } else {
                    sendAttachmentMessage(
                        messageText = "",
                        attachmentProvider = attachmentProvider,
                        data = data,
                        context = context
                    )
                }
            }
    }

    // Returns Unit when a provider matched and null otherwise. The provider is chosen by the
    // request code that the preview intent carries under ATTACHMENT_PROVIDER_PREVIEW_REQUEST_CODE
    // (a missing extra reads as -1) and must be type 1; the caption is trimmed.
    fun sendAttachmentMessageFromPreview(messageText: String, data: Intent?, context: Context?): Unit? {
        return attachmentProviders
            .firstOrNull { attachmentProvider ->
                data != null
                        && attachmentProvider.requestCode == data.getIntExtra(
                    "ATTACHMENT_PROVIDER_PREVIEW_REQUEST_CODE",
                    -1
                )
                        && attachmentProvider.type == 1
            }?.let { attachmentProvider ->
                sendAttachmentMessage(
                    messageText = messageText.trim(),
                    attachmentProvider = attachmentProvider,
                    data = data,
                    context = context
                )
            }
    }

    fun sendAttachmentMessage(
        messageText: String,
        attachmentProvider: AttachmentProvider,
        data: Intent?,
        context: Context?
    ) {
        // A provider that needs validation generates a message only when validation yields a file,
        // and an absent file becomes an empty Optional, so nothing is sent. Other providers
        // generate the message without a file; errors are displayed as MessagingException.
        val useCase =
            if (attachmentProvider.needValidation())
                validateAttachments.execute(attachmentProvider, context, data)
                    .flatMap { file ->
                        if (file.isPresent) attachmentProvider.generateMessage(
                            messageText,
                            data,
                            file.get(),
                            request,
                            createConversationData
                        ) else Optional.emptySingle()
                    }
            else
                attachmentProvider.generateMessage(
                    messageText,
                    data,
                    null,
                    request,
                    createConversationData
                )
        SingleExecutor.paramBuilderK(
            useCase,
            { optional ->
                optional.getOrNull()?.let { message ->
                    doSendMessage(message, null)
                }
            },
            { error ->
                errorResolver.displayError(error.toMessagingException(), ui)
            }
        )
            .run { executeUseCase(this) }
    }

    override fun save(bundle: Bundle) {
        bundle.putBoolean("ENTER_TO_CONVERSATION", enterToConversation)
    }

    // Returns true when the keyboard was open, after hiding it; the message argument is not read.
    override fun <T : Message> onMessageClicked(message: T?): Boolean {
        val isKeyboardShown = ui.isKeyboardShown()
        if (isKeyboardShown) {
            ui.hideKeyboardVisibility()
        }
        return isKeyboardShown
    }

    override fun onMessageClicked(): Boolean {
        return onMessageClicked(null)
    }

    // The menu provider gets this presenter and the current request to handle the selection.
    fun onMenuItemSelected(item: MenuItem): Boolean {
        return menuProvider.onItemClicked(item, this, request)
    }

    fun createMenu(menu: Menu, inflater: MenuInflater) {
        menuProvider.onCreateMenu(menu, inflater)
    }

    fun onAllPermissionsGranted() {
        // Runs once all permissions are granted; both success and failure of the status update are
        // ignored.
        val useCase = updateAttachmentStatus.updateErrorPermissionAsIdle()
        executeUseCase(useCase,
            { },
            { })

    }

    override fun onMessageTemplateClick(messageTemplate: MessageTemplate) {
        // Only templates of type "message-template" are handled: the text is sent and tracked as a
        // template click, and the list is requested again with the clicked id. Other types are
        // ignored.
        when (messageTemplate.type) {
            "message-template" -> {
                generateMessageInDDBB(messageTemplate.text, messageTemplate)
                requestMessageTemplateList(messageTemplate.id)
            }
        }

    }

    fun trackCloseConversation() {
        val conversationId = request.conversationId
        val partnerId = request.partnerId
        val itemId = request.itemId
        val itemType = request.itemType

        // Built directly instead of through buildEvent, so subject, extra data and
        // isNewConversation are not included.
        CloseConversationEvent(
            itemType = itemType,
            itemId = itemId,
            partnerId = partnerId,
            conversationId = conversationId
        ).trackBuiltEvent()
    }

    fun trackMessageTemplateClicked(messageTemplate: MessageTemplate, clientMessageId: String?) {

        val analyzedMessageId = messageTemplate.analyzedMessageId
        val itemType = request.itemType
        val itemId = request.itemId
        val partnerId = request.partnerId
        val conversationId = request.conversationId
        val subject = subject
        val isNewConversation = request.hasNoConversationId
        val messageTemplateId = messageTemplate.id
        val messageTemplateText = messageTemplate.text
        val messageTemplatePosition = messageTemplate.position

        // Carries the template's id, text, position and analyzed message id alongside the request
        // fields.
        MessageTemplateClickedEvent(
            clientMessageId = clientMessageId,
            analyzedMessageId = analyzedMessageId,
            isNewConversation = isNewConversation,
            itemType = itemType,
            itemId = itemId,
            partnerId = partnerId,
            conversationId = conversationId,
            subject = subject,
            // The screen gets its extra tracking data as a String, the event takes the map form
            // (ExtraTrackingData); no messaging tracker reads it, so the event goes without it.
            extraTrackingData = null,
            templateId = messageTemplateId,
            templateText = messageTemplateText,
            templatePosition = messageTemplatePosition
        ).trackBuiltEvent()
    }

    fun trackSendButtonClicked(clientMessageId: String?) {
        val itemType = request.itemType
        val itemId = request.itemId
        val partnerId = request.partnerId
        val conversationId = request.conversationId
        val subject = subject
        val isNewConversation = request.hasNoConversationId
        // Empty when no conversation has been loaded from the database yet.
        val visibleMessageTemplateList =
            conversationModel?.messageTemplateList ?: emptyList()

        SendButtonClickedEvent(
            clientMessageId = clientMessageId,
            isNewConversation = isNewConversation,
            itemType = itemType,
            itemId = itemId,
            partnerId = partnerId,
            conversationId = conversationId,
            subject = subject,
            // The screen gets its extra tracking data as a String, the event takes the map form
            // (ExtraTrackingData); no messaging tracker reads it, so the event goes without it.
            extraTrackingData = null,
            messageTemplateList = visibleMessageTemplateList
        ).trackBuiltEvent()
    }

    private fun trackBlockUser(status: Int) {
        val itemType = request.itemType
        val itemId = request.itemId
        val partnerId = request.partnerId
        val conversationId = request.conversationId
        val isNewConversation = request.hasNoConversationId
        val subject = subject
        val extraTrackingData = extraTrackingData

        // Carries the same fields that buildEvent sets, including from = 0, with the status
        // supplied by the caller.
        BlockUserEvent(
            itemType = itemType,
            itemId = itemId,
            partnerId = partnerId,
            conversationId = conversationId,
            subject = subject,
            extraTrackingData = extraTrackingData,
            isNewConversation = isNewConversation,
            from = 0,
            status = status
        ).trackBuiltEvent()
    }

    private fun trackUnblockUser(status: Int) {
        val itemType = request.itemType
        val itemId = request.itemId
        val partnerId = request.partnerId
        val conversationId = request.conversationId
        val isNewConversation = request.hasNoConversationId
        val subject = subject
        val extraTrackingData = extraTrackingData

        // Same field set as the block event; the caller supplies status 5, 6 or 7.
        UnblockUserEvent(
            itemType = itemType,
            itemId = itemId,
            partnerId = partnerId,
            conversationId = conversationId,
            subject = subject,
            extraTrackingData = extraTrackingData,
            isNewConversation = isNewConversation,
            from = 0,
            status = status
        ).trackBuiltEvent()
    }

}

/**
 * The error resolver shows MessagingExceptions; any other failure is wrapped without the offline
 * error (as the conversation's load errors are).
 */
private fun Throwable.toMessagingException(): MessagingException =
    this as? MessagingException ?: MessagingException(this, false)
