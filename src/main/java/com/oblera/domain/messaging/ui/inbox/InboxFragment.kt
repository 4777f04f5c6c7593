/*
 * Shows the user's conversations in a RecyclerView inside a ViewFlipper whose children are the
 * list, an empty state and a login prompt, and acts as the Ui half of InboxPresenter.
 * Collaborators come from MessagingUI.objectLocator in onCreate and onViewCreated, so every
 * lateinit field is unusable before those run. User input from the main and bulk-selection
 * toolbars, the back key and a per-row popup is forwarded to the presenter, which calls back into
 * the show, sync and bulk-selection methods. selectedConversation is written when a row's popup
 * opens and read by that popup's buttons. When the layout contains conversationFragmentContainer,
 * conversations open as child fragments beside the list; otherwise a separate activity is started.
 */
package com.oblera.domain.messaging.ui.inbox

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.oblera.domain.messaging.MessagingMemCacheSelectedConversation
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.RegisterToNetworkChangesReceiver
import com.oblera.domain.messaging.ui.base.BaseSupportV4Fragment
import com.oblera.domain.messaging.ui.base.adapters.UpdatedValues
import androidx.recyclerview.widget.DividerItemDecoration
import com.oblera.baseui.error.UiError
import com.oblera.domain.messaging.ui.base.widget.SnackBarErrorWidget
import com.oblera.domain.messaging.ui.conversation.ConversationFragment
import com.oblera.domain.messaging.ui.conversation.ConversationFragment.ConversationNavigationHandler
import com.oblera.domain.messaging.ui.conversation.EmptyConversationFragment
import com.oblera.domain.messaging.ui.presenters.InboxItemPresenterBinder
import com.oblera.domain.messaging.ui.presenters.InboxPresenter
import com.oblera.domain.messaging.ui.utils.showOkDialog
import com.oblera.domain.messaging.ui.workers.InitializeConversationListMessagesWorker
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.isNotNull

import kotlin.Pair

import timber.log.Timber

@Mockable
open class InboxFragment
    : BaseSupportV4Fragment()
    , InboxPresenter.Ui
    , ConversationNavigationHandler {

    // Stays null when the inflated layout has no view with this id; its presence chooses in-place
    // conversation display over starting an activity, and gates the selection handling in
    // didDeleteConversation and removePreviousSelection.
    private var conversationFragmentContainer: FrameLayout? = null
    // Created in onCreate rather than onViewCreated so it exists for register in onStart and
    // unregister in onStop.
    private lateinit var registerToNetworkChangesReceiver: RegisterToNetworkChangesReceiver
    private lateinit var memCacheSelectedConversation: MessagingMemCacheSelectedConversation
    private lateinit var recyclerView: RecyclerView
    private lateinit var inboxToolbarRouting: InboxToolbarRouting
    private lateinit var inboxRouting: InboxRouting
    private lateinit var viewFlipper: ViewFlipper
    private var inboxToolbar: Toolbar? = null
    private var extraActionsToolbar: Toolbar? = null
    private var snackBarErrorWidget: SnackBarErrorWidget? = null
    private var inboxAdapter: InboxAdapter? = null
    // Assigned in onViewCreated; the toolbar, key and popup listeners capture it, so they only
    // work once the view has been created.
    internal lateinit var inboxPresenter: InboxPresenter
    // Conversation and partner of the row whose popup was opened last; the block and remove
    // buttons read it at click time, and it stays null until a popup has been opened.
    internal var selectedConversation: Pair<ConversationModel, PartnerModel>? = null
    // Built once by initPopupMenu and reused for every row; dismissed in onPause.
    internal var popupMessage: PopupWindow? = null

    // Block button inside the popup; its text and click listener are swapped between block and
    // unblock by userIsBlocked and userIsNotBlocked.
    private var buttonBlock: Button? = null
    // Kept so onStop can dismiss the dialog if it is still on screen.
    private var deleteConversationDialog: AlertDialog? = null
    private var bulkDeleteConfirmationDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerToNetworkChangesReceiver = MessagingUI.objectLocator.provideRegisterToNetworkChanges()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mc_inbox_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val objectLocator = MessagingUI.objectLocator
        inboxToolbarRouting = objectLocator.provideInboxToolbarRouting()
        inboxRouting = objectLocator.provideInboxRouting()
        // The presenter receives this fragment as its Ui. It must exist before initUiComponents,
        // because the extra toolbar and key listeners call it and initRecyclerView casts it to
        // InboxItemPresenterBinder.
        inboxPresenter = objectLocator.provideInboxPresenter(this)
        // Must be set before initRecyclerView, which passes it to the adapter.
        memCacheSelectedConversation = objectLocator.provideMemCacheSelectedConversation()
        initUiComponents(view)
        // Done last, once the views and the adapter used by the Ui callbacks are in place.
        addPresenter(inboxPresenter)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the receiver is only registered while the fragment
        // is started.
        registerToNetworkChangesReceiver.register(context)
    }

    override fun onResume() {
        super.onResume()

        // Leaves the login prompt when the fragment resumes, for example after returning from
        // goToLoginScreen. Showing the empty child here also lets showContentContainer pick list
        // or empty again, because it ignores the flipper while the login child is displayed.
        if (viewFlipper.displayedChild == INBOX_LOGIN_REQUIRED) {
            viewFlipper.displayedChild = INBOX_EMPTY_LIST_VIEW_POSITION
        }
    }

    override fun onPause() {
        super.onPause()
        popupMessage?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Confirmation dialogs are closed on stop, so a delete must be started again after the
        // fragment comes back.
        deleteConversationDialog?.dismiss()
        bulkDeleteConfirmationDialog?.dismiss()
        inboxAdapter?.onStop()
        registerToNetworkChangesReceiver.unregister(context)
    }

    private fun initUiComponents(view: View) {
        recyclerView = view.findViewById(R.id.mc_recycler_view)
        viewFlipper = view.findViewById(R.id.mc_view_switcher)
        snackBarErrorWidget = SnackBarErrorWidget(this)
        conversationFragmentContainer = view.findViewById(R.id.conversationFragmentContainer)
        // Toolbars are set up before the recycler view.
        initToolbars(view)
        initRecyclerView()
    }

    private fun initToolbars(view: View) {
        initMainToolbar(view)
        initExtraToolbar(view)
    }

    private fun initMainToolbar(view: View) {
        // When there is no activity, inboxToolbar stays null and the menu visibility and
        // bulk-selection toggles skip it.
        activity?.also { activity ->
            inboxToolbar = inboxToolbarRouting.inflateToolbar(activity, view, this)
        }
    }

    // Public forwarding entry with no caller inside this fragment.
    fun onActivateBulkSelectionClicked() {
        inboxPresenter.onActivateBulkSelectionClicked()
    }

    private fun initExtraToolbar(rootView: View) {
        val activity = this.activity
        val contentView = this.view
        // this.view is already the view returned by onCreateView at this point; without an
        // activity, neither the bulk-selection toolbar nor the back-key listener is installed.
        if (activity != null && contentView != null) {
            val newToolbar = inboxToolbarRouting.provideBulkSelectionToolbar(activity, rootView)
            newToolbar.navigationIcon = inboxToolbarRouting.provideDeactivateBulkSelectionIcon()
            newToolbar.setNavigationOnClickListener { inboxPresenter.onDeactivateBulkSelectionClicked() }
            newToolbar.inflateMenu(inboxToolbarRouting.provideBulkSelectionMenu())
            val deleteItemId: Int = inboxToolbarRouting.provideDeleteItemId()
            val cancelSelectionItemId: Int = inboxToolbarRouting.provideCancelSelectionItemId()
            val selectAllItemId: Int = inboxToolbarRouting.provideSelectAllItemId()
            // Menu ids are supplied by the routing at runtime, so the when branches compare
            // against local values. An unknown id returns false and leaves the click unconsumed.
            newToolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    deleteItemId -> inboxPresenter.onAttemptsToDeleteBulkConversations()
                    cancelSelectionItemId -> inboxPresenter.deactivateBulkSelection()
                    selectAllItemId -> inboxPresenter.selectAllBulkSelection()
                    else -> return@setOnMenuItemClickListener false
                }
                return@setOnMenuItemClickListener true
            }
            extraActionsToolbar = newToolbar
            // The root view only receives key events once it is focusable and focused, so the
            // back-key listener below depends on these two lines.
            contentView.isFocusableInTouchMode = true
            contentView.requestFocus()
            contentView.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Only back on key up is handed to the presenter, whose Boolean decides
                    // whether the event is consumed; key down and every other key return false.
                    inboxPresenter.onBackButtonPressed()
                } else false
            }
        }
    }

    private fun initPopupMenu(view: View) {
        // Skipped when the popup already exists, so listeners are attached only once.
        if (popupMessage == null) {
            val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

            if (layoutInflater != null) {
                // Inflated without a parent, so the WRAP_CONTENT sizes set below decide the window
                // size.
                val linearLayout = layoutInflater.inflate(R.layout.mc_inbox_popup_more, null) as LinearLayout

                popupMessage = PopupWindow()
                popupMessage!!.contentView = linearLayout
                popupMessage!!.width = LinearLayout.LayoutParams.WRAP_CONTENT
                popupMessage!!.height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Outside touches together with focusability let a tap outside the popup close it.
                popupMessage!!.isOutsideTouchable = true
                popupMessage!!.isFocusable = true

                // The background drawable comes from the fragment's own resources once the
                // activity check passes; with no activity or resources, a null background is set.
                popupMessage!!.setBackgroundDrawable(
                        activity?.let {
                            if(it.resources != null) {
                                ResourcesCompat.getDrawable(resources, R.drawable.abc_popup_background_mtrl_mult, null)
                            } else null
                        }
                )

                // Blocks by default; the listener is replaced once the presenter reports the
                // partner's block state.
                buttonBlock = popupMessage!!.contentView.findViewById(R.id.inbox_block_unblock)
                buttonBlock?.setOnClickListener {
                    blockUser()
                    popupMessage?.dismiss()
                }

                // Reads selectedConversation when clicked, not when built, so it always acts on
                // the row that opened the popup most recently; with no selection it only
                // dismisses.
                val buttonRemove = popupMessage!!.contentView.findViewById<View>(R.id.button_remove_conversation)
                buttonRemove.setOnClickListener {
                    val conversationModel = selectedConversation?.first
                    if (conversationModel != null) {
                        inboxPresenter.checkIfShouldDeleteConversation(conversationModel)
                    }
                    popupMessage?.dismiss()
                }
            }
        }

    }

    // Moves the popup above the anchor when it would not fit below it on screen.
    private fun calculatePopupWindowOffset(anchorView: View): Int {
        // Returns the y offset for showAsDropDown. The content is measured with UNSPECIFIED specs
        // to get its natural height before it is shown. Example: anchor top 1700, anchor height
        // 120, popup height 300, screen height 1920 gives 2120 > 1920, so it returns -420 and the
        // popup ends at the anchor's top. If the popup fits, if there is no activity, or if
        // popupMessage is null (its !! throws an NPE that is caught and logged), the result is
        // -100.
        try {
            val anchorLoc = IntArray(2)
            anchorView.getLocationOnScreen(anchorLoc)

            val popupWidth = popupMessage!!.contentView
            popupWidth.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val height = popupWidth.measuredHeight

            activity?.also { activity ->
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels

                if (anchorLoc[1] + anchorView.height + height > screenHeight) {
                    return -1 * (height + anchorView.height)
                }
            }
        } catch (e: NullPointerException) {
            Timber.e(e, "Error calculating window offset")
        }
        return -100
    }


    private fun initRecyclerView() {
        // Must stay a LinearLayoutManager, because getRecyclerViewPosition casts to it.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        activity?.also { activity ->
            recyclerView.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL))
        }
        // context!! throws when the fragment is detached. The cast throws ClassCastException
        // unless the presenter implements InboxItemPresenterBinder. The adapter is also kept in
        // inboxAdapter for lifecycle forwarding and syncing.
        recyclerView.adapter = InboxAdapter(
                MessagingUI.provideInboxItemRendererBuilder(inboxPresenter as InboxItemPresenterBinder,
                        context!!, Glide.with(this)),
                memCacheSelectedConversation
        ).also { inboxAdapter = it }
    }

    // Passes the selected ConversationModel to the presenter, and does nothing when no popup has
    // set a selection.
    internal fun blockUser() {
        val userServerId = selectedConversation?.first
        if (userServerId != null) {
            inboxPresenter.blockUser(userServerId)
        }
    }

    // Yes deletes only the given conversationModel. The plural count maps 0 to 1, so a call with 0
    // uses the singular form, while 3 selects the form for 3.
    override fun showDeleteConversationDialog(conversationModel: ConversationModel, selectedConversations: Int) {
        activity?.also { activity ->
            val dialog = AlertDialog.Builder(activity)
            dialog.setPositiveButton(
                    R.string.mc_dialog_yes
            ) { _, _ -> inboxPresenter.doDeleteConversation(conversationModel) }
            dialog.setNegativeButton(
                    R.string.mc_dialog_cancel
            ) { di: DialogInterface, _: Int -> di.dismiss() }

            dialog.setMessage(resources.getQuantityString(
                    R.plurals.mc_check_delete_conversation_plural, if (selectedConversations == 0) 1 else selectedConversations)
            )
            dialog.create().also {
                it.show()
                deleteConversationDialog = it
            }
        }
    }

    override fun showMessage(stringId: Int) {
        showSnackBar(stringId)
    }

    // Passes true together with the undo action, while the plain showSnackBar overloads pass false
    // and null.
    override fun showMessage(stringId: Int, action: InboxPresenter.UndoAction) {
        snackBarErrorWidget?.showSnackBar(stringId, true, action)
    }

    private fun showSnackBar(message: Int) {
        snackBarErrorWidget?.showSnackBar(message, false, null)
    }

    private fun showSnackBar(message: String) {
        snackBarErrorWidget?.showSnackBar(message, false, null)
    }

    // Same path as an explicit "not blocked" answer.
    override fun didUserCheckedIsNotBlocked(blockUserId: String) {
        didUserCheckedIsBlocked(blockUserId, false)
    }

    override fun didUserCheckedIsBlocked(blockUserId: String, isBlocked: Boolean) {
        val popup = popupMessage
        val model = selectedConversation?.first
        val partnerModel = selectedConversation?.second
        val buttonBlock = buttonBlock

        // Answers that arrive before a popup and a selection exist are dropped, so the button is
        // only relabelled while it has a conversation to act on.
        if (popup != null && model != null && partnerModel != null && buttonBlock != null) {
            if (isBlocked) {
                userIsBlocked(blockUserId)
            } else {
                userIsNotBlocked()
            }
        }
    }

    // Reassigning the listener turns the same button into a toggle; blockUserId is captured for
    // the later unblock call.
    private fun userIsBlocked(blockUserId: String) {
        buttonBlock?.also { button ->
            button.setOnClickListener {
                inboxPresenter.unblockUser(blockUserId)
                popupMessage?.dismiss()
            }
            button.text = getString(R.string.mc_unblock_user)
        }
    }

    private fun userIsNotBlocked() {
        buttonBlock?.also { button ->
            button.setOnClickListener {
                blockUser()
                popupMessage?.dismiss()
            }
            button.text = getString(R.string.mc_block_user)
        }
    }

    override fun notifyConversationListService() {
        // The no-argument getInstance uses the default WorkManager, and each call enqueues a new
        // one-time request with no input data or constraints.
        val workManager = WorkManager.getInstance()

        workManager.enqueue(OneTimeWorkRequest.Builder(InitializeConversationListMessagesWorker::class.java)
                .build())
    }

    override fun willDeleteConversation(conversationModel: ConversationModel) {
        popupMessage?.dismiss()
    }

    // The plural form is chosen by the count, and the text is shown without an undo action.
    override fun showDeleteConversationSnackBar(selectedConversations: Int) {
        activity?.let { activity ->
            val resources = activity.resources
            if (resources != null) {
                val message = resources.getQuantityString(
                        R.plurals.mc_removed_conversation_plural, selectedConversations)

                showSnackBar(message)
            }
        }
    }

    override fun showOfflineUi() {
        val theContext = context
        if (theContext != null) {
            // The routing decides whether the offline bar appears; it is anchored to the list and
            // shown with long duration.
            if (inboxRouting.shouldShowOfflineBar(theContext)) {
                Snackbar.make(recyclerView, R.string.mc_device_offline, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun showActionNotAvailableWhileOffline() {
        showOkDialog(
                childFragmentManager = childFragmentManager,
                message = getString(R.string.mc_device_offline_error),
                buttonText = getString(R.string.mc_dialog_ok),
                title = getString(R.string.mc_device_offline_error_title)
        )
    }

    // Acts only in the in-place layout and only when the deleted conversation is the one currently
    // open; showEmptyConversationFragment then clears the selection cache and shows the
    // placeholder.
    override fun didDeleteConversation(conversationModel: ConversationModel) {
        if (conversationFragmentContainer.isNotNull()) {
            if (memCacheSelectedConversation.isConversationSelected(conversationModel)) {
                showEmptyConversationFragment()
            }
        }
    }

    // Generic UiErrors go through the base fragment, unlike showGenericErrorMessage, which uses
    // the snackbar.
    override fun showGenericError(uiError: UiError) = super<BaseSupportV4Fragment>.showGenericError(uiError)

    override fun showGenericErrorMessage(stringResource: Int) {
        showSnackBar(stringResource)
    }

    // Hides every main toolbar menu item, because updateToolbarMenu shows them only for the list
    // child. After the switch, currentView is the login child, so tapping anywhere on it reaches
    // the presenter.
    override fun loginRequired() {
        viewFlipper.displayedChild = INBOX_LOGIN_REQUIRED
        updateToolbarMenu(INBOX_LOGIN_REQUIRED)

        viewFlipper.currentView.setOnClickListener {
            inboxPresenter.loginRequiredClicked()
        }
    }

    override fun goToLoginScreen() {
        // Uses MessagingUI.inboxRouting instead of the inboxRouting field; activity!! throws when
        // detached.
        MessagingUI.inboxRouting.goToLoginScreen(activity!!)
    }

    override fun showContentContainer() {
        // Posted to the UI thread and skipped without an activity. Example: with 0 items or no
        // adapter, child 1 is shown and the menu is hidden; with 5 items, child 0 is shown and the
        // menu is visible. The login child is never replaced here, and the menu is touched only
        // when the child actually changes.
        activity?.also { activity -> activity.runOnUiThread {
            if (viewFlipper.displayedChild != INBOX_LOGIN_REQUIRED) {
                val adapter = inboxAdapter
                val newChild = if (adapter == null || adapter.itemCount <= 0) {
                    INBOX_EMPTY_LIST_VIEW_POSITION
                } else {
                    INBOX_LIST_VIEW_POSITION
                }
                if (viewFlipper.displayedChild != newChild) {
                    viewFlipper.displayedChild = newChild
                    updateToolbarMenu(newChild)
                }
            }
        } }
    }

    private fun updateToolbarMenu(currentView: Int) {
        val visible = currentView == INBOX_LIST_VIEW_POSITION
        setToolbarMenuVisibility(visible)
    }

    // Applies the same visibility to each item of the main toolbar's menu.
    private fun setToolbarMenuVisibility(visible: Boolean) {
        inboxToolbar?.also {
            val toolbarMenu = it.menu
            var index = 0
            val count = toolbarMenu.size()

            while (index < count) {
                val menuItem = toolbarMenu.getItem(index)
                menuItem.isVisible = visible
                index += 1
            }
        }
    }

    override fun showBlockUserErrorWhenIntegrationOnGoing() {
        showOkDialog(
                childFragmentManager = childFragmentManager,
                message = getString(R.string.mc_error_block_not_available_when_integration_on_going),
                buttonText = getString(R.string.mc_dialog_ok)
        )
    }

    override fun showDeleteUserErrorWhenIntegrationOnGoing() {
        showOkDialog(
                childFragmentManager = childFragmentManager,
                message = getString(R.string.mc_error_delete_not_available_when_integration_on_going),
                buttonText = getString(R.string.mc_dialog_ok)
        )
    }

    override fun launchConversationScreen(conversationModel: ConversationModel, partnerId: String?) {
        showConversationScreen(conversationModel, partnerId)
    }

    // The two toolbars swap visibility, so the main and bulk-selection bars are not both shown by
    // these methods.
    override fun deactivateBulkSelection() {
        inboxToolbar?.visibility = View.VISIBLE
        extraActionsToolbar?.visibility = View.GONE
    }

    override fun activateBulkSelection() {
        inboxToolbar?.visibility = View.GONE
        extraActionsToolbar?.visibility = View.VISIBLE
    }

    // Forces the bulk toolbar visible. The count is passed both as the plural quantity and as the
    // format argument of the routing's title resource.
    override fun updateBulkSelection(numberOfItemsSelected: Int) {
        extraActionsToolbar?.visibility = View.VISIBLE
        val selectedItems: String? = activity?.let { activity ->
            activity.resources?.let { resources ->
                resources.getQuantityString(
                        inboxToolbarRouting.provideBulkSelectionToolbarTitle(),
                        numberOfItemsSelected,
                        numberOfItemsSelected
                )
            }
        }

        extraActionsToolbar?.apply {
            title = selectedItems
            setTitleTextColor(ResourcesCompat.getColor(
                this@InboxFragment.resources,
                R.color.mc_extra_toolbar_text_color,
                null
            ))
        }
        val deleteMenuItem: MenuItem? = extraActionsToolbar?.menu?.findItem(inboxToolbarRouting.provideDeleteItemId())
        val optionsItem: MenuItem? = extraActionsToolbar?.menu?.findItem(inboxToolbarRouting.provideOptionsItemId())

        // Delete appears only once at least one item is selected; options stays visible for every
        // non-negative count.
        deleteMenuItem?.isVisible = numberOfItemsSelected > 0
        optionsItem?.isVisible = numberOfItemsSelected >= 0
    }

    // Order matters: the popup is built and measured first, the selection is stored before it is
    // shown so its buttons act on this row, and the presenter's block check then relabels the
    // block button through didUserCheckedIsBlocked. If no popup could be built, the offset falls
    // back to -100 and nothing is shown.
    override fun onMenuItemClick(view: View, conversationModel: ConversationModel, partnerModel: PartnerModel) {
        initPopupMenu(view)
        val calculatePopupWindowOffset = calculatePopupWindowOffset(view)
        selectedConversation = Pair(conversationModel, partnerModel)
        popupMessage?.apply {
            isClippingEnabled = true
            showAsDropDown(view, 0, calculatePopupWindowOffset)
            update()
        }
        inboxPresenter.checkUserBlocked(partnerModel.userServerId)
    }

    // Unlike the single-delete dialog, the count is used unchanged; Yes asks the presenter to
    // delete the current bulk selection, and Cancel, with a null listener, just closes.
    override fun showBulkDeletionConfirmationDialog(selectedConversations: Int) {
        activity?.also { activity ->
            val dialog = AlertDialog.Builder(activity)
            dialog.setPositiveButton(R.string.mc_dialog_yes) {_: DialogInterface, _: Int ->
                inboxPresenter.onDeleteBulkConversationAfterVerificationClicked()
            }
            dialog.setNegativeButton(R.string.mc_dialog_cancel, null)
            dialog.setMessage(
                resources.getQuantityString(
                    R.plurals.mc_check_delete_conversation_plural,
                    selectedConversations
                )
            )
            dialog.create().also {
                it.show()
                bulkDeleteConfirmationDialog = it
            } }
    }

    override fun removePreviousSelection() {
        // Only the in-place layout clears the adapter's highlighted item.
        if (conversationFragmentContainer.isNotNull()) inboxAdapter?.removePreviousItemSelection()
    }

    private fun showConversationScreen(conversationModel: ConversationModel, partnerId: String?) {
        // In-place display needs both the container and an activity. Otherwise an activity is
        // launched: by server id when one exists, or else with CreateConversationData built from
        // itemId, itemType and partnerId, where orEmpty turns each null into an empty string.
        if (conversationFragmentContainer.isNotNull() && activity.isNotNull()) {
            showConversationScreenForTablets(conversationModel, partnerId)
        } else {
            val intent: Intent = if (conversationModel.conversationServerId.isNotNull()) {
                MessagingUI.objectLocator.provideConversationActivityIntent(context,
                        conversationModel.conversationServerId!!, null, null, null, null
                )
            } else {
                MessagingUI.objectLocator.provideConversationActivityIntent(context,
                        CreateConversationData(
                                conversationModel.itemId.orEmpty(), conversationModel.itemType.orEmpty(), partnerId.orEmpty())
                        , null
                )
            }
            startActivity(intent)
        }
    }

    private fun showConversationScreenForTablets(conversationModel: ConversationModel, partnerId: String?) {
        val fragment: ConversationFragment = if (conversationModel.conversationServerId.isNotNull()) {
            ConversationFragment.newInstance(conversationModel.conversationServerId!!)
        } else {
            ConversationFragment.newInstance(
                    conversationModel.itemId.orEmpty(),
                    conversationModel.itemType.orEmpty(),
                    partnerId.orEmpty()
            )
        }
        // Replaces whatever conversation occupies the container, with a fade transition.
        childFragmentManager.beginTransaction()
                .replace(R.id.conversationFragmentContainer, fragment, TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
    }

    override fun deleteConversationFromConversationFragment() {
        showEmptyConversationFragment()
    }

    private fun showEmptyConversationFragment() {
        // The selection cache is cleared before the placeholder replaces the open conversation.
        memCacheSelectedConversation.clear()
        childFragmentManager.beginTransaction()
                .replace(R.id.conversationFragmentContainer, EmptyConversationFragment.create() as Fragment, TAG)
                .commit()
    }
    override fun onLowMemory() {
        super.onLowMemory()
        // Forwards the lifecycle callback to the adapter, as onStop and onDestroy do.
        inboxAdapter?.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        inboxAdapter?.onDestroy()
    }

    override fun getListInTheView(): MutableList<ConversationModel> {
        // Returns a new empty list when no adapter exists.
        return inboxAdapter?.getItems() ?: mutableListOf()
    }

    override fun getRecyclerViewPosition(): Int {
        // Returns -1 without a layout manager; findFirstVisibleItemPosition also returns
        // RecyclerView.NO_POSITION, which is -1, for an empty list.
        return if(recyclerView.layoutManager.isNotNull()) {
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        } else -1
    }

    override fun setRecyclerViewPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    override fun syncConversations(updatedValues: UpdatedValues<ConversationModel>) {
        // With an activity the sync is posted to the UI thread; otherwise also returns the
        // non-null activity, so the elvis branch runs doSync on the calling thread only when the
        // activity is null.
        activity?.also { activity ->
            activity.runOnUiThread { doSync(updatedValues) }
        } ?: doSync(updatedValues)
    }

    override fun connectivityManager(): ConnectivityManager {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun doSync(updatedValues: UpdatedValues<ConversationModel>) {
        // The list is updated first so showContentContainer sees the new item count.
        inboxAdapter?.syncList(updatedValues)
        showContentContainer()
    }

    companion object {
        /**
         * Also used as the tag of the child fragment transactions.
         */
        val TAG: String = InboxFragment::class.java.simpleName

        /**
         * Indices of the ViewFlipper children, in layout order.
         */
        private const val INBOX_LIST_VIEW_POSITION = 0
        private const val INBOX_EMPTY_LIST_VIEW_POSITION = 1
        private const val INBOX_LOGIN_REQUIRED = 2

        init {
            // Sets a process-wide AppCompat flag when the class is first initialised, before any
            // instance inflates its layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        fun newInstance(): InboxFragment {
            val inboxFragment = InboxFragment()
            val bundle = Bundle()

            // Arguments are an empty but non-null Bundle.
            inboxFragment.arguments = bundle

            return inboxFragment
        }
    }
}
