/*
 * Coordinates conversation reading and syncing. It clears notifications and marks conversations
 * read through the settings and repository, and it starts syncs or paging through the syncer on
 * the io dispatcher. Both loadMoreMessages and syncConversation end by calling openConversation,
 * so a completed load or sync also clears notifications and marks the conversation read.
 */
package by.zalrezo.messaging.base.data.conversation

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.messaging.base.dto.Conversation
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import notifications.MessagingSettings

class ConversationsInteractor(
    private val dispatchersProvider: DispatcherProvider,
    private val conversationSyncer: ConversationSyncer,
    private val messagesNotificationsRepository: MessagingSettings,
    private val conversationRepositoryNew: ConversationRepositoryNew
) {

    /**
     * A null id does nothing. Otherwise notifications are cleared before the conversation is
     * marked read.
     */
    suspend fun openConversation(conversationId: String?) {
        conversationId?.let {
            messagesNotificationsRepository.clearNotifications(conversationId)
            conversationRepositoryNew.markConversationAsRead(conversationId)
        }
    }

    suspend fun syncLocalConversation(localConversationId: String) {
        // здесь мы не проверяем наличие conversation в бд
        conversationSyncer.clearOldTasks(localConversationId)
    }

    suspend fun loadMoreMessages(
        conversationId: String,
        isReload: Boolean,
        onSyncStarted: suspend () -> Unit
    ) = withContext(dispatchersProvider.io) {
        // Each early return below skips paging silently. The caller is not told, and onSyncStarted
        // is not invoked.
        val conversation =
            conversationRepositoryNew.getConversation(conversationId) ?: return@withContext
        if (conversation.oldMessagesLoaded) return@withContext
        val localMessages = conversationRepositoryNew.getMessages(conversation.localId)
        // If the toggle has no value, the bucket is 30. For example, 20 local messages is less
        // than 30, so paging is skipped.
        val bucket = FeatureToggles.CONVERSATION_SYNC_BUCKET.value ?: 30L
        if (localMessages.size < bucket) return@withContext
        val state = conversationSyncer.getSynchronizationState(conversation.localId).first()
        // && binds tighter than ||. So ERROR_PAGINATION blocks paging only when isReload is false,
        // while ERROR always blocks it.
        if (state == ConversationSyncState.IN_PROGRESS
            || state == ConversationSyncState.PAGINATION_PROGRESS
            || state == ConversationSyncState.STARTED
            || state == ConversationSyncState.ERROR
            || state == ConversationSyncState.ERROR_PAGINATION && !isReload
        ) {
            return@withContext
        }
        // This runs only after every check has passed and before the load starts.
        onSyncStarted()
        conversationSyncer.loadMoreMessages(conversation)
        // здесь будем обновлять открытый диалог
        openConversation(conversationId)
    }

    /**
     * Unlike openConversation, this only marks the conversation read and leaves notifications
     * untouched.
     */
    suspend fun refreshConversation(conversationId: String?) {
        conversationId?.let { conversationRepositoryNew.markConversationAsRead(conversationId) }
    }

    suspend fun updateMessage(
        conversationId: String,
        localConversationId: String,
        messageId: String
    ) = conversationRepositoryNew.markMessageAsRead(conversationId, localConversationId, messageId)

    suspend fun syncConversation(conversation: Conversation) {
        withContext(dispatchersProvider.io) {
            // A conversation with no server id cannot be synced, so its state is set to finished
            // instead.
            if (conversation.serverId == null) {
                conversationSyncer.makeStateFinished(conversation.localId)
                return@withContext
            }
            // The refresh waits for the sync, so it reads the conversation only after the sync
            // has written to it.
            val sync = async {
                conversationSyncer.syncConversation(conversation)
            }
            val afterSync = async {
                sync.await()
                openConversation(conversation.serverId)
            }
            awaitAll(sync, afterSync)
        }
    }
}
