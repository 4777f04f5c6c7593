/*
 * Builds ConversationSyncerRepository from a ConversationLocalStore, a MessagingWebSocketApi, a
 * ConversationWithMessagesDAO and a ConversationSyncerDataApplier. The data applier is the type
 * ConversationSyncerDataApplierFactory produces, and the repository is the type
 * ConversationSyncerFactory consumes. By type, these factories form a chain from the message
 * appliers up to the syncer. get() resolves the four providers in constructor order and passes
 * them to newInstance, creating a new repository on every call.
 */
package by.zalrezo.messaging.base.data.conversation;

import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics.tracking2.ConversationLocalStore;

public final class ConversationSyncerRepositoryFactory implements Factory<ConversationSyncerRepository> {
  public final Provider<ConversationLocalStore> storeProvider;

  /**
   * This repository and ConversationSyncer both take a MessagingWebSocketApi. Whether they share
   * one instance depends on the provider each factory is given.
   */
  public final Provider<MessagingWebSocketApi> webSocketClientProvider;

  public final Provider<ConversationWithMessagesDAO> conversationWithMessagesDaoProvider;

  public final Provider<ConversationSyncerDataApplier> dataApplierProvider;

  public ConversationSyncerRepositoryFactory(Provider<ConversationLocalStore> storeProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<ConversationWithMessagesDAO> conversationWithMessagesDaoProvider,
      Provider<ConversationSyncerDataApplier> dataApplierProvider) {
    this.storeProvider = storeProvider;
    this.webSocketClientProvider = webSocketClientProvider;
    this.conversationWithMessagesDaoProvider = conversationWithMessagesDaoProvider;
    this.dataApplierProvider = dataApplierProvider;
  }

  @Override
  public ConversationSyncerRepository get() {
    return newInstance(storeProvider.get(), webSocketClientProvider.get(), conversationWithMessagesDaoProvider.get(), dataApplierProvider.get());
  }

  public static ConversationSyncerRepositoryFactory create(
      Provider<ConversationLocalStore> storeProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<ConversationWithMessagesDAO> conversationWithMessagesDaoProvider,
      Provider<ConversationSyncerDataApplier> dataApplierProvider) {
    return new ConversationSyncerRepositoryFactory(storeProvider, webSocketClientProvider, conversationWithMessagesDaoProvider, dataApplierProvider);
  }

  public static ConversationSyncerRepository newInstance(ConversationLocalStore store,
      MessagingWebSocketApi webSocketClient,
      ConversationWithMessagesDAO conversationWithMessagesDao,
      ConversationSyncerDataApplier dataApplier) {
    // Arguments are forwarded unchanged, in the order store, webSocketClient,
    // conversationWithMessagesDao, dataApplier.
    return new ConversationSyncerRepository(store, webSocketClient, conversationWithMessagesDao, dataApplier);
  }
}
