/*
 * Creates UsersRepository for Dagger from the MessagingWebSocketApi, a ConversationDAO, an
 * ErrorHandler, a DispatcherProvider and a coroutine Mutex. get() resolves all five providers and
 * forwards them to newInstance, which calls the constructor with the values in the same order.
 */
package by.zalrezo.messaging.base.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.retry.ErrorHandler;

import kotlinx.coroutines.sync.Mutex;

public final class UsersRepositoryFactory implements Factory<UsersRepository> {
  public final Provider<MessagingWebSocketApi> socket;

  public final Provider<ConversationDAO> conversationDao;

  public final Provider<ErrorHandler> storage;

  public final Provider<DispatcherProvider> dispatchers;

  /**
   * Coroutine mutex instance of type Mutex, provided rather than created, so sharing it requires a
   * scoped binding.
   */
  public final Provider<Mutex> mutex;

  public UsersRepositoryFactory(Provider<MessagingWebSocketApi> socket,
      Provider<ConversationDAO> conversationDao, Provider<ErrorHandler> storage,
      Provider<DispatcherProvider> dispatchers, Provider<Mutex> mutex) {
    this.socket = socket; this.conversationDao = conversationDao; this.storage = storage; this.dispatchers = dispatchers; this.mutex = mutex;
  }

  @Override
  public UsersRepository get() {
    // The mutex is fetched on every get(), so each repository built here holds whatever Mutex the
    // binding returns at that moment. A kotlinx Mutex is not reentrant, so code that already holds
    // it must not lock it again.
    return newInstance(socket.get(), conversationDao.get(), storage.get(), dispatchers.get(), mutex.get());
  }

  /**
   * Only stores the providers. No socket, DAO or mutex is obtained until get() is called.
   */
  public static UsersRepositoryFactory create(Provider<MessagingWebSocketApi> socket,
      Provider<ConversationDAO> conversationDao, Provider<ErrorHandler> storage,
      Provider<DispatcherProvider> dispatchers, Provider<Mutex> mutex) {
    return new UsersRepositoryFactory(socket, conversationDao, storage, dispatchers, mutex);
  }

  public static UsersRepository newInstance(MessagingWebSocketApi socket,
      ConversationDAO conversationDao, ErrorHandler storage, DispatcherProvider dispatchers,
      Mutex mutex) {
    return new UsersRepository(socket, conversationDao, storage, dispatchers, mutex);
  }
}
