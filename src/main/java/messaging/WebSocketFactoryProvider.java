/*
 * Dependency-free factory supplying a WebSocket.WebSocketConfig from the module's
 * provideWebSocketConfig, with a null result rejected; create() reuses one instance held in a
 * nested class.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.backend.websocket.core.WebSocket;

import dagger.internal.Factory;

public final class WebSocketFactoryProvider implements Factory<WebSocket.WebSocketConfig> {
  public static WebSocketFactoryProvider create() {
    return WebSocketFactoryProviderHolder.INSTANCE;
  }

  /**
   * Static so generated code can get the config without the factory object.
   */
  public static WebSocket.WebSocketConfig provideWebSocketFactory() {
    return checkNotNullFromProvides(MessagingModule.providers.provideWebSocketConfig());
  }

  @Override
  public WebSocket.WebSocketConfig get() {
    return provideWebSocketFactory();
  }

  public static final class WebSocketFactoryProviderHolder {
    public static final WebSocketFactoryProvider INSTANCE = new WebSocketFactoryProvider();
  }
}
