/*
 * Builds ConversationMarkMessageAsReadApplier from a MessageDAO, a ConversationDAO, a
 * MessageWithConversationDAO, a ZalrezoMessagesCounter and a coroutine Mutex. create() stores the
 * five providers. get() resolves them in constructor order and passes them to newInstance, which
 * returns a new applier on each call. The resulting applier is one of the inputs
 * ConversationSyncerDataApplierFactory consumes.
 */
package by.zalrezo.messaging.base.data.dataapplier;

import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.MessageDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationMarkMessageAsReadApplierFactory implements Factory<ConversationMarkMessageAsReadApplier> {
  public final Provider<MessageDAO> messageDaoProvider;

  public final Provider<ConversationDAO> conversationDaoProvider;

  public final Provider<MessageWithConversationDAO> messageWithConversationDaoProvider;

  /**
   * The counter type matches the one given to ConversationsRepository and to the message and inbox
   * appliers. An actually shared count depends on this provider returning one object.
   */
  public final Provider<ZalrezoMessagesCounter> messagesCounterProvider;

  /**
   * Resolved once per get(), so each new applier keeps whatever Mutex the provider returns at that
   * moment. Appliers exclude each other only if they end up holding the same Mutex instance.
   */
  public final Provider<kotlinx.coroutines.sync.Mutex> mutexProvider;

  public ConversationMarkMessageAsReadApplierFactory(Provider<MessageDAO> messageDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<MessageWithConversationDAO> messageWithConversationDaoProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.messageWithConversationDaoProvider = messageWithConversationDaoProvider;
    this.messagesCounterProvider = messagesCounterProvider;
    this.mutexProvider = mutexProvider;
  }

  @Override
  public ConversationMarkMessageAsReadApplier get() {
    return newInstance(messageDaoProvider.get(), conversationDaoProvider.get(), messageWithConversationDaoProvider.get(), messagesCounterProvider.get(), mutexProvider.get());
  }

  public static ConversationMarkMessageAsReadApplierFactory create(
      Provider<MessageDAO> messageDaoProvider, Provider<ConversationDAO> conversationDaoProvider,
      Provider<MessageWithConversationDAO> messageWithConversationDaoProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    return new ConversationMarkMessageAsReadApplierFactory(messageDaoProvider, conversationDaoProvider, messageWithConversationDaoProvider, messagesCounterProvider, mutexProvider);
  }

  public static ConversationMarkMessageAsReadApplier newInstance(MessageDAO messageDao,
      ConversationDAO conversationDao,
      MessageWithConversationDAO messageWithConversationDao, ZalrezoMessagesCounter messagesCounter,
      kotlinx.coroutines.sync.Mutex mutex) {
    // Arguments are forwarded unchanged, with the mutex as the last parameter after the counter.
    return new ConversationMarkMessageAsReadApplier(messageDao, conversationDao, messageWithConversationDao, messagesCounter, mutex);
  }
}
