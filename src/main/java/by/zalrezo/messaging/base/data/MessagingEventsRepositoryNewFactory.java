/*
 * Creates MessagingEventsRepositoryNew for Dagger. It combines an ErrorHandler, a
 * DispatcherProvider, an EventHandlerFactory, the MessagingWebSocketApi, a CrashReporter and a
 * MutableStateFlow of (String, ConversationIntegration) pairs. get() resolves the six providers
 * and passes them positionally to newInstance, which calls the constructor. The state flow comes
 * from the component, so when that binding is shared, the repository and any other holder read and
 * write one flow.
 */
package by.zalrezo.messaging.base.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.database.entities.ConversationIntegration;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.messaging.events.EventHandlerFactory;
import logging.CrashReporter;
import app.retry.ErrorHandler;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MessagingEventsRepositoryNewFactory implements Factory<MessagingEventsRepositoryNew> {
  public final Provider<ErrorHandler> storage;

  public final Provider<DispatcherProvider> dispatchers;

  public final Provider<EventHandlerFactory> eventsSource;

  public final Provider<MessagingWebSocketApi> socket;

  /**
   * Supplies the CrashReporter passed as the fifth constructor argument.
   */
  public final Provider<CrashReporter> conversationEventsSource;

  /**
   * A MutableStateFlow keeps only its latest value, so each pair written replaces the previous one
   * for every collector of the same instance.
   */
  public final Provider<MutableStateFlow<Pair<String, ConversationIntegration>>> eventsFlow;

  public MessagingEventsRepositoryNewFactory(Provider<ErrorHandler> storage,
      Provider<DispatcherProvider> dispatchers, Provider<EventHandlerFactory> eventsSource,
      Provider<MessagingWebSocketApi> socket, Provider<CrashReporter> conversationEventsSource,
      Provider<MutableStateFlow<Pair<String, ConversationIntegration>>> eventsFlow) {
    this.storage = storage; this.dispatchers = dispatchers; this.eventsSource = eventsSource; this.socket = socket; this.conversationEventsSource = conversationEventsSource; this.eventsFlow = eventsFlow;
  }

  @Override
  public MessagingEventsRepositoryNew get() {
    // eventsFlow is resolved last. Whether repositories built by separate get() calls share one
    // flow depends on the scope of that binding.
    return newInstance(storage.get(), dispatchers.get(), eventsSource.get(), socket.get(), conversationEventsSource.get(), eventsFlow.get());
  }

  public static MessagingEventsRepositoryNewFactory create(Provider<ErrorHandler> storage,
      Provider<DispatcherProvider> dispatchers, Provider<EventHandlerFactory> eventsSource,
      Provider<MessagingWebSocketApi> socket, Provider<CrashReporter> conversationEventsSource,
      Provider<MutableStateFlow<Pair<String, ConversationIntegration>>> eventsFlow) {
    return new MessagingEventsRepositoryNewFactory(storage, dispatchers, eventsSource, socket, conversationEventsSource, eventsFlow);
  }

  public static MessagingEventsRepositoryNew newInstance(ErrorHandler storage,
      DispatcherProvider dispatchers, EventHandlerFactory eventsSource,
      MessagingWebSocketApi socket, CrashReporter conversationEventsSource,
      MutableStateFlow<Pair<String, ConversationIntegration>> eventsFlow) {
    return new MessagingEventsRepositoryNew(storage, dispatchers, eventsSource, socket, conversationEventsSource, eventsFlow);
  }
}
