/*
 * Builds InboxSyncDataApplier instances for Dagger from three providers: a ConversationLocalStore,
 * the combined conversation DAO and a ConversationMapper. get() resolves all three on each call
 * and passes them to newInstance, which calls the constructor.
 */
package by.zalrezo.messaging.base.data.inbox;

import app.di.factories.ConversationMapper;

import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics.tracking2.ConversationLocalStore;

public final class InboxSyncDataApplierFactory implements Factory<InboxSyncDataApplier> {
  public final Provider<ConversationLocalStore> userSessionProvider;

  public final Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider;

  /**
   * Supplies the ConversationMapper, which reaches the constructor third under the parameter name
   * syncDataStore.
   */
  public final Provider<ConversationMapper> syncDataStoreProvider;

  public InboxSyncDataApplierFactory(Provider<ConversationLocalStore> userSessionProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<ConversationMapper> syncDataStoreProvider) {
    this.userSessionProvider = userSessionProvider;
    this.conversationWithAdAndUserDaoProvider = conversationWithAdAndUserDaoProvider;
    this.syncDataStoreProvider = syncDataStoreProvider;
  }

  @Override
  public InboxSyncDataApplier get() {
    return newInstance(userSessionProvider.get(), conversationWithAdAndUserDaoProvider.get(), syncDataStoreProvider.get());
  }

  public static InboxSyncDataApplierFactory create(
      Provider<ConversationLocalStore> userSessionProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<ConversationMapper> syncDataStoreProvider) {
    return new InboxSyncDataApplierFactory(userSessionProvider, conversationWithAdAndUserDaoProvider, syncDataStoreProvider);
  }

  public static InboxSyncDataApplier newInstance(ConversationLocalStore userSession,
      ConversationWithAdAndUserDAO conversationWithAdAndUserDao, ConversationMapper syncDataStore) {
    // Positional call. The three parameter types differ, so a mismatch with the constructor's
    // order will not compile.
    return new InboxSyncDataApplier(userSession, conversationWithAdAndUserDao, syncDataStore);
  }
}
