/*
 * Starts and stops the messaging components as the signed-in account changes. Every collaborator
 * except the scope, preferences and the last initializer is wrapped in a Provider, so it is
 * fetched only when a callback runs. onAccountChanged starts event and foreground syncing once its
 * conditions hold. onAccountIdChanged stops syncing, cancels pending work, clears stored data and
 * resets messaging state.
 */
package by.zalrezo.messaging.base.data

import account2.Account
import account2.AccountObserver
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notifications.MessagingSettings

class ZalrezoMessagingServiceAuthRepository(
    private val initializer: Provider<ZalrezoMessagingInitializer>,
    private val inboxPaginationSyncer: Provider<InboxPaginationSyncer>,
    private val webSocketApi: Provider<MessagingWebSocketApi>,
    private val database: Provider<ZalrezoMessagingDatabase>,
    private val messagesRepository: Provider<MessagesRepository>,
    private val conversationsRepository: Provider<ConversationsRepository>,
    private val attachmentsRepository: Provider<AttachmentsRepository>,
    private val eventsRepositoryNew: Provider<MessagingEventsRepositoryNew>,
    private val messagesNotificationsRepository: Provider<MessagingSettings>,
    private val messagingForegroundRepository: Provider<MessagingForegroundRepository>,
    private val usersRepository: Provider<UsersRepository>,
    private val scope: CoroutineScope,
    private val appPreferences: AppPreferences,
    private val zalrezoMessagingInitializer: ZalrezoMessagingInitializer
) : AccountObserver {

    /**
     * Nothing is stopped here when the conditions fail; stopping is done only in
     * onAccountIdChanged.
     */
    override fun onAccountChanged(account: Account) {
        // Event and foreground syncing start only when messaging is initialized, enabled in
        // preferences and the account is signed in (it has an id; an account without one is
        // treated as inactive).
        if (
            initializer.get().initialized &&
            appPreferences.mcEnabled &&
            account.id != null
        ) {
            eventsRepositoryNew.get().start()
            messagingForegroundRepository.get().start()
        }
    }

    /**
     * Every teardown step runs whatever the new id is; the id value itself is not read.
     */
    override fun onAccountIdChanged(id: Long) {
        webSocketApi.get().disconnect()
        inboxPaginationSyncer.get().stop()
        // The stored sync marker is cleared along with the tables below, so the saved time stays
        // consistent with the emptied database.
        appPreferences.mcLastSyncTime = ""
        messagesRepository.get().cancel()
        conversationsRepository.get().cancelScope()
        attachmentsRepository.get().cancelAll()
        eventsRepositoryNew.get().stop()
        // The launch returns at once, so the tables may still hold old rows while the remaining
        // reset calls run and after this method returns.
        scope.launch {
            database.get().clearAllTables()
        }
        messagesNotificationsRepository.get().reset()
        messagingForegroundRepository.get().stop()
        usersRepository.get().reset()
        zalrezoMessagingInitializer.resetInitialized()
    }
}
