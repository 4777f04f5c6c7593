/*
 * Builds MessagingWebSocketClient objects from three providers: a core WebSocketClient, a
 * MessagingWebSocketClient.TimeoutConfig and a CrashReporter. create() and the constructor only
 * store the providers. get() resolves them and delegates to newInstance, the single call site of
 * the client's constructor.
 */
package by.zalrezo.messaging.base.backend.websocket;

import by.zalrezo.messaging.base.backend.websocket.core.WebSocketClient;
import dagger.internal.Factory;
import dagger.internal.Provider;
import logging.CrashReporter;

public final class MessagingWebSocketClientFactory implements Factory<MessagingWebSocketClient> {
  public final Provider<WebSocketClient> webSocketProvider;

  /**
   * Yields the MessagingWebSocketClient.TimeoutConfig that newInstance passes as the middle
   * constructor argument.
   */
  public final Provider<MessagingWebSocketClient.TimeoutConfig> listenerProvider;

  public final Provider<CrashReporter> apiDependencyProvider;

  public MessagingWebSocketClientFactory(Provider<WebSocketClient> webSocketProvider,
      Provider<MessagingWebSocketClient.TimeoutConfig> listenerProvider,
      Provider<CrashReporter> apiDependencyProvider) {
    this.webSocketProvider = webSocketProvider;
    this.listenerProvider = listenerProvider;
    this.apiDependencyProvider = apiDependencyProvider;
  }

  public static MessagingWebSocketClientFactory create(
      Provider<WebSocketClient> webSocketProvider,
      Provider<MessagingWebSocketClient.TimeoutConfig> listenerProvider,
      Provider<CrashReporter> apiDependencyProvider) {
    return new MessagingWebSocketClientFactory(webSocketProvider, listenerProvider, apiDependencyProvider);
  }

  public static MessagingWebSocketClient newInstance(WebSocketClient webSocket,
      MessagingWebSocketClient.TimeoutConfig listener, CrashReporter apiDependency) {
    return new MessagingWebSocketClient(webSocket, listener, apiDependency);
  }

  @Override
  public MessagingWebSocketClient get() {
    // Resolution order is the WebSocketClient, then the TimeoutConfig, then the CrashReporter. An
    // exception from an earlier provider stops the later ones from being asked.
    return newInstance(webSocketProvider.get(), listenerProvider.get(), apiDependencyProvider.get());
  }
}
