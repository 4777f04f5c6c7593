package com.oblera.domain.messaging.ui.conversation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider

import com.oblera.domain.messaging.ui.base.BaseSupportV4Fragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.oblera.baseui.error.UiError
import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.conversation.views.AttachmentIconImageButton
import com.oblera.domain.messaging.ui.conversation.views.SendImageButton

import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.widget.SnackBarErrorWidget
import com.oblera.domain.messaging.ui.integration.IntegrationAdapter
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi

import com.oblera.domain.messaging.PermissionResolver

import com.oblera.domain.messaging.ui.presenters.ConversationPresenter
import com.oblera.domain.messaging.ui.presenters.IntegrationItemPresenter
import com.oblera.domain.messaging.ui.presenters.ReplyBarPresenter
import com.oblera.domain.messaging.ui.utils.showKeyboard
import com.oblera.domain.messaging.ui.utils.views.highlight.HighlightViewManager
import com.oblera.domain.messaging.utils.MessagingHighlightProvider.HighlightType

/**
 * The conversation's reply bar (the child fragment of ConversationFragment's layout): the message
 * field, the send button, the attachment buttons the server configuration enables (photos and
 * documents, location, camera: ReplyBarPresenter's attachment types 1, 2, 3) and the reply-bar
 * integrations (area 1). Picker results go to the conversation presenter, which previews or sends
 * them.
 */
internal class ReplyBarFragment : BaseSupportV4Fragment(), ReplyBarPresenter.Ui,
    IntegrationItemPresenter.IntegrationHighlight {

    private lateinit var rootView: View

    private val showAttachmentOptionsButton: AttachmentIconImageButton
        get() = rootView.findViewById<AttachmentIconImageButton>(R.id.show_attachment_options_button)
    private val addPicturesImageButton: AttachmentIconImageButton
        get() = rootView.findViewById<AttachmentIconImageButton>(R.id.add_pictures_button)
    private val addDocumentsImageButton: AttachmentIconImageButton
        get() = rootView.findViewById<AttachmentIconImageButton>(R.id.add_documents_button)
    private val addLocationImageButton: AttachmentIconImageButton
        get() = rootView.findViewById<AttachmentIconImageButton>(R.id.add_location_button)
    private val addCameraImageButton: AttachmentIconImageButton
        get() = rootView.findViewById<AttachmentIconImageButton>(R.id.add_camera_button)
    private val sendButton: SendImageButton
        get() = rootView.findViewById<SendImageButton>(R.id.send_button)
    private val blockedView: View
        get() = rootView.findViewById<View>(R.id.blocked_view)
    private val messageText: EditText
        get() = rootView.findViewById<EditText>(R.id.message_text)
    private val integrationsView: RecyclerView
        get() = rootView.findViewById<RecyclerView>(R.id.integrations)

    private lateinit var replyBarPresenter: ReplyBarPresenter

    private lateinit var conversationPresenter: ConversationPresenter

    private lateinit var highlightViewManager: HighlightViewManager

    /**
     * The reply-bar integrations; a click opens the integration through the conversation screen
     * that hosts this bar (its IntegrationClickUi).
     */
    private val integrationAdapter: IntegrationAdapter by lazy {
        IntegrationAdapter(this, IntegrationClickUi { provider, baseUrl, verticalContext, conversationId ->
            (parentFragment as? IntegrationClickUi)?.showIntegrationFragment(provider, baseUrl, verticalContext, conversationId)
        })
    }

    /**
     * Must be called before the user can send, change text or get an attachment result, since
     * conversationPresenter is lateinit.
     */
    fun setConversationPresenter(conversationPresenter: ConversationPresenter) {
        this.conversationPresenter = conversationPresenter
    }

    private fun onSendClicked(view: View) {
        // trim { it <= ' ' } strips spaces and control characters such as tabs and newlines, so "
        // hi\n" sends "hi" and whitespace-only input sends nothing.
        val msg = messageText.text.toString().trim { it <= ' ' }
        if (msg.isNotEmpty()) {
            // Clearing runs the text watcher, which disables send and shows the attachment buttons
            // again before the message goes out.
            messageText.setText("")
            conversationPresenter.generateMessageInDDBB(msg, null)
        }
    }

    // Attachment types of ReplyBarPresenter: 1 photos and documents, 2 location, 3 camera. The
    // pictures and documents buttons both open the photos-and-documents picker.
    private fun onDocumentsClicked(view: View) {
        replyBarPresenter.attachmentTypeClick(1)
    }

    private fun onPicturesClicked(view: View) {
        replyBarPresenter.attachmentTypeClick(1)
    }

    private fun onLocationClicked(view: View) {
        replyBarPresenter.attachmentTypeClick(2)
    }

    private fun onCameraClicked(view: View) {
        replyBarPresenter.attachmentTypeClick(3)
    }

    /**
     * Focusing the message collapses the attachment buttons behind the options button; losing
     * focus expands them.
     */
    private fun onMessageFocusChanged(view: View, hasFocus: Boolean) {
        setAttachmentsVisible(!hasFocus)
    }

    private fun onAttachmentOptionsClicked(view: View) {
        setAttachmentsVisible(true)
    }

    internal fun initSendButton() {
        sendButton.isEnabled = false
        sendButton.setOnClickListener { view -> onSendClicked(view) }
    }

    internal fun initAttachmentButtons() {
        // The client side of the attachments: attachments as a whole and location messages, as
        // the messaging configuration activates them.
        val attachmentsConfig = MessagingUI.objectLocator.provideMessagingAgentConfiguration()
        val enableImages = attachmentsConfig.activeSendMessageAttachments
        val enableLocation = attachmentsConfig.activeLocationMessage

        addDocumentsImageButton.setOnClickListener { view -> onDocumentsClicked(view) }
        addDocumentsImageButton.enableInClient = enableImages
        // The tag keeps the visibility the documents button had right after setEnableInClient.
        addDocumentsImageButton.tag = addDocumentsImageButton.visibility

        addPicturesImageButton.setOnClickListener { view -> onPicturesClicked(view) }
        addPicturesImageButton.enableInClient = enableImages

        addLocationImageButton.setOnClickListener { view -> onLocationClicked(view) }
        addLocationImageButton.enableInClient = enableLocation

        addCameraImageButton.setOnClickListener { view -> onCameraClicked(view) }
        addCameraImageButton.enableInClient = enableImages

        // The buttons a highlight may point at, by highlight type (one view per type).
        replyBarPresenter.addViewToHighlightDataSource(HighlightType.PHOTOS_AND_DOCUMENTS, addPicturesImageButton)
        replyBarPresenter.addViewToHighlightDataSource(HighlightType.LOCATION, addLocationImageButton)
        replyBarPresenter.addViewToHighlightDataSource(HighlightType.CAMERA, addCameraImageButton)

        messageText.setOnFocusChangeListener { view, hasFocus -> onMessageFocusChanged(view, hasFocus) }

        showAttachmentOptionsButton.changeColorWhenEnable = false
        // The options button stays hidden until the server enables at least one attachment, via
        // validateAttachmentOptionsButton.
        showAttachmentOptionsButton.setVisibleOnceEnableFromServer(View.GONE)
        showAttachmentOptionsButton.setOnClickListener { view -> onAttachmentOptionsClicked(view) }

        // Camera, pictures and documents start disabled; the presenter enables them through the
        // serverEnable* callbacks.
        disableAttachmentButtons()
    }

    /**
     * The server side of a button's enablement: a button shows (with the visibility last asked of
     * it) and enables (while the reply box is enabled) only once the server allows it.
     */
    private fun AttachmentIconImageButton.setEnableFromServer(enable: Boolean) {
        enableFromServer = enable
        val requestedVisibility = visibilityState
        visibility = if (enable) requestedVisibility else View.GONE
        visibilityState = requestedVisibility
        isEnabled = enable && replyBoxEnable
    }

    override fun serverEnablePhotosAndDocumentsIcon(enable: Boolean) {
        addDocumentsImageButton.setEnableFromServer(enable)
        addPicturesImageButton.setEnableFromServer(enable)
    }

    override fun serverEnableCameraIcon(enable: Boolean) {
        addCameraImageButton.setEnableFromServer(enable)
    }

    internal fun hasEnabledAttachment(): Boolean {
        return addPicturesImageButton.enableFromServer ||
            addDocumentsImageButton.enableFromServer ||
            addLocationImageButton.enableFromServer ||
            addCameraImageButton.enableFromServer
    }


    /**
     * The conversation screen may ask before this bar's view exists (a child fragment's view is
     * created after its parent's onViewCreated): the focus is then taken in onViewCreated.
     */
    private var focusWhenViewCreated = false

    fun requestFocus() {
        if (view == null) {
            focusWhenViewCreated = true
            return
        }
        messageText.requestFocus()
        activity.showKeyboard(messageText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(MessagingUI.objectLocator) {
            // The presenter is created in onCreate, before any view callback can reach it.
            replyBarPresenter = provideReplyBarPresenter(this@ReplyBarFragment)
            highlightViewManager = provideHighlightViewManager()
        }
        addPresenter(replyBarPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.reply_bar, container, false)
        // The view lookups read rootView, so no view property may be touched before
        // onCreateView has run.
        rootView = view
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result array, as when the request is interrupted, counts as not granted.
        val permissionsGranted = grantResults.isNotEmpty() &&
            grantResults.all { PackageManager.PERMISSION_GRANTED == it }
        if (permissionsGranted) {
            replyBarPresenter.onAllPermissionsGranted(requestCode)
        } else if (grantResults.isNotEmpty()) {
            // Denied: the location picker still opens (the place is then chosen by hand); other
            // attachments stay closed.
            replyBarPresenter.onLocationPermissionsNotGranted(requestCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so rootView is set and the lookups find the inflated
        // views.
        initAttachmentButtons()
        setupMessageTextWatcher()
        // Send starts disabled, since the field starts empty and no text change has fired yet.
        initSendButton()
        integrationsView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        integrationsView.adapter = integrationAdapter
        if (focusWhenViewCreated) {
            focusWhenViewCreated = false
            requestFocus()
        }
    }

    override fun onDestroyView() {
        // The highlight popup is anchored to this bar's views.
        highlightViewManager.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        integrationAdapter.onDestroy()
    }

    fun clearFocus() {
        focusWhenViewCreated = false
        if (view == null) return
        messageText.clearFocus()
    }

    private fun setAttachmentsVisible(showAttachments: Boolean) {
        if (showAttachments) {
            addPicturesImageButton.setVisibleOnceEnableFromServer(View.VISIBLE)
            addDocumentsImageButton.setVisibleOnceEnableFromServer(View.VISIBLE)
            addLocationImageButton.setVisibleOnceEnableFromServer(View.VISIBLE)
            addCameraImageButton.setVisibleOnceEnableFromServer(View.VISIBLE)
            showAttachmentOptionsButton.setVisibleOnceEnableFromServer(View.GONE)
        } else {
            showAttachmentOptionsButton.setVisibleOnceEnableFromServer(View.VISIBLE)
            addPicturesImageButton.setVisibleOnceEnableFromServer(View.GONE)
            addDocumentsImageButton.setVisibleOnceEnableFromServer(View.GONE)
            addLocationImageButton.setVisibleOnceEnableFromServer(View.GONE)
            addCameraImageButton.setVisibleOnceEnableFromServer(View.GONE)
        }
    }

    internal fun launchAttachmentIntent(attachmentProvider: AttachmentProvider) {
        activity?.let {
            val intent = attachmentProvider.provideIntentToOpenPicker(it)
            // A provider may return null or an intent no app handles; both are skipped, so
            // startActivityForResult never gets an unresolvable intent.
            if (intent?.resolveActivity(it.packageManager) != null) {
                // The provider's request code comes back in onActivityResult and goes to the
                // conversation presenter unchanged.
                startActivityForResult(intent, attachmentProvider.requestCode)
            }
        }
    }

    internal fun disableAttachmentButtons() {
        addCameraImageButton.isEnabled = false
        addPicturesImageButton.isEnabled = false
        addDocumentsImageButton.isEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks are ignored; only RESULT_OK reaches the presenter.
        if (Activity.RESULT_OK == resultCode) {
            conversationPresenter.onActivityResult(requestCode, data, activity)
        }
    }

    override fun showHighlight(viewToHighlight: View, style: Int?) {
        // The highlight is a view drawn with the highlight model's style, shown at the highlighted
        // button; tapping it closes it for good.
        val content = View(requireContext(), null, 0, style ?: 0)
        content.setOnClickListener {
            replyBarPresenter.onHighlightClosed()
            highlightViewManager.dismiss()
        }
        highlightViewManager.show(viewToHighlight, content)
    }

    override fun openIntentActivity(
        attachmentProvider: AttachmentProvider
    ) {
        // 2: location
        if (attachmentProvider.type == 2) {
            val googlePlayStatusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
            when (googlePlayStatusCode) {
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    Snackbar.make(addLocationImageButton, R.string.play_services_update_required, Snackbar.LENGTH_LONG).show()
                }
                // An in-progress update is treated like success and the picker is still launched.
                ConnectionResult.SUCCESS,
                ConnectionResult.SERVICE_UPDATING -> {
                    launchAttachmentIntent(attachmentProvider)
                }
                else -> {
                    Snackbar.make(addLocationImageButton, R.string.play_services_unavailable, Snackbar.LENGTH_LONG).show()
                }
            }
        } else {
            launchAttachmentIntent(attachmentProvider)
        }
    }

    override fun serverEnableLocation(enable: Boolean) {
        addLocationImageButton.setEnableFromServer(enable)
    }

    // hide() dismisses the highlight only while it is shown.
    override fun hideHighlightIfShown() {
        highlightViewManager.hide()
    }

    override fun validateAttachmentOptionsButton() {
        // Shown only while at least one attachment type is enabled by the server.
        showAttachmentOptionsButton.setEnableFromServer(hasEnabledAttachment())
    }

    fun setReplyBoxEnable(enabled: Boolean) {
        messageText.isEnabled = enabled
        // Send is enabled only when input is enabled and the text has a non-blank character;
        // disabling input always disables send.
        sendButton.isEnabled = messageText.text.isNotEmpty() && messageText.text.toString().trim { it <= ' ' }.isNotEmpty() && enabled
        blockedView.visibility = if (enabled) View.GONE else View.VISIBLE
        addCameraImageButton.replyBoxEnable = enabled
        addPicturesImageButton.replyBoxEnable = enabled
        addDocumentsImageButton.replyBoxEnable = enabled
        addLocationImageButton.replyBoxEnable = enabled
        showAttachmentOptionsButton.replyBoxEnable = enabled
    }

    /**
     * The reply-bar integrations of the conversation (ConversationReplyBarPresenter, area 1).
     */
    fun updateIntegrations(integrationProviderList: List<IntegrationProvider>) {
        replyBarPresenter.updateIntegrations(integrationProviderList)
    }

    override fun serverEnableIntegrations(integrationProviderList: List<IntegrationProvider>) {
        integrationAdapter.syncIntegrations(integrationProviderList)
        integrationsView.visibility = if (integrationProviderList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * An integration button registered itself for the highlight: check again whether it is shown.
     */
    override fun onIntegrationViewAvailable() {
        replyBarPresenter.checkIfShouldShowHighlight()
    }

    override fun validatePermissionsAndOpen(
        attachmentProvider: AttachmentProvider,
        permissionResolver: PermissionResolver
    ) {
        // A detached fragment has no context, so the request is dropped.
        val context = this.context ?: return
        val perms = attachmentProvider.getRequiredPermissions(context)
        if (perms.isNullOrEmpty() || permissionResolver.arePermissionsGranted(perms, context)) {
            // Permissions granted, so launch the attachment
            this.openIntentActivity(attachmentProvider)
        } else {
            // Request permission
            requestPermissions(perms, attachmentProvider.requestCode)
        }
    }

    /**
     * The reply bar hands picker results to the conversation presenter (onActivityResult), which
     * validates and sends them; ReplyBarPresenter's own validation of a result ends here.
     */
    override fun setAttachmentPath(attachmentPath: String) {
    }

    override fun onAttachmentValidated() {
        // Nothing more to show: the validated file's path is kept by setAttachmentPath.
    }

    /**
     * Errors of the attachment validation are shown as the conversation screen shows its own
     * (file type not supported, offline, login required ...); outside it, the generic error.
     */
    override fun showError(exception: MessagingException) {
        val conversationUi = parentFragment as? ConversationPresenter.Ui
        if (conversationUi != null) {
            MessagingUI.objectLocator.provideConversationContentErrorResolver().displayError(exception, conversationUi)
        } else {
            SnackBarErrorWidget(this).showSnackBar(R.string.hl_generic_error)
        }
    }

    override fun showGenericError(uiError: UiError) = super<BaseSupportV4Fragment>.showGenericError(uiError)

    internal fun setupMessageTextWatcher() {
        messageText.addTextChangedListener(object : TextWatcher {

            private var previousText: CharSequence? = null

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                previousText = charSequence
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text always disables send and re-expands the attachment buttons, for
                // example after onSendClicked clears the field.
                if (charSequence.isNotEmpty()) {
                    // Same blank test as onSendClicked, so send is enabled exactly when pressing
                    // it would send something.
                    val msg = charSequence.toString().trim { it <= ' ' }
                    sendButton.isEnabled = msg.isNotEmpty()

                    // Attachments collapse only when the text differs from the previously seen
                    // text, so a callback that leaves the text the same keeps the current layout.
                    val textChanged = null == previousText || previousText != charSequence
                    if (textChanged) {
                        setAttachmentsVisible(false)
                    }
                } else {
                    sendButton.isEnabled = false
                    setAttachmentsVisible(true)
                }
                // The presenter is told about every change, including the empty text after
                // sending.
                conversationPresenter.onTextChanged(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }
}
