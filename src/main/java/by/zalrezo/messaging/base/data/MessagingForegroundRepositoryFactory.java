/*
 * Builds MessagingForegroundRepository for Dagger from a ForegroundObserver, an ErrorHandler, the
 * MessagingWebSocketApi and a DispatcherProvider. get() resolves the providers in that order and
 * passes the results to newInstance, which forwards them unchanged to the repository constructor.
 */
package by.zalrezo.messaging.base.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.foreground.ForegroundObserver;
import app.retry.ErrorHandler;

public final class MessagingForegroundRepositoryFactory implements Factory<MessagingForegroundRepository> {
  /**
   * Supplies the ForegroundObserver passed as the first constructor argument.
   */
  public final Provider<ForegroundObserver> foregroundState;

  public final Provider<ErrorHandler> storage;

  public final Provider<MessagingWebSocketApi> socket;

  public final Provider<DispatcherProvider> dispatchers;

  public MessagingForegroundRepositoryFactory(Provider<ForegroundObserver> foregroundState,
      Provider<ErrorHandler> storage, Provider<MessagingWebSocketApi> socket,
      Provider<DispatcherProvider> dispatchers) {
    this.foregroundState = foregroundState; this.storage = storage; this.socket = socket; this.dispatchers = dispatchers;
  }

  @Override
  public MessagingForegroundRepository get() {
    return newInstance(foregroundState.get(), storage.get(), socket.get(), dispatchers.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so the factory can be created
   * before its dependencies are ready.
   */
  public static MessagingForegroundRepositoryFactory create(
      Provider<ForegroundObserver> foregroundState, Provider<ErrorHandler> storage,
      Provider<MessagingWebSocketApi> socket, Provider<DispatcherProvider> dispatchers) {
    return new MessagingForegroundRepositoryFactory(foregroundState, storage, socket, dispatchers);
  }

  /**
   * Can also be called with already resolved values, bypassing the providers entirely.
   */
  public static MessagingForegroundRepository newInstance(ForegroundObserver foregroundState,
      ErrorHandler storage, MessagingWebSocketApi socket, DispatcherProvider dispatchers) {
    return new MessagingForegroundRepository(foregroundState, storage, socket, dispatchers);
  }
}
