/*
 * Runs one conversation screen: it inflates the layout, wires several Compose panes, a reversed
 * message list and a horizontal attachment strip, and forwards most user input to ConversationVM
 * as ConversationAction values through dispatchUiAction. Data comes back on two paths. uiState
 * goes to renderState, which swaps the ViewAnimator child and updates the list, input and banners.
 * events goes to executeOneTimeAction, which launches pickers, activities, bottom sheets and
 * popups. Two StateFlows, loadingState and dialogState, carry state into the Compose content.
 * Injection has to finish before the view model or any injected field is read. The list controller
 * and layout manager have to exist before the first state is rendered.
 */
package by.zalrezo.messaging.ui.conversation

import commands.ActionError
import actions.handleNavigationAction
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.ViewBindingFragment
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.messaging.R
import by.zalrezo.messaging.ui.conversation.adapter.ConversationController
import by.zalrezo.messaging.ui.conversation.adapter.BubbleDecoration
import by.zalrezo.messaging.ui.conversation.adapter.PartnerAvatarDecoration
import by.zalrezo.messaging.ui.conversation.adapter.attachment.AttachmentPreviewController
import by.zalrezo.messaging.ui.conversation.adapter.attachment.DocumentAttachmentModel
import by.zalrezo.messaging.ui.conversation.adapter.attachment.ImageAttachmentModel
import by.zalrezo.messaging.ui.conversation.compose.MessageRateSellerView
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.InfoAreaItem
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent
import by.zalrezo.messaging.ui.conversation.data.ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent
import by.zalrezo.messaging.ui.conversation.data.entity.InitializeConversationData
import by.zalrezo.messaging.ui.conversation.view.MessageInputView
import by.zalrezo.messaging.ui.conversation.view.ScrollDownView
import by.zalrezo.messaging.ui.customtemplates.BottomSheetCustomTemplatesFragment
import by.zalrezo.messaging.ui.gallery.GalleryPreviewActivity
import by.zalrezo.messaging.ui.gallery.GalleryPreviewActivityResultContract
import by.zalrezo.messaging.ui.gallery.MessagingGalleryActivity
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment as AlertDialogFragment
import by.zalrezo.resources.R.string
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import logging.CrashReporterImpl
import app.di4.fragmentDependencies
import app.theme.tokens.ZalrezoTheme as AppTheme
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import itemanimation.ScaleDragCallbacks
import app.customtemplates.CustomTemplatesAccess
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.mediator.FeatureProvider
import app.messaging.model.AttachmentItem
import app.messaging.model.ConversationParticipant
import app.messaging.model.CustomTemplatesPopupLocalState as CustomTemplatesPopupState
import app.messaging.model.DataResult
import app.messaging.model.MessageData
import photopicker.PhotoPickerContract
import app.analytics9.getAnalyticsData
import app.analytics13.ConversationAnalytics
import app.util.ToastHelper

/**
 * Request key that setupRateSeller listens on. The next three constants are the bundle keys
 * onReviewSubmitted reads from that result.
 */
private const val KEY_REVIEW_EXPERIMENT_REQUEST = "KEY_REVIEW_EXPERIMENT_REQUEST"
private const val KEY_STATUS = "KEY_STATUS"
private const val KEY_SCORE = "KEY_SCORE"
private const val KEY_REVIEW = "KEY_REVIEW"

class ConversationFragment : ViewBindingFragment(),
    ConversationController.ConversationListener,
    ScaleDragCallbacks.MoveListener,
    AttachmentPreviewController.PreviewListener {

    /**
     * The lateinit fields are filled by injectConversation in onSetupViews. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mediator: FeatureProvider
    @Inject
    lateinit var tracker: ConversationAnalytics
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var customTemplatesFeatureToggleHelper: CustomTemplatesAccess
    @Inject
    lateinit var dispatchersProvider: DispatcherProvider
    /**
     * Written only alongside loadingState in updateLoadingState, so it holds the last
     * rateSellerVisible value.
     */
    private var sendEnabled = false

    /**
     * Created lazily on first access through the injected factory, so the first access must come
     * after injection. The instance is scoped to this fragment and outlives configuration changes.
     */
    internal val viewModel by viewModels<ConversationVM> { viewModelFactory }

    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val recyclerAttachments by bindView<RecyclerView>(R.id.recyclerAttachments)
    private val attachmentsError by bindView<TextView>(R.id.attachmentsError)
    private val header by bindView<ComposeView>(R.id.header)
    private val integrations by bindView<ComposeView>(R.id.integrations)
    private val templates by bindView<ComposeView>(R.id.messageTemplates)
    private val toolbar by bindView<ComposeView>(R.id.toolbar)
    private val placeholderToolbar by bindView<Toolbar>(R.id.placeholderToolbar)
    private val backToConversationsList by bindView<Button>(R.id.backToConversationList)
    private val scrollDown by bindView<ScrollDownView>(R.id.scrollDown)
    private val messageInputDivider by bindView<View>(R.id.dividerMessageInput)
    private val messageInput by bindView<MessageInputView>(R.id.messageInputView)
    private val blocked by bindView<View>(R.id.blocked)
    private val meBlocked by bindView<View>(R.id.meBlocked)
    private val conversationBlocked by bindView<View>(R.id.conversationBlocked)
    private val customTemplatesPopup by bindView<ComposeView>(R.id.customTemplatesPopup)
    private val rateSeller by bindView<ComposeView>(R.id.rateSeller)

    /**
     * NONE skips locking, which is enough for main-thread reads. The value is cached on first
     * read. It is null when there are no arguments or the key is absent, and that null is passed
     * on to the view model as is.
     */
    private val conversationId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(EXTRA_CONVERSATION_ID)
    }

    private val localConversationId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(EXTRA_LOCAL_CONVERSATION_ID)
    }

    private val conversationData by lazy(LazyThreadSafetyMode.NONE) {
        // Null when the caller passed no data to newInstance.
        arguments?.getParcelable<InitializeConversationData>(EXTRA_CONVERSATION_DATA)
    }

    /**
     * Computed once, then attached to the tracking, send and gallery-result actions so they all
     * carry the same analytics context.
     */
    internal val screenContext by lazy(LazyThreadSafetyMode.NONE) {
        getAnalyticsData()
    }

    /**
     * The launchers are registered in property initializers, which run before the fragment is
     * created, as the Activity Result API requires. Each result goes straight to the matching
     * on…Picked handler.
     */
    private val documentPickerLauncher = registerForActivityResult(MultipleDocumentsPickerContract()) {
        onDocumentsPicked(it)
    }
    private val photoPickerLauncher =
        registerForActivityResult(PhotoPickerContract(ComesFrom.MC())) {
            onPhotosPicked(it)
        }
    private val galleryPreviewLauncher = registerForActivityResult(GalleryPreviewActivityResultContract()) {
        onGalleryPreviewResult(it)
    }
    private lateinit var controller: ConversationController
    private lateinit var attachmentsController: AttachmentPreviewController
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Used by scrollToLatestMessage when a model build is still pending. It runs on the
     * controller's next build, scrolls to position 0 (the newest item, because the layout is
     * reversed) and removes itself, so each registration scrolls only once.
     */
    private val scrollToLatestInterceptor = object : EpoxyController.Interceptor {
        override fun intercept(models: List<EpoxyModel<*>>) {
            layoutManager.scrollToPositionWithOffset(0, 0)
            controller.removeInterceptor(this)
        }
    }

    /**
     * Drives the rate-seller pane's visibility in setupRateSeller. Only updateLoadingState writes
     * it.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Internal so the custom-templates popup content built with this fragment can read it.
     * executeOneTimeAction sets it on the save-success and duplicate/limit events.
     */
    internal val dialogState = MutableStateFlow(CustomTemplatesPopupState())

    /**
     * Gives up silently when there is no conversation id or the result lacks a status or review
     * string. The score is read with getInt, so a missing score arrives as 0.
     */
    private fun onReviewSubmitted(requestKey: String, bundle: Bundle) {
        val chatId = conversationId ?: return
        val status = bundle.getString(KEY_STATUS) ?: return
        val score = bundle.getInt(KEY_SCORE)
        val review = bundle.getString(KEY_REVIEW) ?: return
        viewModel.sendReview(status, score, review, chatId)
    }

    /**
     * Builds the component from the dependency map and injects this fragment. If the map has no
     * MessagingFeatureDependencies entry, the non-null cast throws.
     */
    override fun onSetupViews() {
        super.onSetupViews()
        DaggerInboxComponent.factory()
            .create(fragmentDependencies()[MessagingFeatureDependencies::class.java] as MessagingFeatureDependencies)
            .injectConversation(this)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.mes_conversation_fragment, container, false)

    override fun onPause() {
        super.onPause()
        CrashReporterImpl.log("ConversationFragment onPause")
    }

    /**
     * Sends OpenConversation on every resume, not just the first. Coming back from a picker, the
     * gallery or another screen therefore reopens the conversation with the same ids, data and
     * screen context.
     */
    override fun onResume() {
        super.onResume()
        CrashReporterImpl.log("ConversationFragment onStop")
        viewModel.dispatchUiAction(
            ConversationAction.OpenConversation(
                conversationId, localConversationId, conversationData, screenContext
            )
        )
    }

    /**
     * Order matters. renderState reads controller, layoutManager and attachmentsController, so
     * setUpRecycler and setUpAttachments run before setUpViewModel starts observing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUser()
        setUpIntegrations()
        setUpTemplates()
        setUpListeners()
        setUpRecycler()
        setUpAttachments()
        setUpViewModel()
        setHasOptionsMenu(true)
        setUpCustomTemplatesPopup()
        setUpHeader()
        setupRateSeller()
    }

    /**
     * DisposeOnViewTreeLifecycleDestroyed ties the composition to the fragment's view lifecycle,
     * so it survives detach and reattach and is disposed only when the view is destroyed. The same
     * strategy is used for every ComposeView here.
     */
    private fun setUpHeader() {
        header.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    HeaderContent(this@ConversationFragment)()
                }
            }
        }
    }

    /**
     * With no conversation id the pane gets no content, though updateBlockedState still toggles
     * its visibility.
     */
    private fun setUpIntegrations() {
        val id = conversationId ?: return
        integrations.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    IntegrationsContent(this@ConversationFragment, id)()
                }
            }
        }
    }

    /**
     * The templates pane's visibility is driven later by updateBlockedState. It is hidden whenever
     * any block applies.
     */
    private fun setUpTemplates() {
        templates.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    TemplatesContent(this@ConversationFragment)()
                }
            }
        }
    }

    private fun setUpUser() {
        toolbar.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    ConversationFragmentSetUpUserContent(this@ConversationFragment)()
                }
            }
        }
    }

    private fun setUpListeners() {
        // The input view is configured with the custom-templates toggle before any listener is
        // attached.
        messageInput.initView(customTemplatesFeatureToggleHelper.canUseCustomTemplates())
        placeholderToolbar.setNavigationOnClickListener { onNavigateBackClicked(it) }
        backToConversationsList.setOnClickListener { onOpenItemClicked(it) }
        scrollDown.setOnClickListener { onScrollDownClicked(it) }
        messageInput.setOnSendClickListener { onSendClicked(it) }
        messageInput.setOnAttachmentClickListener { onAttachmentButtonClicked() }
        messageInput.setOnMessageChangedListener { onMessageTextChanged(it) }
        messageInput.setOnCustomTemplatesClickListener { showCustomTemplatesDialog() }
    }

    /**
     * Returns early without a context, which leaves controller and layoutManager uninitialized.
     * reverseLayout puts adapter position 0 at the bottom, so everything here treats position 0 as
     * the newest message.
     */
    private fun setUpRecycler() {
        val context = context ?: return
        controller = ConversationController(this)
        layoutManager = LinearLayoutManager(context).apply {
            reverseLayout = true
        }
        recycler.apply {
            layoutManager = this@ConversationFragment.layoutManager
            adapter = controller.adapter
            addItemDecoration(BubbleDecoration(context, recycler, controller))
            // Both scroll listeners share the fragment's layout manager. One shows or hides the
            // scroll-down button; the other asks for older pages.
            addOnScrollListener(
                ScrollDownView.ScrollListener(this@ConversationFragment.layoutManager, scrollDown)
            )
            addOnScrollListener(LoadMoreScrollListener(this@ConversationFragment.layoutManager))
            // Attaching the tracker lets Epoxy models receive visibility events while they scroll
            // on and off screen.
            EpoxyVisibilityTracker().attach(this)
        }
        // The avatar decoration is added after BubbleDecoration, and its avatar clicks go to
        // onScrollEnded.
        PartnerAvatarDecoration(
            root = recycler,
            adapter = controller,
            onAvatarClick = ::onScrollEnded
        ).apply {
            recycler.addItemDecoration(this)

            // Touches the decoration handles are consumed, so the recycler does not scroll or
            // click through. All other touches return false and reach the recycler as usual.
            recycler.setOnTouchListener { v, event ->
                if (handleTouch(event)) {
                    // performClick keeps accessibility click handling consistent when a custom
                    // touch listener consumes the event.
                    v.performClick()
                    true
                } else false
            }
        }
    }

    /**
     * Like setUpRecycler, this returns early without a context.
     */
    private fun setUpAttachments() {
        val context = context ?: return
        attachmentsController = AttachmentPreviewController(this)
        recyclerAttachments.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = attachmentsController.adapter
        }
        // Drag reordering is enabled only for image and document attachment models. Each drag
        // reports the move to onModelMoved, which forwards MoveItem with the two positions.
        EpoxyTouchHelper
            .initDragging(attachmentsController)
            .withRecyclerView(recyclerAttachments)
            .forHorizontalList()
            .apply {
                withTarget(ImageAttachmentModel::class.java)
                    .andCallbacks(ScaleDragCallbacks(this@ConversationFragment))
                withTarget(DocumentAttachmentModel::class.java)
                    .andCallbacks(ScaleDragCallbacks(this@ConversationFragment))
            }
    }

    private fun setupRateSeller() {
        rateSeller.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Recomposes whenever updateLoadingState changes loadingState, which toggles the
                // rate-seller view.
                val rateSellerVisible: Boolean by loadingState.collectAsState()
                MessageRateSellerView(rateSellerVisible) {
                    // With no conversation id the click does nothing. Otherwise it opens the ad
                    // through the view model and shows the review sheet on the parent fragment
                    // manager.
                    conversationId?.let {
                        viewModel.openAd(it)
                        BottomSheetSendReviewExperiment.createInstance().show(parentFragmentManager, null)
                    }
                }
            }
        }
        // The listener is registered with this fragment as lifecycle owner, so results arrive only
        // while it is at least STARTED. Registering again with the same key replaces the earlier
        // listener.
        parentFragmentManager.setFragmentResultListener(
            KEY_REVIEW_EXPERIMENT_REQUEST,
            this,
            { requestKey, bundle ->
                onReviewSubmitted(
                    requestKey,
                    bundle
                )
            }
        )
    }

    /**
     * Both LiveData streams are bound to viewLifecycleOwner, so observers go away with the view.
     * Events with null data are dropped.
     */
    private fun setUpViewModel() = with(viewModel) {
        uiState.observe(viewLifecycleOwner, ::renderState)
        events.observe(viewLifecycleOwner) { action: Resource<ActionError> ->
            action.data?.let(::executeOneTimeAction)
        }
    }

    private fun setUpCustomTemplatesPopup() = customTemplatesPopup.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                CustomTemplatesPopupContent(this@ConversationFragment)()
            }
        }
    }

    private fun onCustomTemplatesResult(result: Bundle) {
        // A missing or empty message is ignored. Only non-empty text is sent as SendMessageTracked
        // with the screen context.
        result.getString("CUSTOM_TEMPLATES_MESSAGE")
            ?.takeIf(String::isNotEmpty)
            ?.let { viewModel.dispatchUiAction(ConversationAction.SendMessageTracked(it, screenContext)) }
    }

    private fun onNavigateBackClicked(v: View) {
        activity?.onBackPressed()
    }

    /**
     * Does nothing while detached. Otherwise it opens the inbox and finishes the current activity.
     */
    private fun onOpenItemClicked(it: View?) {
        context?.let { context ->
            startActivity(mediator.messagingFeature.createInboxIntent(context))
            activity?.finish()
        }
    }

    private fun onScrollDownClicked(v: View) {
        // The button is hidden right away rather than waiting for the smooth scroll to reach
        // position 0.
        scrollDown.visibility = View.GONE
        recycler.smoothScrollToPosition(0)
    }

    /**
     * Receives the typed text from the input view but dispatches only TrackEvent with the screen
     * context.
     */
    private fun onSendClicked(it: String) {
        viewModel.dispatchUiAction(ConversationAction.TrackEvent(screenContext))
    }

    private fun onAttachmentButtonClicked() {
        viewModel.dispatchUiAction(ConversationAction.OnAddAttachmentClick)
    }

    private fun onMessageTextChanged(it: String) {
        viewModel.dispatchUiAction(ConversationAction.MessageTextChanged(it))
    }

    /**
     * Used as the avatar click handler in setUpRecycler.
     */
    private fun onScrollEnded() =
        viewModel.dispatchUiAction(ConversationAction.OnUserClick)

    /**
     * Each branch finds the target ViewAnimator child by id and switches only when another child
     * is showing, so repeated states don't restart the animator. require throws
     * IllegalArgumentException if the layout lacks that child.
     */
    private fun renderState(value: ConversationVM.ViewState) {
        when (value) {
            is ConversationVM.ViewState.Content2 -> {
                val childIndex = animator.children.indexOfFirst { it.id == R.id.content }
                if (animator.displayedChild != childIndex) {
                    require(childIndex >= 0) { "View with ID ${R.id.content} not found." }
                    animator.displayedChild = childIndex
                }
                // isRunning(listener) calls the lambda immediately when no item animation runs, or
                // once the running ones finish. New items are therefore never swapped in
                // mid-animation.
                recycler.itemAnimator?.isRunning { onStateItemsUpdated(state = value) }

                // Stays pinned to the newest message only if the user was already fully at
                // position 0. A user reading older messages keeps their place.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    scrollToLatestMessage()
                }

                // A null attachment list hides the strip. Any non-null list, even an empty one,
                // shows it and replaces the controller's attachments.
                recyclerAttachments.visibility = if (value.attachments != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                value.attachments?.let { attachmentsController.attachments = it }
                attachmentsError.isVisible = value.attachmentError != null
                // attachmentError is a string resource id. When it is null, the text is cleared
                // and the view hidden.
                attachmentsError.text = value.attachmentError?.let { getString(it) }
                header.isVisible = value.isAdvertShown
                messageInputDivider.isVisible = value.isInputShown
                messageInput.isVisible = value.isInputShown
                messageInput.setText(value.input)
                messageInput.setSendButtonEnabled(value.isSendButtonActive)
                messageInput.setAttachmentButtonVisible(value.isAttachmentVisible)
                scrollDown.setCount(value.newMessagesCount)
                updateBlockedState(value.isBlocked, value.userData)
                // Called only once there are items. The first argument is true when the onboarding
                // was already shown or any block applies. The preference is then set, so later
                // renders pass true. Example: the first unblocked render passes false, and every
                // render after that passes true.
                if (value.items.isNotEmpty()) {
                    messageInput.showCustomTemplatesOnboarding(
                        customTemplatesOnboarding ||
                            value.userData.isBlocked ||
                            value.userData.hasBlockedMe ||
                            value.isBlocked,
                        customTemplatesFeatureToggleHelper.canUseCustomTemplates()
                    )
                    appPreferences.setCustomTemplatesOnboardingShown(true)
                }
                // rateSellerVisible reaches the Compose pane through loadingState.
                updateLoadingState(value.rateSellerVisible)
            }
            is ConversationVM.ViewState.Empty -> {
                val childIndex = animator.children.indexOfFirst { it.id == R.id.placeholder }
                if (animator.displayedChild != childIndex) {
                    require(childIndex >= 0) { "View with ID ${R.id.placeholder} not found." }
                    animator.displayedChild = childIndex
                }
            }
            is ConversationVM.ViewState.Error -> {
                val childIndex = animator.children.indexOfFirst { it.id == R.id.placeholderError }
                if (animator.displayedChild != childIndex) {
                    require(childIndex >= 0) { "View with ID ${R.id.placeholderError} not found." }
                    animator.displayedChild = childIndex
                }
            }
        }

    }

    private fun onStateItemsUpdated(state: ConversationVM.ViewState.Content2) {
        // Replaces the controller's whole item list. renderState calls this only after item
        // animations settle.
        controller.items = state.items
    }

    override fun onPaginationRequested() {
        // Passes true, while the scroll listener at the bottom of this file passes false.
        viewModel.dispatchUiAction(ConversationAction.TryPaginate(true))
    }

    override fun onItemVisible(value: LocatedMessageContent) {
        if (value is SystemMessageContent) {
            // Analytics runs on the IO dispatcher in the view's lifecycle scope, so it is
            // cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { tracker.trackSystemMessageShown(value) }
        }
        // Every visible content item is forwarded, whether or not it is a system message.
        viewModel.dispatchUiAction(ConversationAction.MessageContentClick(value))
    }

    override fun onDeleteClick(item: DataResult.Image) {
        viewModel.dispatchUiAction(ConversationAction.AttachmentPreviewSelected(item))
    }

    override fun onImageClick(image: DataResult.Image) {
        viewModel.dispatchUiAction(ConversationAction.AttachmentPreviewItemClick(image))
    }

    override fun onItemClicked(item: InfoAreaItem) {
        viewModel.dispatchUiAction(ConversationAction.OpenUrl(item.link))
    }

    override fun onAttachmentSent(attachment: AttachmentItem, message: MessageData) {
        viewModel.dispatchUiAction(ConversationAction.AttachmentInMessageClick(attachment, message))
    }

    override fun onAttachmentRemoved(attachment: AttachmentItem) {
        // Removing an attachment is forwarded as AttachmentDownloadClick.
        viewModel.dispatchUiAction(ConversationAction.AttachmentDownloadClick(attachment))
    }

    override fun onLinkClicked(url: String) {
        viewModel.dispatchUiAction(ConversationAction.OpenUrl(url))
    }

    /**
     * The sheet is shown on childFragmentManager. Copy shows a toast built from the message text;
     * save-template dispatches SendMessage with that text.
     */
    override fun onMessageLongClick(data: MessageData) {
        MessageActionsBottomSheet.newInstance()
            .setOnCopyListener {
                ToastHelper.showToast(requireContext(), data.text, string.mc_conversation_message_copied_to_clipboard)
            }
            .setOnSaveTemplateListener {
                viewModel.dispatchUiAction(ConversationAction.SendMessage(data.text))
            }
            .show(childFragmentManager, null)
    }

    /**
     * Delete maps to MessageSelected and resend maps to MessageLongClick.
     */
    override fun onDataSelected(data: MessageData) {
        BottomSheetErrorMessageActionsFragment.create()
            .setOnDeleteClickListener {
                viewModel.dispatchUiAction(ConversationAction.MessageSelected(data))
            }
            .setOnResendClickListener {
                viewModel.dispatchUiAction(ConversationAction.MessageLongClick(data))
            }
            .show(childFragmentManager, null)
    }

    override fun onDocumentVisible(document: AttachmentItem) {
        viewModel.dispatchUiAction(ConversationAction.AttachmentPreviewClick(document))
    }

    override fun openDocument(document: AttachmentItem.DocumentItem) {
        // Skips the view model and runs the same handler used for view-model events. A null URI
        // becomes a null string.
        executeOneTimeAction(ActionError.OpenDocument(document.uri?.toString(), document.rawEntity.name))
    }

    override fun showImages(data: List<AttachmentItem.ImageItem>) {
        viewModel.dispatchUiAction(ConversationAction.AttachmentsSelected(data))
    }

    override fun onImageSelected(data: List<AttachmentItem.ImageItem>, image: AttachmentItem.ImageItem, mesData: MessageData) {
        viewModel.dispatchUiAction(ConversationAction.OnImagesClick(data, image, mesData))
    }

    override fun onModelMoved(fromPosition: Int, toPosition: Int) {
        viewModel.dispatchUiAction(ConversationAction.MoveItem(fromPosition, toPosition))
    }

    override fun onRemove(data: DataResult.Document) {
        viewModel.dispatchUiAction(ConversationAction.AttachmentPreviewSelected(data))
    }

    override fun onSystemItemClick(item: SystemMessageContent) {
        // The system-message link is tracked on IO like the impression. A missing parameter block
        // sends OpenUrl(null).
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { tracker.trackSystemMessageLinkClick(item) }
        val messagingLink = item.data.systemMessageParameters
        viewModel.dispatchUiAction(ConversationAction.OpenUrl(messagingLink?.url))
    }

    override fun onReject(rejectMessage: String) {
        // Tracked on the calling thread, unlike the system-message calls. The sheet goes on the
        // parent fragment manager.
        tracker.trackRejectedMessageInfoClick()
        MessageRejectedInfoBottomSheet.newInstance(rejectMessage).show(parentFragmentManager, null)
    }

    private fun onDocumentsPicked(uris: List<Uri>?) {
        // A null or empty result means nothing was picked, so nothing is sent. Picked documents
        // are dispatched as ImageUrisSelected.
        if (!uris.isNullOrEmpty())
            viewModel.dispatchUiAction(ConversationAction.ImageUrisSelected(uris))
    }

    private fun onPhotosPicked(uris: List<Uri>) {
        // An empty list is ignored.
        if (uris.isNotEmpty()) {
            viewModel.dispatchUiAction(ConversationAction.ImageUrisAttached(uris))
        }
    }

    private fun onGalleryPreviewResult(result: GalleryPreviewActivity.GalleryPreviewResult?) {
        // A null result, such as a cancelled preview, is ignored.
        if (result == null) return
        viewModel.dispatchUiAction(ConversationAction.GalleryResultReceived(result, screenContext))
    }

    /**
     * The when is a statement, so any action that matches no branch is silently ignored. The
     * ConversationEvent branches can be tested against ActionError because they are subtypes of
     * it.
     */
    internal fun executeOneTimeAction(action: ActionError) {
        when (action) {
            is ConversationEvent.SelectDocument -> documentPickerLauncher.launch(ALLOWED_MIME_TYPES)
            is ConversationEvent.SelectImages -> photoPickerLauncher.launch(action.count)
            is ConversationEvent.ShowAttachmentsActionsDialogs -> showAttachmentTypeDialog()
            is ConversationEvent.OpenGallery -> {
                // Returns from the whole function when detached, so no gallery is opened.
                val context = context ?: return
                startActivity(
                    MessagingGalleryActivity.buildIntent(
                        context,
                        action.images,
                        action.selected,
                        action.text,
                        action.date,
                        action.partnerName
                    )
                )
            }
            is ConversationEvent.OpenGalleryPreview -> galleryPreviewLauncher.launch(
                GalleryPreviewActivityResultContract.ContractInput(action.images, action.selected, messageInput.getText())
            )
            is ConversationEvent.ScrollToTop -> scrollToLatestMessage()
            is ConversationEvent.ShowMoreActions -> showConversationActionsDialog(action)
            // Shows the host activity's mark-as-unread loader while the conversation is marked.
            ConversationEvent.ShowMarkAsUnreadLoader -> {
                (requireActivity() as ConversationActivity).markedAsUnread = true
            }
            // Hides the loader before finishing.
            ConversationEvent.HideMarkAsUnreadLoader -> {
                (requireActivity() as ConversationActivity).markedAsUnread = false
                // The activity closes right after the flag is cleared.
                requireActivity().finish()
            }
            is ActionError.LeaveConversation -> {
                (requireActivity() as ConversationActivity).markedAsUnread = false
                // The loader flag is cleared before navigating away.
                handleNavigationAction(this, action, mediator)
            }
            is ActionError.Navigation -> handleNavigationAction(this, action, mediator)
            ConversationEvent.SaveCustomTemplatesSuccessPopup -> {
                // The keyboard is hidden first so it does not cover the popup.
                Android.hideKeyboard(requireActivity())
                lifecycleScope.launch(dispatchersProvider.main) {
                    // The popup composable shows the success variant when it reads this state.
                    dialogState.value = CustomTemplatesPopupState(visible = true, success = true)
                }
            }
            is ConversationEvent.DuplicateLimitState -> {
                Android.hideKeyboard(requireActivity())
                // Every outcome here is a failed save; the flags only tell which message the popup
                // shows (it needs error set together with the duplicate or limit flag).
                lifecycleScope.launch(dispatchersProvider.main) {
                    dialogState.value = CustomTemplatesPopupState(
                        visible = true,
                        error = true,
                        duplicateError = action.isDuplicate,
                        limitError = action.isLimit
                    )
                }
            }
            is ConversationEvent.OpenAd -> {
                // Opens the ad screen built by the advertisement feature for the id in the event.
                startActivity(mediator.advertViewFeatureApi.createAdvertIntent(requireContext(), action.adId))
            }
            is ConversationEvent.OpenFeedbackInput -> {
                val ratingsFeatureApi = mediator.ratingsFeatureApi
                startActivity(
                    ratingsFeatureApi.conversationFeedback(
                        requireContext(),
                        action.adId,
                        action.userId,
                        action.conversationId
                    )
                )
            }
        }
    }

    private fun updateBlockedState(value: Boolean, userData: ConversationParticipant) {
        when {
            value -> {
                conversationBlocked.isVisible = true
                blocked.isVisible = false
                meBlocked.isVisible = false
                integrations.isVisible = false
                templates.isVisible = false
            }
            userData.isBlocked -> {
                blocked.isVisible = true
                meBlocked.isVisible = false
                conversationBlocked.isVisible = false
                integrations.isVisible = false
                templates.isVisible = false
            }
            userData.hasBlockedMe -> {
                blocked.isVisible = false
                meBlocked.isVisible = true
                conversationBlocked.isVisible = false
                integrations.isVisible = false
                templates.isVisible = false
            }
            else -> {
                blocked.isVisible = false
                meBlocked.isVisible = false
                conversationBlocked.isVisible = false
                integrations.isVisible = true
                templates.isVisible = true
            }
        }
    }

    /**
     * Keeps sendEnabled and loadingState in step.
     */
    private fun updateLoadingState(value: Boolean) {
        loadingState.value = value
        sendEnabled = value
    }

    /**
     * Runs once when the toolbar first shows content. The send-feedback tooltip is shown once, so
     * showing it marks it as seen.
     */
    internal fun handleUiState(state: ConversationVM.ViewState.Content2) {
        // The preference is only ever set to true here, never cleared.
        if (state.showSendFeedbackTooltip) {
            appPreferences.setSendFeedbackOnboarding(true)
        }
    }

    /**
     * A scroll before the pending build or a running animation finishes would target stale
     * positions. So this function first defers to the interceptor, then retries after animations
     * finish, and only then scrolls.
     */
    private fun scrollToLatestMessage() {
        if (controller.hasPendingModelBuild()) {
            controller.addInterceptor(scrollToLatestInterceptor)
            return
        }
        val itemAnimator = recycler.itemAnimator
        if (itemAnimator?.isRunning == true) {
            // Calls itself again after animations finish, so the pending-build check runs once
            // more before scrolling.
            recycler.itemAnimator?.isRunning { scrollToLatestMessage() }
            return
        }

        // Offset 0 aligns the newest item with the bottom edge of the reversed list.
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Reads the preference on every access, so renderState sees the flag it set on its previous
     * pass.
     */
    private val customTemplatesOnboarding: Boolean
        get() = appPreferences.isCustomTemplatesOnboardingShown()

    /**
     * Positive dismisses and dispatches DeleteConversation. Negative only dismisses. The dialog
     * handle may be null.
     */
    private fun showDeleteConversationDialog() {
        AlertDialogFragment.newInstance(
            title = getString(string.mes_conversation_delete_conversations_title),
            body = getString(string.mes_conversation_delete_conversations_body),
            positiveText = getString(string.mes_conversation_delete_conversations_positive_button),
            negativeText = getString(string.mes_conversation_delete_conversations_negative_button),
        )
            .setOnPositiveListener { di, _ ->
                di?.dismiss()
                viewModel.dispatchUiAction(ConversationAction.DeleteConversation)
            }
            .setOnNegativeListener { di, _ -> di?.dismiss() }
            .show(childFragmentManager, null)
    }

    /**
     * Builds the action sheet from the flags in the event, so its labels reflect the current
     * block state and the block and feedback actions show only when the event allows them.
     */
    private fun showConversationActionsDialog(action: ConversationEvent.ShowMoreActions) {
        // Primary blocks the user, secondary asks for confirmation before deleting, tertiary marks
        // as unread and quaternary sends feedback.
        BottomSheetConversationActionsFragment.createInstance()
            .setBlocked(action.isBlocked)
            .setPrimaryActionVisible(action.showBlockAction)
            .setPrimaryActionListener { viewModel.dispatchUiAction(ConversationAction.BlockUser) }
            .setSecondaryActionListener { showDeleteConversationDialog() }
            .setTertiaryActionListener { viewModel.dispatchUiAction(ConversationAction.MarkAsUnread) }
            .setTertiaryActionVisible(action.isSendFeedbackShown)
            .setQuaternaryActionListener { viewModel.dispatchUiAction(ConversationAction.OnSendFeedbackClick) }
            .show(childFragmentManager, null)
    }

    /**
     * The photo option passes 10 where the SelectImages event passes its own count.
     */
    private fun showAttachmentTypeDialog() {
        AttachmentActionsSheet.createInstance()
            .setOnDocumentClickListener { documentPickerLauncher.launch(ALLOWED_MIME_TYPES) }
            .setOnPhotoClickListener { photoPickerLauncher.launch(10) }
            .show(childFragmentManager, null)
    }

    private fun showCustomTemplatesDialog() {
        // Tracked first. The result listener is registered each time the sheet opens and replaces
        // any earlier one for the same key.
        tracker.trackCustomTemplatesClick()
        parentFragmentManager.setFragmentResultListener("CUSTOM_TEMPLATES_RESULT_KEY", this) { _, bundle ->
            onCustomTemplatesResult(bundle)
        }
        BottomSheetCustomTemplatesFragment.newInstance().show(parentFragmentManager, null)
    }

    // Requests the next page when scrolling towards older messages near the end of the list.
    inner class LoadMoreScrollListener(
        private val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // With the reversed layout, dy < 0 scrolls toward the highest positions. Example: 50
            // items with last visible 41 leaves 9 ≤ 10, so TryPaginate(false) fires. The check
            // repeats on every scroll event, so one fling can dispatch many times, and an empty
            // list never paginates.
            if (dy < 0 &&
                layoutManager.itemCount != 0 &&
                layoutManager.itemCount - layoutManager.findLastVisibleItemPosition() <= 10
            ) {
                viewModel.dispatchUiAction(ConversationAction.TryPaginate(false))
            }
        }
    }

    companion object {

        /**
         * Argument keys written by newInstance and read by the lazy properties.
         */
        private const val EXTRA_CONVERSATION_ID = "CONVERSATION_ID"
        private const val EXTRA_CONVERSATION_DATA = "CONVERSATION_DATA"
        private const val EXTRA_LOCAL_CONVERSATION_ID = "LOCAL_CONVERSATION_ID"

        /**
         * Passed to the document picker from both the SelectDocument event and the attachment-type
         * sheet.
         */
        private val ALLOWED_MIME_TYPES = arrayOf(
            "image/jpeg",
            "image/png",
            "image/gif",
            "application/pdf",
            "text/plain",
            "application/rtf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.oasis.opendocument.text"
        )

        /**
         * All three values may be null and are stored in arguments, which the framework restores
         * when the fragment is recreated. They are read lazily on first use.
         */
        fun newInstance(
            conversationId: String?,
            conversationData: InitializeConversationData?,
            localConversationId: String?
        ): Fragment {
            return ConversationFragment().apply {
                arguments = bundleOf(
                    EXTRA_CONVERSATION_ID to conversationId,
                    EXTRA_CONVERSATION_DATA to conversationData,
                    EXTRA_LOCAL_CONVERSATION_ID to localConversationId
                )
            }
        }
    }

}
