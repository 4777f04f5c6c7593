/*
 * Presents one chat message that carries a file attachment. `render` stores the message and calls
 * `update`, which shows the delivery status, reports the message as seen, revalidates the
 * attachment status in the background, may request older messages, and subscribes to the partner's
 * avatar. The revalidated status then picks the attachment view and may start a download once the
 * storage write permission is granted. Click handlers use the same stored message to decide
 * between retrying, asking for permission, opening the file or downloading it. `message` is
 * `lateinit`, so `render` must run before `update` or any click handler.
 */
package com.oblera.domain.messaging.ui.presenters

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import com.oblera.domain.messaging.PermissionResolver
import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.actions.GetPartnerFromConversationId
import com.oblera.domain.messaging.actions.UpdateAttachmentStatus
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.Attachment
import com.oblera.domain.messaging.model.MessageWithAttachment
import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.actions.MessageClickHandler
import com.oblera.domain.messaging.ui.actions.MessageStatusPrinter
import com.oblera.domain.messaging.ui.actions.ValidateAttachmentStatus
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.conversation.MessageClickListener
import com.oblera.domain.messaging.ui.utils.DownloadPriorityManager
import com.oblera.domain.messaging.usecases.DeleteMessage
import com.oblera.domain.messaging.usecases.DownloadFile
import com.oblera.domain.messaging.usecases.GetPreviousMessages
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import timber.log.Timber

class MessageWithFilePresenter(
    private val partnerFromConversationId: GetPartnerFromConversationId,
    private val permissionResolver: PermissionResolver,
    private val downloadPriorityManager: DownloadPriorityManager,
    private val downloadFile: DownloadFile,
    private val messagePresenterBinder: MessagePresenterBinder,
    private val messageSeenPresenterBinder: MessageSeenPresenterBinder,
    private val messageStatusPrinter: MessageStatusPrinter,
    private val validateAttachmentStatus: ValidateAttachmentStatus,
    private val messageClickListener: MessageClickListener?,
    private val deleteMessage: DeleteMessage,
    private val updateAttachmentStatus: UpdateAttachmentStatus,
    private val messageClickHandler: MessageClickHandler,
    override val ui: Ui,
    val conversationRequestPublisher: ConversationRequestPublisher,
    val previousMessages: GetPreviousMessages,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : MessagePresenter<MessageWithAttachment, MessageWithFilePresenter.Ui>() {

    /**
     * Set by `render` and replaced again whenever a revalidated attachment status arrives, so
     * later clicks act on the newest copy.
     */
    private lateinit var message: MessageWithAttachment
    private val writeExternalStorage = listOf(WRITE_EXTERNAL_STORAGE)
    /**
     * Kept so `requestPartnerUpdates` subscribes again only after the previous subscription has
     * been disposed.
     */
    private var partnerDisposable: Disposable? = null




    override fun update() {
        initialize()
        messageStatusPrinter.showStatus(message as Message, ui)
        messageSeenPresenterBinder.onMessagePresented(message as Message)
        // Assumes the stored message is also a `MessageModel`; otherwise the cast throws. Errors
        // from validation are only logged.
        executeUseCase(validateAttachmentStatus.execute(message as MessageModel),
            { onAttachmentStatusUpdated(it) },
            { throwable: Throwable -> Timber.e(throwable, " Error") })
        checkIfNeedToRequestPreviousMessages()
        requestPartnerUpdates()
    }

    /**
     * Nothing happens for an empty result or a null attachment. For example, status 4 shows the
     * content and then the sending spinner over it.
     */
    private fun onAttachmentStatusUpdated(message: Optional<MessageModel>) {
        message.ifPresent { it ->
            this.message = it as MessageWithAttachment
            it.attachment?.let {
                when (it.status) {
                    3 ->
                        ui.showErrorLoadingFile()
                    // Statuses 2 and 7 share one branch: the content is shown with no spinner.
                    2,
                    7 -> ui.showContent(it)
                    4 -> {
                        ui.showContent(it)
                        ui.showSendingSpinner()
                    }
                    // download when storage permission is granted, otherwise mark the message as lacking it
                    5 -> when {
                        permissionResolver.isPermissionGranted(WRITE_EXTERNAL_STORAGE) -> {
                            downloadAttachment(downloadPriorityManager.forceToDownload())
                            // The download is queued before the prompt is shown, so the view does
                            // not wait for the download to finish.
                            ui.showTapToDownloadImage()
                        }
                        else -> {
                            // Stores the permission-error status, so the next validation maps it
                            // to `STATUS_ERROR_PERMISSION` and a click asks for the permission.
                            executeUseCase(updateAttachmentStatus.markAsErrorPermission(this.message.id))
                            ui.showTextRequestMessage()
                        }
                    }
                    1 -> ui.showDownloadingSpinner()
                    STATUS_ERROR_PERMISSION -> ui.showTextRequestMessage()
                    else -> when {
                            permissionResolver.isPermissionGranted(WRITE_EXTERNAL_STORAGE) -> {
                                downloadAttachment(downloadPriorityManager.forceToDownload())
                                ui.showTapToDownloadImage()
                            }
                            else -> {
                                executeUseCase(updateAttachmentStatus.markAsErrorPermission(this.message.id))
                                ui.showTextRequestMessage()
                            }
                        }
                    }
            }
        }
    }

    private fun requestPartnerUpdates() {
        when {
            // On the first render the field is null, so a subscription is made. Later renders skip
            // this while the subscription is alive, so the conversation id used is the one from
            // the first subscription.
            partnerDisposable == null || partnerDisposable!!.isDisposed ->
                partnerDisposable = executeUseCase(partnerFromConversationId.execute(message.conversation),
                    {
                        // A null picture URL is passed as an empty string, and errors are ignored.
                        it.ifPresent { partner -> ui.setAvatarUrl(partner.profilePictureUrl.orEmpty()) }
                    },
                    { })
        }
    }

    private fun downloadAttachment(forceToDownload: Boolean) {
        executeUseCase(downloadFile.execute(message, forceToDownload))
    }

    /**
     * The checks run in order and the first match wins, so a permission error takes priority over
     * retrying a failed outgoing message. Nothing happens when there is no attachment.
     */
    override fun onAttachmentClick() {
        message.attachment?.let {
            when {
                it.status == STATUS_ERROR_PERMISSION -> requestPermission()
                message.isStatusFailed && message.isDirectionOut -> messagePresenterBinder.onRetry(message as Message)
                it.isStatusCacheOrCreated() -> {
                    // The click is ignored unless both a file and a content type are available.
                    if (it.orGenerateFile != null && it.contentType != null) {
                        messagePresenterBinder.onOpenImage(it.orGenerateFile!!, it.contentType!!)
                    }
                }
                message.isInServer -> {
                    downloadAttachment(downloadPriorityManager.forceToDownload())
                    ui.showDownloadingSpinner()
                }
            }
        }
    }

    /**
     * Runs only when the message is flagged with `loadPrevious`; empty requests are dropped by the
     * filter before they reach the handler.
     */
    private fun checkIfNeedToRequestPreviousMessages() {
        if (message.loadPrevious) {
            executeUseCase(conversationRequestPublisher.conversationRequestSingle()
                    .filter { it.isPresent },
                    {
                        it.getOrNull()?.let { request ->
                            launch {
                                // Uses the current message id together with the received request
                                // to fetch older messages inside a coroutine.
                                previousMessages.execute(message.id, request)
                            }
                        }
                    },
                    { Timber.e(it) })
        }

    }

    private fun requestPermission() {
        // Asks only for the storage write permission, converted from the single-element list.
        messagePresenterBinder.requestRuntimePermission(writeExternalStorage.toTypedArray(), 4001)
    }

    /**
     * Entry point for binding: the message must be stored before `update` reads it.
     */
    override fun render(message: MessageWithAttachment) {
        this.message = message
        update()
    }

    override fun onContentLongClick() {
        messagePresenterBinder.onContentLongPressed(message as Message)
    }

    /**
     * When the listener's `onMessageClicked` returns true, the click counts as handled and the
     * presenter takes no action of its own.
     */
    override fun onContentClick() {
        messageClickListener?.run {
            if (!onMessageClicked()) {
                // The error view is hidden before an action is chosen, including the retry path.
                ui.hideErrorView()
                when {
                    message.isStatusFailed -> messagePresenterBinder.onRetry(message as Message)
                    message.attachment?.status == STATUS_ERROR_PERMISSION -> {
                        requestPermission()
                    }
                    else -> messageClickHandler.execute(ui, message as Message)
                }
            }
        }
    }

    override fun onTrashClick() {
        // Deletes by id only; the result is not observed here.
        executeUseCase(deleteMessage.execute(message.id))
    }

    override fun onAvatarClick() {
        messagePresenterBinder.avatarClicked()
    }

    /**
     * Implemented by the message view; each call replaces what the attachment area currently
     * shows.
     */
    interface Ui : MessagePresenter.Ui {
        fun showContent(attachment: Attachment)

        fun showErrorLoadingFile()

        fun showSendingSpinner()

        fun showDownloadingSpinner()

        fun showTapToDownloadImage()

        fun showTextRequestMessage()
    }
}

/** The attachment's status when the storage permission was missing (AttachmentTypeWrapper.isStatusErrorPermission). */
private const val STATUS_ERROR_PERMISSION = 6
