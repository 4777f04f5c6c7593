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

import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider

import base.PresenterFragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.material.snackbar.Snackbar
import com.oblera.domain.messaging.ui.conversation.views.AttachmentIconImageButton
import com.oblera.domain.messaging.ui.conversation.views.SendImageButton

import highlight.Highlight
import highlight.HighlightView
import highlight.HighlightViewManager

import messaging.MessagingUi
import com.oblera.domain.messaging.ui.R

import com.oblera.domain.messaging.PermissionResolver

import playservices.PlayServicesAvailability

import com.oblera.domain.messaging.ui.presenters.ConversationPresenter
import com.oblera.domain.messaging.ui.presenters.ReplyBarPresenter

import util.KeyboardUtils

internal class ReplyBarFragment : PresenterFragment(), ReplyBarPresenter.Ui, HighlightView {

    private lateinit var rootView: View

    private val showAttachmentOptionsButton: AttachmentIconImageButton by lazy {
        rootView.findViewById<AttachmentIconImageButton>(R.id.show_attachment_options_button)
    }
    private val addPicturesImageButton: AttachmentIconImageButton by lazy {
        rootView.findViewById<AttachmentIconImageButton>(R.id.add_pictures_button)
    }
    private val addDocumentsImageButton: AttachmentIconImageButton by lazy {
        rootView.findViewById<AttachmentIconImageButton>(R.id.add_documents_button)
    }
    private val addLocationImageButton: AttachmentIconImageButton by lazy {
        rootView.findViewById<AttachmentIconImageButton>(R.id.add_location_button)
    }
    private val addCameraImageButton: AttachmentIconImageButton by lazy {
        rootView.findViewById<AttachmentIconImageButton>(R.id.add_camera_button)
    }
    private val sendButton: SendImageButton by lazy {
        rootView.findViewById<SendImageButton>(R.id.send_button)
    }
    private val blockedView: View by lazy {
        rootView.findViewById<View>(R.id.blocked_view)
    }
    private val messageText: EditText by lazy {
        rootView.findViewById<EditText>(R.id.message_text)
    }

    private lateinit var replyBarPresenter: ReplyBarPresenter

    private lateinit var conversationPresenter: ConversationPresenter

    private lateinit var highlightViewManager: HighlightViewManager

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
            conversationPresenter.sendMessage(msg, null)
        }
    }

    private fun onDocumentsClicked(view: View) {
        replyBarPresenter.onAttachmentClicked(1)
    }

    private fun onPicturesClicked(view: View) {
        replyBarPresenter.onAttachmentClicked(0)
    }

    private fun onLocationClicked(view: View) {
        replyBarPresenter.onAttachmentClicked(2)
    }

    private fun onCameraClicked(view: View) {
        replyBarPresenter.onAttachmentClicked(3)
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
        val attachmentsConfig = MessagingUi.instance.component().attachmentsConfiguration()
        val enableImages = attachmentsConfig.imagesEnabled()
        val enableLocation = attachmentsConfig.locationEnabled()

        addDocumentsImageButton.setOnClickListener { view -> onDocumentsClicked(view) }
        addDocumentsImageButton.setEnableInClient(enableImages)
        // The tag keeps the visibility the documents button had right after setEnableInClient.
        addDocumentsImageButton.tag = addDocumentsImageButton.visibility

        addPicturesImageButton.setOnClickListener { view -> onPicturesClicked(view) }
        addPicturesImageButton.setEnableInClient(enableImages)

        addLocationImageButton.setOnClickListener { view -> onLocationClicked(view) }
        addLocationImageButton.setEnableInClient(enableLocation)

        addCameraImageButton.setOnClickListener { view -> onCameraClicked(view) }
        addCameraImageButton.setEnableInClient(enableImages)

        // Attachment types: 0 pictures, 1 documents, 2 location, 3 camera
        replyBarPresenter.registerAttachmentButton(0, addPicturesImageButton)
        replyBarPresenter.registerAttachmentButton(1, addDocumentsImageButton)
        replyBarPresenter.registerAttachmentButton(2, addLocationImageButton)
        replyBarPresenter.registerAttachmentButton(3, addCameraImageButton)

        messageText.setOnFocusChangeListener { view, hasFocus -> onMessageFocusChanged(view, hasFocus) }

        showAttachmentOptionsButton.setChangeColorWhenEnable(false)
        // The options button stays hidden until the server enables at least one attachment, via
        // updateAttachmentOptionsButton.
        showAttachmentOptionsButton.setVisibleOnceEnableFromServer(View.GONE)
        showAttachmentOptionsButton.setOnClickListener { view -> onAttachmentOptionsClicked(view) }

        // Camera, pictures and documents start disabled; the presenter enables them through the
        // set*Enabled callbacks.
        disableAttachmentButtons()
    }

    override fun setDocumentsEnabled(enable: Boolean) {
        addDocumentsImageButton.setEnableFromServer(enable)
    }

    override fun setCameraEnabled(enable: Boolean) {
        addCameraImageButton.setEnableFromServer(enable)
    }

    override fun setPicturesEnabled(enable: Boolean) {
        addPicturesImageButton.setEnableFromServer(enable)
    }

    internal fun hasEnabledAttachment(): Boolean {
        return addPicturesImageButton.isEnableFromServer ||
            addDocumentsImageButton.isEnableFromServer ||
            addLocationImageButton.isEnableFromServer ||
            addCameraImageButton.isEnableFromServer
    }


    internal fun focusMessageAndShowKeyboard() {
        messageText.requestFocus()
        activity?.let {
            KeyboardUtils.showKeyboard(it, messageText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(MessagingUi.instance.component()) {
            // The presenter is created in onCreate, before any view callback can reach it.
            replyBarPresenter = provideReplyBarPresenter(this@ReplyBarFragment)
            highlightViewManager = provideHighlightViewManager()
        }
        registerPresenter(replyBarPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.reply_bar, container, false)
        // The lazy view lookups read rootView, so no view property may be touched before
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
            replyBarPresenter.onPermissionsGranted(requestCode)
        } else {
            // 2: permissions always denied
            if (replyBarPresenter.permissionStatus(requestCode) == 2) {
                replyBarPresenter.onPermissionsAlwaysDenied(requestCode)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so rootView is set and the lazy lookups find the inflated
        // views.
        initAttachmentButtons()
        setupMessageTextWatcher()
        // Send starts disabled, since the field starts empty and no text change has fired yet.
        initSendButton()
    }

    internal fun clearMessageFocus() {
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
                startActivityForResult(intent, attachmentProvider.requestCode())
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
            conversationPresenter.onAttachmentResult(requestCode, data, activity)
        }
    }

    override fun onHighlightResult(
        highlight: Highlight,
        success: Boolean,
        finished: Boolean
    ) {
        // A failed highlight leaves the highlight showing and the presenter uninformed.
        if (success) {
            replyBarPresenter.onHighlightHandled()
            highlightViewManager.dismiss()
        }
    }

    override fun openAttachment(
        attachmentProvider: AttachmentProvider
    ) {
        // 2: location
        if (attachmentProvider.type == 2) {
            val googlePlayStatusCode = PlayServicesAvailability.getInstance().statusCode(requireContext())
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

    override fun setLocationEnabled(enable: Boolean) {
        addLocationImageButton.setEnableFromServer(enable)
    }

    override fun hideHighlight() {
        highlightViewManager.hide()
    }

    override fun updateAttachmentOptionsButton() {
        // Shown only while at least one attachment type is enabled by the server.
        showAttachmentOptionsButton.setEnableFromServer(hasEnabledAttachment())
    }

    internal fun setInputEnabled(enabled: Boolean) {
        messageText.isEnabled = enabled
        // Send is enabled only when input is enabled and the text has a non-blank character;
        // disabling input always disables send.
        sendButton.isEnabled = messageText.text.isNotEmpty() && messageText.text.toString().trim { it <= ' ' }.isNotEmpty() && enabled
        blockedView.visibility = if (enabled) View.GONE else View.VISIBLE
        addCameraImageButton.setReplyBoxEnable(enabled)
        addPicturesImageButton.setReplyBoxEnable(enabled)
        addDocumentsImageButton.setReplyBoxEnable(enabled)
        addLocationImageButton.setReplyBoxEnable(enabled)
    }

    override fun requestAttachment(
        attachmentProvider: AttachmentProvider,
        permissionResolver: PermissionResolver
    ) {
        // A detached fragment has no context, so the request is dropped.
        val context = this.context ?: return
        val perms = attachmentProvider.getRequiredPermissions(context)
        if (permissionResolver.arePermissionsGranted(perms, context)) {
            // Permissions granted, so launch the attachment
            this.openAttachment(attachmentProvider)
        } else {
            // Request permission
            requestPermissions(perms, attachmentProvider.requestCode())
        }
    }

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
                conversationPresenter.onMessageTextChanged(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }
}
