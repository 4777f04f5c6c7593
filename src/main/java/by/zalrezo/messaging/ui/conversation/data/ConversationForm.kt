/*
 * Holds the UI state of one conversation screen and rebuilds it whenever the conversation, its
 * messages, the info area or the message templates change. setScope must be called before setUp,
 * because setUp returns without doing anything while no scope is set. setUp then launches two
 * collectors in that scope: one combines the four data flows into ConversationState.Data, and the
 * other turns sync states into pagination flags and a pagination marker in the item list. The
 * input and attachment methods read the current Data through getLoadedState, copy it with
 * recomputed send-button and attachment flags, and emit it, so they do nothing until Data exists.
 * A separate inputStateFlow carries whether the conversation should be marked as read.
 */
package by.zalrezo.messaging.ui.conversation.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.moveElement
import by.zalrezo.messaging.base.data.conversation.ConversationSyncState
import by.zalrezo.messaging.base.data.conversation.ConversationSyncer
import by.zalrezo.messaging.base.dto.ConversationType
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationChangesUseCase
import by.zalrezo.messaging.ui.conversation.usecase.GetInfoAreaUseCase
import by.zalrezo.messaging.ui.conversation.usecase.GetMessageTemplatesUseCase
import by.zalrezo.messaging.ui.conversation.usecase.GetMessagesChangesUseCaseNew
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.messaging.model.ConversationData
import app.messaging.model.DataResult
import app.messaging.model.MarkConversationAsReadState
import model.MessageTemplates

class ConversationForm(
    private val getInfoAreaUseCase: GetInfoAreaUseCase,
    private val getConversationChanges: GetConversationChangesUseCase,
    private val getMessagesUseCaseNew: GetMessagesChangesUseCaseNew,
    private val getMessageTemplatesUseCase: GetMessageTemplatesUseCase,
    private val decorator: ConversationItemMapper,
    private val conversationSyncer: ConversationSyncer,
    private val conversationReviewSellerRepository: ConversationReviewSellerRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    private val mutableState = MutableStateFlow<ConversationState>(ConversationState.Initial)
    val stateFlow = mutableState.asStateFlow()

    private val mutableInputState = MutableStateFlow(MarkConversationAsReadState())
    val inputStateFlow = mutableInputState.asStateFlow()

    /**
     * The sync collector, startPagination and the combine block all share these flags, so a
     * rebuild from fresh data keeps the latest pagination status.
     */
    private var pagination = false
    private var paginationError = false
    private var scope: CoroutineScope? = null
    private var rateSellerVisible = false
    /**
     * Only stored here and read back through isRateSellerPending; nothing in this class acts on
     * it.
     */
    private var rateSellerPending = false

    /**
     * The repository call always runs, but the state update is skipped through the elvis return
     * when no Data has been loaded yet.
     */
    suspend fun markAdViewed(adId: Long) {
        conversationReviewSellerRepository.hideAdvert(adId)
        rateSellerVisible = false
        mutableState.emit(getLoadedState()?.copy(rateSellerVisible = false) ?: return)
    }

    fun setRateSellerPending(pending: Boolean) {
        rateSellerPending = pending
    }

    /**
     * Once Data with at least one item is shown, errors are ignored so visible messages are not
     * replaced; otherwise the state becomes Failed.
     */
    suspend fun onError(error: Throwable) {
        val state = mutableState.value
        if (state is ConversationState.Data && state.items.isNotEmpty()) {
            return
        }
        mutableState.emit(ConversationState.Failed(error))
    }

    suspend fun setUp(conversationData: ConversationData) {
        val scope = scope ?: return
        // Resets the mark-as-read flag before the collectors start, so a flag set by an earlier
        // setUp cannot suppress the emission below.
        mutableInputState.emit(MarkConversationAsReadState())
        combine(
            getConversationChanges.observeConversation(conversationData.localId),
            getMessagesUseCaseNew.messagesFlow(conversationData.localId),
            getInfoAreaUseCase.getInfoAreaFlow(),
            getMessageTemplatesUseCase.messageTemplatesFlow(
                conversationData.adData?.id,
                conversationData.localId
            ),
        ) { conversation, messages, infoArea, templates ->
            checkNotNull(conversation) { "Conversation cannot be null" }
            // The previous Data, if any, supplies the text input, attachments and attachment error
            // that a data rebuild must not lose.
            val loadedState = getLoadedState()
            // When there is no previous state, or its items hold no LoadingItem, the divider is
            // the rawTime of the last INCOMING message in list order; while a LoadingItem is
            // present the previous divider is kept, so it does not jump during loading.
            val dividerDate =
                if (loadedState?.items?.filterIsInstance<ConversationItem.LoadingItem>()?.firstOrNull() == null) {
                    messages.lastOrNull {
                        it.status == Message.Status.INCOMING
                    }?.rawTime
                } else {
                    loadedState?.dividerDate
                }
            // Emits the mark-as-read request only once per setUp, because later rebuilds see
            // shouldMarkAsRead already true.
            if (dividerDate != null) {
                if (!mutableInputState.value.shouldMarkAsRead) {
                    mutableInputState.emit(MarkConversationAsReadState(true, conversation.serverId))
                }
            }
            val rateSellerVisible = conversationReviewSellerRepository.reviewEnabled(
                conversation.adData?.id,
                conversation.isSystemConversation,
                conversation.creationTime
            )
            val newInput = loadedState?.textInput ?: ""
            val attachments = loadedState?.attachments
            // Recomputed from the preserved input and attachments so the button state stays
            // consistent after every data change.
            val sendButtonActive = isSendAllowed(attachments, newInput)
            val newAttachmentVisible = isUnderAttachmentLimit(attachments)
            // Input is shown only if neither side has blocked the other and the conversation is
            // not blocked (the participant model carries these block flags).
            val inputState =
                !conversation.userData.isBlocked && !conversation.userData.hasBlockedMe &&
                    !conversation.isBlocked
            // Any conversation type except SYSTEM shows the advert area.
            val advertFragment = conversation.conversationType != ConversationType.SYSTEM
            val items = decorator.buildItems(
                conversation.isSystemConversation,
                messages,
                infoArea,
                dividerDate
            )
            // newMessagesCount counts every INCOMING message in the list, not only those after the
            // divider.
            mutableState.emit(
                ConversationState.Data(
                    newInput,
                    sendButtonActive,
                    newAttachmentVisible,
                    conversation,
                    items,
                    attachments,
                    loadedState?.attachmentsError,
                    messages.count { it.status == Message.Status.INCOMING },
                    inputState,
                    advertFragment,
                    templates,
                    pagination,
                    paginationError,
                    rateSellerVisible,
                    dividerDate
                )
            )
            this.rateSellerVisible = rateSellerVisible
        }
            .catch { mutableState.emit(ConversationState.Failed(it)) }
            .flowOn(dispatchersProvider.io)
            .launchIn(scope)
        conversationSyncer.getSynchronizationState(conversationData.localId)
            .onEach {
                // Any other sync state leaves the flags as they are, but the items are still
                // rebuilt below.
                when (it) {
                    ConversationSyncState.PAGINATION_PROGRESS -> {
                        pagination = true
                        paginationError = false
                    }

                    ConversationSyncState.FINISHED -> {
                        pagination = false
                        paginationError = false
                    }

                    ConversationSyncState.ERROR_PAGINATION -> {
                        pagination = false
                        paginationError = true
                    }

                    else -> {
                        /**no-op*/
                    }
                }
                // Only Data is changed; Initial and Failed pass through unchanged, yet the flags
                // are already stored in the fields, so the next combine emission picks them up.
                mutableState.update { current ->
                    val loadedState = current as? ConversationState.Data ?: return@update current
                    // buildVisibleItems returns an empty list for fewer than two items, and
                    // ifEmpty then keeps the current items.
                    loadedState.copy(
                        items = buildVisibleItems().ifEmpty { loadedState.items },
                        pagination = pagination,
                        paginationError = paginationError
                    )
                }
            }
            .catch { mutableState.emit(ConversationState.Failed(it)) }
            .launchIn(scope)
    }

    /**
     * Sets the flags before the syncer reports PAGINATION_PROGRESS so the marker appears at once;
     * does nothing without Data.
     */
    suspend fun startPagination() {
        val loadedState = getLoadedState() ?: return
        pagination = true
        paginationError = false
        mutableState.emit(
            loadedState.copy(
                items = buildVisibleItems().ifEmpty { loadedState.items },
                pagination = pagination,
                paginationError = paginationError
            )
        )
    }

    /**
     * Strips any existing markers, then inserts one at index size minus two of the stripped list,
     * which puts it before the last two items. For example, with stripped items a, b, c, d, e and
     * pagination set, the marker goes in at index 3, giving a, b, c, marker, d, e. The error
     * marker wins over the progress marker, and with neither flag set the list comes back without
     * markers.
     */
    private fun buildVisibleItems(): List<ConversationItem> {
        val currentItems = getLoadedState()?.items?.toMutableList() ?: return emptyList()
        return if (currentItems.isEmpty() || currentItems.size < 2) {
            return emptyList()
        } else {
            val newItems = mutableListOf<ConversationItem>()
            currentItems.remove(ConversationItem.PaginationErrorItem)
            currentItems.remove(ConversationItem.PaginationItem)
            newItems.addAll(currentItems)
            if (paginationError && !currentItems.contains(ConversationItem.PaginationErrorItem)) {
                newItems.add(currentItems.size - 2, ConversationItem.PaginationErrorItem)
            } else if (pagination && !currentItems.contains(ConversationItem.PaginationItem)) {
                newItems.add(currentItems.size - 2, ConversationItem.PaginationItem)
            }
            newItems.toList()
        }
    }

    /**
     * Skips the emission when the text is unchanged.
     */
    suspend fun updateInput(newInput: String) {
        val loadedState = getLoadedState() ?: return
        if (newInput == loadedState.textInput) return
        mutableState.emit(loadedState.copyState(newInput))
    }

    suspend fun clearInput() {
        val loadedState = getLoadedState() ?: return
        // Clears the text and attachments in one step, so the send button turns off and the
        // attachment button turns on.
        mutableState.emit(loadedState.copyWith("", null))
    }

    fun getLoadedState() = mutableState.value as? ConversationState.Data

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun isRateSellerPending() = rateSellerPending

    /**
     * Null counts as zero attachments, so 9 attachments keep the button visible and 10 hide it.
     */
    private fun isUnderAttachmentLimit(attachments: List<DataResult>?) =
        (attachments?.size ?: 0) < MAX_IMAGES

    /**
     * Only the first attachment's error is checked. For example, null attachments with input "  "
     * give false, input "hi" gives true, and a first attachment carrying an error gives false even
     * with text.
     */
    private fun isSendAllowed(attachments: List<DataResult>?, input: String) =
        attachments?.firstOrNull()?.error == null &&
            (input.isNotBlank() || !attachments.isNullOrEmpty())

    /**
     * Does nothing when there are no attachments; the reordered copy is emitted with recomputed
     * flags.
     */
    suspend fun moveAttachment(from: Int, to: Int) {
        val loadedState = getLoadedState() ?: return
        val attachments = loadedState.attachments?.toMutableList() ?: return
        attachments.moveElement(from, to)
        mutableState.emit(loadedState.copyState(attachments = attachments))
    }

    /**
     * Replaces the current attachments instead of appending to them; an empty list becomes null,
     * and distinct drops equal duplicates.
     */
    suspend fun addAttachments(attachments: List<DataResult>) {
        val loadedState = getLoadedState() ?: return
        mutableState.emit(
            loadedState.copyState(
                attachments = if (attachments.isEmpty()) null else attachments.toMutableList().distinct()
            )
        )
    }

    /**
     * attachmentsError follows the first attachment's error, matching the check in isSendAllowed.
     */
    private fun ConversationState.Data.copyWith(newTextInput: String, newAttachments: List<DataResult>?) = copy(
        textInput = newTextInput,
        isSendButtonActive = isSendAllowed(newAttachments, newTextInput),
        isAttachmentVisible = isUnderAttachmentLimit(newAttachments),
        attachments = newAttachments,
        attachmentsError = newAttachments?.firstOrNull()?.error,
    )

    /**
     * The defaults keep the current values, so callers can pass only the field they change.
     */
    private fun ConversationState.Data.copyState(
        textInput: String = this.textInput,
        attachments: List<DataResult>? = this.attachments,
    ) = copyWith(textInput, attachments)

    /**
     * Removes the first equal element; an emptied list becomes null, so "no attachments" is always
     * null, as in addAttachments.
     */
    suspend fun removeAttachment(attachment: DataResult) {
        val loadedState = getLoadedState() ?: return
        val attachments = loadedState.attachments?.toMutableList() ?: return
        attachments.remove(attachment)
        mutableState.emit(
            loadedState.copyState(
                attachments = if (attachments.isEmpty()) {
                    null
                } else {
                    attachments
                }
            )
        )
    }

    /**
     * Initial until the first emission, Failed after an error, and Data once the combined flows
     * have produced a conversation.
     */
    sealed class ConversationState {
        object Initial : ConversationState()

        class Failed(val error: Throwable) : ConversationState()

        /**
         * dividerDate is kept here because the next combine emission may reuse it while a
         * LoadingItem is present.
         */
        data class Data(
            val textInput: String,
            val isSendButtonActive: Boolean,
            val isAttachmentVisible: Boolean,
            val data: ConversationData,
            val items: List<ConversationItem>,
            val attachments: List<DataResult>?,
            val attachmentsError: Int?,
            val newMessagesCount: Int,
            val isInputShown: Boolean,
            val isAdvertShown: Boolean,
            val messageTemplates: MessageTemplates?,
            val pagination: Boolean,
            val paginationError: Boolean,
            val rateSellerVisible: Boolean,
            val dividerDate: ZonedDateTime?
        ) : ConversationState()
    }

    companion object {
        private const val MAX_IMAGES = 10
    }
}
