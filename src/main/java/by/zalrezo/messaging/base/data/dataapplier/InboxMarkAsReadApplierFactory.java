/*
 * Creates InboxMarkAsReadApplier from a ConversationWithMessagesDAO, a ConversationDAO, a
 * ZalrezoMessagesCounter and a coroutine Mutex. create() keeps the four providers. get() resolves
 * them in constructor order and passes them to newInstance, which constructs a new applier per
 * call. It takes ConversationWithMessagesDAO, the same DAO type
 * ConversationSyncerRepositoryFactory uses, instead of the MessageDAO the other applier factories
 * take.
 */
package by.zalrezo.messaging.base.data.dataapplier;

import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxMarkAsReadApplierFactory implements Factory<InboxMarkAsReadApplier> {
  public final Provider<ConversationWithMessagesDAO> conversationWithMessagesDaoProvider;

  public final Provider<ConversationDAO> conversationDaoProvider;

  public final Provider<ZalrezoMessagesCounter> messagesCounterProvider;

  /**
   * Same Mutex type as the other appliers and ConversationsRepository. Mutual exclusion between
   * them holds only when this provider hands out one shared instance.
   */
  public final Provider<kotlinx.coroutines.sync.Mutex> mutexProvider;

  public InboxMarkAsReadApplierFactory(Provider<ConversationWithMessagesDAO> conversationWithMessagesDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    this.conversationWithMessagesDaoProvider = conversationWithMessagesDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.messagesCounterProvider = messagesCounterProvider;
    this.mutexProvider = mutexProvider;
  }

  @Override
  public InboxMarkAsReadApplier get() {
    return newInstance(conversationWithMessagesDaoProvider.get(), conversationDaoProvider.get(), messagesCounterProvider.get(), mutexProvider.get());
  }

  public static InboxMarkAsReadApplierFactory create(
      Provider<ConversationWithMessagesDAO> conversationWithMessagesDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    return new InboxMarkAsReadApplierFactory(conversationWithMessagesDaoProvider, conversationDaoProvider, messagesCounterProvider, mutexProvider);
  }

  public static InboxMarkAsReadApplier newInstance(
      ConversationWithMessagesDAO conversationWithMessagesDao, ConversationDAO conversationDao,
      ZalrezoMessagesCounter messagesCounter, kotlinx.coroutines.sync.Mutex mutex) {
    // Arguments are forwarded in the order conversationWithMessagesDao, conversationDao,
    // messagesCounter, mutex.
    return new InboxMarkAsReadApplier(conversationWithMessagesDao, conversationDao, messagesCounter, mutex);
  }
}
