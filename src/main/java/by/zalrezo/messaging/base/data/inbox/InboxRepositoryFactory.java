/*
 * Builds InboxRepository instances for Dagger from eight providers. These cover two conversation
 * DAOs, a ConversationMapper, the messaging WebSocket API, app preferences, a
 * ConversationLocalStore and an InboxSyncDataApplier. get() resolves every provider on each call
 * and forwards the values to newInstance, which calls the repository constructor. create mirrors
 * the constructor for generated component code. The applier is itself built by
 * InboxSyncDataApplierFactory, whose inputs overlap with this factory's. Whether the two receive
 * the same DAO, mapper or local store instances depends on how those providers are scoped.
 */
package by.zalrezo.messaging.base.data.inbox;

import app.di.factories.ConversationMapper;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics.tracking2.ConversationLocalStore;

public final class InboxRepositoryFactory implements Factory<InboxRepository> {
  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider;

  public final Provider<ConversationDAO> conversationDaoProvider;

  /**
   * Supplies the ConversationMapper, which newInstance receives under the name dataStore and
   * passes fourth to the constructor.
   */
  public final Provider<ConversationMapper> dataStoreProvider;

  public final Provider<MessagingWebSocketApi> webSocketClientProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Supplies the ConversationLocalStore, seventh constructor argument.
   * InboxPaginationSyncerFactory and InboxSyncDataApplierFactory take the same type.
   */
  public final Provider<ConversationLocalStore> userSessionProvider;

  /**
   * Supplies the InboxSyncDataApplier handed to the repository as its last argument.
   */
  public final Provider<InboxSyncDataApplier> syncDataApplierProvider;

  public InboxRepositoryFactory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationMapper> dataStoreProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ConversationLocalStore> userSessionProvider,
      Provider<InboxSyncDataApplier> syncDataApplierProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.conversationWithAdAndUserDaoProvider = conversationWithAdAndUserDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.webSocketClientProvider = webSocketClientProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userSessionProvider = userSessionProvider;
    this.syncDataApplierProvider = syncDataApplierProvider;
  }

  @Override
  public InboxRepository get() {
    // Provider lookups happen here, on every call. With an unscoped provider, each repository gets
    // its own DAO, mapper and applier instances.
    return newInstance(dispatchersProvider.get(), conversationWithAdAndUserDaoProvider.get(), conversationDaoProvider.get(), dataStoreProvider.get(), webSocketClientProvider.get(), appPreferencesProvider.get(), userSessionProvider.get(), syncDataApplierProvider.get());
  }

  public static InboxRepositoryFactory create(Provider<DispatcherProvider> dispatchersProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationMapper> dataStoreProvider,
      Provider<MessagingWebSocketApi> webSocketClientProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ConversationLocalStore> userSessionProvider,
      Provider<InboxSyncDataApplier> syncDataApplierProvider) {
    return new InboxRepositoryFactory(dispatchersProvider, conversationWithAdAndUserDaoProvider, conversationDaoProvider, dataStoreProvider, webSocketClientProvider, appPreferencesProvider, userSessionProvider, syncDataApplierProvider);
  }

  public static InboxRepository newInstance(DispatcherProvider dispatchers,
      ConversationWithAdAndUserDAO conversationWithAdAndUserDao, ConversationDAO conversationDao,
      ConversationMapper dataStore, MessagingWebSocketApi webSocketClient,
      AppPreferences appPreferences, ConversationLocalStore userSession,
      InboxSyncDataApplier syncDataApplier) {
    // All parameter types are distinct, so a constructor reorder that this call does not follow is
    // caught at compile time.
    return new InboxRepository(dispatchers, conversationWithAdAndUserDao, conversationDao, dataStore, webSocketClient, appPreferences, userSession, syncDataApplier);
  }
}
