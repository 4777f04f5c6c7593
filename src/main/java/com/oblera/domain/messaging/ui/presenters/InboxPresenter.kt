/*
 * Drives the messaging inbox screen: it loads conversations from a local database, refreshes them
 * from the backend, and keeps the view in sync through a diff-based list update. Lifecycle calls
 * run in order: initialize prepares the data and starts the database stream, update starts the
 * refresh triggers, save persists the bulk flag, and pause stops the triggers. Backend refreshes
 * never push data to the view directly; after each fetch, control returns to
 * loadConversationsFromDatabase, whose single long-lived subscription feeds syncConversations.
 * Bulk selection state lives in BulkSelection plus the bulkDeleteAllSelected flag, and the item
 * presenters reach this class through the InboxItemPresenterBinder callbacks. Tracking events are
 * sent around block, unblock, delete and navigation actions.
 */
package com.oblera.domain.messaging.ui.presenters

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.actions.LoadConversationListFromDatabase
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.fenlelia.messaging.core.conversation.data.model.exceptions.BlockUserException
import com.oblera.domain.messaging.exceptions.ConversationNotFoundException
import com.fenlelia.messaging.core.conversation.data.model.exceptions.DeleteConversationException
import com.oblera.domain.messaging.exceptions.IntegrationOnGoingException
import com.oblera.domain.messaging.exceptions.ServerException
import com.fenlelia.messaging.core.conversation.data.model.exceptions.UnblockUserException
import com.oblera.domain.messaging.model.rtm.`in`.RtmNewInMessage
import com.oblera.domain.messaging.repositories.source.rtm.RtmMessageBus
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.BlockUserEvent
import com.oblera.domain.messaging.tracking.events.DeleteConversationEvent
import com.oblera.domain.messaging.tracking.events.MessagingBaseEvent
import com.oblera.domain.messaging.tracking.events.MessagingBaseEventBuilder
import com.oblera.domain.messaging.tracking.events.NavigateFromInboxToConversationEvent
import com.oblera.domain.messaging.tracking.events.OpenMenuViewEvent
import com.oblera.domain.messaging.tracking.events.UnblockUserEvent
import com.oblera.domain.messaging.tracking.events.ViewPresentedEvent
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.RegisterToNotificationHandlerPool
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.base.addToCompositeDisposable
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.conversation.AdapterDiffCallback
import com.oblera.domain.messaging.ui.errors.ErrorResolver
import com.oblera.domain.messaging.ui.errors.isOffline
import com.oblera.domain.messaging.ui.errors.isOnline
import com.oblera.domain.messaging.ui.notification.NotificationHandler
import com.oblera.domain.messaging.ui.notification.model.MessagingNotification
import com.oblera.domain.messaging.ui.utils.IsNetworkAvailable
import com.oblera.domain.messaging.usecases.BlockingUseCase
import com.oblera.domain.messaging.usecases.BulkRequestIdGenerator
import com.oblera.domain.messaging.usecases.BulkSelection
import com.oblera.domain.messaging.usecases.CheckCacheConversations
import com.oblera.domain.messaging.usecases.ConversationRequestFromConversationModel
import com.oblera.domain.messaging.usecases.CountUnreadMessages
import com.oblera.domain.messaging.usecases.DeleteConversation
import com.oblera.domain.messaging.usecases.DeleteConversationList
import com.oblera.domain.messaging.usecases.DeleteEmptyConversationsFromDatabase
import com.oblera.domain.messaging.usecases.GetMoreConversationList
import com.oblera.domain.messaging.usecases.GetNewConversationList
import com.oblera.domain.messaging.usecases.InitialiseConversationList
import com.oblera.domain.messaging.usecases.RegisterToRtmEvents
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.isNull
import com.oblera.domain.messaging.utils.optional
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Presents the messages Inbox UI.
 */
@Mockable
class InboxPresenter constructor(
    override val ui: Ui,
    private val blockingUseCase: BlockingUseCase,
    private val countUnreadMessages: CountUnreadMessages,
    private val registerToNotificationHandlerPool: RegisterToNotificationHandlerPool,
    private val errorResolver: ErrorResolver<Ui>,
    private val deleteConversation: DeleteConversation,
    private val deleteConversationList: DeleteConversationList,
    private val registerToRtmEvents: RegisterToRtmEvents,
    private val initialiseConversationList: InitialiseConversationList,
    private val newConversations: GetNewConversationList,
    private val moreConversations: GetMoreConversationList,
    private val checkCacheConversations: CheckCacheConversations,
    private val rtmMessageBus: RtmMessageBus,
    private val trackerManager: TrackerManager,
    private val loadConversationListFromDatabase: LoadConversationListFromDatabase,
    private val loadPartnerFromDatabase: LoadPartnerFromDatabase,
    private val bulkSelection: BulkSelection,
    private val isNetworkAvailable: IsNetworkAvailable,
    private val conversationRequestFromConversationModel: ConversationRequestFromConversationModel,
    private val deleteEmptyConversationsFromDatabase: DeleteEmptyConversationsFromDatabase,
    private val bulkRequestIdGenerator: BulkRequestIdGenerator,
    override val compositeDisposable: CompositeDisposable,
    override val executionContext: ExecutionContext
) : NotificationHandler,
    InboxItemPresenterBinder,
    Presenter<InboxPresenter.Ui> {

    // Callback handed to the view together with a message so the view can offer an undo; blockUser
    // passes one that unblocks the same user.
    interface UndoAction {
        fun execute()
    }

    // Kept so loadUnreadMessagesCounter can tell whether its stream is still running and avoid
    // subscribing twice.
    private var counterSubscription: Disposable? = null
    // Guards loadConversationsFromDatabase so that repeated calls reuse one live database stream
    // instead of stacking several.
    private var loadConversationsSubscription: Disposable? = null
    // Replaced on every registerToNetworkChanges call and disposed in pause.
    private var networkChangesSubscription: Disposable? = null
    // Disposed in pause so that RTM messages stop triggering refreshes while the screen is paused.
    private var rtmNewMessagesSubscription: Disposable? = null

    // A null bundle means a fresh start rather than a restore, so the presented event is tracked
    // only once per real opening.
    override fun initialize(savedState: Bundle?) {
        if (isNull(savedState)) trackEvent(ViewPresentedEvent.builder())
        // Restores the select-all flag written by save under the same key; a missing bundle or key
        // gives false.
        bulkDeleteAllSelected = savedState?.getBoolean(
            "BULK_CONVERSATION_DELETE_ALL_SELECTED")
            ?: false
        // Empty conversations are purged before the first database load so that they are not shown
        // in the initial list.
        deleteEmptyConversations()
        registerToRtmEvents.execute()
        // A failure of the cache check is only logged and never reaches the view.
        executeUseCase(
            SingleExecutor.paramBuilderWithError(checkCacheConversations.execute(),
                Consumer { Timber.e(it) })
        )
        // Starts the database stream right away, so stored conversations appear before any backend
        // call made in update returns.
        loadConversationsFromDatabase()
    }

    // Called after initialize; each call re-arms the refresh sources that pause tears down, namely
    // the notification pool, RTM messages and network changes.
    override fun update() {
        requestConversationList()
        loadUnreadMessagesCounter()
        registerToNotificationHandlerPool.register(this)
        subscribeToRtmNewMessagesEvents()
        updateActionBar()
        registerToNetworkChanges()
    }

    // The key must match the one read in initialize, or a restored screen loses its select-all
    // state.
    override fun save(outState: Bundle) {
        outState.run {
            putBoolean("BULK_CONVERSATION_DELETE_ALL_SELECTED", bulkDeleteAllSelected)
        }
    }

    private fun deleteEmptyConversations() {
        deleteEmptyConversationsFromDatabase.execute()
    }

    /**
     * Validates if an user is blocked
     */
    fun checkUserBlocked(blockUserId: String) {
        // On success, the view receives the blocked flag for this id. A
        // ConversationNotFoundException is reported as not blocked, and every other error is
        // swallowed without feedback.
        executeUseCase(blockingUseCase.isBlockedUser(blockUserId),
            { isBlocked: Boolean -> ui.didUserCheckedIsBlocked(blockUserId, isBlocked) },
            {
                when (it) {
                    is ConversationNotFoundException -> { ui.didUserCheckedIsNotBlocked(blockUserId) }
                    else -> { /* Do nothing */ }
                }
            })
    }

    /**
     * Request to block an user
     */
    fun blockUser(conversationModel: ConversationModel) {
        // Blocking is only attempted when the conversation has no integration contexts; otherwise
        // the integration-ongoing error is shown without any request.
        if (conversationModel.integrationContextList.isNullOrEmpty()) {
            // The conversation holds only a local partner id, so the partner is loaded first to
            // obtain the server-side user id that the blocking call needs; if no partner is found,
            // nothing happens.
            executeUseCase(
                SingleExecutor.Parameters(
                    loadPartnerFromDatabase.executeSingleFromLocalDatabaseId(conversationModel.partnerId),
                    onSuccess = {
                        if (it.isPresent()) {
                            val userId = it.get().userServerId
                            // The same block event is tracked with status 5 before the call, 6 in
                            // the success callback and 7 in the error callback.
                            trackBlockUser(5, userId)
                            executeUseCase(blockingUseCase.blockUser(userId),
                                {
                                    trackBlockUser(6, userId)
                                    // The undo action unblocks by the same server user id that was
                                    // just blocked.
                                    ui.showMessage(R.string.mc_inbox_user_has_been_blocked, object :
                                        UndoAction {
                                        override fun execute() {
                                            unblockUser(userId)
                                        }
                                    })
                                },
                                {
                                    trackBlockUser(7, userId)
                                    // An IntegrationOnGoingException from the server gets the same
                                    // dedicated message as the local integration check; any other
                                    // error is wrapped in BlockUserException for the resolver.
                                    when (it) {
                                        is IntegrationOnGoingException -> ui.showBlockUserErrorWhenIntegrationOnGoing()
                                        else -> {
                                            errorResolver.displayError(
                                                BlockUserException(it),
                                                ui)
                                        }
                                    }
                                })
                        }
                    }))
        } else {
            ui.showBlockUserErrorWhenIntegrationOnGoing()
        }
    }

    /**
     * Request to unblock an user
     */
    fun unblockUser(partnerId: String) {
        // The partnerId here is the server user id, as passed by the undo action in blockUser;
        // statuses 5, 6 and 7 follow the same before, success and error pattern as blocking.
        trackUnblockUser(5, partnerId)
        executeUseCase(blockingUseCase.unblockUser(partnerId),
            {
                trackUnblockUser(6, partnerId)
                ui.showMessage(R.string.mc_inbox_user_has_been_unblocked)
            },
            {
                trackUnblockUser(7, partnerId)
                errorResolver.displayError(UnblockUserException(it), ui)
            })
    }

    /**
     * Counter of unread messages
     */
    fun loadUnreadMessagesCounter() {
        // Skips when a counter stream is already live, so calling update several times keeps a
        // single subscription.
        if (!isNull(counterSubscription) && !counterSubscription!!.isDisposed) return
        val observable = countUnreadMessages.scheduledPendingMessages
        counterSubscription = executeUseCase(ObservableExecutor.paramBuilder(observable)
            .onSuccess {
                // Only a positive count triggers a refresh; for example, an emission of 2 fetches
                // new conversations, while an emission of 0 does nothing.
                if (it > 0) {
                    requestNewConversationList()
                }
            }
            .onError { Timber.d("Error getting counter") })
    }

    /**
     * Fetch the initial conversation list from backend and presents the stored conversations in the view.
     * On success it notifies the view that the user is logged in for the service.
     */
    fun requestConversationList() {
        // Both outcomes end in a database reload, so the view always shows at least what is stored
        // locally.
        executeUseCase(
            SingleExecutor.paramBuilder(initialiseConversationList.execute(),
                Consumer { onConversationListLoaded() },
                Consumer { onConversationListFailed(it) }))
    }

    private fun onConversationListLoaded() {
        ui.notifyConversationListService()
        loadConversationsFromDatabase()
    }

    // The stored list is reloaded first so that cached conversations stay visible; the error is
    // shown only while online, because offline state is signalled separately through
    // showOfflineUi.
    private fun onConversationListFailed(throwable: Throwable) {
        loadConversationsFromDatabase()
        if (ui.connectivityManager().isOnline()) {
            errorResolver.displayError(MessagingException(throwable), ui)
        }
    }

    // Used by the counter, the network listener, RTM messages and notifications. On success it
    // only reloads from the database, and errors are shown only when online.
    fun requestNewConversationList() {
        executeUseCase(SingleExecutor.paramBuilder(newConversations.execute(),
            Consumer { loadConversationsFromDatabase() },
            Consumer { if (ui.connectivityManager().isOnline()) { errorResolver.displayError(MessagingException(it), ui) } }))
    }

    // Loads the page that follows the given conversation. The use case is told whether that page
    // succeeded or failed, so it can track its own paging state.
    override fun requestMoreConversationList(conversationModel: ConversationModel) {
        executeUseCase(SingleExecutor.paramBuilder(moreConversations.execute(conversationModel),
            Consumer { onMoreConversationListLoaded(conversationModel) },
            Consumer { onMoreConversationListFailed(it, conversationModel) }))
    }

    private fun onMoreConversationListLoaded(conversationModel: ConversationModel) {
        moreConversations.succeeded(conversationModel)
        loadConversationsFromDatabase()
    }

    private fun onMoreConversationListFailed(
        throwable: Throwable,
        conversationModel: ConversationModel
    ) {
        // The failure is reported to the use case even when offline; only the error display
        // depends on connectivity.
        moreConversations.failed(conversationModel)
        if (ui.connectivityManager().isOnline()) {
            errorResolver.displayError(MessagingException(throwable), ui)
        }
    }

    // Fills in the conversation id and the partner's server id before tracking. If the lookup
    // succeeds but finds no partner, nothing is tracked; if the lookup itself fails, the event is
    // still tracked with a null partner id.
    fun loadPartnerAndTrackEvent(eventBuilder: MessagingBaseEventBuilder, conversationModel: ConversationModel) {
        executeUseCase(
            SingleExecutor.paramBuilder(loadPartnerFromDatabase.executeSingleFromLocalDatabaseId(conversationModel.partnerId),
            Consumer {
                if (it.isPresent())
                    trackEvent(eventBuilder.conversationId(conversationModel.conversationServerId).partnerId(it.get().userServerId))
            },
            Consumer {
                trackEvent(eventBuilder.conversationId(conversationModel.conversationServerId).partnerId(null))
            }))
    }

    /**
     * Retrieves the conversation list from database to present them in the view.
     */
    fun loadConversationsFromDatabase(){
        // Returns early while a stream is live; the stream keeps emitting on database changes, so
        // later reloads are picked up without subscribing again.
        if (!isNull(loadConversationsSubscription) && !loadConversationsSubscription!!.isDisposed) return
        // The scan is seeded with the list the view currently shows and a null diff. Each database
        // emission is diffed against the previous accumulated list; for example, a view with 3
        // items and an emission of 4 yields UpdatedValues holding the 4 items and a diff that
        // inserts one.
        loadConversationsSubscription = executeUseCase(loadConversationListFromDatabase.execute().scan(UpdatedValues<ConversationModel>(ui.getListInTheView(), null).optional(), { optionalAcum, optionalNext ->
            optionalNext.map { next ->
                val items = optionalAcum.get().items
                // DiffUtil.calculateDiff runs on whatever scheduler delivers the emission,
                // comparing items through AdapterDiffCallback.
                val diffResult = DiffUtil.calculateDiff(AdapterDiffCallback(items, next))
                UpdatedValues<ConversationModel>(next, diffResult)
            }
        }).skip(1), Consumer {
            it.run {
                ifPresent { updatedValues ->
                    conversationsLoadedFromDatabase(updatedValues)
                }
            }
        })
    }

    internal fun conversationsLoadedFromDatabase(updatedValues: UpdatedValues<ConversationModel>) {
        // The position is read before syncing, because applying the diff can move the scroll
        // position.
        val isOnTop = ui.getRecyclerViewPosition() == 0
        ui.syncConversations(updatedValues)
        // Scrolling back to 0 keeps conversations inserted above the first visible one in view
        // when the user was already at the top; a user who had scrolled down keeps their place.
        if (isOnTop) {
            ui.setRecyclerViewPosition(0)
        }
    }

    fun loginRequiredClicked() {
        ui.goToLoginScreen()
    }

    /**
     * Request to delete a conversation
     */
    fun doDeleteConversation(conversationModel: ConversationModel) {
        // The view is told before any request runs, so it can react immediately.
        ui.willDeleteConversation(conversationModel)
        // Tracked with status 5 before the request; completion tracks 6 and errors track 7 through
        // the callbacks below.
        val deleteEventBuilder = DeleteConversationEvent.builder().conversationId(conversationModel.conversationServerId).status(5)
        loadPartnerAndTrackEvent(deleteEventBuilder, conversationModel)
        // The model is first turned into a request and then deleted. The next three arguments are
        // the per-value, error and completion callbacks, in that order.
        executeUseCase(conversationRequestFromConversationModel.execute(conversationModel).flatMap { conversationRequest -> deleteConversation.execute(conversationRequest) },
            onDeletingConversation(conversationModel),
            onErrorDeletingConversation(conversationModel),
            onConversationDeleted(conversationModel))
    }

    fun checkIfShouldDeleteConversation(conversationModel: ConversationModel) {
        // The checks run in order: offline blocks the action first, then integration contexts
        // decide between the confirmation dialog and the integration error.
        when {
            ui.connectivityManager().isOffline() ->  ui.showActionNotAvailableWhileOffline()
            // The dialog also receives the current bulk selection size.
            conversationModel.integrationContextList.isNullOrEmpty() ->
                executeUseCase(SingleExecutor.paramBuilder(bulkSelection.conversationListSize(),
                    Consumer { it.run { ifPresent { numberOfItemsSelected -> ui.showDeleteConversationDialog(conversationModel, numberOfItemsSelected) } } }))
            else ->  ui.showDeleteUserErrorWhenIntegrationOnGoing()
        }

    }

    // Runs on stream completion and only tracks the event; view updates happen in
    // onDeletingConversation.
    private fun onConversationDeleted(conversationModel: ConversationModel): Action = Action {
        val deleteEventBuilder = DeleteConversationEvent.builder().conversationId(conversationModel.conversationServerId).status(6)
        loadPartnerAndTrackEvent(deleteEventBuilder, conversationModel)
    }

    private fun onErrorDeletingConversation(conversationModel: ConversationModel): Consumer<Throwable> =
        Consumer {
            val deleteEventBuilder = DeleteConversationEvent.builder().conversationId(conversationModel.conversationServerId).status(7)
            loadPartnerAndTrackEvent(deleteEventBuilder, conversationModel)
            errorResolver.displayError(DeleteConversationException(it), ui)
        }

    // A false result is treated as a failure by routing a ServerException through the error
    // consumer, so it is tracked with status 7 and shown like any other error. A true result
    // removes the conversation and shows a snackbar with a count of 1.
    private fun onDeletingConversation(conversationModel: ConversationModel): Consumer<Boolean> =
        Consumer {
            if (it) {
                ui.didDeleteConversation(conversationModel)
                ui.showDeleteConversationSnackBar(1)
            } else {
                onErrorDeletingConversation(conversationModel).accept(ServerException())
            }
        }


    private fun trackEvent(builder: MessagingBaseEventBuilder) {
        // Every builder-based event is stamped with from(1) before it is built.
        trackEvent(builder.from(1).build())
    }

    private fun trackEvent(event: MessagingBaseEvent) {
        trackerManager.trackEvent(event)
    }

    // No running-subscription guard exists here; pause disposes the previous subscription before
    // update registers a new one. Regaining the network refreshes the list, and losing it shows
    // the offline UI.
    private fun registerToNetworkChanges() {
        networkChangesSubscription = executeUseCase(isNetworkAvailable.listenChanges(),
            Consumer { isAvailable: Boolean -> if (isAvailable) { requestNewConversationList() } else { ui.showOfflineUi() } })
    }

    private fun subscribeToRtmNewMessagesEvents() {
        // Listens only for RtmNewInMessage events, delivered on the execution context's subscribe
        // scheduler; each one triggers a fresh fetch.
        val subscription = rtmMessageBus
            .register(RtmNewInMessage::class.java, Consumer { requestNewConversationList() }, executionContext.subscribeScheduler)
        // Stored separately so pause can dispose it without clearing the whole composite
        // disposable.
        rtmNewMessagesSubscription = subscription
        addToCompositeDisposable(subscription)
    }

    // Undoes what update registered: the notification handler, network and RTM listeners. Bound
    // item presenters are paused and forgotten, so they must bind again.
    override fun pause() {
        registerToNotificationHandlerPool.unregister(this)
        networkChangesSubscription?.dispose()
        rtmNewMessagesSubscription?.dispose()
        boundPresenters.forEach { it.pause() }
        boundPresenters.clear()
    }

    /**
     * Reacting when notified about a new message.
     */
    override fun notify(notification: MessagingNotification): Boolean {
        // Every notification triggers a refresh, whatever its content, and false is returned in
        // every case.
        requestNewConversationList()
        return false
    }

    // Filled by bind and emptied in pause.
    private val boundPresenters = mutableListOf<InboxItemPresenter>()
    override fun bind(inboxItemPresenter: InboxItemPresenter) {
        boundPresenters.add(inboxItemPresenter)
    }

    /**
     * Add an item to bulk selection adapter and notifies to the view.
     */
    override fun addToBulkSelection(conversationModel: ConversationModel) {
        // Adding to an inactive selection turns the bulk mode on first, which shows the bulk
        // action bar before the new count arrives.
        if (bulkSelection.isNotActive) activateBulkSelection()
        executeUseCase(SingleExecutor.paramBuilder(bulkSelection.addConversation(conversationModel),
            Consumer { it.run { ifPresent { numberOfItemsSelected -> ui.updateBulkSelection(numberOfItemsSelected) } } }))
    }

    /**
     * Remove and item from bulk selection adapter and notifies to the view.
     * If there is no more items selection mode disappears.
     */
    override fun removeFromBulkSelection(conversationModel: ConversationModel) {
        // The count after removal drives the mode; for example, with 2 selected one removal
        // updates the count to 1, and a second removal reaches 0 and leaves bulk mode.
        executeUseCase(SingleExecutor.paramBuilder(bulkSelection.removeConversation(conversationModel),
            Consumer { it.run {
                ifPresent { numberOfItemsSelected ->
                    when (numberOfItemsSelected) {
                        0 -> deactivateBulkSelection()
                        else -> ui.updateBulkSelection(numberOfItemsSelected)
                    }
                }
            }
            }))
    }

    override fun removePreviousSelection() {
        ui.removePreviousSelection()
    }

    override fun onConversationClicked(conversationModel: ConversationModel) {
        executeUseCase(SingleExecutor.paramBuilder(loadPartnerFromDatabase.executeSingleFromLocalDatabaseId(conversationModel.partnerId),
            Consumer {
                if (it.isPresent()) {
                    ui.launchConversationScreen(conversationModel, it.get().userServerId)
                }
            }))
        val navigateToConversationBuilder =
        NavigateFromInboxToConversationEvent.builder()
            .conversationId(conversationModel.conversationServerId)
            .itemId(conversationModel.itemId)
            .itemType(conversationModel.itemType)
        loadPartnerAndTrackEvent(navigateToConversationBuilder, conversationModel)
    }

    override fun onMenuItemClick(view: View, conversationModel: ConversationModel) {
        executeUseCase(SingleExecutor.paramBuilder(loadPartnerFromDatabase.executeSingleFromLocalDatabaseId(conversationModel.partnerId),
            Consumer {
                if (it.isPresent()) {
                    ui.onMenuItemClick(view, conversationModel, it.get())
                    val openMenuViewEventBuilder =
                        OpenMenuViewEvent.builder()
                            .conversationId(conversationModel.conversationServerId)
                            .itemId(conversationModel.itemId)
                            .itemType(conversationModel.itemType)
                            .partnerId(it.get().userServerId)
                    trackEvent(openMenuViewEventBuilder)
                }
            }))
    }

    override fun showDeleteUserErrorWhenIntegrationOnGoing() {
        ui.showDeleteUserErrorWhenIntegrationOnGoing()
    }

    // Set by selectAllBulkSelection, cleared by deactivateBulkSelection, persisted across saves,
    // and passed to the bulk delete request.
    internal var bulkDeleteAllSelected = false

    // Both toggles change the selection state first and then let updateActionBar bring the view in
    // line with it.
    fun onActivateBulkSelectionClicked() {
        bulkSelection.activate()
        updateActionBar()
    }

    fun onDeactivateBulkSelectionClicked() {
        bulkSelection.deactivate()
        updateActionBar()
    }

    /**
     * When the bulk selection mode is activated if this functions is invoked it disables the action
     * mode and returns true.
     * In other case it does nothing and returns false.
     */
    fun onBackButtonPressed(): Boolean {
        // The state is read before deactivating, because deactivation would flip it; the result
        // reports whether the back press was consumed.
        val isBulkSelectionActive = bulkSelection.isActive
        if (isBulkSelectionActive) {
            deactivateBulkSelection()
        }
        return isBulkSelectionActive
    }

    fun onAttemptsToDeleteBulkConversations() {
        // Offline devices get a notice instead of the confirmation dialog, which otherwise shows
        // the current selection count.
        if (ui.connectivityManager().isOffline()) {
            ui.showActionNotAvailableWhileOffline()
        } else {
            executeUseCase(SingleExecutor.paramBuilder(bulkSelection.conversationListSize(),
                Consumer { it.run { ifPresent { numberOfItemsSelected ->
                    ui.showBulkDeletionConfirmationDialog(numberOfItemsSelected)
                } } }))
        }

    }

    fun onDeleteBulkConversationAfterVerificationClicked() {
        // The bulk start event carries only status 5 and no conversation id, since it covers
        // several conversations.
        val deleteEventBuilder =
        DeleteConversationEvent.builder().status(5)
        trackEvent(deleteEventBuilder)
        // The selection size is read before deleting, so the final snackbar reports how many were
        // selected at confirmation. Each request gets a fresh id from the generator.
        executeUseCase(SingleExecutor.paramBuilder(bulkSelection.conversationListSize(),
            Consumer { it.run { ifPresent { selectedConversations ->
                executeUseCase(deleteConversationList.execute(bulkRequestIdGenerator.generate(), bulkDeleteAllSelected),
                    onDeletingBulkConversations(),
                    onErrorDeletingBulkConversations(),
                    onCompleteDeletingBulkConversations(selectedConversations))
            } } }))
    }

    // Receives one pair per conversation: true tracks status 6 with the partner and removes that
    // row from the view, while false goes through the error consumer as a ServerException.
    internal fun onDeletingBulkConversations() =
            Consumer<Pair<ConversationModel, Boolean>> {
                val conversation = it.first
                if (it.second) {
                    val deleteEventBuilder =
                    DeleteConversationEvent.builder().conversationId(conversation.conversationServerId).status(6)
                    loadPartnerAndTrackEvent(deleteEventBuilder, conversation)
                    ui.didDeleteConversation(conversation)
                } else {
                    onErrorDeletingBulkConversations().accept(ServerException())
                }
            }

    // Besides showing the error and tracking status 7, it re-reads the selection size so the
    // toolbar count matches what is still selected.
    internal fun onErrorDeletingBulkConversations() =
            Consumer<Throwable> {
                errorResolver.displayError(DeleteConversationException(it), ui)
                val deleteEventBuilder =
                DeleteConversationEvent.builder().status(7)
                trackEvent(deleteEventBuilder)
                executeUseCase(SingleExecutor.paramBuilder(bulkSelection.conversationListSize(),
                    Consumer { it.run { ifPresent { selectedConversations -> ui.updateBulkSelection(selectedConversations) } } }))
            }

    // The count shown is the one captured when deletion began. Afterwards, bulk mode is left only
    // if the selection is now empty; for example, 3 selected and all deleted gives size 0 and
    // deactivates, while any other size keeps the mode.
    internal fun onCompleteDeletingBulkConversations(selectedConversations: Int) =
            Action {
                ui.showDeleteConversationSnackBar(selectedConversations)
                executeUseCase(SingleExecutor.paramBuilder(bulkSelection
                    .conversationListSize(),
                    Consumer {
                        it.run { ifPresent { afterDeletingConversationsListSize ->
                            when (afterDeletingConversationsListSize) {
                                0 -> deactivateBulkSelection()
                            }
                        } }
                    }))
            }

    // Mirrors BulkSelection's state in the view; this is called from update, so returning to the
    // screen restores the bulk action bar.
    fun updateActionBar() {
        if (bulkSelection.isActive) {
            activateBulkSelection()
        } else {
            deactivateBulkSelection()
        }
    }

    // Resetting the flag and the view before clearing the list means a saved state taken
    // afterwards never carries select-all without a selection.
    fun deactivateBulkSelection() {
        bulkDeleteAllSelected = false
        ui.deactivateBulkSelection()
        bulkSelection.removeConversationList()
    }

    // The flag is set before the add request, so the delete call sees select-all even if the count
    // has not arrived yet.
    fun selectAllBulkSelection() {
        bulkDeleteAllSelected = true
        executeUseCase(SingleExecutor.paramBuilder(bulkSelection.addAllConversationList(),
            Consumer {
                it.run {
                    ifPresent {
                        numberOfItemsSelected -> ui.updateBulkSelection(numberOfItemsSelected)
                    }
                }
            }))
    }

    // The bar is shown first, and the title count is filled in asynchronously from the current
    // selection size.
    private fun activateBulkSelection() {
        ui.activateBulkSelection()
        executeUseCase(SingleExecutor.paramBuilder(bulkSelection.conversationListSize(),
            Consumer {
                it.run { ifPresent { numberOfItemsSelected -> ui.updateBulkSelection(numberOfItemsSelected) } }
            }))
    }

    // View contract implemented by the inbox screen; every callback from the presenter goes
    // through it.
    interface Ui : Presenter.Ui {

        /**
         * Informs the view that a login is required.
         */
        fun loginRequired()

        /**
         * Displays a generic error message according to the resource ID given.
         */
        fun showGenericErrorMessage(@StringRes stringResource: Int)

        /**
         * Navigates to the login screen.
         */
        fun goToLoginScreen()

        /**
         * Provides the ConnectivityManager used to check the network state.
         */
        fun connectivityManager(): ConnectivityManager

        /**
         * Shows the content container
         */
        fun showContentContainer()

        /**
         * Shows a generic message linked to a given string ID.
         */
        fun showMessage(@StringRes stringId: Int)

        /**
         * Displays a generic message linked to a given string ID and a undo button with specific action.
         */
        fun showMessage(@StringRes stringId: Int, action: UndoAction)
        /**
         * Notify to the view user logged in for service.
         */
        fun notifyConversationListService()

        /**
         * Sync loaded conversations from database to view.
         */
        fun syncConversations(updatedValues: UpdatedValues<ConversationModel>)

        /**
         * Get recycler view position of the scroll.
         */
        fun getRecyclerViewPosition(): Int

        /**
         * Set recycler view position scroll.
         */
        fun setRecyclerViewPosition(position: Int)

        /**
         * Provides the listing
         */
        fun getListInTheView(): MutableList<ConversationModel>

        /**
         * Reacts when an user is blocked
         */
        fun didUserCheckedIsBlocked(blockUserId: String, isBlocked: Boolean)

        /**
         * Reacts when an user is not blocked
         */
        fun didUserCheckedIsNotBlocked(blockUserId: String)

        /**
         * Shown when a block is refused, either because the conversation has integration contexts
         * or because the server raised IntegrationOnGoingException.
         */
        fun showBlockUserErrorWhenIntegrationOnGoing()

        /**
         * Shows the offline UI view
         */
        fun showOfflineUi()

        /**
         * Reacts when a conversation has been deleted
         */
        fun didDeleteConversation(conversationModel: ConversationModel)

        /**
         * Reacts before a conversation is deleted
         */
        fun willDeleteConversation(conversationModel: ConversationModel)

        /**
         * Shows an error when a conversation can't be deleted while an integration is ongoing.
         */
        fun showDeleteUserErrorWhenIntegrationOnGoing()

        /**
         * Shows a message in a SnackBar with the deleted conversations number
         */
        fun showDeleteConversationSnackBar(selectedConversations: Int)

        /**
         * Updates the number of selected conversations
         * and updates the title of the selection mode toolbar.
         */
        fun updateBulkSelection(numberOfItemsSelected: Int)

        /**
         * Action bar is shown for bulk selection mode.
         */
        fun activateBulkSelection()

        /**
         * Action bar is deactivated for bulk selection mode.
         */
        fun deactivateBulkSelection()

        /**
         * Informs to the view that a conversation menu item has been clicked
         */
        fun onMenuItemClick(view: View, conversationModel: ConversationModel, partnerModel: PartnerModel)

        /**
         * Launches the conversation screen for a given conversation model
         */
        fun launchConversationScreen(conversationModel: ConversationModel, partnerId: String?)

        /**
         * Removes the previous selection
         */
        fun removePreviousSelection()

        /**
         * Confirm the intention to delete conversations in selection mode.
         */
        fun showBulkDeletionConfirmationDialog(selectedConversations: Int)

        /**
         * Confirm the intention to delete a conversation.
         */
        fun showDeleteConversationDialog(conversationModel: ConversationModel, selectedConversations: Int)

        /**
         * Indicate that this action is not available while the device is offline.
         */
        fun showActionNotAvailableWhileOffline()
    }

    /**
     * Tracks block user actions
     */
    internal fun trackBlockUser(status: Int, partnerId: String) {
        // Builds the event directly with from = 1, mirroring the stamp trackEvent adds to
        // builders.
        trackEvent(BlockUserEvent(status = status, partnerId = partnerId, from = 1))
    }

    /**
     * Tracks unblock user actions
     */
    private fun trackUnblockUser(status: Int, partnerId: String) {
        // Uses the same status and from convention as trackBlockUser.
        trackEvent(UnblockUserEvent(status = status, partnerId = partnerId, from = 1))
    }

}
