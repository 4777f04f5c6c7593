/*
 * Produces ZalrezoMessagesCounter for Dagger from an AuthSubscription, the MessagingWebSocketApi,
 * a DispatcherProvider, a CoroutineScope and a CounterApi. get() resolves each provider in field
 * order and passes the values to newInstance. The CoroutineScope is injected, not created here, so
 * any coroutines the counter launches in it live only as long as that scope, and cancelling the
 * scope elsewhere stops them.
 */
package by.zalrezo.messaging.base.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.rest.CounterApi;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.re.auth.login.AuthSubscription;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for ZalrezoMessagesCounter. Constructor argument order must match
 * ZalrezoMessagesCounter's constructor exactly, since newInstance passes values positionally.
 */
public final class ZalrezoMessagesCounterFactory implements Factory<ZalrezoMessagesCounter> {
  public final Provider<AuthSubscription> subscription;

  public final Provider<MessagingWebSocketApi> socket;

  public final Provider<DispatcherProvider> dispatchers;

  /**
   * The counter receives this scope rather than making its own, so the scope's lifetime is set by
   * its binding in the component.
   */
  public final Provider<CoroutineScope> scope;

  public final Provider<CounterApi> api;

  public ZalrezoMessagesCounterFactory(Provider<AuthSubscription> subscription,
      Provider<MessagingWebSocketApi> socket, Provider<DispatcherProvider> dispatchers,
      Provider<CoroutineScope> scope, Provider<CounterApi> api) {
    this.subscription = subscription; this.socket = socket; this.dispatchers = dispatchers; this.scope = scope; this.api = api;
  }

  @Override
  public ZalrezoMessagesCounter get() {
    // Argument evaluation runs left to right, so the AuthSubscription is resolved first and the
    // CounterApi last.
    return newInstance(subscription.get(), socket.get(), dispatchers.get(), scope.get(), api.get());
  }

  public static ZalrezoMessagesCounterFactory create(Provider<AuthSubscription> subscription,
      Provider<MessagingWebSocketApi> socket, Provider<DispatcherProvider> dispatchers,
      Provider<CoroutineScope> scope, Provider<CounterApi> api) {
    return new ZalrezoMessagesCounterFactory(subscription, socket, dispatchers, scope, api);
  }

  public static ZalrezoMessagesCounter newInstance(AuthSubscription subscription,
      MessagingWebSocketApi socket, DispatcherProvider dispatchers, CoroutineScope scope,
      CounterApi api) {
    return new ZalrezoMessagesCounter(subscription, socket, dispatchers, scope, api);
  }
}
