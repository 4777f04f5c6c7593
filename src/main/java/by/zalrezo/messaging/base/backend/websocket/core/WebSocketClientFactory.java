/*
 * Assembles a WebSocketClient from five collaborators: the WebSocket transport, a WebSocketLogger,
 * a CoroutineScope, a NetworkState and a RetryPolicy. The factory holds one provider per
 * collaborator. get() fetches all five in constructor order, and newInstance then invokes the
 * WebSocketClient constructor with them.
 */
package by.zalrezo.messaging.base.backend.websocket.core;

import by.zalrezo.core.network.NetworkState;
import app.retry.RetryPolicy;
import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class WebSocketClientFactory implements Factory<WebSocketClient> {
  public final Provider<WebSocket> socketProvider;

  public final Provider<WebSocketLogger> listenerProvider;

  /**
   * Supplies the kotlinx CoroutineScope passed third to the WebSocketClient constructor; the
   * client receives whatever scope this provider returns.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<NetworkState> networkStateProvider;

  /**
   * Yields the RetryPolicy that newInstance receives as its last parameter, named session there.
   */
  public final Provider<RetryPolicy> sessionProvider;

  public WebSocketClientFactory(Provider<WebSocket> socketProvider,
      Provider<WebSocketLogger> listenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<RetryPolicy> sessionProvider) {
    this.socketProvider = socketProvider;
    this.listenerProvider = listenerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.networkStateProvider = networkStateProvider;
    this.sessionProvider = sessionProvider;
  }

  public static WebSocketClientFactory create(Provider<WebSocket> socketProvider,
      Provider<WebSocketLogger> listenerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkState> networkStateProvider,
      Provider<RetryPolicy> sessionProvider) {
    return new WebSocketClientFactory(socketProvider, listenerProvider, coroutineScopeProvider, networkStateProvider, sessionProvider);
  }

  public static WebSocketClient newInstance(WebSocket socket, WebSocketLogger listener,
      CoroutineScope coroutineScope, NetworkState networkState, RetryPolicy session) {
    return new WebSocketClient(socket, listener, coroutineScope, networkState, session);
  }

  @Override
  public WebSocketClient get() {
    // All five providers are queried on every call, left to right. A throw from any one of them
    // aborts the build before the constructor runs.
    return newInstance(socketProvider.get(), listenerProvider.get(), coroutineScopeProvider.get(), networkStateProvider.get(), sessionProvider.get());
  }
}
