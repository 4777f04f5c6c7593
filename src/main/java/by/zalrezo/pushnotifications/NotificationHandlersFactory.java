package by.zalrezo.pushnotifications;

import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;


/**
 * Wraps the map of notification handlers, keyed by ZalrezoNotificationType, into a new
 * NotificationHandlerFactoryImpl on every get().
 */
public final class NotificationHandlersFactory implements Factory<NotificationHandlerFactoryImpl> {
  public final Provider<Map<ZalrezoNotificationType, javax.inject.Provider<NotificationHandler>>> handlersProvider;

  public NotificationHandlersFactory(
      Provider<Map<ZalrezoNotificationType, javax.inject.Provider<NotificationHandler>>> handlersProvider) {
    this.handlersProvider = handlersProvider;
  }

  @Override
  public NotificationHandlerFactoryImpl get() {
    return newInstance(handlersProvider.get());
  }

  public static NotificationHandlersFactory create(
      Provider<Map<ZalrezoNotificationType, javax.inject.Provider<NotificationHandler>>> handlersProvider) {
    return new NotificationHandlersFactory(handlersProvider);
  }

  /**
   * Map values are javax.inject.Provider instances, so individual handlers are not created here; only the map
   * itself is passed through.
   */
  public static NotificationHandlerFactoryImpl newInstance(
      Map<ZalrezoNotificationType, javax.inject.Provider<NotificationHandler>> handlers) {
    return new NotificationHandlerFactoryImpl(handlers);
  }
}
