/*
 * Supplies WebSocketStateUseCase instances built around a MessagingWebSocketApi taken from one
 * Provider. get resolves that provider and hands the value to newInstance.
 */
package by.zalrezo.messaging.ui.inbox.usecase;

import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebSocketStateUseCase_Factory implements Factory<WebSocketStateUseCase> {
  public final Provider<MessagingWebSocketApi> webSocketProvider;

  public WebSocketStateUseCase_Factory(Provider<MessagingWebSocketApi> webSocketProvider) {
    this.webSocketProvider = webSocketProvider;
  }

  @Override
  public WebSocketStateUseCase get() {
    // Each call makes a new use case. Whether the socket object is shared across them rests on the
    // provider.
    return newInstance(webSocketProvider.get());
  }

  public static WebSocketStateUseCase_Factory create(
      Provider<MessagingWebSocketApi> webSocketProvider) {
    return new WebSocketStateUseCase_Factory(webSocketProvider);
  }

  public static WebSocketStateUseCase newInstance(MessagingWebSocketApi webSocket) {
    return new WebSocketStateUseCase(webSocket);
  }
}
