package by.zalrezo.messaging.ui.conversation.data.command

import app.messaging.model.ConversationData
import auth4.Checkable
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.data.UsersRepository
import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.dto.Conversation
import by.zalrezo.messaging.ui.conversation.data.ConversationAction
import by.zalrezo.messaging.ui.conversation.data.ConversationForm
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByInitializeConversationDataUseCase
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByLocalIdUseCase
import by.zalrezo.messaging.ui.conversation.usecase.GetConversationByServerIdUseCase
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase
import commands.ActionCommand
import commands.ActionCommand.CommandResult
import commands.ActionError
import logging.CrashReporter

class InitializeConversationCommand(
    private val initializer: ZalrezoMessagingInitializer,
    private val getConversationByLocalIdUseCase: GetConversationByLocalIdUseCase,
    private val getConversationByServerIdUseCase: GetConversationByServerIdUseCase,
    private val getConversationByInitializeConversationDataUseCase: GetConversationByInitializeConversationDataUseCase,
    private val useCase: SendMessageUseCase,
    private val usersRepository: UsersRepository,
    private val form: ConversationForm,
    private val deliveryTracker: Checkable,
    private val webSocketClient: MessagingWebSocketApi,
    private val eventListener: ConversationData.ConversationDataMapper,
    private val interactor: ConversationsInteractor,
    private val paginator: CrashReporter,
    private val syncer: InboxPaginationSyncer,
) : ActionCommand<ConversationAction.OpenConversation> {

    /**
     * The screen sends OpenConversation on every resume. Messaging is initialized first (without an
     * inbox sync: the lookups below wait for a running one themselves); a failure there is handed
     * back as InitializationFailure, so the view model authenticates and runs the action again.
     * The conversation is found by local id, else by server id (an inbox sync is started first, and
     * the lookup waits for it when the conversation is not local yet, as in a process a push
     * started), else from the initialize data (created when none exists for the ad). Only the first
     * open of a conversation sets up the form, syncs it and sends the message that came with the
     * intent; a later resume only reopens it.
     */
    override suspend fun execute(action: ConversationAction.OpenConversation): CommandResult {
        try {
            initializer.init(isNeedInboxSync = false)
        } catch (e: Throwable) {
            paginator.recordException(e)
            return CommandResult.CommandResultValue(ActionError.InitializationFailure)
        }

        return try {
            val conversation = findConversation(action)
            val loadedState = form.getLoadedState()
            if (loadedState != null && loadedState.data.localId == conversation.localId) {
                interactor.openConversation(conversation.serverId)
                return CommandResult.EmptyResult
            }

            // The partner's id is known from the ad screen, so presence and blocking need no
            // conversation request for it.
            action.data?.let { usersRepository.setUserId(conversation.localId, it.userId) }
            val conversationData = eventListener.map(conversation)
            form.setUp(conversationData)
            interactor.syncConversation(conversation)

            val data = action.data
            if (data != null && !data.message.isNullOrEmpty()) {
                useCase.sendMessage(
                    conversationData,
                    data.message,
                    null,
                    null,
                    action.analyticsData,
                    data.isMessageTemplate
                )
            }
            CommandResult.EmptyResult
        } catch (e: Throwable) {
            paginator.recordException(e)
            form.onError(e)
            CommandResult.CommandResultValue(ActionError.GeneralError)
        }
    }

    private suspend fun findConversation(action: ConversationAction.OpenConversation): Conversation {
        val localId = action.localConversationID
        val serverId = action.conversationID
        val data = action.data
        return when {
            !localId.isNullOrEmpty() -> getConversationByLocalIdUseCase.execute(localId)
            !serverId.isNullOrEmpty() -> {
                syncer.syncConversations()
                getConversationByServerIdUseCase.execute(serverId)
            }
            data != null -> getConversationByInitializeConversationDataUseCase.execute(data)
            else -> error("Conversation id or data is required to open a conversation")
        }
    }
}
