/*
 * Produces MessagingWebSocketApiImpl instances from a MessagingWebSocketClient provider and a
 * CrashReporter provider. get() reads both providers and hands the results to newInstance, which
 * calls the constructor with the client first and the CrashReporter second.
 */
package by.zalrezo.messaging.base.backend.websocket;

import dagger.internal.Factory;
import dagger.internal.Provider;
import logging.CrashReporter;

public final class MessagingWebSocketApiImplFactory implements Factory<MessagingWebSocketApiImpl> {
  public final Provider<MessagingWebSocketClient> clientProvider;

  /**
   * Supplies the CrashReporter given as the second constructor argument.
   */
  public final Provider<CrashReporter> apiDependencyProvider;

  public MessagingWebSocketApiImplFactory(Provider<MessagingWebSocketClient> clientProvider,
      Provider<CrashReporter> apiDependencyProvider) {
    this.clientProvider = clientProvider;
    this.apiDependencyProvider = apiDependencyProvider;
  }

  public static MessagingWebSocketApiImplFactory create(
      Provider<MessagingWebSocketClient> clientProvider,
      Provider<CrashReporter> apiDependencyProvider) {
    return new MessagingWebSocketApiImplFactory(clientProvider, apiDependencyProvider);
  }

  public static MessagingWebSocketApiImpl newInstance(MessagingWebSocketClient client,
      CrashReporter apiDependency) {
    return new MessagingWebSocketApiImpl(client, apiDependency);
  }

  @Override
  public MessagingWebSocketApiImpl get() {
    // clientProvider is asked before apiDependencyProvider, following Java's left-to-right
    // argument evaluation.
    return newInstance(clientProvider.get(), apiDependencyProvider.get());
  }
}
