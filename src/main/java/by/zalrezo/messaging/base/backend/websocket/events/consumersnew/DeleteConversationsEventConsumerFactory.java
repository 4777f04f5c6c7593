/*
 * Builds DeleteConversationsEventConsumer instances from a ConversationDAO, a
 * ZalrezoMessagesCounter and a kotlinx Mutex, each reached through a stored provider. get()
 * resolves the three in that order and hands them to newInstance, which calls the consumer's
 * constructor. create() is a plain static wrapper around the constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import kotlinx.coroutines.sync.Mutex;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteConversationsEventConsumerFactory implements Factory<DeleteConversationsEventConsumer> {
  public final Provider<ConversationDAO> conversationDaoProvider;

  public final Provider<ZalrezoMessagesCounter> messagesCounterProvider;

  /**
   * Provides the Mutex passed last. The consumer receives whatever instance this provider returns,
   * which may or may not be the one given to CreateConversationEventConsumer.
   */
  public final Provider<Mutex> mutexProvider;

  public DeleteConversationsEventConsumerFactory(
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider,
      Provider<Mutex> mutexProvider) {
    this.conversationDaoProvider = conversationDaoProvider;
    this.messagesCounterProvider = messagesCounterProvider;
    this.mutexProvider = mutexProvider;
  }

  public static DeleteConversationsEventConsumerFactory create(
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider,
      Provider<Mutex> mutexProvider) {
    return new DeleteConversationsEventConsumerFactory(conversationDaoProvider, messagesCounterProvider, mutexProvider);
  }

  public static DeleteConversationsEventConsumer newInstance(ConversationDAO conversationDao,
      ZalrezoMessagesCounter messagesCounter, Mutex mutex) {
    return new DeleteConversationsEventConsumer(conversationDao, messagesCounter, mutex);
  }

  @Override
  public DeleteConversationsEventConsumer get() {
    return newInstance(conversationDaoProvider.get(), messagesCounterProvider.get(), mutexProvider.get());
  }
}
