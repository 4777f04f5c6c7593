/*
 * Creates ConversationSyncer objects wired to a ConversationSyncerRepository, a
 * MessagingWebSocketApi and a RetryPolicy. create() holds the three providers. get() resolves them
 * left to right and passes them to newInstance, which calls the constructor, so each call gives a
 * new syncer.
 */
package by.zalrezo.messaging.base.data.conversation;

import app.retry.RetryPolicy;

import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationSyncerFactory implements Factory<ConversationSyncer> {
  public final Provider<ConversationSyncerRepository> repositoryProvider;

  public final Provider<MessagingWebSocketApi> webSocketClientProvider;

  /**
   * Supplies the RetryPolicy that the syncer receives as its third argument.
   */
  public final Provider<RetryPolicy> eventSourceProvider;

  public ConversationSyncerFactory(Provider<ConversationSyncerRepository> repositoryProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<RetryPolicy> eventSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.webSocketClientProvider = webSocketClientProvider;
    this.eventSourceProvider = eventSourceProvider;
  }

  @Override
  public ConversationSyncer get() {
    // The repository is the type ConversationSyncerRepositoryFactory produces. When that factory
    // backs this provider, resolving it builds the repository and its data applier before the
    // syncer exists.
    return newInstance(repositoryProvider.get(), webSocketClientProvider.get(), eventSourceProvider.get());
  }

  public static ConversationSyncerFactory create(
      Provider<ConversationSyncerRepository> repositoryProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<RetryPolicy> eventSourceProvider) {
    return new ConversationSyncerFactory(repositoryProvider, webSocketClientProvider, eventSourceProvider);
  }

  public static ConversationSyncer newInstance(ConversationSyncerRepository repository,
      MessagingWebSocketApi webSocketClient, RetryPolicy eventSource) {
    return new ConversationSyncer(repository, webSocketClient, eventSource);
  }
}
