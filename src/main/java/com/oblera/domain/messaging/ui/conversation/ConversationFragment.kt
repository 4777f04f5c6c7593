/*
 * Hosts one conversation screen. It reads the arguments bundle to build a ConversationPresenter
 * plus input-action and reply-bar presenters, then acts as the Ui those presenters call back into.
 * Presenter output reaches syncMessages, updateInputActionItems and the partner-status methods,
 * which push it into MessagesAdapter, InputActionAdapter and the toolbar views. User actions from
 * the menu, clicks, dialogs and permission results go back to conversationPresenter. Keyboard
 * events drive an app bar collapse and expand cycle whose saved height, appBarHeight, is shared by
 * the collapse animation's end listener and animateAppBarDown. Presenters are created in onCreate,
 * view references and adapters only exist after onViewCreated, and the root-based view getters
 * need onCreateView to have run.
 */
package com.oblera.domain.messaging.ui.conversation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.Conversation
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.repositories.source.ConversationInfo
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.MessagingUIObjectLocator
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.CancelNotification
import com.oblera.domain.messaging.ui.actions.IntegrationListenerManager
import com.oblera.domain.messaging.ui.actions.RegisterToNetworkChangesReceiver
import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider
import com.oblera.domain.messaging.ui.base.BaseSupportV4Fragment
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import com.oblera.domain.messaging.ui.base.view.KeyboardAwareRelativeLayout
import com.oblera.domain.messaging.ui.base.widget.SnackBarErrorWidget
import com.oblera.domain.messaging.ui.conversation.views.ConversationItemView
import com.oblera.domain.messaging.ui.integration.IntegrationActionItemDecoration
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.integration.IntegrationWebViewFragment
import com.oblera.domain.messaging.ui.model.ConversationFooterModel
import com.oblera.domain.messaging.ui.model.ConversationHeaderModel
import com.oblera.domain.messaging.ui.presenters.ConversationInputActionPresenter
import com.oblera.domain.messaging.ui.presenters.ConversationPresenter
import com.oblera.domain.messaging.ui.presenters.ConversationReplyBarPresenter
import com.oblera.domain.messaging.ui.utils.hideKeyboard
import com.oblera.domain.messaging.ui.utils.isPortrait
import com.oblera.domain.messaging.ui.utils.isTablet
import com.oblera.domain.messaging.ui.utils.showOkDialog
import com.oblera.domain.messaging.ui.workers.SendMessageRequestModel
import com.oblera.domain.messaging.ui.workers.SendMessageWorker
import com.oblera.domain.messaging.ui.workers.createData
import com.oblera.domain.messaging.utils.FileOpener
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.isNotNull
import com.oblera.domain.messaging.utils.requireNonNull

import com.oblera.baseui.error.UiError

import java.io.File

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Implements the Ui callbacks of three presenters plus the integration, integration-listener and
 * attachment-preview interfaces, so each presenter holds this fragment as its view and calls the
 * overrides below.
 */
@Mockable
class ConversationFragment : BaseSupportV4Fragment(), ConversationPresenter.Ui,
        IntegrationClickUi,
        IntegrationListenerManager.IntegrationListener,
        ConversationInputActionPresenter.Ui,
        ConversationReplyBarPresenter.Ui,
        AttachmentPreviewDialogFragment.AttachmentPreviewListener {

    /**
     * Both indicator flags are read once from the agent configuration in onCreate. When false,
     * showPartnerTyping does nothing and showPartnerConnected hides the status area.
     */
    private var isActiveTypingIndicator = false
    private var isActivePresenceIndicator = false
    /**
     * The keyboard listener is attached only after this many milliseconds in onViewCreated, so
     * keyboard changes before then do not move the app bar.
     */
    private val delayOpenKeyboardMilliseconds = 500L

    /**
     * Height of the item header bar. It is captured from layout params in onCreateView and
     * replaced with the pre-collapse height when the up animation ends. animateAppBarDown writes
     * it back before expanding.
     */
    private var appBarHeight: Int = 0
    private lateinit var inputActionAdapter: InputActionAdapter
    private lateinit var replyBarFragment: ReplyBarFragment
    private lateinit var messagesAdapter: MessagesAdapter
    private lateinit var partnerStatusContainer: View
    private lateinit var reconnecting: View
    private lateinit var realTimeStatus: TextView
    private lateinit var statusBullet: ImageView
    private lateinit var userName: TextView
    private lateinit var conversationPresenter: ConversationPresenter
    private lateinit var integrationListenerManager: IntegrationListenerManager
    /**
     * Latest header given to setConversationHeader. initRecyclerView passes its current value,
     * null unless already set, into MessagesAdapter.
     */
    private var conversationHeader: ConversationHeaderModel? = null
    /**
     * Set in onViewCreated only when the parent fragment implements ConversationNavigationHandler.
     * When null, deleting a conversation finishes the activity instead.
     */
    private var navigationHandler: ConversationNavigationHandler? = null
    private lateinit var animAppBarDown: AnimatorSet
    private lateinit var animAppBarUp: AnimatorSet
    private lateinit var registerToNetworkChangesReceiver: RegisterToNetworkChangesReceiver
    private lateinit var gson: Gson
    private lateinit var cancelNotification: CancelNotification
    private lateinit var conversationRouting: ConversationRouting

    /**
     * Captured in onPrepareOptionsMenu so prepareOptionsMenu, called back by the presenter, can
     * toggle items. Null until the menu is first prepared.
     */
    private var menu: Menu? = null
    private lateinit var itemView: ConversationItemView
    private lateinit var snackBarErrorWidget: SnackBarErrorWidget
    private lateinit var root: View
    private lateinit var appBarLayoutToolbar: AppBarLayout
    /**
     * True between the keyboard-shown and keyboard-hidden callbacks. The scroll listener reads it
     * to keep nested scrolling off while typing.
     */
    private var keyboardIsShowing: Boolean = false

    private lateinit var toolbar: Toolbar
    /**
     * Rebuilt on every updateInputActionItems call and assigned to the input action list.
     */
    private lateinit var params: LinearLayout.LayoutParams

    /**
     * Each of these getters calls findViewById on root every time it is read. Reading one before
     * onCreateView assigns root throws.
     */
    private val mcConversationFragmentKeyboardAwareRelativeLayout
        get() = root.findViewById(R.id.mc_conversation_fragment_keyboard_aware_relative_layout) as KeyboardAwareRelativeLayout

    private val mcRecyclerViewMessages
        get() = root.findViewById(R.id.mc_recycler_view_messages) as RecyclerView

    private val mcRecyclerViewInputAction
        get() = root.findViewById(R.id.mc_recycler_view_input_action) as RecyclerView

    /**
     * Cast to a nullable type, so it yields null when the inflated layout has no such bar. The
     * header-height code then keeps a height of 0.
     */
    private val mcConversationItemBarContainer
        get() = root.findViewById(R.id.mc_conversation_item_bar_container) as AppBarLayout?

    private val mcConversationLoginRequiredView
        get() = root.findViewById<View>(R.id.mc_conversation_login_required_view)

    private val mcContainer
        get() = root.findViewById(R.id.mc_container) as RelativeLayout

    /**
     * Resolved on first read and cached. If the fragment has no context at that moment, the value
     * defaults to true.
     */
    private val isAdjustedToWidth by lazy {
        context?.resources?.getBoolean(R.bool.mc_is_input_action_adjusted_to_width) ?: true
    }

    /**
     * Presenters are built first, from the arguments. This fragment registers itself with the
     * integration listener manager here and unregisters in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenters(MessagingUI.objectLocator, savedInstanceState)
        gson = MessagingUI.objectLocator.provideGson()
        cancelNotification = MessagingUI.objectLocator.provideCancelNotification(activity)
        integrationListenerManager = MessagingUI.objectLocator.provideIntegrationListenerManager()
        integrationListenerManager.add(this)
        snackBarErrorWidget = SnackBarErrorWidget(this)
        setHasOptionsMenu(true)
        isActiveTypingIndicator = MessagingUI.objectLocator.provideMessagingAgentConfiguration().activeUserTypingIndicator
        isActivePresenceIndicator = MessagingUI.objectLocator.provideMessagingAgentConfiguration().activeUserPresenceIndicator
        registerToNetworkChangesReceiver = MessagingUI.objectLocator.provideRegisterToNetworkChanges()
        conversationRouting = MessagingUI.conversationRouting
    }

    /**
     * A conversation is new when the arguments lack the CONVERSATION_ID key. containsKey checks
     * only presence, so a key stored with a null value, as the four-argument newInstance writes,
     * still counts as an existing conversation.
     */
    private fun isNewConversation(): Boolean {
        requireNonNull(arguments, "Attempting to create a ConversationFragment without arguments")
        return !arguments!!.containsKey("CONVERSATION_ID")
    }

    private fun initPresenters(objectLocator: MessagingUIObjectLocator, savedInstanceState: Bundle?) {
        requireNonNull(arguments, "Attempt to open a conversation with null arguments")
        // Defaults to false both when there is no saved state and when the key is absent.
        val enterToConversation = savedInstanceState?.getBoolean("ENTER_TO_CONVERSATION") ?: false
        arguments?.let {
            val trackingData = it.getString("CONVERSATION_EXTRA_TRACKING_DATA")
            val createConversationData = it.get("CREATE_CONVERSATION_DATA") as CreateConversationData?
            val conversationId = it.getString("CONVERSATION_ID")
            // An explicit PARTNER_ID argument wins. Otherwise the partner comes from the
            // create-conversation data, and both may be null.
            val partnerId = it.getString("PARTNER_ID") ?: createConversationData?.partnerId
            val conversationRequest = ConversationRequest(
                    conversationId = conversationId,
                    partnerId = partnerId,
                    itemType = createConversationData?.itemType,
                    itemId = createConversationData?.itemId
            )
            // Chooses one of three presenter variants. A new conversation with
            // CreateConversationData is item based. A new conversation without it uses the
            // request, the partner id and CONVERSATION_SUBJECT. An existing conversation is keyed
            // by CONVERSATION_ID. For example, newInstance(itemId, itemType, partnerId) stores no
            // CONVERSATION_ID but does store CREATE_CONVERSATION_DATA, so the first branch runs.
            conversationPresenter = if (isNewConversation()) {
                if (createConversationData != null)
                    objectLocator.provideConversationPresenter(createConversationData, enterToConversation, trackingData, this)
                else
                    objectLocator.provideConversationPresenter(
                            conversationRequest,
                            partnerId,
                            enterToConversation,
                            it.getString("CONVERSATION_SUBJECT"),
                            trackingData,
                            this
                    )
            } else {
                objectLocator.provideConversationPresenter(
                        conversationRequest,
                        enterToConversation,
                        trackingData,
                        this
                )
            }
        }

        val conversationInputPresenter = objectLocator.provideConversationInputActionPresenter(this)
        val conversationReplyBarPresenter = objectLocator.provideConversationReplyBarPresenter(this)

        // conversationPresenter is lateinit and assigned only inside arguments?.let. The
        // requireNonNull at the top guards the null-arguments case before it is read here.
        addPresenter(conversationPresenter)
        addPresenter(conversationInputPresenter)
        addPresenter(conversationReplyBarPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // root must be assigned before any of the mc* getters are read.
        root = inflater.inflate(R.layout.mc_conversation_fragment, container, false)

        // Records the header bar's layout height before any collapse, or 0 when the bar is missing
        // from this layout.
        appBarHeight = mcConversationItemBarContainer?.layoutParams?.height ?: 0
        // Starts the message list with the small bottom gap. updateInputActionItems later switches
        // this between the same gap and the larger integration-action padding.
        mcRecyclerViewMessages.setPadding(
                mcRecyclerViewMessages.paddingLeft,
                mcRecyclerViewMessages.paddingTop,
                mcRecyclerViewMessages.paddingRight,
                mcRecyclerViewMessages.context.resources.getDimension(R.dimen.mc_small_gap).toInt())

        // Stays hidden until the presenter delivers input actions. From then on
        // updateInputActionItems sets it to VISIBLE or INVISIBLE.
        mcRecyclerViewInputAction.visibility = View.GONE

        return root
    }

    override fun hideKeyboardVisibility() {
        activity.hideKeyboard()
    }

    override fun isKeyboardShown() = mcConversationFragmentKeyboardAwareRelativeLayout.isKeyboardShown == true

    /**
     * Skipped when no activity is attached, since the action is given the activity.
     */
    override fun cancelNotification(conversationId: String) {
        activity?.let {
            cancelNotification.execute(conversationId, it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so the receiver listens only while the
        // fragment is started.
        registerToNetworkChangesReceiver.register(context)
    }

    override fun onResume() {
        super.onResume()
        // MessagesAdapter receives onResume, onPause, onStop, onLowMemory, onSaveInstanceState and
        // onDestroy from this fragment. The adapter is created in onViewCreated, so these
        // callbacks assume the view was created.
        messagesAdapter.onResume()
    }

    override fun onPause() {
        super.onPause()
        messagesAdapter.onPause()
    }

    /**
     * Undoes the listener registration from onCreate, releases both adapters and reports the
     * conversation close to the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        integrationListenerManager.remove(this)
        messagesAdapter.onDestroy()
        inputActionAdapter.onDestroy()
        conversationPresenter.trackCloseConversation()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        messagesAdapter.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter writes into outState. initRecyclerView reads the MAP_VIEW_BUNDLE_KEY bundle
        // back from the restored state for the message renderer factory.
        messagesAdapter.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        messagesAdapter.onStop()
        registerToNetworkChangesReceiver.unregister(context)
    }

    private fun initKeyBoardListener() {
        mcConversationFragmentKeyboardAwareRelativeLayout.setListener { isShown ->
            Timber.d("keyboardIsShown: $isShown")
            // A shown keyboard collapses the header bar and turns nested scrolling off. A hidden
            // keyboard expands the bar, turns scrolling back on and clears reply-bar focus.
            if (isShown) appBarLayoutCollapsed() else appBarLayoutExpanded()
        }
    }

    private fun initRecyclerScrollListener() {
        mcRecyclerViewMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerViewLocal: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerViewLocal, newState)
                // Once the keyboard is up or any drag or fling starts, nested scrolling is
                // switched off so list scrolling stops reaching the coordinator parent. Only
                // appBarLayoutExpanded switches it back on.
                if (isExpandableAppBarLayout(newState)) {
                    recyclerViewLocal.isNestedScrollingEnabled = false
                }
            }
        })
    }

    private fun setupToolbar() {
        activity?.let {
            // The cast assumes the host is an AppCompatActivity and throws otherwise.
            val appCompatActivity = it as AppCompatActivity
            appCompatActivity.setSupportActionBar(toolbar)

            // For tablets we don' show Toolbar with Back Button (Navigation Icon)
            if (!context.isTablet() || it is ConversationActivity) {
                // Phones always get the up arrow. Tablets get it only when hosted in
                // ConversationActivity.
                appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * The scrolling, keyboard-flag and focus updates run whether or not the animation runs.
     */
    private fun appBarLayoutExpanded() {
        if (shouldNotAnimateAppBar()) {
            animateAppBarDown()
        }
        enableRecyclerScrolling(true)
        keyboardIsShowing = false
        replyBarFragment.clearFocus()
    }

    private fun appBarLayoutCollapsed() {
        if (shouldNotAnimateAppBar()) {
            animateAppBarUp()
        }
        enableRecyclerScrolling(false)
        keyboardIsShowing = true
    }

    /**
     * Callers animate only when this returns true. On a phone with an existing conversation it
     * gives !(x && false) && true = true, so the bar animates. A landscape tablet gives false. A
     * new conversation with keyboard-on-open routing also gives false, and the bar stays where it
     * is.
     */
    private fun shouldNotAnimateAppBar() =
            !((conversationRouting.openKeyboardForNewConversation(context)) && isNewConversation()) &&
                    (!context.isTablet() || context.isPortrait())

    private fun animateAppBarUp() {
        // The collapse is finished by the end listener registered in initAppBar, which sets the
        // bar's height to 0.
        animAppBarUp.setTarget(mcConversationItemBarContainer)
        animAppBarUp.start()
    }

    private fun animateAppBarDown() = mcConversationItemBarContainer?.let {
        // The saved height must be restored before animating, because the collapse end listener
        // left the bar at height 0.
        val p = it.layoutParams
        p.height = appBarHeight
        it.layoutParams = p

        // Elevation is cleared while expanded and set again after collapse. View.elevation exists
        // only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayoutToolbar.elevation = 0f
        }

        animAppBarDown.setTarget(mcConversationItemBarContainer)
        animAppBarDown.start()
    }

    private fun enableRecyclerScrolling(enable: Boolean) {
        mcRecyclerViewMessages.isNestedScrollingEnabled = enable
    }

    /**
     * True while typing or whenever the list is dragging or settling. Only SCROLL_STATE_IDLE with
     * the keyboard hidden yields false.
     */
    private fun isExpandableAppBarLayout(newState: Int) = keyboardIsShowing || (newState != RecyclerView.SCROLL_STATE_IDLE)

    override fun showInitialState() {
        // Shows the partner name from the arguments at once, skipping null or empty values so the
        // toolbar text is left unchanged.
        arguments?.let { args ->
            val partnerUsername = args.getString("PARTNER_USERNAME")
            if (partnerUsername != null && partnerUsername.isNotEmpty()) {
                showPartnerName(args.getString("PARTNER_USERNAME"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a parent that implements the handler is kept. An activity host leaves the field
        // null.
        parentFragment?.let {
            if (it is ConversationNavigationHandler)
                navigationHandler = it
        }

        // Views and adapters come first. setupToolbar needs the toolbar view, and the keyboard and
        // scroll listeners use the recycler and reply bar set up here.
        initUiComponents(view, savedInstanceState)
        setupToolbar()
        mcConversationFragmentKeyboardAwareRelativeLayout.postDelayed({ initKeyBoardListener() }, delayOpenKeyboardMilliseconds)
        initRecyclerScrollListener()
    }

    private fun initUiComponents(view: View, bundle: Bundle?) {
        toolbar = view.findViewById(R.id.mc_inbox_toolbar)
        appBarLayoutToolbar = view.findViewById(R.id.mc_app_bar_top)

        itemView = view.findViewById(R.id.mc_conversation_item_header)
        itemView.setRequestManager(Glide.with(this))

        userName = view.findViewById(R.id.mc_toolbar_user_name)
        userName.setOnClickListener { conversationPresenter.onUsernameClicked() }

        partnerStatusContainer = view.findViewById(R.id.mc_partner_status_container)
        reconnecting = view.findViewById(R.id.mc_reconnecting_view)
        realTimeStatus = view.findViewById(R.id.mc_toolbar_status)
        statusBullet = view.findViewById(R.id.mc_status_bullet)
        // The reply bar is a child fragment declared in the layout, so childFragmentManager can
        // find it once the view is inflated. It is given the same conversationPresenter.
        replyBarFragment = childFragmentManager.findFragmentById(R.id.mc_conversation_reply_bar_view) as ReplyBarFragment
        replyBarFragment.setConversationPresenter(conversationPresenter)

        // initKeyBoardVisibility uses replyBarFragment, so it must follow the assignment above.
        initKeyBoardVisibility()
        initAppBar()
        initRecyclerView(bundle)
    }

    private fun initKeyBoardVisibility() {
        // Only a new conversation with keyboard-on-open routing gets reply-bar focus. Every other
        // case hides the keyboard.
        when {
            (conversationRouting.openKeyboardForNewConversation(context)) && isNewConversation() -> replyBarFragment.requestFocus()
            else -> hideKeyboardVisibility()
        }
    }

    private fun initAppBar() {
        animAppBarDown = AnimatorInflater.loadAnimator(context, R.animator.down_animation) as AnimatorSet
        animAppBarUp = AnimatorInflater.loadAnimator(context, R.animator.up_animation) as AnimatorSet

        // showEmptyInfo removes this handler again.
        itemView.setOnClickListener { conversationPresenter.onItemClick() }

        animAppBarUp.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            // At the end of the collapse, the current height is saved into appBarHeight and the
            // bar is set to height 0. The toolbar then receives its elevation dimension. isAdded
            // keeps the resource lookup from running after the fragment is detached.
            override fun onAnimationEnd(animation: Animator) {
                if (mcConversationItemBarContainer != null && mcConversationItemBarContainer!!.layoutParams is CoordinatorLayout.LayoutParams) {
                    val params = mcConversationItemBarContainer!!.layoutParams as CoordinatorLayout.LayoutParams
                    appBarHeight = params.height
                    params.height = 0
                    mcConversationItemBarContainer!!.layoutParams = params

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isAdded) {
                        activity?.resources?.let {
                            val elevation = it.getDimensionPixelSize(R.dimen.mc_conversation_app_bar_elevation).toFloat()
                            appBarLayoutToolbar.elevation = elevation
                        }
                    }
                }
            }
        })
    }

    private fun initRecyclerView(bundle: Bundle?) {
        val context = context
        // With reverseLayout true, item 0 is anchored at the bottom, next to the reply bar.
        val messageLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        mcRecyclerViewMessages.layoutManager = messageLayoutManager

        // Restored map state, if any, for the renderer factory. It is null on a fresh start.
        val mapViewSavedInstanceState = bundle?.getBundle(MAP_VIEW_BUNDLE_KEY)

        // conversationPresenter fills several listener roles here. activity!! requires an attached
        // fragment, and the CoroutineScope cast requires the presenter to implement
        // CoroutineScope; otherwise construction throws.
        messagesAdapter = MessagesAdapter(
                conversationHeader = conversationHeader,
                conversationHeaderProvider = MessagingUI.objectLocator.provideConversationHeaderProvider(),
                layoutManager = messageLayoutManager,
                glideRequestManager = Glide.with(this),
                messageClickListener = conversationPresenter,
                messageRendererFactory = MessagingUI.objectLocator.provideMessageRendererFactory(
                        mapViewSavedInstanceState,
                        Glide.with(this),
                        context,
                        conversationPresenter
                ),
                messagePresenterFactory = MessagingUI.objectLocator.provideMessagePresenterFactory(
                        conversationPresenter,
                        conversationPresenter,
                        conversationPresenter,
                        activity!!),
                trackerManager = MessagingUI.objectLocator.provideTrackerManager(),
                footerPresenterFactory = MessagingUI.objectLocator.provideFooterPresenterFactory(),
                integrationClickUi = this,
                previousMessages = MessagingUI.objectLocator.providePreviousMessages(conversationPresenter as CoroutineScope)
        )
        val itemAnimator = MessagingUI.objectLocator.provideMessagesAnimator()
        mcRecyclerViewMessages.itemAnimator = itemAnimator
        mcRecyclerViewMessages.adapter = messagesAdapter

        mcRecyclerViewMessages.addItemDecoration(
                MessagesDecoration(
                        messagesAdapter = messagesAdapter,
                        updateMessageTimelineAndGroup = MessagingUI.objectLocator.provideUpdateMessageTimelineAndGroup()
                )
        )

        // Horizontal, non-reversed list of input actions.
        val inputActionLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        inputActionAdapter = InputActionAdapter(
                integrationUi = this,
                messageTemplateAction = conversationPresenter,
                context = context,
                integrationProviderResourceProvider = MessagingUI.integrationProviderResourceProvider,
                integrationActionResourceProvider = MessagingUI.integrationActionResourceProvider
        )
        mcRecyclerViewInputAction.adapter = inputActionAdapter

        // Spacing between input action items is applied through an item decoration
        activity?.resources?.let {
            mcRecyclerViewInputAction.addItemDecoration(
                    IntegrationActionItemDecoration(
                            it.getDimensionPixelOffset(R.dimen.mc_conversation_input_action_gap_between_items)
                    )
            )
        }

        mcRecyclerViewInputAction.layoutManager = inputActionLayoutManager
    }

    override fun showItemInfo(conversation: Conversation) {
        itemView.setTitle(conversation.itemName)
        itemView.setPrice(conversation.itemPrice)
        itemView.setImage(conversation.itemImage)
    }

    /**
     * Clears the header and removes the click handler set in initAppBar, so tapping an empty
     * header does nothing.
     */
    override fun showEmptyInfo() {
        itemView.clear()
        itemView.setOnClickListener(null)
    }

    override fun executeFileOpener(fileOpener: FileOpener, file: File, mimeType: String) = fileOpener.execute(context, file, mimeType)

    override fun requestRuntimePermissions(permission: Array<String>, requestCode: Int) = requestPermissions(permission, requestCode)

    override fun setReplyBoxEnable(enabled: Boolean) = replyBarFragment.setReplyBoxEnable(enabled)

    override fun showActionNotAvailableWhileOffline() {
        // Both checks are needed because getString and childFragmentManager require the fragment
        // to be attached. The other dialog methods below use the same guard.
        if (isNotNull(activity) && isAdded) {
            showOkDialog(childFragmentManager,
                    getString(R.string.mc_device_offline_error),
                    getString(R.string.mc_dialog_ok),
                    getString(R.string.mc_device_offline_error_title)
            )
        }
    }

    /**
     * requestCode is not checked, so every permission result for this fragment lands here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Any denied entry blocks the callback; for example [GRANTED, DENIED] gives false. An
        // empty array, which Android delivers when the request is interrupted, passes all and
        // counts as granted.
        val allPermissionsWereGranted = grantResults.all { it != PackageManager.PERMISSION_DENIED }
        if (allPermissionsWereGranted) {
            conversationPresenter.onAllPermissionsGranted()
        }
    }

    override fun syncMessages(updatedValues: UpdatedValues<MessageModel>) {
        // Applies the update on the UI thread when an activity is attached. With no activity, the
        // Elvis branch runs it on the caller's thread.
        activity?.runOnUiThread {
            doSync(updatedValues)
        } ?: doSync(updatedValues)
    }

    private fun doSync(updatedValues: UpdatedValues<MessageModel>) {
        messagesAdapter.syncList(updatedValues)
    }

    override fun didDeleteConversation() {
        // Quantity 1 selects the singular form of the removal message.
        activity?.resources?.getQuantityString(R.plurals.mc_removed_conversation_plural, 1)?.let { string ->
            snackBarErrorWidget.showSnackBar(string, false)
        }
        // The handler call returns Unit, so the Elvis branch runs only when navigationHandler is
        // null. In that case the activity is finished; under a handler parent it stays open.
        navigationHandler?.deleteConversationFromConversationFragment() ?: activity?.finish()
    }

    override fun copyToClipboard(text: String) {
        // Empty text is ignored. The clip label reuses the copied-to-clipboard string.
        if (text.isNotEmpty()) {
            context?.let {
                val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.setPrimaryClip(ClipData.newPlainText(it.getString(R.string.mc_conversation_message_copied_to_clipboard), text))
            }
        }
    }

    override fun showToastCopiedToClipboard() {
        snackBarErrorWidget.showSnackBar(R.string.mc_conversation_message_copied_to_clipboard)
    }

    override fun loginRequired() {
        // The container is made INVISIBLE, so it keeps its layout size while the login view shows.
        // The click hands login back to the presenter.
        mcConversationLoginRequiredView.visibility = View.VISIBLE
        mcConversationLoginRequiredView.setOnClickListener { conversationPresenter.loginRequiredClicked() }
        mcContainer.visibility = View.INVISIBLE
    }

    override fun hideLoginViewIfVisible() {
        // Acts only while the login view is showing; calling it when already hidden changes
        // nothing.
        if (mcConversationLoginRequiredView.visibility == View.VISIBLE) {
            mcContainer.visibility = View.VISIBLE
            mcConversationLoginRequiredView.visibility = View.INVISIBLE
        }
    }

    override fun showOfflineUi() {
        context?.let {
            // Routing decides whether this host shows the offline bar. The snackbar is anchored on
            // the message list.
            if (conversationRouting.shouldShowOfflineBar(it)) {
                val snackBar = Snackbar.make(
                        mcRecyclerViewMessages,
                        R.string.mc_device_offline,
                        Snackbar.LENGTH_LONG)
                snackBar.show()
            }
        }
    }

    override fun showGenericError(stringResource: Int) = snackBarErrorWidget.showSnackBar(stringResource)

    /**
     * The qualified super call selects BaseSupportV4Fragment's implementation of this overload.
     */
    override fun showGenericError(uiError: UiError) = super<BaseSupportV4Fragment>.showGenericError(uiError)

    override fun notifySendMessageWorker(sendMessageRequestModel: SendMessageRequestModel, request: ConversationRequest) {
        // Serializes the send request and conversation request into WorkManager input Data with
        // the shared Gson. WorkManager runs the worker independently of this fragment's lifecycle.
        val data: Data = createData(sendMessageRequestModel, request, gson)
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(SendMessageWorker::class.java)
                .setInputData(data)
                .build()

        WorkManager.getInstance().enqueue(workRequest)
    }

    override fun showPartnerTyping(request: ConversationRequest) {
        // Typing replaces the online bullet with the typing text and color and adds a typing
        // footer to the list. showPartnerConnected, hidePartnerStatus and showReconnectingMessage
        // remove that footer.
        if (isActiveTypingIndicator) {
            showPartnerStatus()
            statusBullet.visibility = View.GONE
            realTimeStatus.text = getString(R.string.mc_user_typing)

            val typingColor = ContextCompat.getColor(realTimeStatus.context, R.color.mc_typing_color)
            realTimeStatus.setTextColor(typingColor)

            if (isNotNull(messagesAdapter)) {
                val model = ConversationFooterModel(request)
                messagesAdapter.setFooter(model)
            }
        }
    }

    override fun showPartnerConnected() {
        // With presence disabled, a connect event hides the whole status area instead.
        if (isActivePresenceIndicator) {
            showPartnerStatus()
            statusBullet.visibility = View.VISIBLE
            val onlineColor = ContextCompat.getColor(realTimeStatus.context, R.color.mc_conversation_preview_color)
            realTimeStatus.text = getString(R.string.mc_conversation_user_online)
            realTimeStatus.setTextColor(onlineColor)
            hideTypingFooter()
        } else {
            hidePartnerStatus()
        }
    }

    private fun hideTypingFooter() {
        messagesAdapter.setFooter(null)
    }

    /**
     * These helpers never leave the partner status and the reconnecting view visible together.
     */
    private fun showPartnerStatus() {
        partnerStatusContainer.visibility = View.VISIBLE
        reconnecting.visibility = View.GONE
    }

    override fun hidePartnerStatus() {
        partnerStatusContainer.visibility = View.GONE
        reconnecting.visibility = View.GONE
        hideTypingFooter()
    }

    override fun showReconnectingMessage() {
        reconnecting.visibility = View.VISIBLE
        partnerStatusContainer.visibility = View.GONE
        hideTypingFooter()
    }

    override fun hideReconnectingMessage() {
        reconnecting.visibility = View.GONE
    }

    override fun goToLoginScreen() = conversationRouting.goToLoginScreen(context)

    override fun goToUserProfile(conversationInfo: ConversationInfo) = conversationRouting.goToPartnerProfile(context, conversationInfo)

    override fun goToItemView(itemType: String, itemId: String) = conversationRouting.goToItemView(context, itemType, itemId)

    override fun showIntegrationFragment(integrationProvider: IntegrationProvider, integrationName: String, integrationFlow: String, integrationCallback: String) {
        // The keyboard is hidden and the launch intent built before the provider is checked. A
        // provider without a fragment ends the call here.
        hideKeyboardVisibility()
        val intentIntegration = IntegrationWebViewFragment
                .generateIntegrationIntent(integrationName, integrationFlow, integrationCallback, integrationProvider.displayName.orEmpty())

        val fragment = integrationProvider.provideIntegrationFragment ?: return
        // The intent's extras become the fragment arguments. The dialog is shown on
        // fragmentManager rather than the child manager, and only when it is not already added.
        fragment.arguments = intentIntegration.extras
        if (!fragment.isAdded) {
            fragmentManager?.let {
                fragment.show(it, IntegrationWebViewFragment.TAG)
            }
        }
    }

    override fun showPartnerName(partnerName: String) {
        userName.text = partnerName
    }

    override fun showFileNotSupportedError() {
        if (isNotNull(activity) && isAdded) {
            showOkDialog(childFragmentManager,
                    getString(R.string.mc_file_not_supported_error),
                    getString(R.string.mc_dialog_ok),
                    getString(R.string.mc_upload_file_error_title)
            )
        }
    }

    override fun showFileExceededMaximumSizeError() {
        if (isNotNull(activity) && isAdded) {
            // The literal 16 is passed as the format argument of the size message.
            showOkDialog(childFragmentManager,
                    getString(R.string.mc_file_exceeded_maximum_size_error, 16),
                    getString(R.string.mc_dialog_ok),
                    getString(R.string.mc_upload_file_error_title)
            )
        }
    }

    override fun onCreateOptionsMenu(menuLocal: Menu, inflaterLocal: MenuInflater) {
        super.onCreateOptionsMenu(menuLocal, inflaterLocal)
        // The presenter receives the menu and inflater to build the items.
        conversationPresenter.createMenu(menuLocal, inflaterLocal)
    }

    override fun prepareOptionsMenu(isPartnerBlock: Boolean) {
        // Items 0 and 1 are complementary: isPartnerBlock true shows item 0 and hides item 1, and
        // false does the reverse. Nothing happens until onPrepareOptionsMenu has stored the menu.
        menu?.getItem(0)?.run { isVisible = isPartnerBlock }
        menu?.getItem(1)?.run { isVisible = !isPartnerBlock }

    }

    override fun onPrepareOptionsMenu(menuLocal: Menu) {
        super.onPrepareOptionsMenu(menuLocal)

        // Stored before asking the presenter, because the presenter answers by calling
        // prepareOptionsMenu, which reads this field.
        menu = menuLocal
        conversationPresenter.prepareOptionsMenu()
    }

    override fun setConversationHeader(conversationHeader: ConversationHeaderModel) {
        this.conversationHeader = conversationHeader
        // Requires the adapter created in initRecyclerView.
        messagesAdapter.setHeader(conversationHeader)
    }

    /**
     * The presenter's Boolean is returned to the framework as the consumed flag.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            conversationPresenter.onMenuItemSelected(item)


    override fun showDeleteConversationDialog() {
        context?.let { context ->
            val listener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    // The positive button deletes through the presenter. Negative and any other
                    // button only dismiss the dialog.
                    DialogInterface.BUTTON_POSITIVE -> conversationPresenter.doDeleteConversation()
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                    else -> dialog.dismiss()
                }
            }

            activity?.resources?.let {
                val msg = it.getQuantityString(R.plurals.mc_check_delete_conversation_plural, 1)
                val posBtn = it.getString(R.string.mc_dialog_yes)
                val nevBtn = it.getString(R.string.mc_dialog_no)
                AlertDialog.Builder(context).setMessage(msg).setPositiveButton(posBtn, listener).setNegativeButton(nevBtn, listener).show()
            }
        }
    }

    override fun showBlockUserErrorWhenIntegrationOnGoing() {
        if (isNotNull(activity) && isAdded) {
            showOkDialog(childFragmentManager,
                    getString(R.string.mc_error_block_not_available_when_integration_on_going),
                    getString(R.string.mc_dialog_ok)
            )
        }
    }

    override fun showDeleteUserErrorWhenIntegrationOnGoing() {
        if (isNotNull(activity) && isAdded) {
            showOkDialog(childFragmentManager,
                    getString(R.string.mc_error_delete_not_available_when_integration_on_going),
                    getString(R.string.mc_dialog_ok)
            )
        }
    }

    /**
     * When an integration flow ends, the presenter fetches the newest messages.
     */
    override fun onIntegrationFinished() = conversationPresenter.requestNewestMessages()

    /**
     * requireContext throws when the fragment is detached, so this works only while it is
     * attached.
     */
    override fun connectivityManager(): ConnectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val listInTheView: MutableList<MessageModel>
        get() = messagesAdapter.items

    override fun updateInputActionItems(
            inputActionItems: UpdatedValues<InputActionItem>,
            hasMessageTemplate: Boolean
    ) {

        // One item with isAdjustedToWidth true gets MATCH_PARENT width and spans the row. Two
        // items, or the flag false, get WRAP_CONTENT. With a message template the list is aligned
        // START, otherwise it is centered.
        params = if (inputActionItems.items.size == 1 && isAdjustedToWidth) {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        params.weight = 1.0f
        params.gravity = if (hasMessageTemplate) {
            Gravity.START
        } else {
            Gravity.CENTER_HORIZONTAL
        }

        mcRecyclerViewInputAction.layoutParams = params

        // An empty list becomes INVISIBLE, not GONE, so it keeps its layout space. The messages'
        // bottom padding follows the same non-empty test.
        mcRecyclerViewInputAction.visibility = if (inputActionItems.items.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        mcRecyclerViewMessages.setPadding(
                mcRecyclerViewMessages.paddingLeft,
                mcRecyclerViewMessages.paddingTop,
                mcRecyclerViewMessages.paddingRight,
                mcRecyclerViewMessages.context.resources.getDimension(
                        if (inputActionItems.items.isNotEmpty()) {
                            R.dimen.mc_conversation_integration_action_padding_top
                        } else {
                            R.dimen.mc_small_gap
                        }
                ).toInt()
        )

        // The adapter is synced last, after layout and padding match the new item count.
        inputActionAdapter.syncList(inputActionItems)
    }

    override fun updateReplyBarIntegrations(integrationProviderList: List<IntegrationProvider>) {
        replyBarFragment.updateIntegrations(integrationProviderList)
    }

    override val actionItemListInView: List<InputActionItem>
        get() = inputActionAdapter.items

    override fun showAttachmentPreview(attachmentProvider: AttachmentProvider, data: Intent) {
        val fragment = AttachmentPreviewDialogFragment()
        val args = Bundle()
        // The request code is written into the caller's Intent before it is parceled into the
        // arguments. The dialog's confirmation comes back through onAttachmentConfirmed.
        data.putExtra("ATTACHMENT_PROVIDER_PREVIEW_REQUEST_CODE", attachmentProvider.requestCode)
        args.putParcelable("ATTACHMENT_PREVIEW_DATA_INTENT", data)
        fragment.arguments = args
        fragment.show(childFragmentManager, AttachmentPreviewDialogFragment::class.java.name)
    }

    /**
     * Nothing happens here before messages load.
     */
    override fun willLoadConversationMessages() = Unit

    override fun onAttachmentConfirmed(messageText: String, data: Intent) {
        conversationPresenter.sendAttachmentMessageFromPreview(messageText, data, activity)
    }

    /**
     * Implemented by a parent fragment that takes over after a conversation is deleted.
     */
    interface ConversationNavigationHandler {
        fun deleteConversationFromConversationFragment()
    }

    companion object {
        private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"

        init {
            // Runs once when the class is loaded, enabling AppCompat vector drawables from
            // resources before any instance inflates views.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }


        /**
         * Arguments are used as given. isNewConversation and initPresenters require them to be
         * non-null.
         */
        fun newInstance(arguments: Bundle?) = ConversationFragment().apply {
            this.arguments = arguments
        }

        fun newInstance(
                conversationId: String
        ) = ConversationFragment().apply {
            arguments = Bundle().apply {
                putString("CONVERSATION_ID", conversationId)
            }
        }

        /**
         * No CONVERSATION_ID is written, so this instance is treated as a new conversation built
         * from item and partner data.
         */
        fun newInstance(
                itemId: String,
                itemType: String,
                partnerId: String
        ) = ConversationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("CREATE_CONVERSATION_DATA", CreateConversationData(itemId, itemType, partnerId))
            }
        }

        fun newInstance(
                conversationId: String?,
                partnerId: String?,
                partnerName: String?,
                partnerProfilePictureUrl: String?
        ) = ConversationFragment().apply {
            // All four keys are written even when their values are null. CONVERSATION_ID is
            // therefore always present, and the conversation is treated as existing.
            arguments = Bundle().apply {
                putString("CONVERSATION_ID", conversationId)
                putString("PARTNER_ID", partnerId)
                putString("PARTNER_USERNAME", partnerName)
                putString("PARTNER_PROFILE_PICTURE_URL", partnerProfilePictureUrl)
            }
        }
    }
}
