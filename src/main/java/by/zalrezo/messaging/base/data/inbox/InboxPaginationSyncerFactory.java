/*
 * Builds InboxPaginationSyncer instances for Dagger. The eight providers are kept in fields. get()
 * pulls one value from each provider and passes them to newInstance, which runs the syncer
 * constructor. create is a static shortcut for the constructor. Every get() call asks every
 * provider again. So whether two syncers share a repository, retry policy or counter depends on
 * how those providers are scoped, not on this class.
 */
package by.zalrezo.messaging.base.data.inbox;

import app.retry.ErrorHandler;
import app.retry.RetryPolicy;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.backend.websocket.core.WebSocketLogger;
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics.tracking2.ConversationLocalStore;

public final class InboxPaginationSyncerFactory implements Factory<InboxPaginationSyncer> {
  public final Provider<MessagingWebSocketApi> webSocketClientProvider;

  public final Provider<InboxRepository> repositoryProvider;

  /**
   * Supplies the RetryPolicy that newInstance receives as dataSource and passes to the constructor
   * as its third argument.
   */
  public final Provider<RetryPolicy> dataSourceProvider;

  /**
   * Supplies the ErrorHandler that reaches the constructor fourth, under the parameter name
   * syncStore.
   */
  public final Provider<ErrorHandler> syncStoreProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<ConversationLocalStore> userSessionProvider;

  public final Provider<WebSocketLogger> socketEventsSourceProvider;

  /**
   * Supplies the ZalrezoMessagesCounter, the last constructor argument.
   */
  public final Provider<ZalrezoMessagesCounter> messagesCounterProvider;

  public InboxPaginationSyncerFactory(
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<InboxRepository> repositoryProvider, Provider<RetryPolicy> dataSourceProvider,
      Provider<ErrorHandler> syncStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ConversationLocalStore> userSessionProvider,
      Provider<WebSocketLogger> socketEventsSourceProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider) {
    this.webSocketClientProvider = webSocketClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.syncStoreProvider = syncStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userSessionProvider = userSessionProvider;
    this.socketEventsSourceProvider = socketEventsSourceProvider;
    this.messagesCounterProvider = messagesCounterProvider;
  }

  @Override
  public InboxPaginationSyncer get() {
    // Providers are read left to right in constructor order. If one provider throws, construction
    // stops and the providers after it are never asked for a value.
    return newInstance(webSocketClientProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), syncStoreProvider.get(), dispatchersProvider.get(), userSessionProvider.get(), socketEventsSourceProvider.get(), messagesCounterProvider.get());
  }

  public static InboxPaginationSyncerFactory create(
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<InboxRepository> repositoryProvider, Provider<RetryPolicy> dataSourceProvider,
      Provider<ErrorHandler> syncStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ConversationLocalStore> userSessionProvider,
      Provider<WebSocketLogger> socketEventsSourceProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider) {
    return new InboxPaginationSyncerFactory(webSocketClientProvider, repositoryProvider, dataSourceProvider, syncStoreProvider, dispatchersProvider, userSessionProvider, socketEventsSourceProvider, messagesCounterProvider);
  }

  public static InboxPaginationSyncer newInstance(MessagingWebSocketApi webSocketClient,
      InboxRepository repository, RetryPolicy dataSource, ErrorHandler syncStore,
      DispatcherProvider dispatchers, ConversationLocalStore userSession,
      WebSocketLogger socketEventsSource, ZalrezoMessagesCounter messagesCounter) {
    // Arguments are passed by position, and all eight parameter types differ. So an order that no
    // longer matches the constructor fails to compile rather than silently swapping two values.
    return new InboxPaginationSyncer(webSocketClient, repository, dataSource, syncStore, dispatchers, userSession, socketEventsSource, messagesCounter);
  }
}
