/*
 * Dependency-free factory that supplies a MessagingWebSocketClient.TimeoutConfig, not a client. It
 * takes the config from the module's provideWebSocketClientConfig and rejects null. create()
 * returns a single shared instance.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient;

import dagger.internal.Factory;

public final class MessagingWebSocketClientFactoryProvider implements Factory<MessagingWebSocketClient.TimeoutConfig> {
  public static MessagingWebSocketClientFactoryProvider create() {
    return MessagingWebSocketClientFactoryProviderHolder.INSTANCE;
  }

  public static MessagingWebSocketClient.TimeoutConfig provideMessagingWebSocketClientFactory() {
    return checkNotNullFromProvides(MessagingModule.providers.provideWebSocketClientConfig());
  }

  @Override
  public MessagingWebSocketClient.TimeoutConfig get() {
    return provideMessagingWebSocketClientFactory();
  }

  /**
   * Built on the first create() call through JVM class initialization, which runs only once.
   */
  public static final class MessagingWebSocketClientFactoryProviderHolder {
    public static final MessagingWebSocketClientFactoryProvider INSTANCE = new MessagingWebSocketClientFactoryProvider();
  }
}
