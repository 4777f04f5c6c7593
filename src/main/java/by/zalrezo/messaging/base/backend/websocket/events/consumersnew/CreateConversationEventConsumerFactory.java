/*
 * Wires CreateConversationEventConsumer from five dependencies: a ConversationDAO, a
 * ConversationWithAdAndUserDAO, a ConversationMapper, a ZalrezoMessagesCounter and a kotlinx
 * Mutex. Each is held as a provider, and get() resolves all five in constructor order before
 * newInstance passes them to the consumer's constructor. DeleteConversationsEventConsumerFactory
 * also takes a Mutex provider. Whether the two consumers receive the same Mutex depends only on
 * what the supplied providers return.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import app.di.factories.ConversationMapper;
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO;
import kotlinx.coroutines.sync.Mutex;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateConversationEventConsumerFactory implements Factory<CreateConversationEventConsumer> {
  public final Provider<ConversationDAO> conversationDaoProvider;

  public final Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider;

  /**
   * Yields a ConversationMapper, which is passed third to the constructor as eventDispatcher.
   */
  public final Provider<ConversationMapper> eventDispatcherProvider;

  public final Provider<ZalrezoMessagesCounter> messagesCounterProvider;

  /**
   * Supplies the kotlinx.coroutines Mutex handed to the consumer; this factory neither creates nor
   * caches it.
   */
  public final Provider<Mutex> mutexProvider;

  public CreateConversationEventConsumerFactory(
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<ConversationMapper> eventDispatcherProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider,
      Provider<Mutex> mutexProvider) {
    this.conversationDaoProvider = conversationDaoProvider;
    this.conversationWithAdAndUserDaoProvider = conversationWithAdAndUserDaoProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.messagesCounterProvider = messagesCounterProvider;
    this.mutexProvider = mutexProvider;
  }

  public static CreateConversationEventConsumerFactory create(
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationWithAdAndUserDAO> conversationWithAdAndUserDaoProvider,
      Provider<ConversationMapper> eventDispatcherProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider,
      Provider<Mutex> mutexProvider) {
    return new CreateConversationEventConsumerFactory(conversationDaoProvider, conversationWithAdAndUserDaoProvider, eventDispatcherProvider, messagesCounterProvider, mutexProvider);
  }

  public static CreateConversationEventConsumer newInstance(ConversationDAO conversationDao,
      ConversationWithAdAndUserDAO conversationWithAdAndUserDao,
      ConversationMapper eventDispatcher, ZalrezoMessagesCounter messagesCounter, Mutex mutex) {
    return new CreateConversationEventConsumer(conversationDao, conversationWithAdAndUserDao, eventDispatcher, messagesCounter, mutex);
  }

  @Override
  public CreateConversationEventConsumer get() {
    // Providers are resolved in this order: conversation DAO, joined DAO, mapper, counter, then
    // mutex. A throw from any provider ends the call before the constructor runs.
    return newInstance(conversationDaoProvider.get(), conversationWithAdAndUserDaoProvider.get(), eventDispatcherProvider.get(), messagesCounterProvider.get(), mutexProvider.get());
  }
}
