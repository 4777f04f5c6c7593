/*
 * Creates WebSocketKtorImpl instances from a WebSocket.WebSocketConfig, a CallFactoryProvider and
 * a ConversationLocalStore, each obtained through its own provider. get() resolves the three
 * providers in that order. It passes the values to newInstance, which forwards them unchanged to
 * the WebSocketKtorImpl constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.core;

import app.network2.CallFactoryProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import analytics.tracking2.ConversationLocalStore;

public final class WebSocketKtorImplFactory implements Factory<WebSocketKtorImpl> {
  /**
   * Provides the WebSocketConfig nested in WebSocket, which is passed first to the constructor.
   */
  public final Provider<WebSocket.WebSocketConfig> socketListenerProvider;

  public final Provider<CallFactoryProvider> httpClientProvider;

  /**
   * Provides the ConversationLocalStore given as the third constructor argument, named logger in
   * newInstance.
   */
  public final Provider<ConversationLocalStore> loggerProvider;

  public WebSocketKtorImplFactory(Provider<WebSocket.WebSocketConfig> socketListenerProvider,
      Provider<CallFactoryProvider> httpClientProvider,
      Provider<ConversationLocalStore> loggerProvider) {
    this.socketListenerProvider = socketListenerProvider;
    this.httpClientProvider = httpClientProvider;
    this.loggerProvider = loggerProvider;
  }

  public static WebSocketKtorImplFactory create(
      Provider<WebSocket.WebSocketConfig> socketListenerProvider,
      Provider<CallFactoryProvider> httpClientProvider,
      Provider<ConversationLocalStore> loggerProvider) {
    return new WebSocketKtorImplFactory(socketListenerProvider, httpClientProvider, loggerProvider);
  }

  public static WebSocketKtorImpl newInstance(WebSocket.WebSocketConfig socketListener,
      CallFactoryProvider httpClient, ConversationLocalStore logger) {
    return new WebSocketKtorImpl(socketListener, httpClient, logger);
  }

  @Override
  public WebSocketKtorImpl get() {
    return newInstance(socketListenerProvider.get(), httpClientProvider.get(), loggerProvider.get());
  }
}
